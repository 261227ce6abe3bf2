/*
 * Shows watch history as a three-column grid with pull-to-refresh, load-more, an edit mode for
 * batch deletion, and opening a record in the video player. initViewLayout subscribes to
 * view-model streams, and initData builds the adapter and requests the first page. initListener
 * then wires paging, the delete bar and adapter callbacks. A container drives edit mode through
 * enterEditMode and exitEditMode and supplies listeners through the setters. The shared refreshing
 * flag tells the observers whether a result belongs to a first-page load or a load-more. After a
 * deletion, the local read flag is also cleared for the deleted books on a background thread.
 */
package com.cynonor.shorts.ui.home.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentMlHistoryGsBinding;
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
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.ui.home.profile.adapter.GSHistoryAdapter;
import com.cynonor.shorts.ui.home.profile.view.GSMLHistoryDecoration;
import com.cynonor.shorts.ui.home.profile.viewmodel.GSMLHistoryViewModel;
import com.cynonor.shorts.utils.PixyUtilsKt;
import com.cynonor.shorts.widget.GSRefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class GSMLHistoryFragment extends BaseFragment<FragmentMlHistoryGsBinding, GSMLHistoryViewModel> {

    public GSHistoryAdapter adapter;
    /**
     * Assigned through setSelectChangedListener and called in onOperate without a null check, so
     * it must be set before items can be checked.
     */
    public GSMyListContainerFragment.IOnSelectChanged selectChangedListener;

    public PlayHistoryListener playHistoryListener;

    /**
     * True for a first-page load (initial, pull-to-refresh or after delete) and false for
     * load-more; read by the observers below.
     */
    public boolean refreshing;

    public static void lunch(BaseActivity activity) {
        FragmentHelper.Companion.getInstance().addFragment(activity, new GSMLHistoryFragment());
    }

    @Override
    public int getVariableId() {
        return BR.gsMlHistoryViewModel;
    }

    @Override
    public void initViewLayout() {
        viewModel.getRecordsLiveData().observe(this, new Observer<List<GSReadRecordsModel.RecordsBean>>() {
            @Override
            public void onChanged(List<GSReadRecordsModel.RecordsBean> list) {
                // The adapter gets the list together with the refreshing flag. The listener then
                // receives the list's size, or 0 when it is null or empty.
                adapter.setData(list, refreshing);
                // Player列表数据更新
                if (playHistoryListener != null) {
                    if (!ListUtils.isEmpty(list)) {
                        playHistoryListener.onCountChanged(list.size());
                    } else {
                        playHistoryListener.onCountChanged(0);
                    }
                }
            }
        });

        // Publishes the ids that were deleted; onDeleteDone acts only on a non-empty list.
        viewModel.deletedIdsLiveData.observe(this, this::onDeleteDone);
        // Ends the animation matching the current request, then shows either the empty state or
        // the content. For a non-empty result the listener gets onRefreshFailed or
        // onLoadMoreFailed, chosen by refreshing.
        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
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
        });
        viewModel.getNetworkState().observe(this, this::onHasMoreResult);

    }

    @Override
    public void loadData() {

    }

    /**
     * The list must be non-null because size() is called directly. Only a non-empty list shows the
     * toast, reloads the first page, leaves edit mode, notifies the listener and clears the read
     * state of those books.
     */
    private void onDeleteDone(List<String> bookIds) {
        if (bookIds.size() > 0) {
            ToastAlone.showSuccess(R.string.str_success);
            loadData(true);
            exitEditMode();
            //  Player列表数据刷新
            if (playHistoryListener != null) {
                playHistoryListener.onDeleteSuccess();
            }
            deleteReadState(bookIds);
        }
    }

    private void onHasMoreResult(Boolean isEmpty) {
        // The value is inverted: false marks the end of paging and true allows further load-more.
        binding.refreshLayout.setNoMoreData(!isEmpty);
    }


    private void loadData(boolean isRefresh) {
        // Set before the request so the asynchronous observers see this request's mode. Only a
        // first-page load swaps in the loading view.
        refreshing = isRefresh;
        if (isRefresh) {
            showStatusLoadingView();
        }
        viewModel.loadRecords(isRefresh);
    }

    @Override
    public GSMLHistoryViewModel createViewModel() {
        return getFragmentViewModel(GSMLHistoryViewModel.class);
    }

    @Override
    public void initData() {
        // Read from the activity intent with 0 when absent, and passed to the adapter.
        int showType = activity.getIntent().getIntExtra("showType", 0);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // A custom header is needed because pull-to-refresh is enabled here.
        binding.refreshLayout.setRefreshHeader(new GSRefreshHeaderView(activity));
        binding.recyclerView.setGridLayout(3);
        // Spacing of 16dp and 6dp is converted to pixels for the current density, for example 48px
        // and 18px at density 3.
        binding.recyclerView.addItemDecoration(new GSMLHistoryDecoration(PixyUtilsKt.dp2px(activity, 16.0F), PixyUtilsKt.dp2px(activity, 6.0F)));
        adapter = new GSHistoryAdapter(activity, showType);
        binding.recyclerView.setAdapter(adapter);
        loadData(true);
    }

    @Override
    public void initListener() {
        // Pull-to-refresh goes through onRefresh, which reloads without the full loading view, so
        // the grid stays visible under the header.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // 批量点击
        binding.managerView.setOnDeleteListener(this::onDeleteClick);

        // 选中
        adapter.setOperateListener(new GSHistoryAdapter.OperateListener() {
            @Override
            public void onOperate(int numb) {
                List<String> bookIds = adapter.getCheckedBookIds();
                if (!ListUtils.isEmpty(bookIds)) {
                    binding.managerView.setSelectNumb(bookIds.size());
                } else {
                    binding.managerView.setSelectNumb(0);
                }

                // Forwarded unchanged, while the bottom bar shows the size of the adapter's
                // checked id list.
                selectChangedListener.onSelectChanged(numb);
            }

            @Override
            public void onItemOpen(GSReadRecordsModel.RecordsBean records) {
                // The local book lookup runs on a child thread, then logging and launching are
                // posted to the main thread.
                NRSchedulers.child(new Runnable() {
                    @Override
                    public void run() {
                        long chapterId = records.chapterId;
                        Book book = DBUtils.getGSBookInstance().findBookInfo(records.bookId);
                        if (book != null) {
                            // A stored book's currentCatalogId replaces the record's chapterId.
                            // For example, a record at chapter 12 whose stored book is at 15 opens
                            // chapter 15.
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

    public void setSelectChangedListener(GSMyListContainerFragment.IOnSelectChanged listener) {
        selectChangedListener = listener;
    }

    public void setPlayHistoryListener(PlayHistoryListener playHistoryListener) {
        this.playHistoryListener = playHistoryListener;
    }

    /**
     * Sets the flag directly instead of calling loadData(true), which skips the loading view.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshing = true;
        viewModel.loadRecords(true);
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Offline, the load-more animation ends at once and no request is sent.
        if (NetworkUtils.getInstance().hasNetwork()) {
            loadData(false);
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    private void onDeleteClick(View view) {
        showDeleteDialog();
    }

    /**
     * 显示列表
     */
    private void showContentView() {
        // Only the status view is hidden here; the grid's visibility is never changed in this
        // class.
        binding.statusView.hideView();
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // The empty state also shows a button. Its click listener is set again each time this view
        // is shown and posts a bus event with code 90010.
        binding.statusView.showState(getString(R.string.str_my_list_empty_desc), StringUtil.getStrWithResId(getActivity(), R.string.str_discover_more), R.drawable.ic_empty_watched);
        binding.statusView.getSetButtonView()
                .setOnBtnClickListener(v ->
                        RxBus.getDefault().post(new BusEvent(90010))
                );
    }

    /**
     * loading页面
     */
    private void showStatusLoadingView() {
        binding.statusView.showLoading();
    }

    public void showDeleteDialog() {
        CenterCommonDialog dialog = new CenterCommonDialog(activity, "history");
        final List<String> bookIds = adapter.getCheckedBookIds();
        // The singular string is used for one checked id and the plural one for more, each
        // formatted with the count. The message is empty when nothing is checked.
        dialog.showContent(ListUtils.isNotEmpty(bookIds) ? (bookIds.size() == 1 ? String.format(getContext().getString(R.string.str_confirm_delete_history_short_sub), bookIds.size()) : String.format(getContext().getString(R.string.str_confirm_delete_history_shorts_sub), bookIds.size())) : "", "", getString(R.string.str_remove), getString(R.string.str_cancel));
        dialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                // The loading view stays until the deletion result arrives through
                // deletedIdsLiveData and onDeleteDone reloads the list.
                showStatusLoadingView();
                viewModel.deleteRecords(bookIds);
                reportHistory(bookIds);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * On a child thread, loads the books marked as read and resets hasRead to 0 for each one whose
     * id was deleted, saving them one at a time. For example, deleting [a,b] with read books a and
     * c updates only a. If no books are marked as read, it returns early.
     */
    public final void deleteReadState(List<String> bookIds) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                List<Book> books = DBUtils.getGSBookInstance().findReadBooks();
                if (ListUtils.isEmpty(books)) return;

                for (Book book : books) {
                    if (bookIds.contains(book.bookId)) {
                        book.hasRead = 0;
                        DBUtils.getGSBookInstance().updateBook(book);
                    }
                }
            }
        });
    }

    public void enterEditMode() {
        adapter.enterManagerMode();
        binding.managerView.show();
        // Both refresh and load-more are disabled so the grid is not reloaded while items are
        // being checked; the bottom button is relabelled as delete.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.managerView.setHistoryBottomTxt(getString(R.string.str_delete));
    }

    public void exitEditMode() {
        adapter.exitManagerMode();
        binding.managerView.hide();
        // Restores both refresh and load-more, undoing enterEditMode.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Joins the ids with commas, so ["a","b"] becomes "a,b". A null or empty list logs nothing.
     */
    private void reportHistory(List<String> bookIds) {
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

    public GSHistoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ml_history_gs;
    }
}
