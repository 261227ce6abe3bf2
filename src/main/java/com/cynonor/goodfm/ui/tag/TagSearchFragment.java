/*
 * Shows search results for one selected label, with a horizontal strip of label chips above the
 * result list. On first creation, initData takes the label id and name from the arguments and
 * stores them in the view model's LiveData. When the view model already holds an id, initData
 * reuses that id and name instead, then starts the search. Results arrive through searchLiveData
 * and go to handleSearchResult. isFirstPage, together with viewModel.updatePage, decides whether a
 * response is treated as a first page or a further page. Tapping a chip updates the fields and the
 * view model, redraws the strip and searches again from the first page. Load-more requests the
 * next page only when a network is available.
 */
package com.cynonor.goodfm.ui.tag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.TagSearchAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentTagSearchBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.LabelsBean;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.TagSearchBean;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.common.TextViewShape;
import com.cynonor.goodfm.view.recyclerview.HeaderAdapter;
import com.cynonor.goodfm.viewmodels.TagSearchViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标签搜索页面
 */
public class TagSearchFragment extends BaseFragment<FragmentTagSearchBinding, TagSearchViewModel> {


    public TagSearchAdapter adapter;
    public HeaderAdapter headerAdapter;
    public String source, labelName;
    public long labelId;

    /**
     * True for searches that start from the first page; onLoadMore sets it to false. It is passed
     * to adapter.setData and also decides whether an empty response shows the empty view.
     */
    public boolean isFirstPage = true;
    //选中的标签索引
    public int selectedIndex;
    public ArrayList<LabelsBean> labelList;
    /**
     * Only the value 1 makes the title show the label name; when the argument is absent the value
     * stays -1.
     */
    public int from = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tag_search;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initViewLayout() {

        viewModel.searchLiveData.observe(this, new Observer<TagSearchBean>() {
            @Override
            public void onChanged(TagSearchBean recomBannerBean) {
                // The load-more footer is stopped before the result is handled, so it stops
                // whatever the response holds.
                finishLoadMore();
                handleSearchResult(recomBannerBean);
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNetworkConnected) {
                finishLoadMore();
                // A true value first hides the status view and then shows the empty view, so the
                // end result is the empty state; a false value only stops the footer.
                if (isNetworkConnected) {
                    showLoading();
                    showEmpty();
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
    public TagSearchViewModel createViewModel() {
        return getFragmentViewModel(TagSearchViewModel.class);
    }

    @Override
    public void initData() {

        Bundle bundle = getArguments();
        // A null id means this view model has not been seeded yet, so every argument is read and
        // copied into the view model. Otherwise the label last stored in the view model, for
        // example by a chip tap, takes priority over the arguments.
        if (viewModel.tagIdLiveData.getValue() == null) {
            if (bundle != null) {
                source = bundle.getString("source", "");
                // Defaults to -1 when the key is missing.
                labelId = bundle.getLong("labelId", -1L);
                labelName = bundle.getString("labelName");
                from = bundle.getInt("key.from", -1);
                // The cast is unchecked, and the value is null when no list was put into the
                // arguments.
                labelList = (ArrayList<LabelsBean>) bundle.getSerializable("labelList");

                viewModel.tagIdLiveData.setValue(labelId);
                viewModel.keywordLiveData.setValue(labelName);
            }
        } else {
            if (bundle != null) {
                source = bundle.getString("source", "");
                // from is not read in this branch, so it keeps its default of -1 here.
                labelList = (ArrayList<LabelsBean>) bundle.getSerializable("labelList");
            }
            if (viewModel.tagIdLiveData.getValue() != null) {
                labelId = viewModel.tagIdLiveData.getValue();
            }
            if (viewModel.keywordLiveData.getValue() != null) {
                labelName = viewModel.keywordLiveData.getValue();
            }
        }

        if (from == 1) {
            binding.titleCommonView.setCenterTitle(labelName);
        } else {
            binding.titleCommonView.setCenterTitle(getString(R.string.str_tag_search));
        }

        adapter = new TagSearchAdapter(getActivity());
        // The RecyclerView is given the HeaderAdapter wrapper, while data and click handling go to
        // the inner TagSearchAdapter.
        headerAdapter = new HeaderAdapter(adapter);

        binding.recyclerView.setAdapter(headerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The list is hidden and the loading view is shown before the request; handleSearchResult
        // makes the list visible again when records arrive.
        showLoadingState();
        viewModel.searchTags(labelId, labelName);
        // Passing true makes the chip strip scroll so that the chip of the initial label comes
        // into view.
        renderLabels(labelList, true);
        startSearchTrackAsync();

    }

    private void startSearchTrackAsync() {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                trackSearchPage();
            }
        });
    }


    @Override
    public void initListener() {
        binding.titleCommonView.setLeftIv(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Uses onLoadMore directly as the load-more listener.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setItemClickListener(new TagSearchAdapter.OnItemClickListener() {

        });
        binding.statusView.setNetErrorClickListener(new StatusView.NetErrorClickListener() {
            @Override
            public void onNetErrorClick(View view) {
                // A retry sets isFirstPage back to true and searches the same label again. Unlike
                // a chip tap, it does not call viewModel.updatePage(true).
                isFirstPage = true;
                viewModel.searchTags(labelId, labelName);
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
     * This overload puts no "key.from" entry into the arguments, so initData reads -1 and shows
     * the generic tag-search title.
     */
    public static void lunch(Context context, String source, long tagId, String tagTitle, ArrayList<LabelsBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putLong("labelId", tagId);
        bundle.putString("labelName", tagTitle);
        bundle.putSerializable("labelList", list);
        FragmentHelper.Companion.getInstance().addFragmentToHome((BaseActivity) context, new TagSearchFragment(), bundle);
    }

    /**
     * Stores from under "key.from", the key initData reads; a value of 1 makes the label name the
     * page title.
     */
    public static void lunch(Context context, String source, long tagId, String tagTitle, ArrayList<LabelsBean> list, int from) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putLong("labelId", tagId);
        bundle.putString("labelName", tagTitle);
        bundle.putInt("key.from", from);
        bundle.putSerializable("labelList", list);
        FragmentHelper.Companion.getInstance().addFragmentToHome((BaseActivity) context, new TagSearchFragment(), bundle);
    }

    /**
     * Rebuilds every chip from scratch on each call. Each colour uses the skin resource when
     * SkinUtils returns an id greater than 0, and the default resource otherwise. Sizes derive
     * from dp4, the pixel size of 4 dp. At 3x density, dp4 is 12 px, so the padding is 48 px, the
     * chip height is 84 px, the right margin is 36 px and the top and bottom margins are 24 px.
     */
    public final void renderLabels(List<LabelsBean> labels, boolean needsScroll) {
        if (ListUtils.isEmpty(labels)) {
            binding.scrollView.setVisibility(View.GONE);
            return;
        }

        binding.scrollView.setVisibility(View.VISIBLE);
        binding.tipFlowLayout.removeAllViews();
        int dp4 = DimensionPixelUtil.dip2px(AppConst.getApp(), 4);
        int paddingHorizontal = dp4 * 4;
        int btnHeight = dp4 * 7;

        int normalTextColor = getResources().getColor(R.color.color_tag_normal_text);
        int normalTextRes = SkinUtils.Companion.getTargetRes2(R.color.color_tag_normal_text);
        if (normalTextRes > 0) {
            normalTextColor = getResources().getColor(normalTextRes);
        }
        int selectTextColor = getResources().getColor(R.color.color_tag_select_text);
        int selectTextRes = SkinUtils.Companion.getTargetRes2(R.color.color_tag_select_text);
        if (selectTextRes > 0) {
            selectTextColor = getResources().getColor(selectTextRes);
        }
        int tagBg = getResources().getColor(R.color.color_tag_bg);
        int tagBgRes = SkinUtils.Companion.getTargetRes2(R.color.color_tag_bg);
        if (tagBgRes > 0) {
            tagBg = getResources().getColor(tagBgRes);
        }
        int selectTagBg = getResources().getColor(R.color.color_tag_select_bg);
        int selectTagBgRes = SkinUtils.Companion.getTargetRes2(R.color.color_tag_select_bg);
        if (selectTagBgRes > 0) {
            selectTagBg = getResources().getColor(selectTagBgRes);
        }

        // lp serves as a shared template that is changed on each pass. Every chip receives its own
        // copy, so a later leftMargin change does not affect chips already created.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, btnHeight);
        lp.rightMargin = dp4 * 3;
        lp.bottomMargin = lp.topMargin = paddingHorizontal / 2;
        List<TextViewShape> scrollList = new ArrayList<>();

        // beforeSelected starts equal to needsScroll and stays true until the matching chip is
        // reached. While it is true, each chip is collected and its margins are added to
        // scrollWidth. For example, with the selected chip at index 2 and dp4 = 12, chip 0 adds 36
        // + 36 and chip 1 adds 0 + 36, giving 108 px. When no chip matches, every chip is
        // collected.
        boolean beforeSelected = needsScroll;
        int scrollWidth = 0;

        for (int i = 0; i < labels.size(); i++) {
            LabelsBean label = labels.get(i);
            TextViewShape textView = new TextViewShape(getContext(), paddingHorizontal, dp4);
            TextViewUtils.setPopRegularStyle(textView);
            textView.setText(label.getName());
            textView.applyTextStyle(false, dp4 * 3);

            if (i == 0) {
                lp.leftMargin = dp4 * 3;
            } else {
                lp.leftMargin = 0;
            }

            if (labelId == label.getId()) {
                selectedIndex = i;
                textView.setTextColor(selectTextColor);
                textView.setRoundBackground(paddingHorizontal, selectTagBg);
                // The flag is cleared before the check below runs, so the selected chip itself is
                // not added to the scroll distance.
                beforeSelected = false;
            } else {
                textView.setTextColor(normalTextColor);
                textView.setRoundBackground(paddingHorizontal, tagBg);
            }

            textView.setLayoutParams(new ViewGroup.MarginLayoutParams(lp));
            if (needsScroll && beforeSelected) {
                scrollWidth += lp.leftMargin + lp.rightMargin;
                scrollList.add(textView);
            }

            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The new label is written both to the fields and to the view model, so that
                    // initData restores it if the view is created again. The strip is redrawn
                    // without scrolling, so the selection changes without moving the strip. The
                    // page is then reset and the list jumps back to its top before the new search
                    // starts.
                    labelId = (label.getId());
                    viewModel.tagIdLiveData.setValue(labelId);
                    labelName = (label.getName());
                    viewModel.keywordLiveData.setValue(labelName);
                    renderLabels(labels, false);
                    showLoadingState();
                    viewModel.updatePage(true);
                    isFirstPage = true;
                    binding.recyclerView.scrollToPosition(0);
                    viewModel.searchTags(labelId, labelName);

                    // The event is logged with "2" for a chip tap.
                    NRTrackLog.instance.logSearchTagEvent("2", labelId + "", labelName, label.getLabelGroup(), label.isHot());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            binding.tipFlowLayout.addView(textView);
            // The event is logged with "1" for every chip added, including on each redraw after a
            // tap.
            NRTrackLog.instance.logSearchTagEvent("1", label.getId() + "", label.getName(), label.getLabelGroup(), label.isHot());
        }

        // The scroll is delayed by 200 ms because getWidth returns 0 until the chips have been
        // laid out.
        if (needsScroll) {
            int finalScrollWidth = scrollWidth;
            NRSchedulers.mainDelay(new Runnable() {
                @Override
                public void run() {
                    scrollToSelectedTag(finalScrollWidth, scrollList, paddingHorizontal);
                }
            }, 200L);

        }
    }

    /**
     * Adds the measured widths of the chips before the selected one to the margin sum. It then
     * subtracts twice the padding when the total is large enough, so the selected chip does not
     * sit flush against the left edge. For example, 108 px of margins plus widths of 200 and 150
     * gives 458 px, minus 96 leaves a scroll of 362 px. A total below 96 px is used unchanged.
     */
    public final void scrollToSelectedTag(int totalWidth, List<TextViewShape> rowList, int paddingHorizontal) {
        if (!ListUtils.isEmpty(rowList)) {
            for (TextViewShape textView : rowList) {
                totalWidth += textView.getWidth();
            }
        }
        if (totalWidth >= paddingHorizontal * 2) {
            totalWidth = totalWidth - paddingHorizontal * 2;
        }
        binding.scrollView.scrollTo(totalWidth, 0);
    }


    // Utility methods
    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty();
    }

    /**
     * Despite its name, this only hides the status view and leaves the list's visibility as it is.
     */
    public void showLoading() {
        binding.statusView.hideView();
    }

    public void showLoadingState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showLoadingState();
    }

    public void finishLoadMore() {
        binding.refreshLayout.finishLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        binding.refreshLayout.setEnableLoadMore(enabled);
    }


    /**
     * With a network, the view model moves to the next page and isFirstPage is cleared before the
     * same label is searched again. Without a network, only the footer is stopped, so the page
     * state is left unchanged.
     */
    public final void onLoadMore(RefreshLayout refreshLayout) {
        if (NetworkUtils.getInstance().hasNetwork()) {
            viewModel.updatePage(false);
            isFirstPage = false;
            viewModel.searchTags(labelId, labelName);
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    //Handlers
    public final void handleSearchResult(TagSearchBean data) {
        TagSearchBean.PageBean page = data.getPage();
        // A response without a page object shows the empty view, even during load-more.
        if (page == null) {
            showEmpty();
            return;
        }

        List<RecordsBean> audioAlbumBeans = page.getRecords();
        if (!ListUtils.isEmpty(audioAlbumBeans)) {//数据处理
            adapter.setData(audioAlbumBeans, labelName, selectedIndex, isFirstPage);
            binding.statusView.hideView();
            if (binding.recyclerView.getVisibility() == View.GONE) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            // Load-more stays on while pages remain: with 3 pages and current page 1 it is
            // enabled, and at current page 3 it is disabled.
            if (page.getPages() > page.getCurrent()) {
                setLoadMoreEnabled(true);
            } else {
                setLoadMoreEnabled(false);
            }
        } else {
            // Ensure any empty data response is handled correctly
            if (isFirstPage || getAdapterItemCount() == 0) {
                showEmpty();
            } else {
                setLoadMoreEnabled(false);
            }
        }
    }


    // Utility methods
    public int getAdapterItemCount() {
        // Counts only the inner adapter's items, not the HeaderAdapter wrapper.
        return adapter.getItemCount();
    }


    public final void trackSearchPage() {
        HashMap<String, Object> trackMap = new HashMap<>();
        // The source read from the arguments is reported under the "bid" key.
        trackMap.put("bid", source);
        NRTrackLog.instance.reportNamedEvent(getFragmentName(), trackMap);
    }

}
