/*
 * Shows the user's play history as a paged list with pull-to-refresh, load-more and a delete mode.
 * initData builds the adapter and starts the first load, and initListener then wires the refresh
 * and load-more callbacks and the adapter callbacks to it. The view model publishes records, empty
 * state, network state and delete results, and the observers set up in initViewLayout turn them
 * into list, status-view and refresh-layout updates. The shared refreshing flag records whether
 * the last request was a full reload or a next page, so the observers know which kind of reply
 * they are handling.
 */
package com.cynonor.goodfm.ui.wallet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.PlayHistoryAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.ActivityPlayHistoryBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.ReadRecordsModel;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.PlayHistoryViewModel;
import com.cynonor.shorts.widget.GSRefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PlayHistoryFragment extends BaseFragment<ActivityPlayHistoryBinding, PlayHistoryViewModel> {

    /**
     * Created in initData and used by initListener, the observers and the host through getAdapter,
     * so it must exist before any of these run.
     */
    public PlayHistoryAdapter adapter;
    /**
     * Set just before each load request and read when its reply arrives: true means the list is
     * replaced and the refresh header is closed, false means a page is appended and the load-more
     * footer is closed.
     */
    public boolean refreshing;

    /**
     * Optional host callback; every call on it is null-checked, so the fragment also works with no
     * listener set.
     */
    public PlayHistoryListener listener;

    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    public int getVariableId() {
        return BR.playHistoryVieModel;
    }

    @Override
    public PlayHistoryViewModel createViewModel() {
        return getFragmentViewModel(PlayHistoryViewModel.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewLayout() {

        viewModel.getHistoryRecords().observe(this, new Observer<List<ReadRecordsModel.RecordsBean>>() {
            @Override
            public void onChanged(List<ReadRecordsModel.RecordsBean> records) {
                // The refreshing flag tells the adapter whether to replace its rows or append
                // these records to them.
                adapter.setData(records, refreshing);

                if (listener != null) {
                    // Null or empty records count as 0, so the host never gets a negative or stale
                    // count.
                    if (!ListUtils.isEmpty(records)) {
                        listener.onCountChanged(records.size());
                    } else {
                        listener.onCountChanged(0);
                    }
                }
            }
        });

        //删除/清空之后回调
        viewModel.deleteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Runs on every delete result, success or not; only a success reloads the first
                // page and leaves edit mode.
                closeActivity();
                if (isSuccess) {
                    ToastAlone.showSuccess(R.string.str_success);
                    // Reloads from the first page so that deleted rows vanish and the list is not
                    // left with a gap at the old paging position.
                    requestHistory(true);
                    exitEditMode();
                    if (listener != null) {
                        listener.onDeleteSuccess();
                    }
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // The same flag picks which indicator to close, so the spinner for the request
                // that just finished is the one that stops.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (isEmpty) {
                    showEmptyStatus();

                    if (listener != null) {
                        listener.onDataEmpty();
                    }

                } else {
                    showListStatus();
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
            public void onChanged(Boolean netWork) {
                // When the view model reports no network, the layout is marked as having no more
                // data, so it stops offering load-more.
                binding.refreshLayout.setNoMoreData(!netWork);
            }
        });
    }

    //历史记录为空
    private void showEmptyStatus() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showEmpty(getString(R.string.str_history_reading), R.drawable.ic_empty_viewed);
    }

    private void showLoadingStatus() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.statusView.showLoading();
    }

    //正常展示列表书籍
    private void showListStatus() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }


    @Override
    public void initData() {

        // Refresh is enabled here and turned off only while edit mode is active.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setRefreshHeader(new GSRefreshHeaderView(activity));

        binding.recyclerView.setVerticalLayout();
        adapter = new PlayHistoryAdapter((BaseActivity) getActivity());

        binding.recyclerView.setAdapter(adapter);

        // The first load goes through requestHistory(true), which shows the loading status before
        // any data arrives.
        requestHistory(true);
    }

    @Override
    public void initListener() {

        // Pull-to-refresh sets the flag and loads directly without showing the loading status, so
        // the current list stays visible under the refresh header.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              refreshing = true;
              viewModel.loadHistory(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Without a network the footer is closed at once, so it does not keep spinning
                // while no request is sent.
                if (NetworkUtils.getInstance().hasNetwork()) {
                    requestHistory(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        // This and the operate listener below use the adapter, so initData must have run first.
        binding.historyManagerBottomView.setOnDeleteListener(view -> onDeleteButtonClick(view));

        adapter.setOperateListener(new PlayHistoryAdapter.OperateListener() {
            @Override
            public void onSelectChanged() {
                List<String> selectedIds = adapter.getSelectedIds();
                if (!ListUtils.isEmpty(selectedIds)) {
                    // Select-all is on only when every record is selected, for example 3 of 3
                    // gives true and 2 of 3 gives false.
                    updateParentSelectAll(selectedIds.size() == adapter.getRecordCount());
                    binding.historyManagerBottomView.setSelectNumb(selectedIds.size());
                } else {
                    // No selection, whether the list is null or empty, clears select-all and shows
                    // a count of 0.
                    updateParentSelectAll(false);
                    binding.historyManagerBottomView.setSelectNumb(0);
                }
            }

            @Override
            public void onItemClick(ReadRecordsModel.RecordsBean item) {
                AppConst.openPlayerFrom = "viewedHistory";
                PlayerLoad.openPlayer((BaseActivity) getActivity(), item.bookId, -1L, true);
            }
        });
    }

    /**
     * 进入编辑模式
     */
    public void enterEditMode() {
        adapter.enterEditMode();
        binding.historyManagerBottomView.show();
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.historyManagerBottomView.setHistoryBottomTxt(getString(R.string.str_delete));
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        adapter.exitEditMode();
        binding.historyManagerBottomView.hide();
        // Restores both gestures that enterEditMode turned off.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
    }

    public PlayHistoryAdapter getAdapter() {
        return adapter;
    }

    /**
     * Setting the field before the request matters because the observers read it when the reply
     * arrives; only a full reload swaps the list for the loading status.
     */
    private void requestHistory(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            showLoadingStatus();
        }
        viewModel.loadHistory(refreshing);
    }

    private void onDeleteButtonClick(View view) {
        showDeleteDialog();
    }

    /**
     * The message uses the singular text for one selected id and the plural text for more, both
     * formatted with the count; with nothing selected the message is empty.
     */
    public void showDeleteDialog() {
        CenterCommonDialog deleteDialog = new CenterCommonDialog(getActivity(), "gssc");

        List<String> deleteBookIds = adapter.getSelectedIds();
        deleteDialog.showContent(
                ListUtils.isNotEmpty(deleteBookIds) ?
                        deleteBookIds.size() == 1 ?
                                String.format(getContext().getString(R.string.str_confirm_delete_history_book_sub), deleteBookIds.size()) :
                                String.format(getContext().getString(R.string.str_confirm_delete_history_books_sub), deleteBookIds.size()) :
                        "",
                "",
                getString(R.string.str_remove),
                getString(R.string.str_cancel)
        );

        deleteDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                showLoadingView();
                // The selected ids are read again at confirm time, so changes to the selection
                // made after the dialog opened are included.
                viewModel.deleteHistory(adapter.getSelectedIds());
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void setPlayHistoryListener(PlayHistoryListener playHistoryListener) {
        this.listener = playHistoryListener;
    }

    /**
     * Does nothing unless the parent is a PlayHistoryContainerFragment, which also covers the case
     * where there is no parent.
     */
    public final void updateParentSelectAll(boolean all) {
        if (getParentFragment() != null && getParentFragment() instanceof PlayHistoryContainerFragment) {
            ((PlayHistoryContainerFragment) getParentFragment()).updateSelectStatus(all);
        }
    }

    public static void lunch(BaseActivity activity) {
        FragmentHelper.getInstance().addFragment(activity, new PlayHistoryFragment());
    }
}
