/*
 * Shows the user's saved shorts in a vertical list, with pull-to-refresh, an empty state and an
 * edit mode for deleting selected items. initData builds the adapter and RecyclerView and starts a
 * shelf sync. initViewLayout observes the view model's shelf LiveData, and each list it emits goes
 * through onBooksChanged into the count, the list or empty view, and a one-time restore of edit
 * mode. In edit mode, selections update the manager bar and selectChangedListener, and deletion
 * goes through a confirmation dialog to deleteSelected. RxBus events and onResume trigger reloads,
 * and PlayHistoryListener receives the count, empty and delete callbacks.
 */
package com.cynonor.shorts.ui.home.shelf;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentPageShelfGsBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.wallet.PlayHistoryListener;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.adapter.GSShelfAdapter;
import com.cynonor.shorts.ui.home.profile.GSMyListContainerFragment;
import com.cynonor.shorts.ui.home.profile.view.GSMyListItemDecoration;
import com.cynonor.shorts.viewmodels.GSShelfViewModel;
import com.cynonor.shorts.widget.GSRefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

public class GSShelfPageFragment extends BaseFragment<FragmentPageShelfGsBinding, GSShelfViewModel> {


    public int shelfStyle;
    /**
     * True while edit mode is on; isImmersionEnabled returns it, and it is saved into
     * restoreEditMode when state is saved.
     */
    public boolean isManaging = false;
    public int itemSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), 4);
    public boolean emptyShown = false;

    public GSMyListContainerFragment.IOnSelectChanged selectChangedListener;
    public GSShelfAdapter adapter;
    public SwipeBackRecyclerView recyclerView;

    public int bookCount;
    public PlayHistoryListener historyListener;
    public int tipShowCount;
    public int spacing;

    private void onDeleteClick(View view) {
        showDeleteDialog();
    }

    private void onPullRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.syncShelfAsync(true);
    }

    private void onBooksChanged(List<Book> books) {
        // Every new list ends a running pull-to-refresh, whether the list came from a refresh or
        // from another reload.
        finishRefresh();
        updateBookCount(books);
        updateBookList(books);
        // restoreEditMode is set from isManaging in onSaveInstanceState. On the next book list, edit
        // mode is re-entered once and the flag is cleared, so later updates don't re-enter it.
        if (viewModel.restoreEditMode != null && viewModel.restoreEditMode.getValue() != null
                && viewModel.restoreEditMode.getValue()) {
            enterEditMode();
            viewModel.restoreEditMode.setValue(false);
        }
    }

    @Override
    public int getVariableId() {
        return BR.gsShelfViewModel;
    }

    @Override
    public void loadData() {

    }

    private void reportShelfStyle() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookSelfStyle", shelfStyle);
        NRLog.getInstance().logFragmentView(this, params, null);
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public boolean isImmersionEnabled() {
        return isManaging;
    }

    public void setSelectChangedListener(GSMyListContainerFragment.IOnSelectChanged selectChangedListener) {
        this.selectChangedListener = selectChangedListener;
    }

    /**
     * Returns early unless initData has already assigned both recyclerView and adapter.
     */
    public void setupRecyclerView() {
        if (recyclerView == null || adapter == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setShelfModule(4);
        recyclerView.setAdapter(adapter);
        // 添加自定义间隔装饰器
        recyclerView.addItemDecoration(new GSMyListItemDecoration(DimensionPixelUtil.dip2px(getContext(),4)));
        // Set here so that reportShelfStyle, which initData calls after this method, logs
        // bookSelfStyle as 2.
        shelfStyle = 2;

    }

    public void deleteSelected() {
        // The checked books are read before exitEditMode runs. The history listener is told of
        // success right after the delete is requested, without waiting for its result.
        viewModel.deleteBooksAsync(adapter.getCheckedBooks());
        exitEditMode();
        if (historyListener!=null) {
            historyListener.onDeleteSuccess();
        }
    }

    public void enterEditMode() {
        if (CheckUtils.activityIsDestroy(getActivity())
                || viewModel == null
                || viewModel.getShelfBooks() == null
                || adapter == null) {
            return;
        }
        // A null or empty shelf shows a toast and leaves edit mode off.
        if (ListUtils.isEmpty(viewModel.getShelfBooks().getValue())) {
            ToastAlone.showShort(R.string.str_shelf_no_shorts);
            return;
        }
        // Pull-to-refresh stays off while managing and is turned back on in exitEditMode.
        binding.refreshLayout.setEnableRefresh(false);
        isManaging = true;
        adapter.enterManageMode();
        binding.managerView.show();
        binding.managerView.setHistoryBottomTxt(getString(R.string.str_delete));
    }

    public void exitEditMode() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        isManaging = false;
        // adapter and viewModel.getShelfBooks() are used without null checks, so this must only
        // run after initData and view model setup.
        adapter.exitManageMode();

        // Sends historyListener an onCountChanged with the current shelf size once managing ends.
        if (viewModel.getShelfBooks().getValue() != null) {
            updateBookCount(viewModel.getShelfBooks().getValue());
        }
        binding.managerView.hide();
        binding.refreshLayout.setEnableRefresh(true);

    }

    public void finishRefresh() {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    public GSShelfAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void initViewLayout() {
        // Using the fragment as the owner ties delivery to its lifecycle; each emitted list runs
        // onBooksChanged.
        viewModel.getShelfBooks().observe(this, books -> {
            onBooksChanged(books);
        });
    }

    @Override
    public GSShelfViewModel createViewModel() {
        return getFragmentViewModel(GSShelfViewModel.class);
    }

    private void showEmptyView() {
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        binding.statusView.showState(StringUtil.getStrWithResId(getActivity(), R.string.str_gs_shelf_empty_hint),
                StringUtil.getStrWithResId(getActivity(), R.string.str_discover_more), R.drawable.ic_empty_collection);
        // The button posts a bus event for other components to handle, rather than navigating from
        // here.
        binding.statusView.getSetButtonView().setOnBtnClickListener(view -> {
            RxBus.getDefault().post(new BusEvent(90010));
        });
        emptyShown = true;

    }

    private void hideEmptyView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        binding.statusView.hideView();
    }

    public void updateBookList(List<Book> books) {
        if (adapter == null) {
            return;
        }
        // For a null or empty list, this shows the empty state and calls onDataEmpty, and the
        // adapter keeps whatever books it had.
        if (ListUtils.isEmpty(books)) {
            showEmptyView();
            if (historyListener!=null) {
                historyListener.onDataEmpty();
            }
            return;
        }
        hideEmptyView();
        if (historyListener!=null) {
            historyListener.onLoadMoreFailed();
        }
        adapter.setBooks(books);

    }

    @Override
    public void initData() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new GSRefreshHeaderView(activity));
        recyclerView = binding.childRecyclerView;
        // The cast means this fragment has to be hosted by MainActivity.
        adapter = new GSShelfAdapter((MainActivity) getActivity());
        setupRecyclerView();
        viewModel.syncShelfAsync(true);
        reportShelfStyle();
        spacing = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
        int num = SpData.getLoginTipStatusNum();
        // For example, a stored count of 10 gives 11 > 10 and sets tipShowCount to 3, while 9
        // gives 10 and leaves it at 0.
        if ((num + 1) > 10) {
            tipShowCount = 3;
        }

    }

    @Override
    public void initListener() {
        // adapter is used without a null check, so initData must have created it before this runs.
        adapter.setShelfViewOperateListener(new GSShelfAdapter.ShelfViewOperateListener() {

            @Override
            public void onSelectionChanged(int count) {
                // Selection callbacks outside edit mode are ignored.
                if (!isManaging) {
                    return;
                }
                if (CheckUtils.activityIsDestroy(getActivity())){
                    return;
                }
                // 更新底部管理栏的选中数量
                List<Book> checkedBooks = adapter.getCheckedBooks();
                if (!ListUtils.isEmpty(checkedBooks)) {
                    // The bar shows the size of the adapter's checked list, or 0 when that list is
                    // null or empty, while selectChangedListener receives the adapter's count.
                    // That listener must be set before selections happen in edit mode.
                    binding.managerView.setSelectNumb(checkedBooks.size());
                } else {
                    binding.managerView.setSelectNumb(0);
                }
                selectChangedListener.onSelectChanged(count);
            }


            @Override
            public void onBookClick(Book book) {
                if (book == null) {
                    return;
                }

                if (book.chapterFlag) {
                    // The flag is cleared on the stored copy in an NRSchedulers child task while
                    // the player launches at once, so the two steps run in no set order.
                    NRSchedulers.child(() -> clearChapterFlag(book));
                }


                JumpPageUtils.launchVideoPlayerActivity(activity, book.bookId, "",true,"");
                NRTrackLog.INSTANCE.logMyFollowListClick(book.bookId, "ITEM");

            }
        });
        binding.statusView.setClickSetListener(view -> {
            // Falls back to a bus event when no MainActivity instance is registered.
            if (MainActivity.currentMainActivity!=null) {
                MainActivity.currentMainActivity.selectHomeTab();
            }else {
                RxBus.getDefault().post(new BusEvent(20010));
            }
        });
        binding.managerView.setOnDeleteListener(this::onDeleteClick);
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    public void setHistoryListener(PlayHistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    private static void clearChapterFlag(Book book) {
        // Reads the stored record by bookId rather than saving the Book passed in, so only
        // chapterFlag changes in the database. The in-memory Book keeps its flag, and a missing
        // record is skipped.
        Book storedBook = DBUtils.getGSBookInstance().findBookInfo(book.bookId);
        if (storedBook != null) {
            storedBook.chapterFlag = false;
            DBUtils.getGSBookInstance().updateBook(storedBook);
        }
    }

    public final void updateBookCount(List<Book> books) {
        // A null list counts as 0 books.
        if (books == null) {
            bookCount = 0;
        } else {
            bookCount = books.size();
        }
        if (historyListener!=null) {
            historyListener.onCountChanged(bookCount);
        }
    }

    private void showDeleteDialog() {
        if (adapter == null || CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        CenterCommonDialog tipDialog = new CenterCommonDialog(getActivity(), "sj");
        tipDialog.showContent(StringUtil.getStrWithResId(getActivity(), R.string.str_my_list_delete_short_tip), "",
                StringUtil.getStrWithResId(getActivity(), R.string.str_delete),
                StringUtil.getStrWithResId(getActivity(), R.string.str_cancel));


        // Confirm deletes the checked books and leaves edit mode; cancel does nothing, so edit
        // mode and the selection stay.
        tipDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                deleteSelected();
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) {
            return;
        }
        // Each handled type reloads or syncs through the view model or acts on edit mode; other
        // types are ignored.
        if (busEvent.type == 10009) {
            viewModel.refreshShelfBooks();
            viewModel.syncShelfAsync(false);
        } else if (busEvent.type == 10003) {
            viewModel.requestBookShelfSync(false);
        } else if (busEvent.type == 10006) {
            viewModel.refreshShelfBooks();
        } else if (busEvent.type == 10011) {
            // Only a visible page opens the delete dialog, so hidden instances that receive the
            // same event do nothing.
            if (visible) {
                showDeleteDialog();
            }
        }else if(busEvent.type == 10061){
            // Exits only when the adapter reports a mode other than normal, so repeated events
            // don't rerun exitEditMode.
            if (adapter!=null&&!adapter.isNormalMode()) {
                exitEditMode();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the shelf on every resume, not only when the fragment is first created.
        viewModel.refreshShelfBooks();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.restoreEditMode.setValue(isManaging);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_shelf_gs;
    }
}
