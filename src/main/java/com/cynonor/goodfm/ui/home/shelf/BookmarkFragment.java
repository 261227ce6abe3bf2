/*
 * Shows the user's bookmarks in a vertical list on the shelf page, fed by ShelfBookMarkViewModel
 * live data, with an empty state when there are none. Each emission updates both the count label
 * and the adapter. Manage mode is entered and left in step with MainActivity and a parent
 * HomeShelfFragment; while it is on, selection counts are pushed to the activity and bus events
 * can delete the selection or exit the mode. Playing a bookmark first writes its start position
 * into the stored chapter on a background thread, then opens the player on the UI thread. initData
 * must run before initListener, because initListener uses mAdapter.
 */
package com.cynonor.goodfm.ui.home.shelf;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.ShelfBookmarkAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.FragmentBookmarkShelfBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogBookListManager;
import com.cynonor.goodfm.ui.home.HomeShelfFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.ShelfBookMarkViewModel;

import java.util.List;

public class BookmarkFragment extends BaseFragment<FragmentBookmarkShelfBinding, ShelfBookMarkViewModel> {
    private ShelfBookmarkAdapter mAdapter;
    /**
     * True between entryManagerMode and exitManagerMode; it gates the selection callbacks and
     * freezes the count label.
     */
    private boolean isManageMode = false;
    private StoreStatusChangedListener listener;
    /**
     * Total bookmark count captured outside manage mode and used as the denominator when the
     * activity shows "selected of total".
     */
    private int bookmarkSize;

