/*
 * Shows the user's saved books either as a cover grid or as a vertical list, and lets the user
 * select and delete them in a manage mode. initData builds the adapter and layout and asks the
 * view model to load; initViewLayout observes the book LiveData, which drives the count text, the
 * adapter contents and the switch between the list and the empty state. Manage mode is held in
 * isManageMode and mirrored to MainActivity and to the parent HomeShelfFragment on every entry and
 * exit. Bus events and scroll events trigger reloads, the delete confirmation and the login-tip
 * state, which is forwarded to MainActivity.
 */
package com.cynonor.goodfm.ui.home.shelf;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.ShelfAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentPageShelfBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.itemdecoration.GridSpacingItemDecoration;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.home.HomeShelfFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.HomeShelfViewModel;

import java.util.HashMap;
import java.util.List;

public class ShelfPageFragment extends BaseFragment<FragmentPageShelfBinding, HomeShelfViewModel> {

    private SwipeBackRecyclerView childRecyclerView;
    // 管理模式
    private boolean isManageMode = false;
    private ShelfAdapter shelfAdapter;
    /**
     * Kept so that changeLayout can remove the previous grid spacing before adding a new one;
     * otherwise each call would stack another decoration. List mode removes it but adds none.
     */
    private RecyclerView.ItemDecoration coverDecoration;
    /**
     * Set by changeLayout before logPv reads it, so the page-view log reports the layout actually
     * shown.
     */
    private int bookSelfStyle;//1:封面，2：列表
    /**
     * Book count from the most recent setTvBook call; used as the total in the "selected of total"
     * count shown by MainActivity.
     */
    private int bookSize;
    /**
     * Four dp in pixels, the base unit for every margin and padding here. At 3x density it is
     * 12px, so dp4 * 24 is 288px (96dp).
     */
    int dp4 = DimensionPixelUtil.dip2px(Global.getApplication(), 4);
    private StoreStatusChangedListener listener;
    /**
     * Scroll distance in pixels (3dp, set in initData) that a single onScrolled delta must exceed
     * before the login tip is shown or hidden.
     */
    private int difHeight;
    /**
     * Also caches the last state sent to MainActivity, so setStoreLoginTipStatus forwards only
     * changes and onScrolled can return early.
     */
    private int loginTipStatus = 0;// 0：默认，1：显示  2：隐藏 3：不可显示

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_shelf;
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    @Override
    public HomeShelfViewModel createViewModel() {
        return getFragmentViewModel(HomeShelfViewModel.class);
    }

    @Override
    public void initData() {
        // 推荐性别
        showPickFavorGenres();
        // The adapter must exist before changeLayout runs, because changeLayout does nothing while
        // shelfAdapter is null. initListener later uses shelfAdapter without a null check.
        childRecyclerView = binding.childRecyclerView;
        shelfAdapter = new ShelfAdapter((MainActivity) getActivity());
        changeLayout();
        viewModel.loadData();
        logPv();
        difHeight = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

        int viewState = SpData.getLoginTipStatusNum();
        // A stored count of 9 gives 10, which is not above 10, so the tip stays allowed. From a
        // stored count of 10, status 3 makes onScrolled return at once for this fragment's
        // lifetime.
        if (viewState + 1 > 10) {// 显示次数大于10
            loginTipStatus = 3;
        }
    }

