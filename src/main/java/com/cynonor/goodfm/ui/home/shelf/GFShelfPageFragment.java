/*
 * Shows the user's bookshelf as a vertical list, with an edit mode for selecting and deleting
 * books. The view model's shelf-book LiveData feeds updateBooks, which switches between the empty
 * state and the adapter's content, and pull-to-refresh reloads the shelf through the view model.
 * isEditing is shared by the top view, the adapter, the delete bar and the refresh layout. It is
 * also copied into loadingLiveData when state is saved, so the observer can enter edit mode again
 * on the next delivery. Bus events trigger refreshes, syncs, a delete dialog or leaving edit mode.
 * A book click picks a start chapter and opens the player.
 */
package com.cynonor.goodfm.ui.home.shelf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.ShelfAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.FragmentPageShelfBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.ShelfOperation;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.viewmodels.GFShelfViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class GFShelfPageFragment extends BaseFragment<FragmentPageShelfBinding, GFShelfViewModel> {

    public ShelfAdapter shelfAdapter;

    public boolean isEditing = false;

    @Override
    public int getVariableId() {
        return BR.shelfViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_shelf;
    }

    @Override
    public void initViewLayout() {

        // Each delivery ends the refresh spinner and shows the books. When loadingLiveData holds
        // true, edit mode is entered once and the value is cleared, so later deliveries do not
        // enter it again.
        viewModel.getShelfBooks().observe(this, new Observer<List<Book>>() {
            @Override
            public void onChanged(List<Book> books) {
                finishRefresh();
                updateBooks(books);
                if (viewModel.loadingLiveData != null && viewModel.loadingLiveData.getValue() != null
                        && viewModel.loadingLiveData.getValue()) {
                    if (!isEditing)
                        enterEditMode();
                    viewModel.loadingLiveData.setValue(false);
                }
            }
        });

        viewModel.shelfOperation.observe(this, this::onShelfOperation);
    }

    /**
     * The result of a shelf operation only stops the refresh indicator here.
     */
    public final void onShelfOperation(ShelfOperation shelfOperation) {
        finishRefresh();
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The edit state is kept in the view model for the books observer in initViewLayout to
        // restore.
        viewModel.loadingLiveData.setValue(isEditing);
    }

    @Override
    public boolean isImmersionEnabled() {
        // Immersion is enabled only while the shelf is being edited.
        return isEditing;
    }

    public void deleteSelected() {
        // The checked books are handed to the view model first, and then edit mode is left, which
        // clears the adapter's edit state.
        viewModel.removeShelfBooks(shelfAdapter.getCheckedBooks());
        exitEditMode();
    }

    /**
     * Edit mode is refused, and isEditing stays false, when the activity is destroyed, when the
     * view model or adapter is missing, or when the shelf is empty.
     */
    public void enterEditMode() {
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        if (viewModel == null || viewModel.getShelfBooks() == null || shelfAdapter == null)
            return;

        if (ListUtils.isEmpty(viewModel.getShelfBooks().getValue())) {
            return;
        }

        // Pull-to-refresh is off while editing. The delete bar is shown but not clickable until
        // onSelectionChanged sees at least one checked book.
        binding.refreshLayout.setEnableRefresh(false);
        isEditing = true;
        shelfAdapter.enterEditMode();

        binding.llDelete.setVisibility(View.VISIBLE);
        binding.llDelete.setClickable(false);
        binding.topView.setEditMode(0);
    }

    public void exitEditMode() {
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        // Reverses enterEditMode and turns pull-to-refresh back on.
        isEditing = false;
        shelfAdapter.exitEditMode();

        binding.llDelete.setVisibility(View.GONE);
        binding.topView.setEditMode(1);
        binding.refreshLayout.setEnableRefresh(true);
    }

    public void finishRefresh() {
        // binding can be null once the view is gone, so late LiveData deliveries are ignored.
        if (binding != null)
            binding.refreshLayout.finishRefresh();
    }

    @Override
    public GFShelfViewModel createViewModel() {
        return getFragmentViewModel(GFShelfViewModel.class);
    }

    /**
     * Adds a new instance of this fragment to the given activity through FragmentHelper.
     */
    public static void lunch(BaseActivity baseActivity) {
        FragmentHelper.getInstance().addFragment(baseActivity, new GFShelfPageFragment());
    }


    public final void onRefresh(RefreshLayout refreshLayout) {
        reloadShelf();
    }


    public void updateBooks(List<Book> books) {
        // Deliveries that arrive before initData creates the adapter are dropped. A null or empty
        // list shows the empty state and leaves the adapter's previous books untouched.
        if (shelfAdapter == null) return;

        if (ListUtils.isEmpty(books)) {
            showEmptyState();
            return;
        }

        showContentState();
        shelfAdapter.setBooks(books);
    }


    public void reloadShelf() {
        if (viewModel != null)
            viewModel.refreshShelf();
    }


    @Override
    public void initData() {
        binding.topView.setCenterText(StringUtil.getStrWithResId(R.string.str_wait_my_list));
        // The top view is pushed below the status bar. The cast requires the host context to be a
        // BaseActivity.
        int statusBarHeight = ImmersionBar.getStatusBarHeight((BaseActivity) getContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        // Only pull-to-refresh is used; the shelf is not paged.
        binding.refreshLayout.setEnableLoadMore(false);

        // The adapter needs a MainActivity host, so any other activity fails this cast with a
        // ClassCastException.
        shelfAdapter = new ShelfAdapter((MainActivity) getActivity());

        // init RecyclerView start
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.childRecyclerView.setLayoutManager(layoutManager);
        shelfAdapter.setShelfModule(4);

        // With the adapter attached, refreshShelf starts the first load, whose result arrives
        // through the observer registered in initViewLayout.
        binding.childRecyclerView.setAdapter(shelfAdapter);
        // init RecyclerView end

        viewModel.refreshShelf();
        trackPageView();
    }

    private void onBackClick(View view) {
        finish();
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View view) {
        // Confirming the dialog deletes the checked books and leaves edit mode; cancelling does
        // nothing.
        CenterCommonDialog removeHistoryDialog = new CenterCommonDialog(getActivity(), "history");
        removeHistoryDialog.showDialog(getResources().getString(R.string.str_confirm_delete_history_desc1), getString(R.string.str_remove), getString(R.string.str_cancel));
        removeHistoryDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                deleteSelected();
            }

            @Override
            public void cancel() {
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initListener() {
        binding.topView.setOnTopViewListener(new GFShelfTopView.OnTopViewListener() {
            @Override
            public void onSelectChanged(boolean allSelected) {
                if (shelfAdapter != null)
                    shelfAdapter.setAllChecked(allSelected);
            }

            @Override
            public void onEdit() {
                // A refresh still in progress is finished as unsuccessful, so that editing does
                // not start on top of it.
                if (binding != null && binding.refreshLayout.getState() != RefreshState.None) {
                    binding.refreshLayout.finishRefresh(false);
                }
                enterEditMode();
            }

            @Override
            public void onSelectCancel() {
                exitEditMode();
            }

            @Override
            public void onBack() {
                finish();
            }
        });

        binding.llDelete.setOnClickListener(this::onDeleteClick);

        shelfAdapter.setOperateListener(new ShelfAdapter.ShelfViewOperateListener() {
            @Override
            public void onSelectionChanged() {
                // The select-all button is on only when every book is checked and the shelf is not
                // empty. For example, 3 checked out of 3 turns it on, and 2 out of 3 or none turns
                // it off.
                List<Book> books = shelfAdapter.getCheckedBooks();
                if (books != null && shelfAdapter != null) {
                    if (books.isEmpty()) {
                        binding.topView.setLeftSelectBtn(false);
                    } else if (books.size() == shelfAdapter.getBookCount() && shelfAdapter.getBookCount() > 0) {
                        binding.topView.setLeftSelectBtn(true);
                    } else {
                        binding.topView.setLeftSelectBtn(false);
                    }
                }
                // The delete bar is highlighted and clickable only when at least one book is
                // checked.
                if (!ListUtils.isEmpty(books)) {
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.color_100_EB1450, null));
                    binding.llDelete.setClickable(true);
                } else {
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.gs_play_history_bottom_delete));
                    binding.llDelete.setClickable(false);
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_un_delete_other);

                }
            }

            @Override
            public void onBookClick(Book bookItem) {
                if (bookItem == null) return;
                // openBook is run through NRSchedulers.child rather than directly in the click
                // callback; it includes a chapter lookup through ChapterManager.
                NRSchedulers.child(() -> openBook(bookItem));
            }


            public final void openBook(Book book) {
                // A book with no saved chapter id (0 or less) starts at its first stored chapter.
                // If no chapter is found, the id is left as it was.
                if (book.currentCatalogId <= 0) {
                    Chapter chapter = ChapterManager.getInstance().findFirstChapter(book.bookId);
                    if (chapter != null) {
                        book.currentCatalogId = chapter.id;
                        book.chapterIndex = chapter.index;
                    }
                }

                AppConst.openBookFrom = "shelf";
                boolean isTjBook = false;
                // Books with initStatus 3 are opened as shelf operating-slot items: the source tag
                // changes, an exposure event is logged and isTjBook is passed to the player as
                // true.
                if (book.initStatus == 3) {
                    AppConst.openBookFrom = "shelfOperatingBit";//书架运营位
                    isTjBook = true;
                    NRLog.getInstance().logItemExposure("sj", "2", "sj", "sj", "0", "tjsj", "ShelfRecommend", "3", book.bookId, book.bookName,"3","BOOK","",TimeUtils.getFormatDate(),"",book.bookId,book.getModuleId(),book.getRecommendSource(),book.getSessionId(),book.getExperimentId(),"");
                }

                AppConst.playerFrom = "shelf";
                PlayerLoad.openPlayer((BaseActivity) getActivity(), book.bookId, book.currentCatalogId, isTjBook, true);
            }

        });

        // The status view's button closes this page.
        binding.statusView.setClickSetListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        // Events are handled by type: one refreshes and syncs all books, one syncs the shelf, one
        // only refreshes, one shows the delete dialog only while visible, and one leaves edit
        // mode. Other types are ignored.
        if (busEvent == null) return;
        int type = busEvent.type;
        if (type == 10008) {
            viewModel.refreshShelfBooks();
            viewModel.syncAllBooks();
        } else if (type == 10003) {
            viewModel.syncBookShelf();
        } else if (type == 10006) {
            viewModel.refreshShelfBooks();
        } else if (type == 10011) {
            if (visible)
                showDeleteDialog();
        } else if (type == 10061) {
            exitEditMode();
        }
    }

    private void showDeleteDialog() {
        if (shelfAdapter == null || CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        CenterCommonDialog removeShelfBookDialog = new CenterCommonDialog(getActivity(), "sj");
        // The number of checked books is formatted into the confirmation text.
        removeShelfBookDialog.showDialog(String.format(StringUtil.getStrWithResId(R.string.str_shelf_delete_book_tip), shelfAdapter.getCheckedBooks().size() + ""), StringUtil.getStrWithResId(R.string.str_delete), StringUtil.getStrWithResId(R.string.str_cancel));
        removeShelfBookDialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
            @Override
            public void onConfirm() {
                deleteSelected();
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void showEmptyState() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        binding.refreshLayout.setVisibility(View.GONE);
        // The edit icon is hidden so that editing cannot start on an empty shelf.
        binding.topView.setRightEditIconVisibility(false);
        binding.statusView.setStatusImgViewMargin(0);
        binding.statusView
                .showState(StringUtil.getStrWithResId(R.string.str_gs_shelf_empty_hint), StringUtil.getStrWithResId(R.string.str_discover_more), R.drawable.ic_empty_booklist);
    }

    private void showContentState() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        //isEditing 为true 不用显示右上角编辑bj
        if (!isEditing)
            binding.topView.setRightEditIconVisibility(true);
        binding.statusView.hideView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shelf list is reloaded every time the fragment resumes.
        viewModel.refreshShelfBooks();
    }

    private void trackPageView() {
        // The page view is logged with an empty property map.
        HashMap<String, Object> properties = new HashMap<>();
        //Sensor埋点属性
        NRLog.getInstance().logFragmentView(this, properties, null);
    }

}