    @Override
    public ShelfBookMarkViewModel createViewModel() {
        return getFragmentViewModel(ShelfBookMarkViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.childRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ShelfBookmarkAdapter((BaseActivity) getActivity());
        binding.childRecyclerView.setAdapter(mAdapter);
        // Results arrive asynchronously through the live data observed in initViewLayout.
        viewModel.getAllBookmark();
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookmark_shelf;
    }

    @Override
    public int getVariableId() {
        return 34;
    }

    @Override
    public void initViewLayout() {
        // Tied to this fragment's lifecycle; every emission, including reloads after a delete,
        // refreshes both the count text and the list.
        viewModel.getUpdateBookmarksLiveData().observe(this, bookMarks -> {
            setTvBook(bookMarks);
            onUpdateData(bookMarks);
        });
    }

    /**
     * An empty list returns early and leaves the previous text, since the empty state hides the
     * list anyway. For 1 bookmark the singular string is used and formatted with "1"; for 3, the
     * plural with "3".
     */
    private void setTvBook(List<BookMark> bookMarks) {
        if (ListUtils.isEmpty(bookMarks)) {
            return;
        }
        //管理模式下不更改bookSize数量
        if (isManageMode) {
            return;
        }
        bookmarkSize = bookMarks.size();
        String str = bookMarks.size() == 1 ? getString(R.string.str_total_mark) : getString(R.string.str_total_marks);
        binding.tvBooks.setText(String.format(str, bookMarks.size() + ""));

    }

    @Override
    public void onBusEvent(BusEvent action) {
        if (null == action) {
            return;
        }
        if (action.type == 10010) {
            //删除选中的书签
            if (visible) {
                deleteBookmark(getContext());
            }
        } else if (action.type == 10061) {
            //退出书架管理模式
            if (null != mAdapter && !mAdapter.isCommonMode()) {
                exitManagerMode();
            }

        } else if (action.type == 10089) {
            viewModel.getAllBookmark();
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOperateClickListener(new ShelfBookmarkAdapter.ShelfViewOperateListener() {
            @Override
            public void clickMenu(BookMark bookMark) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                showMarkManagerDialog(bookMark);
            }

            @Override
            public void clickItem(BookMark bookMark) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                playBookMark(bookMark);
            }

            @Override
            public void onCheckedChanged() {
                if (!isManageMode) {
                    return;
                }
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                List<BookMark> selectBookMarks = mAdapter.getAllSelectedBookmarks();
                if (!ListUtils.isEmpty(selectBookMarks)) {
                    ((MainActivity) getActivity()).setSelectNumb(selectBookMarks.size(), bookmarkSize);
                } else {
                    ((MainActivity) getActivity()).setSelectNumb(0, bookmarkSize);
                }

                if (!ListUtils.isEmpty(selectBookMarks) && selectBookMarks.size() > 1) {
                    ((MainActivity) getActivity()).setBottomTxt(getResources().getString(R.string.str_selected_marks));
                } else {
                    ((MainActivity) getActivity()).setBottomTxt(getResources().getString(R.string.str_selected_mark));
                }
            }
        });
        //空页面跳转
        binding.statusView.setClickSetListener(v -> {
            JumpPageUtils.launchMain(getActivity(), 1);
        });

        binding.childRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards every scroll-state change to the listener registered through
                // setListener, if there is one.
                if (listener != null) {
                    listener.onStatusChanged(newState);
                }
            }

        });
    }


    @Override
    public boolean onBackPressed() {
        return isManageMode;
    }

    private void showMarkManagerDialog(BookMark bookMark) {
        if (bookMark == null) {
            return;
        }
        // The chosen row is matched by comparing its text with localized string resources, so the
        // labels from getManagerList must equal these strings exactly. Delete removes the mark by
        // book and chapter id and then reloads the list.
        new DialogBookListManager(activity, "sj", viewModel.getManagerList(), (position, item) -> {
            String name = ((PlayerMoreBean) item).getContent();
            if (TextUtils.equals(name, StringUtil.getStrWithResId(R.string.str_book_details_chapter_play))) {
                playBookMark(bookMark);
            } else if (TextUtils.equals(name, StringUtil.getStrWithResId(R.string.str_book_detail))) {
                JumpPageUtils.openBookDetail(getActivity(), bookMark.bookId, false);
            } else if (TextUtils.equals(name, StringUtil.getStrWithResId(R.string.str_book_details_bookmark_delete))) {
                DBUtils.getBookMarkInstance().deleteMark(bookMark.bookId, bookMark.chapterId);
                viewModel.getAllBookmark();

            }
        }).show();

    }

    private void playBookMark(BookMark bookMark) {
        // The activity is captured on the calling thread so the background task does not call
        // getActivity itself.
        final MainActivity mainActivity = (MainActivity) getActivity();
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread and stores the bookmark's start position as the
                // chapter's play duration. The player is opened on the main thread after this
                // update finishes.
                Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookMark.bookId, bookMark.chapterId);
                if (chapter != null) {
                    chapter.setPlayDuration(bookMark.getStartPos());
                    ChapterManager.getInstance().updateChapter(chapter);
                }
                // Checked after the database work, because the activity may have been destroyed
                // while it ran.
                if (CheckUtils.activityIsDestroy(mainActivity)) {
                    return;
                }
                mainActivity.runOnUiThread(() -> {
                    //打开播放
                    PlayerLoad.openPlayer(mainActivity, bookMark.bookId, bookMark.chapterId, false, true);
                });
            }
        });
        // Set straight after scheduling. Because the player opening is posted to the UI thread, a
        // call from the UI thread has this value in place before openPlayer runs.
        AppConst.playerOpenFrom = "bookMark";
    }

    @Override
    public void loadData() {

    }

    public void onUpdateData(List<BookMark> bookMarkList) {
        if(mAdapter==null){
            return;
        }
        // On an empty list the adapter is not updated; its old rows stay behind the hidden
        // RecyclerView.
        if (ListUtils.isEmpty(bookMarkList)) {
            showEmpty();
            return;
        } else {
            showSuccess();
        }
        mAdapter.setData(bookMarkList);
    }

    /**
     * Refuses to start when there is nothing to manage: with no bookmarks in the live data it
     * shows a toast and leaves the mode off.
     */
    public void entryManagerMode() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        if (viewModel == null || viewModel.getUpdateBookmarksLiveData() == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        if (ListUtils.isEmpty(viewModel.getUpdateBookmarksLiveData().getValue())) {
            ToastAlone.showShort(R.string.str_no_book_mark_yet);
            return;
        }
        isManageMode = true;
        mAdapter.entryManagerMode();
        ((MainActivity) getActivity()).entryManagerMode();
        if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
            ((HomeShelfFragment) getParentFragment()).entryManagerMode();
        }
    }

    public void exitManagerMode() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        // The flag is cleared before setTvBook, which would otherwise return early and leave the
        // count frozen at its manage-mode value.
        isManageMode = false;
        mAdapter.exitManagerMode();
        if (viewModel.getUpdateBookmarksLiveData().getValue() != null) {
            setTvBook(viewModel.getUpdateBookmarksLiveData().getValue());
        }
        ((MainActivity) getActivity()).exitManagerMode();
        if (getParentFragment() != null && getParentFragment() instanceof HomeShelfFragment) {
            ((HomeShelfFragment) getParentFragment()).exitManagerMode();
        }
    }

    private void showEmpty() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        // Also hides the selection header, so manage controls are not shown over the empty state.
        binding.layoutSelect.setVisibility(View.GONE);
        binding.childRecyclerView.setVisibility(View.GONE);
        String emptyText = StringUtil.getStrWithResId(R.string.str_no_book_mark_yet);
        binding.statusView.setStatusImgViewMargin(DimensionPixelUtil.dip2px(getActivity(), 60));
        binding.statusView.showEmpty(emptyText, R.drawable.ic_empty_mark);
    }

    private void showSuccess() {
        binding.layoutSelect.setVisibility(View.VISIBLE);
        binding.childRecyclerView.setVisibility(View.VISIBLE);
        binding.statusView.hideView();
    }

    /**
     * Deletes whatever the adapter has selected through the view model, shows a success toast and
     * then leaves manage mode.
     */
    public void deleteBookmark(Context context) {
        List<BookMark> selectBookMarks = mAdapter.getAllSelectedBookmarks();
        viewModel.deleteBookmark(selectBookMarks);
        ToastAlone.showSuccess(R.string.str_success);
        //退出管理模式
        exitManagerMode();
    }

    /**
     * Safe to call before the view model is created; nothing happens in that case.
     */
    public void refresh() {
        if (viewModel != null) {
            viewModel.getAllBookmark();
        }
    }

    public void setListener(StoreStatusChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Checks or unchecks every row; it does nothing if initData has not created the adapter yet.
     */
    public void setAllItemSelectStatus(boolean isChecked) {
        if (mAdapter != null) {
            mAdapter.setAllItemSelectStatus(isChecked);
        }
    }
}
