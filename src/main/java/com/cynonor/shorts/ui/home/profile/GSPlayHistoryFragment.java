/*
 * Shows the watched-history records in a refreshable, paged list driven by LiveData from
 * GSPlayHistoryViewModel. Before each request, loadData(boolean) and the refresh listener set the
 * refreshing flag. The observers read it to tell the adapter whether this is a refresh and to
 * finish the matching refresh-layout spinner. Manage mode adds checkboxes and a bottom delete bar
 * and turns off refresh and load-more. Deletion is confirmed in a dialog, logged, and on success
 * triggers a reload and leaves manage mode. An optional PlayHistoryListener receives count, empty,
 * failure and delete events.
 */
package com.cynonor.shorts.ui.home.profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.wallet.GSPlayHistoryAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.FragmentPlayHistoryGsBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.wallet.PlayHistoryContainerFragment;
import com.cynonor.goodfm.ui.wallet.PlayHistoryFragment;
import com.cynonor.goodfm.ui.wallet.PlayHistoryListener;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.viewmodels.GSPlayHistoryViewModel;
import com.cynonor.shorts.widget.GSRefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * GS风格的观看历史Fragment
 * 展示用户的观看历史列表，支持刷新、加载更多、编辑管理（删除）等功能
 * 使用ViewBinding + ViewModel架构
 *
 */
public class GSPlayHistoryFragment extends BaseFragment<FragmentPlayHistoryGsBinding, GSPlayHistoryViewModel> {

    /**
     * Built in initData, so initListener and the observers depend on initData having run first.
     */
    public GSPlayHistoryAdapter adapter; // 观看历史列表适配器
    public PlayHistoryListener listener; // 历史记录状态监听器
    /**
     * Tells a first-page reload apart from a load-more; it must be set before each viewModel
     * request, because the observers read it when results arrive.
     */
    public boolean refreshing; // 是否正在刷新列表

    /**
     * 启动观看历史页面
     */
    public static void lunch(BaseActivity activity) {
        FragmentHelper.getInstance().addFragment(activity, new GSPlayHistoryFragment());
    }

    @Override
    public int getVariableId() {
        return BR.playHistoryVieModel;
    }

