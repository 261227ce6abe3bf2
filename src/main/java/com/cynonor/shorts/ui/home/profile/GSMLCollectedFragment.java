/*
 * Shows collected short-video records in a vertical list with load-more paging, batch deletion of
 * checked items and opening an item in the video player. initViewLayout subscribes to four
 * view-model streams. initData builds the adapter and requests the first page. initListener then
 * wires paging, the delete bar and adapter callbacks, so the adapter must already exist. The
 * refreshing flag, written before each request, tells the observers whether the result belongs to
 * a first-page load or a load-more. Counts and status go to an optional PlayHistoryListener.
 */
package com.cynonor.shorts.ui.home.profile;

import android.view.View;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentPlayHistoryGsBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.wallet.PlayHistoryFragment;
import com.cynonor.goodfm.ui.wallet.PlayHistoryListener;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.ui.home.profile.adapter.GSCollectedAdapter;
import com.cynonor.shorts.ui.home.profile.viewmodel.GSMLCollectedViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class GSMLCollectedFragment extends BaseFragment<FragmentPlayHistoryGsBinding, GSMLCollectedViewModel> {

    public GSCollectedAdapter adapter;
    /**
     * Called from the adapter's onOperate without a null check, so it must be assigned before any
     * item can be checked.
     */
    public GSMyListContainerFragment.IOnSelectChanged selectChangedListener;

    /**
     * Optional; every use is null-guarded.
     */
    public PlayHistoryListener playHistoryListener;

    /**
     * True while the pending request is a first-page load and false for load-more. The list
     * observer and the empty-state observer both read it after the request returns.
     */
    public boolean refreshing;

    /**
     * Opens this class.
     */
    public static void lunch(BaseActivity activity) {
        FragmentHelper.Companion.getInstance().addFragment(activity, new GSMLCollectedFragment());
    }

    @Override
    public int getVariableId() {
        return BR.playHistoryVieModel;
    }

    @Override
    public void initViewLayout() {
        // All four observers use this fragment as lifecycle owner, so they stop delivering once it
        // is destroyed.
        viewModel.getRecordsLiveData().observe(this, this::onListLoaded);
        viewModel.collectSuccessLiveData.observe(this, this::onDeleteResult);
        viewModel.getEmptyState().observe(this, this::onLoadResult);
        viewModel.getNetworkState().observe(this, this::onHasMoreResult);

    }

    /**
     * The base-class hook is left empty; loading goes through loadData(boolean), called from
     * initData, the load-more listener and onDeleteResult.
     */
    @Override
    public void loadData() {

    }

    private void onListLoaded(List<GSReadRecordsModel.RecordsBean> list) {

        // The adapter gets the list together with the refreshing flag of the request that produced
        // it.
        adapter.setData(list, refreshing);
        // Player列表数据更新
        if (playHistoryListener != null) {
            // Reports the size of the list just delivered, or 0 for a null or empty list. A page
            // of 10 items reports 10.
            if (!ListUtils.isEmpty(list)) {
                playHistoryListener.onCountChanged(list.size());
            } else {
                playHistoryListener.onCountChanged(0);
            }

        }

    }

    /**
     * closeActivity() runs for either value. Only true triggers the success toast, a reload from
     * the first page, leaving edit mode and the listener's onDeleteSuccess.
     */
    private void onDeleteResult(Boolean isEmpty) {
        closeActivity();
        if (isEmpty) {
            ToastAlone.showSuccess(R.string.str_success);
            // Reloading as a refresh sets refreshing to true and shows the loading view until the
            // new first page arrives.
            loadData(true);
            exitEditMode();
            //  Player列表数据刷新
            if (playHistoryListener != null) {
                playHistoryListener.onDeleteSuccess();
            }
        }
    }

    /**
     * Ends whichever refresh-layout animation matches the current request, then switches between
     * the empty view and the list. For a non-empty result the listener gets onRefreshFailed or
     * onLoadMoreFailed, chosen by the same flag.
     */
    private void onLoadResult(Boolean isEmpty) {
        // Player列表数据刷新完成状态
        if (refreshing) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }

        // Player列表数据状态分发
        if (isEmpty) {
            showEmptyView();
            if (playHistoryListener != null) {
                playHistoryListener.onDataEmpty();
            }
        } else {
            showContentView();
            if (refreshing) {
                if (playHistoryListener != null) {
                    playHistoryListener.onRefreshFailed();
                }
            } else {
                if (playHistoryListener != null) {
                    playHistoryListener.onLoadMoreFailed();
                }
            }
        }
    }

    private void onHasMoreResult(Boolean isEmpty) {
        // The value is inverted: false marks the end of paging and true re-enables load-more.
        binding.refreshLayout.setNoMoreData(!isEmpty);
    }


    private void loadData(boolean isRefresh) {
        // Stored before the request so the asynchronous observers see the mode of this request.
        // Only a first-page load replaces the list with the loading view.
        refreshing = isRefresh;
        if (isRefresh) {
            showStatusLoadingView();
        }
        viewModel.loadRecords(isRefresh);
    }

    @Override
    public GSMLCollectedViewModel createViewModel() {
        return getFragmentViewModel(GSMLCollectedViewModel.class);
    }

    @Override
    public void initData() {
        // Read from the hosting activity's intent with 0 when absent, and handed to the adapter.
        int showType = getActivity().getIntent().getIntExtra("showType", 0);
        // Pull-to-refresh stays off; this list pages only through load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setVerticalLayout();
        adapter = new GSCollectedAdapter((BaseActivity) getActivity(), showType);
        binding.recyclerView.setAdapter(adapter);
        loadData(true);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a network the load-more animation ends immediately and no request is
                // made.
                if (NetworkUtils.getInstance().hasNetwork()) {
                    loadData(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        // 批量点击
        binding.historyManagerBottomView.setOnDeleteListener(this::onDeleteClick);

        adapter.setOperateListener(new GSCollectedAdapter.OperateListener() {
            @Override
            public void onOperate(int numb) {
                // The bottom bar counts the adapter's checked ids, while numb goes to the
                // container listener unchanged.
                List<String> bookIds = adapter.getCheckedBookIds();
                if (!ListUtils.isEmpty(bookIds)) {
                    binding.historyManagerBottomView.setSelectNumb(bookIds.size());
                } else {
                    binding.historyManagerBottomView.setSelectNumb(0);
                }

                selectChangedListener.onSelectChanged(numb);
            }

            @Override
            public void onItemOpen(GSReadRecordsModel.RecordsBean records) {
                // The local book lookup runs on a child thread; logging and launching the player
                // are posted back to the main thread.
                NRSchedulers.child(new Runnable() {
                    @Override
                    public void run() {
                        long chapterId = records.chapterId;
                        Book book = DBUtils.getGSBookInstance().findBookInfo(records.bookId);
                        if (book != null) {
                            // A locally stored book overrides the record's chapter. For example, a
                            // record at chapter 12 whose stored book has currentCatalogId 15 opens
                            // chapter 15; with no stored book, 12 is used.
                            chapterId = book.currentCatalogId;
                        }
                        final long finalChapterId =chapterId;
                        NRSchedulers.main(new Runnable() {
                            @Override
                            public void run() {
                                NRTrackLog.INSTANCE.logPlayListClick(records.bookId, "ITEM");
                                JumpPageUtils.launchVideoPlayerActivity(activity, records.bookId, String.valueOf(finalChapterId), false, "");
                            }
                        });

                    }
                });
            }
        });
    }

    @Override
    public void onBusEvent(BusEvent event) {

    }

    private void onDeleteClick(View view) {
        showDeleteDialog();
    }

    /**
     * 显示列表
     */
    private void showContentView() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty(getString(R.string.str_my_list_empty_desc), R.drawable.ic_empty_viewed);
    }

    /**
     * loading页面
     */
    private void showStatusLoadingView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showLoading();
    }

    public void showDeleteDialog() {
        CenterCommonDialog dialog = new CenterCommonDialog(getActivity(), "history");
        final List<String> bookIds = adapter.getCheckedBookIds();
        // One checked id uses the singular string and more ids use the plural one, each formatted
        // with the count. With nothing checked the message is empty, but the dialog still offers
        // remove and cancel.
        dialog.showContent(ListUtils.isNotEmpty(bookIds) ? (bookIds.size() == 1 ? String.format(getContext().getString(R.string.str_confirm_delete_history_short_sub), bookIds.size()) : String.format(getContext().getString(R.string.str_confirm_delete_history_shorts_sub), bookIds.size())) : "", "", getString(R.string.str_remove), getString(R.string.str_cancel));
        dialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                hideLoadingView();
                // Uses the ids captured when the dialog was built. The outcome arrives later
                // through collectSuccessLiveData and onDeleteResult.
                viewModel.deleteRecords(bookIds);
                reportHistory(bookIds);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void exitEditMode() {
        adapter.exitManagerMode();
        binding.historyManagerBottomView.hide();
        // Re-enables load-more only; refresh remains disabled as set in initData.
        binding.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Joins the ids with commas for tracking, so ["a","b","c"] becomes "a,b,c" and ["a"] stays
     * "a". A null or empty list logs nothing.
     */
    public final void reportHistory(List<String> bookIds) {
        if (ListUtils.isEmpty(bookIds)) {
            return;
        }

        String strBookIds = "";
        for (int i = 0; i < bookIds.size(); i++) {
            if (i == 0) {
                strBookIds = bookIds.get(i);
            } else {
                strBookIds = strBookIds + "," + bookIds.get(i);
            }
        }

        NRTrackLog.INSTANCE.logDeleteBookClick(strBookIds, "history");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_history_gs;
    }
}
