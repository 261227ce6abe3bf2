/*
 * Shows one store column as a paged list: initData reads channel, column, book and item ids from
 * the fragment arguments, sets up the adapter and, when the view model holds no records and the
 * network is up, asks the view model to load. Responses arrive through infoLiveData and
 * onInfoLoaded merges them into recordsLiveData, decides what the adapter shows, whether more
 * pages exist and whether the empty page appears. Two flags are shared across these paths:
 * isRefresh tells a first load from a load-more, and hasLocalData marks records already held by
 * the view model, which are shown instead of fetched.
 */
package com.cynonor.goodfm.ui.home.store;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.StoreSecondaryAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityStoreSecondaryListBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.model.StoreSecondaryInfo;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.viewmodels.StoreSecondaryViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SecondaryFragment extends BaseFragment<ActivityStoreSecondaryListBinding, StoreSecondaryViewModel> {
    public String channelId;
    public String columnId;
    public String bookId;
    public String itemId;
    public LogInfo logInfo;
    public StoreSecondaryAdapter adapter;
    /**
     * True for the first load (set in initData) and false once a load-more starts; it chooses
     * between replacing and appending records and how failures are handled.
     */
    public boolean isRefresh;
    /**
     * True when the view model already held records at initData; onLoadMore clears it, so later
     * responses are merged normally.
     */
    public boolean hasLocalData = false;
    /**
     * Column style passed to the adapter with each showRecords call.
     */
    public String style;


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens this fragment in the home container with the values stored under the keys initData
     * reads back; bookId is not put here, so getString returns null for it.
     */
    public static void lunch(BaseActivity activity, String channelId, String columnId, String itemId, LogInfo logInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("columnId", columnId);
        bundle.putString("itemId", itemId);
        bundle.putSerializable("logInfo", logInfo);
        FragmentHelper.Companion.getInstance().addFragmentToHome(activity, new SecondaryFragment(), bundle);
    }

    @Override
    public int getVariableId() {
        return BR.secondaryVieModel;
    }

    @Override
    public void initViewLayout() {
        viewModel.infoLiveData.observe(this, new Observer<StoreSecondaryInfo>() {
            @Override
            public void onChanged(StoreSecondaryInfo storeSecondaryInfo) {
                // Every response stops a running load-more first, so the footer spinner ends even
                // when the page is empty.
                finishLoadMore();
                onInfoLoaded(storeSecondaryInfo);
            }
        });

        viewModel.getLoadingState().observe(this, state -> {
            // A false loading state is treated as a failed request: the list is hidden behind the
            // network view, and for a load-more the footer is stopped first.
            if (!state) {
                if (isRefresh) {
                    showErrorView();
                } else {
                    finishLoadMore();
                    showErrorView();
                }
            }
        });

        viewModel.getEmptyState().observe(this, state -> {
            // Loading and content states are driven here only when nothing was cached; cached
            // records are shown directly by onInfoLoaded.
            if (!hasLocalData) {
                if (state) {
                    showLoading();
                } else {
                    showContentStatus();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    public void finishLoadMore() {
        binding.refreshLayout.finishLoadMore();
    }

    /* 获取列表项的个数 */
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * Example: on a refresh with pages 3 and current 1, stored records are cleared, the new page
     * is stored and shown, and load-more stays enabled; on a later load-more with current 3,
     * records are appended and no-more-data is set.
     */
    public final void onInfoLoaded(StoreSecondaryInfo secondaryInfo) {
        if (secondaryInfo != null) {
            if (secondaryInfo.getColumnVo() != null) {
                StoreSecondaryInfo.ColumnVoBean columnVoBean = secondaryInfo.getColumnVo();
                updateColumnTitle(columnVoBean.getColumnName(), columnVoBean.getStyle());
            }
            StoreSecondaryInfo.ItemPageBean itemPageBean = secondaryInfo.getItemPage();
            if(!hasLocalData) {
                if (isRefresh) {
                    if (viewModel.recordsLiveData != null && viewModel.recordsLiveData.getValue() != null) {
                        // A refresh replaces rather than appends, so the stored list is emptied
                        // before the new page is merged into it.
                        viewModel.recordsLiveData.getValue().clear();
                    }
                }
                if (itemPageBean != null && !ListUtils.isEmpty(itemPageBean.getRecords())) {
                    // 合并数据记录
                    if (viewModel.recordsLiveData != null && viewModel.recordsLiveData.getValue() != null) {
                        viewModel.recordsLiveData.getValue().addAll(itemPageBean.getRecords());
                    } else {
                        // With no stored list yet, the page's own record list becomes the stored
                        // value.
                        viewModel.recordsLiveData.setValue(itemPageBean.getRecords());
                    }
                }
            }

            // 显示数据
            if (hasLocalData) {
                // Cached records are always handed to the adapter as a full replacement, whatever
                // isRefresh was before.
                isRefresh = true;
                if (viewModel.recordsLiveData != null && viewModel.recordsLiveData.getValue() != null) {
                    showRecords(viewModel.recordsLiveData.getValue(), isRefresh);
                } else if (itemPageBean != null && !ListUtils.isEmpty(itemPageBean.getRecords())) {
                    showRecords(itemPageBean.getRecords(), isRefresh);
                }
            } else if (itemPageBean != null && !ListUtils.isEmpty(itemPageBean.getRecords())) {
                // Only the newly received page is passed, together with isRefresh, so the adapter
                // gets just the new rows on a load-more.
                showRecords(itemPageBean.getRecords(), isRefresh);
            }

            /*
             * 判断是否还有更多数据
             */
            if (!hasLocalData && itemPageBean != null && !ListUtils.isEmpty(itemPageBean.getRecords())) {
                // More pages remain while getPages exceeds getCurrent: pages 5 and current 2 keep
                // load-more on, 5 and 5 turn it off.
                if (itemPageBean.getPages() > itemPageBean.getCurrent()) {
                    setHasMore(true);
                } else {
                    setHasMore(false);
                }
            }


            // 没有数据时显示空页面或结束加载
            if ((itemPageBean == null
                    || ListUtils.isEmpty(itemPageBean.getRecords())) && !hasLocalData) {
                // An empty answer shows the empty page on a refresh or when the adapter has no
                // items; after earlier pages it only stops further load-more and leaves the list
                // visible.
                if (isRefresh || getItemCount() == 0) {
                    showEmptyView();
                } else {
                    setHasMore(false);
                }
            }
        }
    }

    public void showContentStatus() {
        // Status changes are skipped once the host activity is destroyed.
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            binding.statusView.hideView();
        }
    }

    @Override
    public StoreSecondaryViewModel createViewModel() {
        return getFragmentViewModel(StoreSecondaryViewModel.class);
    }

    public void setHasMore(boolean hasMore) {
        // The refresh layout takes the opposite sense, so hasMore true clears its no-more-data
        // state.
        binding.refreshLayout.setNoMoreData(!hasMore);
    }

    public void showRecords(List<RecordsBean> list, boolean isRefresh) {

        adapter.setData(list, isRefresh, style);

        binding.statusView.hideView();
        // Showing records undoes the GONE set by the empty and error views.
        if (binding.recyclerView.getVisibility() == View.GONE) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void updateColumnTitle(String columnName, String style) {
        binding.titleCommonView.setCenterText(columnName);
        // The column style is kept only when no bookId came in the arguments; otherwise the
        // earlier style stays.
        if (TextUtils.isEmpty(bookId)) {
            this.style = style;
        }
    }


    /*展示空数据页*/
    public void showEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty();
    }

    public void showLoading() {
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            binding.statusView.showLoadingState();
        }
    }

    public void showErrorView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showNetworkState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_secondary_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.transparent);
        setNavigationBarDarkIcon(true);
    }

    @Override
    public void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("channelId");
            columnId = bundle.getString("columnId");
            bookId = bundle.getString("bookId");
            itemId = bundle.getString("itemId");
            logInfo = (LogInfo) bundle.getSerializable("logInfo");
        }


        // The adapter is created before any request, because onInfoLoaded and getItemCount use it
        // as soon as a response arrives.
        adapter = new StoreSecondaryAdapter(getActivity(), "", logInfo);
        adapter.setViewType(4);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // A non-empty list already in the view model sets hasLocalData, and then no request is
        // sent below.
        if (viewModel.recordsLiveData != null && viewModel.recordsLiveData.getValue() != null
                && !ListUtils.isEmpty(viewModel.recordsLiveData.getValue())) {
            hasLocalData = true;
        } else {
            hasLocalData = false;
        }


        // Without a network only the error view shows; with a network isRefresh is set even when
        // cached records mean no request is sent.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            showErrorView();
        } else {
            isRefresh = true;
            if (!hasLocalData) {
                showLoading();
                viewModel.loadWithParams(channelId, columnId, bookId, itemId);
            }
        }

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                // Offsets are added only under a GridLayoutManager; items in the first row, where
                // the position is below spanCount, also get the dp_24 top gap.
                if (layoutManager instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    int itemPosition = parent.getChildAdapterPosition(view);

                    int topSpace = 0;

                    if (itemPosition < spanCount) {
                        topSpace = getResources().getDimensionPixelOffset(R.dimen.dp_24);
                    }

                    if (itemPosition + 1 % spanCount == 0) {
                        outRect.set(getResources().getDimensionPixelOffset(R.dimen.dp_12),
                                topSpace, getResources().getDimensionPixelOffset(R.dimen.dp_16),
                                getResources().getDimensionPixelOffset(R.dimen.dp_24));
                    } else {
                        outRect.set(getResources().getDimensionPixelOffset(R.dimen.dp_16),
                                topSpace, getResources().getDimensionPixelOffset(R.dimen.dp_12),
                                getResources().getDimensionPixelOffset(R.dimen.dp_24));
                    }
                }
            }
        });

        binding.titleCommonView.setLeftIv(this::onBackClick);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // A load-more always goes to the network, so the cached flag is cleared and the
                // response is merged like any other.
                hasLocalData = false;
                if (NetworkUtils.getInstance().hasNetwork()) {
                    // updatePage(false) is called and isRefresh cleared before requestData, so the
                    // response is appended rather than replacing the list.
                    viewModel.updatePage(false);
                    isRefresh = false;
                    // 请求数据
                    viewModel.requestData();
                } else {
                    // Without a network the footer is stopped here, since no response will arrive
                    // to stop it.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }
}
