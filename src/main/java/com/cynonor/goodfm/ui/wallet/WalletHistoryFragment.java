/*
 * Shows one of two paged wallet record lists, chosen by the "pageType" argument: 1 for recharge
 * history, 2 for bonus received. initData reads the argument, builds the adapter and page chrome,
 * then asks HistoryViewModel for the first page. The three LiveData observers set up in
 * initViewLayout feed rows into RecordsAdapter and drive the SmartRefresh footer and the status
 * view. Pull-to-refresh is switched off, so further pages arrive only through the load-more
 * listener. The isRefresh field keeps the mode of the last request, so the observers know which
 * indicator to close, and it is handed to the adapter with each batch.
 */
package com.cynonor.goodfm.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.RecordsAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentWalletHistoryBinding;
import com.cynonor.goodfm.itemdecoration.StorePageDecoration;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.viewmodels.HistoryViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WalletHistoryFragment extends BaseFragment<FragmentWalletHistoryBinding, HistoryViewModel> {
    // 1: recharge history, 2: bonus received history
    public int pageType;
    public RecordsAdapter adapter;
    /**
     * Filled by setPageStyle. logPageEnter also reads it in onResume, so that method depends on
     * setPageStyle having set it.
     */
    public String title;
    /**
     * Mode of the most recent requestHistory call. Every call in this class passes false, so the
     * observers always take the load-more branch.
     */
    public boolean isRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_history;
    }

    @Override
    public int getVariableId() {
        return BR.historyVieModel;
    }

    @Override
    public void initViewLayout() {
        // Empty or null batches are ignored here; the empty-state observer handles the empty case
        // instead.
        viewModel.getRecordsLiveData().observe(this, new Observer<List<RecordInfo>>() {
            @Override
            public void onChanged(List<RecordInfo> recordInfos) {
                if (ListUtils.isNotEmpty(recordInfos)) {
                    adapter.addItems(recordInfos, isRefresh);
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Load more is re-enabled on every result before an empty result turns it off
                // again, so a non-empty answer after an empty one brings the footer back.
                binding.refreshLayout.setEnableLoadMore(true);
                // Closes whichever indicator matches the request that produced this result.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // True means there is nothing to show: the footer is disabled and the
                // page-specific empty view replaces the list.
                if (aBoolean) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    showEmptyState();

                } else {
                    binding.statusView.hideView();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.getNetworkState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false value marks the footer as having no more data; true clears that mark so
                // load more can fire again.
                binding.refreshLayout.setNoMoreData(!aBoolean);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public HistoryViewModel createViewModel() {
        return getFragmentViewModel(HistoryViewModel.class);
    }

    /**
     * Example: pageType 2 shows the bonus-received text and image, while any value other than 1 or
     * 2 keeps the common text and image.
     */
    private void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        String emptyStr = getString(R.string.str_empty);
        int emptyImg = R.drawable.ic_empty_common;
        if (pageType == 1) {
            emptyStr = getString(R.string.str_history_purchased);
            emptyImg = R.drawable.ic_empty_recharge;
        } else if (pageType == 2) {
            emptyStr = getString(R.string.str_history_bonus_received);
            emptyImg = R.drawable.ic_empty_bonus_received;
        }

        binding.statusView.showEmpty(emptyStr, emptyImg);
    }

    /**
     * Needs binding ready and pageType already read, which initData provides by calling this after
     * reading the arguments. For pageType 2 the list gets a decoration given 50dp and an 80dp
     * bottom margin to leave room for the bonus button, which is shown only when
     * SpData.isEnableTaskCenter() is true.
     */
    public final void setPageStyle() {
        if (pageType == 1) {
            title = getString(R.string.str_recharge_history);
        } else if (pageType == 2) {
            title = getString(R.string.str_bonus_received);
            binding.recyclerView.addItemDecoration(new StorePageDecoration(DimensionPixelUtil.dip2px(Global.getApplication(), 50), 0));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.bottomMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 80);

            binding.tvGetMoreBonus.setVisibility(View.VISIBLE);
            TextViewUtils.setPopSemiBoldStyle(binding.tvGetMoreBonus);
            if(SpData.isEnableTaskCenter()) {
                binding.tvGetMoreBonus.setVisibility(View.VISIBLE);
            } else {
                binding.tvGetMoreBonus.setVisibility(View.GONE);
            }

            binding.tvGetMoreBonus.setOnClickListener(v -> {
                // Clears the fragment stack, posts bus event 10015 for whichever screen listens
                // for it, then records the tap with SensorLog.
                FragmentHelper.getInstance().clearAllFragments();
                RxBus.getDefault().post(new BusEvent(10015));

                SensorLog.getInstance().buttonAction("lsjl_bonus", 2, "sign");
            });
        }
        // The top offset is the status bar height plus 44dp, applied to both the list and the
        // status view so both start below the title bar. For example, a 24px status bar at density
        // 2 gives 24 + 88 = 112px.
        int top = ImmersionBar.getStatusBarHeight(getActivity()) + DimensionPixelUtil.dip2px(Global.getApplication(), 44);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        layoutParams.topMargin = top;

        layoutParams = (FrameLayout.LayoutParams) binding.statusView.getLayoutParams();
        layoutParams.topMargin = top;

        binding.titleCommonView.setCenterText(title);
    }

    @Override
    public void initData() {
        // A missing "pageType" key defaults to 1; a missing bundle leaves pageType at 0.
        Bundle bundle = getArguments();
        if(bundle != null) {
            pageType = bundle.getInt("pageType", 1);
        }


        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setVerticalLayout();
        // The adapter must exist before the first request, because the records observer writes
        // into it.
        adapter = new RecordsAdapter(getActivity(), pageType);
        binding.recyclerView.setAdapter(adapter);


        // The loading view stays until the empty-state observer hides it or swaps in the empty
        // view.
        binding.statusView.showLoading();

        setPageStyle();
        // Requests the first page only when the records LiveData holds no value yet, so records
        // already held by the view model are not fetched again.
        if(null == viewModel.getRecordsLiveData() || null == viewModel.getRecordsLiveData().getValue()) {
            requestHistory(false);
        }
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Without a network the footer is closed straight away, so it does not spin with
                // no request behind it.
                if (NetworkUtils.getInstance().hasNetwork()) {
                    requestHistory(false);
                } else {

                    binding.refreshLayout.finishLoadMore();
                }
            }
        });


        binding.titleCommonView.setLeftIv(v-> {
            onBackClicked(v);
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        logPageEnter();
    }

    private void logPageEnter() {
        // Logs the trimmed title as the page name each time the page resumes.
        NRLog.getInstance().logPageView(title.trim(), null, null);
    }

    /**
     * Stores the mode before asking the view model, because the observers read isRefresh when the
     * answer arrives.
     */
    private void requestHistory(boolean isRefresh) {
        this.isRefresh = isRefresh;
        viewModel.loadHistory(pageType, isRefresh);
    }


    /**
     * Entry point: wraps pageType in the arguments bundle that initData reads, then lets
     * FragmentHelper add a new instance to the activity.
     */
    public static void lunch(BaseActivity activity, int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        FragmentHelper.getInstance().addFragment(activity,
                new WalletHistoryFragment(), bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
