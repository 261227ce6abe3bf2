/*
 * Shows the tag groups of one channel as a vertical list. initData reads the channel id from the
 * fragment arguments, builds the adapter and layout manager, asks the view model to load the
 * groups and then hides the status view. The observers registered in initViewLayout either pass
 * the loaded groups to the adapter or hide the list and show the empty or network status. lunch
 * puts the channel id into the arguments under the same key that initData reads, and opens the
 * fragment through FragmentHelper.
 */
package com.cynonor.goodfm.ui.tag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.TagGatherAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentTagGatherBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.TagGatherBean;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.TagGatherViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 标签集合页面
 */
public class TagGatherFragment extends BaseFragment<FragmentTagGatherBinding, TagGatherViewModel> {

    /**
     * Set only from the arguments in initData; it stays null when the fragment has no arguments,
     * and is then passed to loadGather as null.
     */
    public String channelId;
    public TagGatherAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tag_gather;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initViewLayout() {
        viewModel.gatherLiveData.observe(this, new Observer<TagGatherBean>() {
            @Override
            public void onChanged(TagGatherBean tagGatherBean) {
                // A null bean and an empty group list are treated alike: the list is hidden and
                // the empty view is shown, and the adapter keeps whatever it held before.
                if (tagGatherBean == null || ListUtils.isEmpty(tagGatherBean.getGroups())) {

                    binding.recyclerView.setVisibility(View.GONE);
                    binding.statusView.showEmpty();
                    return;
                }

                // Visibility is not changed here, so the list stays in the state that initData or
                // an earlier callback left it in.
                adapter.setData(tagGatherBean.getGroups());
            }
        });

        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNetworkConnected) {
                // Only a false value acts, by hiding the list and showing the network state; a
                // true value leaves the screen unchanged.
                if (!isNetworkConnected) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.statusView.showNetworkState();
                }
            }
        });
    }

    @Override
    public boolean isTrackEnabled() {
        return true;
    }

    @Override
    public void loadData() {

    }


    @Override
    public TagGatherViewModel createViewModel() {
        return getFragmentViewModel(TagGatherViewModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string rather than null.
            channelId = bundle.getString("channelId", "");
        }

        binding.titleCommonView.setCenterTitle(getString(R.string.str_tags));
        adapter = new TagGatherAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        viewModel.loadGather(channelId);
        // The status view is hidden right after the load is requested, so nothing is shown until
        // an observer reacts to the result.
        binding.statusView.hideView();
        trackPageViewAsync();
    }

    /**
     * Hands the page-view report to NRSchedulers.child instead of calling trackPageView directly
     * on this call path.
     */
    private void trackPageViewAsync(){
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                trackPageView();
            }
        });

    }


    @Override
    public void initListener() {
        binding.titleCommonView.setOnLeftClickListener(new TitleCommonView.ClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                // The click is reported only after finish() has been called.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.transparent);
    }


    /**
     * The context is cast to BaseActivity, so passing any other kind of Context throws a
     * ClassCastException.
     */
    public static void lunch(Context context, String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        FragmentHelper.Companion.getInstance().addFragmentToHome((BaseActivity) context, new TagGatherFragment(), bundle);
    }


    public final void trackPageView(){
        HashMap<String, Object> trackMap = new HashMap<>();
        // The map is sent empty, so the event carries only the fragment name.
        NRTrackLog.instance.reportNamedEvent(getFragmentName(),trackMap);
    }

}