    @Override
    public void initViewLayout() {
        // Hands each record list to the adapter along with the refresh flag, and reports its size
        // to the listener, using 0 for a null or empty list.
        viewModel.getHistoryRecords().observe(this, new Observer<List<GSReadRecordsModel.RecordsBean>>() {
            @Override
            public void onChanged(final List<GSReadRecordsModel.RecordsBean> records) {
                adapter.setRecords(records, refreshing);
                if (listener != null) {
                    if (!ListUtils.isEmpty(records)) {
                        listener.onCountChanged(records.size());
                    } else {
                        listener.onCountChanged(0);
                    }
                }
            }
        });

        viewModel.deleteResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Runs for both outcomes, before the success check.
                closeActivity();
                if (success) {
                    ToastAlone.showSuccess(getString(R.string.str_success));
                    // After a successful delete the list reloads from the first page, then the
                    // checkboxes and bottom bar are removed.
                    loadData(true);
                    exitManageMode(); // 删除成功后重新加载数据并退出管理模式
                    if (listener != null) {
                        listener.onDeleteSuccess();
                    }
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean landingPageEnable) {
                // Finishes whichever spinner is active, refresh or load-more, chosen by the same
                // flag that started the request.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // True shows the empty view and tells the listener there is no data. False shows
                // the list and reports a refresh or load-more failure according to the flag.
                if (landingPageEnable) {
                    showEmptyState();
                    if (listener != null) {
                        listener.onDataEmpty();
                    }
                } else {
                    showContent();
                    if (refreshing) {
                        if (listener != null) {
                            listener.onRefreshFailed();
                        }
                    } else {
                        if (listener != null) {
                            listener.onLoadMoreFailed();
                        }
                    }
                }
            }
        });

        viewModel.getNetworkState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean hasMore) {
                // The value means more pages exist, so it is inverted to set the layout's
                // no-more-data state.
                binding.refreshLayout.setNoMoreData(!hasMore);
            }
        });
    }

    /**
     * Left empty; loading goes through loadData(boolean) instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * 显示删除确认对话框，并执行删除操作
     */
    public void showDeleteDialog() {
        CenterCommonDialog dialog = new CenterCommonDialog(getActivity(), "history");
        // The ids are taken once, so confirming deletes exactly the rows checked when the dialog
        // opened. One id picks the singular string and three pick the plural string filled with 3.
        // An empty list leaves the message blank.
        List<String> checkedIds = adapter.getCheckedBookIds();
        String message = "";
        if (ListUtils.isNotEmpty(checkedIds)) {
            if (checkedIds.size() == 1) {
                message = String.format(getContext().getString(R.string.str_confirm_delete_history_short_sub), checkedIds.size());
            } else {
                message = String.format(getContext().getString(R.string.str_confirm_delete_history_shorts_sub), checkedIds.size());
            }
        }
        dialog.showContent(message, "", getString(R.string.str_remove), getString(R.string.str_cancel));
        dialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                // The loading view stays up until the deleteResult observer handles the response.
                showLoadingView();
                viewModel.deleteRecords(checkedIds);
                // 日志上传
                trackHistoryIds(checkedIds);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 进入编辑/管理模式，显示选择框
     */
    public void enterManageMode() {
        adapter.enterManagerMode();
        binding.historyManagerBottomView.show();
        // Refresh and load-more are turned off so the list cannot change under the user's
        // selection.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.historyManagerBottomView.setHistoryBottomTxt(getString(R.string.str_delete));
    }

    /**
     * 退出编辑/管理模式，隐藏选择框
     */
    public void exitManageMode() {
        adapter.exitManagerMode();
        binding.historyManagerBottomView.hide();
        // Turns refresh and load-more back on after leaving manage mode.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
    }

    public GSPlayHistoryAdapter getAdapter() {
        return adapter;
    }

    /**
     * 记录删除历史的日志
     * @param checkedIds 选中的ID列表
     */
    private void trackHistoryIds(List<String> checkedIds) {
        if (ListUtils.isEmpty(checkedIds)) {
            return;
        }
        // Joins the ids with commas, so ["a","b","c"] becomes "a,b,c"; an empty list returns
        // before logging.
        String strIds = "";
        for (int i = 0; i < checkedIds.size(); i++) {
            if (i == 0) {
                strIds = checkedIds.get(i);
            } else {
                strIds = strIds + "," + checkedIds.get(i);
            }
        }

        // 日志记录删除的书籍or短剧IDs
        NRTrackLog.instance.logDeleteBookClick(strIds, "history");
    }

    /**
     * 处理删除点击事件
     */
    private void onDeleteClick(View deleteView) {
        showDeleteDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_history_gs;
    }

    @Override
    public void onBusEvent(BusEvent event) {
    }

    @Override
    public GSPlayHistoryViewModel createViewModel() {
        return getFragmentViewModel(GSPlayHistoryViewModel.class);
    }

    public void setListener(PlayHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        // Reads the showType extra from the host activity's intent, defaulting to 0, and passes it
        // to the adapter.
        int showProductType = getActivity().getIntent().getIntExtra("showType", 0);

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setRefreshHeader(new GSRefreshHeaderView(activity));
        binding.recyclerView.setVerticalLayout();
        adapter = new GSPlayHistoryAdapter((BaseActivity) getActivity(), showProductType);
        binding.recyclerView.setAdapter(adapter);

        // 调用接口，获取数据
        loadData(true);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sets the flag and asks the view model directly, without showLoading, so the pull
                // header is the only progress shown.
                refreshing = true;
                viewModel.loadHistory(true);
            }


        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Without a network the load-more spinner is finished at once instead of sending a
                // request.
                if (NetworkUtils.getInstance().hasNetwork()) {
                    loadData(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        binding.historyManagerBottomView.setOnDeleteListener(this::onDeleteClick);

        adapter.setOperateListener(new GSPlayHistoryAdapter.OperateListener() {
            @Override
            public void onSelectionChanged() {
                // Updates the bar count and tells the parent whether every row is checked: for
                // example, 5 checked out of 5 records reports true, and none checked reports
                // false.
                List<String> checkedIds = adapter.getCheckedBookIds();
                if (!ListUtils.isEmpty(checkedIds)) {
                    binding.historyManagerBottomView.setSelectNumb(checkedIds.size());
                    // 通知父容器全选状态变化
                    notifyParentSelectAll(checkedIds.size() == adapter.getRecordCount());
                } else {
                    binding.historyManagerBottomView.setSelectNumb(0);
                    notifyParentSelectAll(false);
                }
            }

            @Override
            public void onItemOpened(GSReadRecordsModel.RecordsBean historyRecord) {
                // The local book lookup runs on a background thread, and the player is then
                // launched back on the main thread.
                NRSchedulers.child(() -> loadRecordAndPlay(historyRecord));
            }

            public final void loadRecordAndPlay(GSReadRecordsModel.RecordsBean historyRecord) {
                final long shortPlayId = historyRecord.chapterId;
                Book book = DBUtils.getGSBookInstance().findBookInfo(historyRecord.bookId);
                // Prefers the episode saved on the local book record, and falls back to the
                // record's chapterId when the book is not stored.
                final long finalShortPlayId = book != null ? book.currentCatalogId : shortPlayId;
                NRSchedulers.main(() -> playRecord(historyRecord, finalShortPlayId));
            }

            // Logs the list click with the book id before launching the player for the chosen
            // episode.
            public final void playRecord(GSReadRecordsModel.RecordsBean historyRecord, long finalShortPlayId) {
                // 日志上传：历史播放列表点击播放
                NRTrackLog.instance.logPlayListClick(historyRecord.bookId, "ITEM");
                // activity打开vp
                JumpPageUtils.launchVideoPlayerActivity(activity, historyRecord.bookId, String.valueOf(finalShortPlayId), false, "");
            }
        });
    }

    /**
     * 显示空状态视图和空描述
     */
    private void showEmptyState() {
        // Hides the list so that only the empty message and image are shown.
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty(getString(R.string.str_my_list_empty_desc), R.drawable.ic_empty_viewed);
    }

    /**
     * 显示加载状态视图
     */
    private void showLoading() {
        // Hides the list while the status view shows the loading indicator; only first-page loads
        // call this.
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showLoading();
    }

    /**
     * 显示内容状态视图
     */
    private void showContent() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }

    /**
     * 加载观看历史数据
     */
    private void loadData(boolean refresh) {
        // The flag is set before the request so the observers treat the result as a refresh or a
        // load-more.
        refreshing = refresh;
        if (refreshing) {
            showLoading();
        }
        viewModel.loadHistory(refresh);
    }

    /**
     * 通知父容器全选状态变化
     */
    private void notifyParentSelectAll(boolean selectAll) {
        // 通知父容器更新全选按钮状态
        if (getParentFragment() != null && getParentFragment() instanceof PlayHistoryContainerFragment) {
            ((PlayHistoryContainerFragment) getParentFragment()).updateSelectStatus(selectAll);
        }
    }
}
