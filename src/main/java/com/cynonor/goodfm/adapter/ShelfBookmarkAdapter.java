/*
 * Shows BookMark records as ShelfListView rows in one of two modes. In common mode, a row tap or
 * menu tap is passed to a ShelfViewOperateListener. In manager mode, rows show checkboxes and taps
 * toggle each bookmark's shelfIsChecked flag. setData copies the bookmarks into a list the adapter
 * owns; mode changes and select-all update that list or the mode field and then redraw every row.
 * getAllSelectedBookmarks reads the checked flags back for bulk actions.
 */
package com.cynonor.goodfm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.entity.BookMark;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.shelf.ShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShelfBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MODE_COMMON = 1;
    public static final int MODE_MANAGER = 2;
    private int currentManagerMode = MODE_COMMON;
    private BaseActivity mActivity;
    /**
     * setData swaps the contents, not the list object, so the reference returned by getDataList
     * stays valid.
     */
    private List<BookMark> list;
    private ManagerModeListener mManagerModeListener;
    private ShelfViewOperateListener operateListener;

    public ShelfBookmarkAdapter(BaseActivity activity) {
        this.mActivity = activity;
        list = new ArrayList<>();
    }

    public void setData(List<BookMark> books) {
        // Null or empty input leaves the adapter empty, because the list is cleared before the
        // check.
        list.clear();
        if (!ListUtils.isEmpty(books)) {
            list.addAll(books);
        }
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return list == null ? 0 : list.size();
    }

    public List<BookMark> getDataList() {
        return list;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A unique view type per position means holders are never shared between positions.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShelfListViewHolder(new ShelfListView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShelfListViewHolder) {
            BookMark book = list.get(position);
            ((ShelfListViewHolder) holder).setData(book, position);
        }
    }

    /**
     * Null when the adapter is empty; an empty list when bookmarks exist but none is checked.
     */
    public List<BookMark> getAllSelectedBookmarks() {
        if (!ListUtils.isEmpty(list)) {
            List<BookMark> tempBooks = new ArrayList<>();
            for (BookMark book : list) {
                if (book.shelfIsChecked) {
                    tempBooks.add(book);
                }
            }
            return tempBooks;
        }
        return null;
    }

    /**
     * Sets every bookmark's flag, redraws the rows, then fires a single onCheckedChanged for the
     * whole change.
     */
    public void setAllItemSelectStatus(boolean status) {
        if (!ListUtils.isEmpty(list)) {
            for (BookMark book : list) {
                book.shelfIsChecked = status;
            }
        }
        notifyDataSetChanged();
        if (operateListener != null) {
            operateListener.onCheckedChanged();
        }
    }

    public void setOnManagerModeListener(ManagerModeListener mListener) {
        mManagerModeListener = mListener;
    }

    /**
     * Checked flags survive entering manager mode; only exitManagerMode resets them.
     */
    public void entryManagerMode() {
        currentManagerMode = MODE_MANAGER;
        if (mManagerModeListener != null) {
            mManagerModeListener.entryManagerMode();
        }
        notifyDataSetChanged();
    }

    public void exitManagerMode() {
        currentManagerMode = MODE_COMMON;
        if (mManagerModeListener != null) {
            mManagerModeListener.exitManagerMode();
        }
        // Resetting the selection also redraws the rows in common mode and notifies the listener.
        setAllItemSelectStatus(false);
    }

    public void setOperateClickListener(ShelfViewOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public boolean isCommonMode() {
        return Objects.equals(MODE_COMMON, currentManagerMode);
    }

    public class ShelfListViewHolder extends RecyclerView.ViewHolder {
        private BookMark bookMark;
        /**
         * Index into list that is used when the checkbox reports a change.
         */
        private int position;
        public ShelfListView shelfListView;

        public ShelfListViewHolder(@NonNull View itemView) {
            super(itemView);
            shelfListView = (ShelfListView) itemView;
            setListener();
        }

        private void setListener() {
            shelfListView.setOnCheckedChangeListener(status -> {
                // The flag is stored on the list element at the bound position, and only after a
                // non-null bookmark has been bound.
                if (bookMark != null) {
                    list.get(position).shelfIsChecked = status;
                }
                if (operateListener != null) {
                    operateListener.onCheckedChanged();
                }
            });
            shelfListView.setOnItemClickListener(v -> {
                // A visible checkbox means manager mode, so the tap toggles the selection and no
                // clickItem is sent.
                if (shelfListView.isCheckboxVisible()) {
                    // 列表点击操作，管理模式选中切换操作
                    shelfListView.setSelected(!shelfListView.isChecked());
                } else {
                    if (operateListener != null) {
                        operateListener.clickItem(bookMark);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            shelfListView.setMenuClickListener(v -> {
                if (operateListener != null) {
                    operateListener.clickMenu(bookMark);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void setData(BookMark book, int position) {
            this.position = position;
            if (null != book) {
                this.bookMark = book;
                // The last argument makes the row show its manager-mode controls.
                shelfListView.setBookmarkInfo(book, position, currentManagerMode == MODE_MANAGER);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

    public interface ManagerModeListener {
        /**
         * 进入管理模式
         */
        void entryManagerMode();

        /**
         * 退出管理模式
         */
        void exitManagerMode();
    }

    /**
     * Bookmark callbacks; clickItem and clickMenu receive null if the holder never bound a
     * bookmark.
     */
    public interface ShelfViewOperateListener {
        // 书籍点击事件
        void clickItem(BookMark bookMark);

        // 书籍菜单点击事件
        void clickMenu(BookMark bookMark);

        // 多选状态改变事件
        void onCheckedChanged();
    }

}