    /**
     * 推荐性别
     */
    private void showPickFavorGenres() {
        // When the banner flag is off, the banner is hidden but the parent is still told, so its
        // top line matches the current banner state.
        if (!AppConst.sIsShelfShowPickGenderBanner) {
            binding.llPickGenres.setVisibility(View.GONE);
            // 通知父Fragment
            if (getHomeShelfFragment() != null) {
                ((HomeShelfFragment) getHomeShelfFragment()).showOrHideTopLine();
            }
            return;
        }
        // Logs one exposure each time the banner is set up, both from initData and from the bus
        // event that re-runs this method.
        logGenderBanner("1");

        binding.llPickGenres.setVisibility(View.VISIBLE);
        // 通知父Fragment
        if (getHomeShelfFragment() != null) {
            ((HomeShelfFragment) getHomeShelfFragment()).showOrHideTopLine();
        }

        TextViewUtils.setPopSemiBoldStyle(binding.tvPickGenresGo);

        // 进入推荐性别
        binding.llPickGenres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logGenderBanner("2");
                JumpPageUtils.launchGuide(getActivity());
            }
        });
    }

    /**
     *
     * @param action 1-banner曝光  2-banner点击
     */
    private void logGenderBanner(String action) {
        // The tracking map is built and sent on a child scheduler, so the click and setup paths do
        // not wait on logging.
        NRSchedulers.child(() -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("action", action);
            NRTrackLog.INSTANCE.logEvent("xbxz_banner", map);
        });
    }

    /**
     * 推荐性别是否显示
     * @return
     */
    public boolean isPickFavorGenresShowing() {
        // Any exception, for example from a binding that is not available, is treated as "not
        // showing".
        try {
            return binding.llPickGenres.getVisibility() == View.VISIBLE ? true : false;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * 更新该Fragment的Top
     */
    private void updateRecyclerViewTomMarginOrPadding() {
        // Top margin and top padding depend on the layout and on whether the banner is visible.
        // With the banner, both layouts use a 96dp margin; without it, the grid uses 30dp (7.5 *
        // dp4) and the list uses 28dp. The grid gets a negative top padding of -8dp, the list
        // +4dp, and both get 16dp side padding.
        if (childRecyclerView != null && shelfAdapter != null) {
            FrameLayout.LayoutParams childRecyclerViewParams = (FrameLayout.LayoutParams) childRecyclerView.getLayoutParams();
            int paddingTopInt = 0;
            if (!SpData.isShelfList()) { // 网格
                if (isPickFavorGenresShowing()) {
                    childRecyclerViewParams.topMargin = dp4 * 24;
                    paddingTopInt = -2 * dp4;
                } else {
                    childRecyclerViewParams.topMargin = dp4 * 7 + dp4 / 2;
                    paddingTopInt = -2 * dp4;
                }
            } else {
                if (isPickFavorGenresShowing()) {
                    childRecyclerViewParams.topMargin = dp4 * 24;
                    paddingTopInt = dp4;
                } else {
                    childRecyclerViewParams.topMargin = dp4 * 7;
                    paddingTopInt = dp4;
                }
            }
            childRecyclerView.setPadding(dp4 * 4, paddingTopInt, dp4 * 4, 0);
        }
    }

    private HomeShelfFragment getHomeShelfFragment() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
            return (HomeShelfFragment) getParentFragment();
        }
        return null;
    }

    /**
     * Rebuilds the layout manager, the adapter binding and the spacing from the stored grid/list
     * preference. It can be called again after that preference changes, because it first removes
     * the old decoration.
     */
    public void changeLayout() {
        if (childRecyclerView != null && shelfAdapter != null) {
            if (coverDecoration != null) {
                childRecyclerView.removeItemDecoration(coverDecoration);
            }
            int spanCount = 3;
            updateRecyclerViewTomMarginOrPadding();
            if (!SpData.isShelfList()) {
                int spacing = dp4 * 5;
                // The first branch keeps three columns. Otherwise the column count and the spacing
                // come from getSpanCountArray, using element 0 as the count and element 1 as the
                // spacing. The width passed is three quarters of the screen minus 32dp of padding;
                // for example, at 1080px and dp4 = 12 this is 810 - 96 = 714px, with a minimum
                // item width of 96dp and a spacing of 20dp.
                if(isActivityFinishing() && !DeviceUtils.isLandScreen((BaseActivity) getContext())){ //竖屏
                    spanCount = 3;
                } else {
                    int minItemWidth = dp4 * 24;
                    int [] spanCountArray = DeviceUtils.getSpanCountArray(spanCount, DeviceUtils.getWidthReturnInt() * 3/4 - dp4 * 4 * 2, minItemWidth, spacing);
                    spanCount = spanCountArray[0];
                    spacing = spanCountArray[1];
                }
                GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), spanCount);
                childRecyclerView.setLayoutManager(mLayoutManager);
                // The adapter receives module 3 for the grid and 4 for the list. It is set again
                // on each rebuild so it matches the new layout manager.
                shelfAdapter.setShelfModule(3);
                childRecyclerView.setAdapter(shelfAdapter);
                coverDecoration = new GridSpacingItemDecoration(spanCount, spacing);
                childRecyclerView.addItemDecoration(coverDecoration);
                bookSelfStyle = 1;
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                childRecyclerView.setLayoutManager(layoutManager);
                shelfAdapter.setShelfModule(4);
                childRecyclerView.setAdapter(shelfAdapter);
                bookSelfStyle = 2;
            }
        }
    }

    private void logPv() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookSelfStyle", bookSelfStyle);
        NRLog.getInstance().logFragmentView(this, map, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the local books every time the page resumes, so changes made elsewhere appear on
        // return.
        viewModel.getBooksByLocal();
    }

    @Override
    public void onSaveInstanceState(Bundle oldInstanceState) {
        super.onSaveInstanceState(oldInstanceState);
        // The flag is consumed once: the books observer enters manage mode when it sees true and
        // then resets it to false.
        viewModel.isManageMode.setValue(isManageMode);
    }

    @Override
    public void initViewLayout() {
        // Each emission ends the parent's pull-to-refresh, updates the count text and the list,
        // and then restores manage mode if it was saved. entryManagerMode reads this same
        // LiveData, so the list has to be updated first.
        viewModel.getUpdateBooksLiveData().observe(this, new Observer<List<Book>>() {
            @Override
            public void onChanged(List<Book> books) {
                if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
                    ((HomeShelfFragment) getParentFragment()).finishRefresh();
                }
                setTvBook(books);
                onUpdateData(books);
                if (viewModel.isManageMode != null
                        && viewModel.isManageMode.getValue() != null && viewModel.isManageMode.getValue()) {
                    entryManagerMode();
                    viewModel.isManageMode.setValue(false);
                }
            }
        });

        viewModel.operationLiveData.observe(this, operation -> {
            if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
                ((HomeShelfFragment) getParentFragment()).setShelfOperation(operation);
            }
        });
    }

    private void setTvBook(List<Book> books) {
        bookSize = books.size();
        // Picks the singular format only for exactly one book: 1 uses str_total_book, while 0 or 2
        // use str_total_books. The count is then inserted into the chosen format.
        String format = books.size() == 1 ? getString(R.string.str_total_book) : getString(R.string.str_total_books);
        String book = String.format(format, books.size());
        binding.tvBooks.setText(book);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) {
            return;
        }
        if (busEvent.type == 10008) {
            viewModel.getBooksByLocal();
            viewModel.refreshShelf();
        } else if (busEvent.type == 10003) {
            viewModel.syncShelfBook();
        } else if (busEvent.type == 10065) {
            viewModel.getBooksByLocal();
        }else if (busEvent.type == 10010) {
            // The delete confirmation appears only while this page is visible, so hidden instances
            // of the page do not each open a dialog.
            if (visible) {
                showConfirmDialog();
            }
        } else if (busEvent.type == 10061) {
            // Manage mode is left on this event unless the adapter's shelfMode is 1.
            if (shelfAdapter != null && !(shelfAdapter.shelfMode == 1)) {
                exitManagerMode();
            }
        } else if (busEvent.type == 10117) {
            showPickFavorGenres();
            // The banner can change visibility here, so the margins are recomputed to match.
            updateRecyclerViewTomMarginOrPadding();
        }
    }

    private void showConfirmDialog() {
        if (shelfAdapter != null) {
            if (CheckUtils.activityIsDestroy(getActivity())) {
                return;
            }
            // The message states how many books are checked at the moment the dialog opens.
            // Confirm deletes them and leaves manage mode; cancel does nothing.
            CenterCommonDialog dialog = new CenterCommonDialog(getActivity(), "sj");
            dialog.showContent("",
                    String.format(StringUtil.getStrWithResId(R.string.str_shelf_delete_tip), shelfAdapter.getCheckedBooks().size() + ""),
                    StringUtil.getStrWithResId(R.string.str_delete),
                    StringUtil.getStrWithResId(R.string.str_cancel));
            dialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
                @Override
                public void onConfirm() {
                    deleteShelfBooks();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        shelfAdapter.setOperateListener(new ShelfAdapter.ShelfViewOperateListener() {
            @Override
            public void onBookClick(final Book book) {
                if (book == null) return;
                // Runs on a child scheduler because it may query the chapter database. A book with
                // no current chapter (id <= 0) is given its first chapter's id and index, so the
                // player opens at chapter one.
                NRSchedulers.child(new Runnable() {
                    @Override
                    public void run() {
                        if (book.currentCatalogId <= 0) {
                            //没阅读过，就给第一章的id和index赋值
                            Chapter chapter = ChapterManager.getInstance().findFirstChapter(book.bookId);
                            if (chapter != null) {
                                book.currentCatalogId = chapter.id;
                                book.chapterIndex = chapter.index;
                            }
                        }
                        boolean isRecommend = false;
                        AppConst.playerOpenFrom = "shelf";
                        // An initStatus of 3 marks a recommended book: it changes the open source
                        // tag, logs an item exposure and passes isRecommend = true to the player.
                        if (book.initStatus == 3) {   //推荐书
                            AppConst.playerOpenFrom = "shelfOperatingBit";
                            NRLog.getInstance().logItemExposure("sj", "2", "sj", "sj", "0", "tjsj", "ShelfRecommend", "3", book.bookId, book.bookName, "3", "BOOK", "", TimeUtils.getFormatDate(), "", book.bookId, book.getModuleId(), book.getRecommendSource(), book.getSessionId(), book.getExperimentId(), "");
                            isRecommend = true;
                        }
                        AppConst.BOOK_ENTER_WAY = "shelf";
                        PlayerLoad.openPlayer((BaseActivity) getActivity(), book.bookId, book.currentCatalogId, isRecommend, true);
                    }
                });
            }

            @Override
            public void onSelectionChanged() {
                // Selection changes outside manage mode are ignored. Inside it, MainActivity shows
                // the selected and total counts and a plural label only when more than one book is
                // checked.
                if (!isManageMode) {
                    return;
                }
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                List<Book> books = shelfAdapter.getCheckedBooks();
                if (!ListUtils.isEmpty(books)) {
                    ((MainActivity) getActivity()).setSelectNumb(books.size(), bookSize);
                } else {
                    ((MainActivity) getActivity()).setSelectNumb(0, bookSize);
                }
                if (!ListUtils.isEmpty(books) && books.size() > 1) {
                    ((MainActivity) getActivity()).setBottomTxt(getResources().getString(R.string.str_shelf_books));
                } else {
                    ((MainActivity) getActivity()).setBottomTxt(getResources().getString(R.string.str_shelf_book));
                }
            }
        });

        if (childRecyclerView != null) {
            childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (listener != null) {
                        listener.onStatusChanged(newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling with a negative dy shows the tip (1) and a non-negative dy hides
                    // it (2), but only when a single delta exceeds difHeight. At 3x density
                    // difHeight is 9px, so dy = -12 shows the tip and dy = 5 does nothing.
                    if (loginTipStatus == 3) return;

                    if (dy < 0) {
                        if (loginTipStatus == 1) return;
                        if (Math.abs(dy) > difHeight) {
                            setStoreLoginTipStatus(1);
                            LogUtils.d("LoginTip-show(shelf)");
                        }
                    } else {
                        if (loginTipStatus == 2) return;
                        if (Math.abs(dy) > difHeight) {
                            setStoreLoginTipStatus(2);
                            LogUtils.d("LoginTip-hide(shelf)");
                        }
                    }
                }
            });
        }

        binding.statusView.setClickSetListener(new StatusView.SetClickListener() {
            @Override
            public void onSetClick(View v) {
                // The empty state's button opens the main screen with 1 as its argument.
                JumpPageUtils.launchMain(getActivity(), 1);
            }
        });
    }

    public void onUpdateData(List<Book> books) {
        if (shelfAdapter == null) {
            return;
    }
        // An empty list switches to the empty state without passing the list to the adapter. A
        // non-empty list shows the content views and replaces the adapter's books.
        if (ListUtils.isEmpty(books)) {
            showEmpty();
        } else {
            showSuccess();
            shelfAdapter.setBooks(books);
        }
    }

    /**
     * 返回键 ｜ 手势 返回
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // Returns true only while manage mode is active.
        return isManageMode;
    }

    /**
     * 进入管理者模式
     */
    public void entryManagerMode() {
        if (CheckUtils.activityIsDestroy(getActivity()) ||
                viewModel == null || viewModel.getUpdateBooksLiveData() == null ||
                shelfAdapter == null) {
            return;
        }
        // 书架无书时的处理
        if (ListUtils.isEmpty(viewModel.getUpdateBooksLiveData().getValue())) {
            ToastAlone.showShort(R.string.str_shelf_no_books);
            return;
        }
        isManageMode = true;
        shelfAdapter.enterEditMode();
        ((MainActivity) getActivity()).entryManagerMode();
        if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
            ((HomeShelfFragment) getParentFragment()).entryManagerMode();
        }
        ((MainActivity) getActivity()).setStoreLoginTipStatus(2);
    }

    /**
     * 退出管理模式
     */
    public void exitManagerMode() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        isManageMode = false;
        shelfAdapter.exitEditMode();
        // The count text is rebuilt from the current LiveData value, when there is one, after
        // leaving edit mode.
        if (viewModel.getUpdateBooksLiveData().getValue() != null) {
            setTvBook(viewModel.getUpdateBooksLiveData().getValue());
        }
        ((MainActivity) getActivity()).exitManagerMode();
        if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
            ((HomeShelfFragment) getParentFragment()).exitManagerMode();
        }
        ((MainActivity) getActivity()).setLoginTipUI(false);
    }

    //显示空布局
    private void showEmpty() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        // The select bar and the list are hidden together, so only the status view with its empty
        // message and browse button remains.
        binding.layoutSelect.setVisibility(View.GONE);
        if (childRecyclerView != null) {
            childRecyclerView.setVisibility(View.GONE);
        }
        binding.statusView.setStatusImgViewMargin(0);
        binding.statusView.showState(StringUtil.getStrWithResId(R.string.str_shelf_book_empty),
                StringUtil.getStrWithResId(R.string.str_shelf_browser), R.drawable.ic_empty_booklist);
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    private void showSuccess() {
        binding.layoutSelect.setVisibility(View.VISIBLE);
        if (childRecyclerView != null) {
            childRecyclerView.setVisibility(View.VISIBLE);
        }
        binding.statusView.hideView();
    }

    // 删除选中的书籍
    public void deleteShelfBooks() {
        // The checked books are passed to the view model before exitManagerMode runs. The
        // fragment, not the view model, leaves manage mode afterwards.
        viewModel.deleteShelfBooks(shelfAdapter.getCheckedBooks());
        // 由Fragment退出管理模式
        exitManagerMode();
    }

    private void changeStatusColor(int colorId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).setStatusBarColor(colorId);
        }
    }

    public void refreshShelf() {
        viewModel.refreshShelf();
        // refreshComplete has an empty body, so this call only asks the view model to refresh.
        refreshComplete();
    }

    public void refreshComplete() {
    }

    public void refresh() {
        if (viewModel != null) {
            // Reloads through the view model only after it has been created.
            viewModel.loadData();
        }
    }

    public void setListener(StoreStatusChangedListener listener) {
        this.listener = listener;
    }

    public void setAllItemSelectStatus(boolean isSelected) {
        // Checks or unchecks every book in the adapter at once, for example from a select-all
        // control.
        if (shelfAdapter != null) {
            shelfAdapter.setAllChecked(isSelected);
        }
    }

    /**
     * 0:默认 1:显示 2:隐藏 3:不可显示
     *
     * @param status
     */
    private void setStoreLoginTipStatus(int status) {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        // Repeated calls with the same status return early, so MainActivity receives only
        // transitions.
        if (loginTipStatus == status) return;
        loginTipStatus = status;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setStoreLoginTipStatus(status);
        }
    }

    /**
     * 获取书架第一本书
     *
     * @return
     */
    public Book getShelfFirstBook() {
        if (shelfAdapter != null && ListUtils.isNotEmpty(shelfAdapter.books)) {
            // Reads the adapter's current list, so it returns the first book shown, or null before
            // any books have been set.
            return (Book) shelfAdapter.books.get(0);
        }
        return null;
    }

}
