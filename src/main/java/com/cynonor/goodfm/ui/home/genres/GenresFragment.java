/*
 * Shows the paged book list of one genre whose id, name, position, colour and source come from the
 * fragment arguments. initData builds the LogInfo that the adapter receives, styles the header and
 * starts the first load. The view model's LiveData then drive the adapter and the status view. The
 * shared isRefreshing flag separates a first load or retry from a load-more: it decides whether
 * the adapter replaces or appends items, whether the network is checked and a loading state shown,
 * and which finish call the refresh layout receives.
 */
package com.cynonor.goodfm.ui.home.genres;

import android.graphics.Color;
import android.view.View;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.CategoryBookAdapter;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityGenresBinding;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.viewmodels.CategoryPageViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GenresFragment extends BaseFragment<ActivityGenresBinding, CategoryPageViewModel> {
    public CategoryBookAdapter categoryAdapter;
    public LogInfo logInfo;
    public String genresId;
    public String genresName;
    public String sourceFrom;
    /**
     * Starts as true so that the first load from initData is treated as a full refresh.
     */
    public boolean isRefreshing = true;

    @Override
    public int getVariableId() {
        return BR.categoryPageViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_genres;
    }

    @Override
    public void initViewLayout() {
        // showGenres passes the current isRefreshing value to addItems, so the flag must be set
        // before the view model delivers a result.
        viewModel.categoryList.observe(this,this::showGenres);
        viewModel.getEmptyState().observe(this, isEmpty -> onBooksLoaded(isEmpty));
        viewModel.getErrorState().observe(this, hasError -> onErrorState(hasError));
        viewModel.getCompleteState().observe(this, hasMore -> updateNoMoreData(hasMore));
    }

    @Override
    public void loadData() {
    }

    @Override
    public CategoryPageViewModel createViewModel() {
        return getFragmentViewModel(CategoryPageViewModel.class);
    }

    @Override
    public void initData() {

        String genresPos = "";
        String color = "";
        if (getArguments() != null) {
            genresId = getArguments().getString("genresId");
            genresName = getArguments().getString("genresName");
            genresPos = getArguments().getString("genresPos");
            color = getArguments().getString("color");
            sourceFrom = getArguments().getString("from");
        }
        int iconColor;
        // parseColor throws on an empty or malformed string, and color stays "" when there are no
        // arguments, so in that case the header falls back to color_10_ffffff.
        try {
            iconColor =  Color.parseColor(color);
        } catch (Exception e) {
            iconColor =  getResources().getColor(R.color.color_10_ffffff,null);

        }

        logInfo = new LogInfo();
        logInfo.setChannel_id("fltab");
        logInfo.setChannel_name("GenresPage");
        logInfo.setChannel_pos("0");
        logInfo.setColumn_id(genresId);
        logInfo.setColumn_name(genresName);
        logInfo.setColumn_pos(genresPos);
        logInfo.setSource_position(sourceFrom);

        categoryAdapter = new CategoryBookAdapter(getActivity(), logInfo);

        // margin is 4dp converted to pixels, and itemSpace is six of those (24dp).
        int margin = DimensionPixelUtil.dip2px(getContext(), 4);
        int itemSpace = margin * 6;

        if (!isActivityFinishing()) {
            int itemWidth = DeviceUtils.getWidthReturnInt() * 3 / 4 - margin * 8;
            int itemHeight = margin * 35;
            int[] value = DeviceUtils.getSpanCountArray(2, itemWidth, itemHeight, itemSpace);
            int spanCount = value[0];
            int space = value[1];
        }
        binding.categoryRecycler.setVerticalLayout();
        binding.categoryRecycler.setAdapter(categoryAdapter);
        // Pull-to-refresh is turned off, so more items can only be loaded through the load-more
        // listener set in initListener.
        binding.refreshLayout.setEnableRefresh(false);

        TextViewUtils.setText(binding.tvName, genresName);
        TextViewUtils.setPopSemiBoldStyle(binding.tvName);
        binding.topBg.setBackgroundColor(iconColor);

        loadGenres();
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public void initListener() {
        binding.imgClose.setOnClickListener(this::onCloseClick);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.statusView.setNetErrorClickListener(this::onRetryClick);
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more marks the request as non-refreshing, so the next batch is appended and the
        // network check and loading screen are skipped.
        isRefreshing = false;
        loadGenres();
    }

    private void onRetryClick(View view) {
        // A retry is handled as a fresh load: the network is checked, the loading state is shown
        // and the adapter replaces its items.
        isRefreshing = true;
        loadGenres();
    }

    private void showGenres(List bookList) {
        categoryAdapter.addItems(bookList, isRefreshing, "", this.logInfo);
        showContentState();
    }

    private void onBooksLoaded(Boolean isEmpty) {
        // The finish call has to match how the request was started, either refresh or load-more.
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        if (isEmpty) {
            showEmptyState();
        } else {
            showContentState();
        }
    }

    private void onErrorState(Boolean hasError) {
        if (hasError) {
            showEmptyRetryState();
        }
    }

    private void updateNoMoreData(Boolean hasMore) {
        // hasMore false becomes setNoMoreData(true), which stops further load-more requests.
        binding.refreshLayout.setNoMoreData(!hasMore);
    }

    private void loadGenres() {
        // Without a network, only a refresh or retry shows the network-error page; load-more
        // requests go straight to the view model.
        if (isRefreshing && !NetworkUtils.getInstance().hasNetwork()) {
            showNetErrorState();
            return;
        }
        // The view model is told the mode before loadBooks so that its results match this request.
        viewModel.setRefreshing(isRefreshing);

        if (isRefreshing) {
            showLoadingState();
        }
        viewModel.loadBooks(genresId);

    }

    /**
     * Every state helper except showContentState hides the refresh layout, so the status view
     * takes the whole page.
     */
    private void showEmptyState() {
        binding.statusView.showEmpty(getString(R.string.str_genres_empty), R.drawable.ic_empty_booklist);
        binding.refreshLayout.setVisibility(View.GONE);
    }

    private void showLoadingState() {
        binding.statusView.showLoading();
        binding.refreshLayout.setVisibility(View.GONE);
    }

    private void showNetErrorState() {
        binding.statusView.showNetworkState();
        binding.refreshLayout.setVisibility(View.GONE);
    }

    public final void showEmptyRetryState() {
        binding.statusView.showEmpty(getString(R.string.str_empty), getResources().getString(R.string.str_retry));
        binding.refreshLayout.setVisibility(View.GONE);
    }

    private void showContentState() {
        binding.statusView.hideView();
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭点击按钮
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The page is closed first, and then the click is reported to Sensors analytics.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface FROM {
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(false);
    }
}
