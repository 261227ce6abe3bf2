/*
 * Shows the home screen's grid of book genres and opens a genre page when one is tapped. initData
 * sizes the grid from the device width, attaches the adapter and starts the first load.
 * fetchGenres checks the network, shows an offline or loading state, and then asks the view model
 * to load. The view model's two LiveData streams feed onGenresLoaded, which refills the adapter,
 * and handleLoadResult, which ends any pull-to-refresh and shows the empty state or hides the
 * status overlay. isRefreshing is set on every fetch, so finishRefreshing only stops the refresh
 * header for loads started as refreshes.
 */
package com.cynonor.goodfm.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.GenresListAdapter;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentHomeGenresBinding;
import com.cynonor.goodfm.itemdecoration.GridSpacingItemDecoration;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.BookGenresModel;
import com.cynonor.goodfm.model.GenresListInfo;
import com.cynonor.goodfm.ui.home.genres.GenresFragment;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.viewmodels.CommonViewModel;
import com.cynonor.goodfm.viewmodels.HomeGenresViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeGenresFragment extends BaseFragment<FragmentHomeGenresBinding, HomeGenresViewModel> {

    /**
     * Read only in loadData, which resets it to false through resetRefreshFlag.
     */
    public boolean needsRefresh = false;
    /**
     * Set by every fetchGenres call. It is true only for pull-to-refresh and bus-event reloads, so
     * a plain load never touches the refresh layout.
     */
    public boolean isRefreshing = false;
    public CommonViewModel commonViewModel;
    /**
     * Holds the last list the view model delivered and may be null. Its emptiness decides whether
     * the offline and empty states cover the screen or the existing items stay visible.
     */
    public List<GenresListInfo> genresList;
    public GenresListAdapter genresAdapter;
    public GridSpacingItemDecoration spacingDecoration;

    private void requestGenres() {
        fetchGenres(false);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        beforeSearch();
        JumpPageUtils.openSearch(getContext(), "", null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void beforeSearch() {

    }

    /**
     * With refreshing true, the pull-to-refresh header is the progress indicator instead of the
     * full-screen loading view. When offline, the network state appears only if nothing is shown
     * yet, and the view model is not called.
     */
    private void fetchGenres(boolean refreshing) {
        isRefreshing = refreshing;
        if (!NetworkUtils.getInstance().hasNetwork()) {
            if (ListUtils.isEmpty(genresList)) {
                binding.statusView.showNetworkState();
            }
            // Without this, a pull started while offline would keep spinning, because no load
            // result arrives to end it.
            finishRefreshing();
            return;
        }
        if (!refreshing) {
            binding.statusView.showLoading();
        }
        viewModel.loadGenres();
    }

    private void onNetErrorClick(View v) {
        binding.statusView.showLoading();
        binding.statusView.showLoading();
        // If the shared bootstrap data needs refreshing, that request runs instead of a genres
        // load.
        if (commonViewModel != null && commonViewModel.shouldRefreshBootstrap()) {
            commonViewModel.requestBootstrap();
        } else {
            fetchGenres(false);
        }
    }

    public final void onEmptyRetryClick(View v) {
        binding.statusView.showLoading();
        fetchGenres(false);
    }

    /**
     * genresList is replaced before the empty check, so after an empty result showEmptyView sees
     * the new empty list even though the adapter keeps its old items.
     */
    public final void onGenresLoaded(BookGenresModel model) {
        genresList = model.getBookGenresList();
        if (ListUtils.isEmpty(genresList)) return;
        genresAdapter.getItems().clear();
        genresAdapter.getItems().addAll(genresList);
    }

    public final void finishRefreshing() {
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void showEmptyView() {
        if (ListUtils.isEmpty(genresList)) {
            binding.statusView.showEmpty(
                    getString(R.string.str_empty),
                    getResources().getString(R.string.str_retry));
        }
    }

    /**
     * Receives the view model's empty-state value. It ends any refresh first, then shows the empty
     * view only when no genres are held, and otherwise hides the overlay to reveal the grid.
     */
    private void handleLoadResult(Boolean isEmpty) {
        finishRefreshing();
        if (isEmpty) {
            showEmptyView();
        } else {
            binding.statusView.hideView();
        }
    }

    public final void onGenresItemClick(View view, int position, Object item) {
        if (item == null) return;

        GenresListInfo info = (GenresListInfo) item;
        trackGenresClick(info, position);

        Bundle bundle = new Bundle();
        bundle.putString("genresId", info.getId());
        bundle.putString("genresName", info.getName());
        // The position is passed as a string, e.g. position 3 becomes "3".
        bundle.putString("genresPos", position + "");
        bundle.putString("color", info.getColor());
        bundle.putString("from", "flyj");

        FragmentHelper.Companion.getInstance().addFragmentToHome(getActivity(), new GenresFragment(), bundle);
    }

    public final void trackGenresClick(GenresListInfo info, int position) {
        NRLog.getInstance().logItemClick("fl", "2", "fl", "Genres", "0",
                info.getId(), info.getName(), String.valueOf(position),
                info.getId(), info.getName(), String.valueOf(position), "CATEGORY",
                TimeUtils.getFormatDate(), "", "", "");
    }

    @Override
    public int getVariableId() {
        return BR.genresViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_genres;
    }

    @Override
    public void initViewLayout() {
        viewModel.getGenresLiveData().observe(this, this::onGenresLoaded);
        viewModel.getEmptyState().observe(this, this::handleLoadResult);
    }

    @Override
    public void initData() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0);
        binding.refreshLayout.setEnableLoadMore(false);

        genresAdapter = new GenresListAdapter(getContext());

        // spanCount defaults to 2 and is recomputed only while the activity is alive. For example,
        // a 1080-pixel screen at density 3 gives itemGap 12, maxItemWidth 810 and minItemWidth
        // 540, passed with a cap of 2. Only the first array element is used.
        int itemGap = DimensionPixelUtil.dip2px(getContext(), 4);
        int spanCount = 2;
        if (!isActivityFinishing()) {
            int maxSpanCount = 2;
            int maxItemWidth = DeviceUtils.getWidthReturnInt() * 3 / 4;
            int minItemWidth = 45 * itemGap;
            spanCount = DeviceUtils.getSpanCountArray(maxSpanCount, maxItemWidth, minItemWidth, 0)[0];
        }

        // Removing the old decoration stops spacing from stacking if initData runs again on the
        // same RecyclerView.
        if (spacingDecoration != null) {
            binding.rcGenres.removeItemDecoration(spacingDecoration);
        }
        spacingDecoration = new GridSpacingItemDecoration(spanCount, 0);

        binding.rcGenres.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        binding.rcGenres.addItemDecoration(spacingDecoration);
        binding.rcGenres.setAdapter(genresAdapter);

        // The first load passes refreshing false, so it shows the full-screen loading view.
        requestGenres();
    }

    @Override
    public void loadData() {
        if (needsRefresh) {
            resetRefreshFlag();
        }
    }

    @Override
    public HomeGenresViewModel createViewModel() {
        // The CommonViewModel is scoped to the activity. The null checks in onNetErrorClick and
        // onResume cover the case where it is not set.
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeGenresViewModel.class);
    }

    @Override
    public void initListener() {
        binding.llSearch.setOnClickListener(this::onSearchClick);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                fetchGenres(true);
            }
        });

        binding.statusView.setNetErrorClickListener(this::onNetErrorClick);
        binding.statusView.setClickSetListener(this::onEmptyRetryClick);
        genresAdapter.setItemClickListener(this::onGenresItemClick);
    }

    public void resetRefreshFlag() {
        needsRefresh = false;
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        // Type 10003 reloads as a refresh, so the refresh layout's finishRefresh is called when
        // the result arrives even though the user never pulled.
        if (busEvent.type == 10003) {
            LogUtils.d("CODE_BIND_DEVICE: 排行");
            fetchGenres(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentReady();
        // On each resume, a pending bootstrap refresh covers the screen with the loading view
        // while it runs.
        if (commonViewModel != null && commonViewModel.shouldRefreshBootstrap()) {
            binding.statusView.showLoading();
            commonViewModel.requestBootstrap();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop_");
    }

}
