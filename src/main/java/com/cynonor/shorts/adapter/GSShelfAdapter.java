/*
 * Drives a bookshelf RecyclerView that shows books as list rows or grid cells, with an optional
 * trailing add-book entry. It switches between a normal mode, where taps open a book, and a manage
 * mode, where taps toggle check marks. shelfModule and the isAddButton flag on the last book pick
 * the view type, which onCreateViewHolder maps to a holder and view. Check state lives on each
 * Book's shelfIsChecked in the shared books list: holders' checkbox listeners and setAllChecked
 * write it, and getCheckedBooks reads it. Book taps and selection changes go out through
 * ShelfViewOperateListener, and mode switches through ManagerModeListener.
 */
package com.cynonor.shorts.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.adapter.ShelfAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.shelf.ShelfListView;
import com.cynonor.shorts.ui.home.shelf.GSShelfGridAddBookView;
import com.cynonor.shorts.ui.home.shelf.GSShelfGridView;
import com.cynonor.shorts.ui.home.shelf.GSShelfListAddBookView;
import com.cynonor.shorts.ui.home.shelf.GSShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GSShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 1: 普通模式, 2: 管理模式
    public int shelfMode = 1;
    /**
     * Notified on each mode switch. No setter is shown, so it is assigned directly and may stay
     * null.
     */
    public ManagerModeListener managerModeListener;
    /**
     * Layout of normal items: 3 gives grid cells and 4, the default, gives list rows.
     * getItemViewType returns it as the view type, and changing it through setShelfModule does not
     * refresh the list by itself.
     */
    public @ShelfAdapter.ShelfModule int shelfModule = 4;
    public BaseActivity activity;
    public List<Book> books = null;
    /**
     * Receives book taps and selection-change codes from holders and from setAllChecked; every
     * call site checks it for null.
     */
    public ShelfViewOperateListener shelfViewOperateListener;

    public GSShelfAdapter(BaseActivity activity) {
        this.activity = activity;
        // Gives books a list before any other method runs; setBooks clears and refills this same
        // list.
        books = new ArrayList<>();
    }

    public void enterManageMode() {
        // The mode is switched before the refresh so every rebound item receives true for its
        // manage flag.
        shelfMode = 2;
        if (managerModeListener != null) {
            managerModeListener.onEnterManageMode();
        }
        notifyDataSetChanged();
    }

    public void exitManageMode() {
        shelfMode = 1;
        if (managerModeListener != null) {
            managerModeListener.onExitManageMode();
        }
        // setAllChecked(false) clears the marks and calls notifyDataSetChanged, so leaving manage
        // mode rebinds every item with the manage flag false and reports selection code 4.
        setAllChecked(false);
    }

    public boolean isNormalMode() {
        return shelfMode == 1;
    }

    /**
     * Collects books whose shelfIsChecked is set, skipping the add-book entry. It returns null
     * rather than an empty list when books is empty, so callers must null-check; with books but no
     * marks it returns an empty list.
     */
    public List<Book> getCheckedBooks() {
        if (!ListUtils.isEmpty(books)) {
            List<Book> checkedBooks = new ArrayList<>();
            for (Book book : books) {
                if (book.shelfIsChecked && !book.isAddButton) {
                    checkedBooks.add(book);
                }
            }
            return checkedBooks;
        }
        return null;
    }

    /**
     * Counts the add-book entry too when present, so it can be one more than the number of real
     * books.
     */
    public int getBookListSize() {
        return books == null ? 0 : books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 3 and 4 come from shelfModule, and 5 and 6 from the add-book case in
        // getItemViewType; any other value falls to the default branch.
        switch (viewType){
            default:
                return new GSShelfListViewHolder(new ShelfListView(parent.getContext()));
            case 3:
                return new GSShelfGridViewHolder(new GSShelfGridView(parent.getContext()));
            case 5:
                return new GSShelfGridAddBookViewHolder(new GSShelfGridAddBookView(parent.getContext()));
            case 6:
                return new GSShelfListAddBookViewHolder(new GSShelfListAddBookView(parent.getContext()));
            case 4:
                return new GSShelfListViewHolder(new GSShelfListView(parent.getContext()));
        }
    }


    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为添加按钮时，按当前布局返回对应的添加类型
        if (position == getItemCount() - 1 && ListUtils.isNotEmpty(books) && books.get(position).isAddButton){
            if(shelfModule == 3){
                return 5;
            }else {
                return 6;
            }
        } else {
            return shelfModule;
        }
    }

    /**
     * Marks or clears every real book but not the add-book entry, redraws all items, then reports
     * 3 after marking all or 4 after clearing all. The refresh and the report happen even when
     * books is empty.
     */
    public void setAllChecked(boolean isAllChecked) {
        if (!ListUtils.isEmpty(books)) {
            for (Book book : books) {
                if (!book.isAddButton) {
                    book.shelfIsChecked = isAllChecked;
                }
            }
        }

        notifyDataSetChanged();

        if (shelfViewOperateListener != null) {
            if (isAllChecked) {
                shelfViewOperateListener.onSelectionChanged(3);
            } else {
                shelfViewOperateListener.onSelectionChanged(4);
            }
        }
    }

    /**
     * Copies the given books into the adapter's own list rather than keeping the caller's list, so
     * the caller's later edits show only after another setBooks. Null or empty input leaves the
     * shelf empty.
     */
    public void setBooks(List<Book> books) {
        this.books.clear();
        if (!ListUtils.isEmpty(books)) {
            this.books.addAll(books);
        }
        notifyDataSetChanged();
    }

    public void setShelfViewOperateListener(ShelfViewOperateListener shelfViewOperateListener) {
        this.shelfViewOperateListener = shelfViewOperateListener;
    }

    public void setShelfModule(@ShelfAdapter.ShelfModule int shelfModule){
        this.shelfModule = shelfModule;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder fetches its book by position from the shared list, and its bind stores that
        // position for its listeners.
        if(holder instanceof GSShelfListViewHolder){
            ((GSShelfListViewHolder) holder).bind(books.get(position), position);
        }else if(holder instanceof GSShelfGridViewHolder){
            ((GSShelfGridViewHolder) holder).bind(books.get(position), position);
        }else if(holder instanceof GSShelfGridAddBookViewHolder){
            ((GSShelfGridAddBookViewHolder) holder).bind(books.get(position), position);
        }else if(holder instanceof GSShelfListAddBookViewHolder){
            ((GSShelfListAddBookViewHolder) holder).bind(books.get(position), position);
        }
    }

    /**
     * Binds one list row and writes the row's check state back into the shared books list.
     */
    public class GSShelfListViewHolder extends RecyclerView.ViewHolder {
        public GSShelfListView listView;
        public Book book;
        public int position;

        public GSShelfListViewHolder(View itemView) {
            super(itemView);
            listView = (GSShelfListView) itemView;
            bindListeners();
        }

        private void bindListeners() {
            // Listeners are attached once, when the holder is created, so they read the holder's
            // book and position fields, which bind refreshes on every reuse.
            listView.setOnCheckedChangeListener(new GSShelfListView.CheckedListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // The null check skips the write before the first bind; after that the mark
                    // goes to books at the last bound position. The listener is then told 1 when
                    // checked and 0 when unchecked.
                    if (book != null) {
                        books.get(position).shelfIsChecked = isChecked;
                    }

                    if (shelfViewOperateListener != null) {
                        if (isChecked) {
                            shelfViewOperateListener.onSelectionChanged(1);
                        } else {
                            shelfViewOperateListener.onSelectionChanged(0);
                        }
                    }
                }
            });
            listView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // While the checkbox shows, a tap flips the row's selection instead of opening
                    // the book; otherwise the book goes to onBookClick.
                    if (listView.isCheckboxVisible()) {
                        listView.setSelected(!listView.isChecked());
                    } else {
                       if (shelfViewOperateListener != null) {
                           shelfViewOperateListener.onBookClick(book);
                       }
                    }
                    // Click tracking runs after the handler on both paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });

        }

        public void bind(Book book, int position) {
            this.position = position;
            // A null book keeps the previous book field and leaves the view as it was, though the
            // position is still updated.
            if (book != null) {
                this.book = book;
                // The last argument tells the row whether manage mode is on.
                listView.bindData(book, position, shelfMode == 2);
            }
        }
    }

    /**
     * Follows the same flow as the list holder for grid cells, and adds a reading-progress
     * percentage.
     */
    public class GSShelfGridViewHolder extends RecyclerView.ViewHolder {
        public GSShelfGridView gridView;
        public Book book;
        public int position;

        public GSShelfGridViewHolder(View itemView) {
            super(itemView);
            gridView = (GSShelfGridView) itemView;
            bindListeners();
        }

        private void bindListeners() {
            // Same pattern as the list row: write the mark into books at the last bound position,
            // then report 1 or 0.
            gridView.setOnCheckedChangeListener(new GSShelfGridView.CheckedListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    if (book != null) {
                        books.get(position).shelfIsChecked = isChecked;
                    }

                    if (shelfViewOperateListener != null) {
                        if (isChecked) {
                            shelfViewOperateListener.onSelectionChanged(1);
                        } else {
                            shelfViewOperateListener.onSelectionChanged(0);
                        }
                    }
                }
            });
            gridView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (gridView.isCheckboxVisible()) {
                        gridView.setSelected(!gridView.isItemChecked());
                    } else {
                        if (shelfViewOperateListener != null) {
                            shelfViewOperateListener.onBookClick(book);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        public void bind(Book book, int position) {
            this.position = position;
            if (book != null) {
                this.book = book;
                int progress = 0;
                // Progress stays 0 unless chapterIndex is between 1 and chapterCount. Example:
                // chapterIndex 3 of chapterCount 8 gives round(37.5) = 38, while index 0, or index
                // 9 of 8, gives 0.
                if(book.chapterIndex > 0 && book.chapterCount > 0 && book.chapterIndex <= book.chapterCount){
                    progress = Math.round(book.chapterIndex * 100.0f / book.chapterCount);
                }

                progress = Math.min(progress, 100);
                gridView.bind(book, progress, position, shelfMode == 2 ?true:false);
            }
        }
    }

    /**
     * Holds the grid add-book cell. Its bind does nothing because the cell shows no book data, and
     * a tap goes to onAddBookClick.
     */
    public class GSShelfGridAddBookViewHolder extends RecyclerView.ViewHolder {
        public GSShelfGridAddBookView addBookView;

        public GSShelfGridAddBookViewHolder(@NonNull View itemView) {
            super(itemView);
            addBookView = (GSShelfGridAddBookView) itemView;
            addBookView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onAddBookClick();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(Book book, int position) {
        }
    }

    /**
     * List counterpart of the grid add-book holder, with the same tap handling.
     */
    public class GSShelfListAddBookViewHolder extends RecyclerView.ViewHolder {
        public GSShelfListAddBookView addBookView;

        public GSShelfListAddBookViewHolder(@NonNull View itemView) {
            super(itemView);
            addBookView = (GSShelfListAddBookView) itemView;
            addBookView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onAddBookClick();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(Book book, int position) {
        }
    }

    /**
     * Switches to the home tab directly when MainActivity.currentMainActivity is set. Otherwise it
     * posts a BusEvent with code 20010 on the RxBus for another receiver to handle. The tracking
     * event is logged in both cases.
     */
    private void onAddBookClick() {
        if (MainActivity.currentMainActivity != null) {
            MainActivity.currentMainActivity.selectHomeTab();
        } else {
            RxBus.getDefault().post(new BusEvent(20010));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", "gssc");
        NRTrackLog.INSTANCE.logEvent("dksc", map);
    }

    /**
     * 管理模式监听器
     */
    public interface ManagerModeListener {
        void onEnterManageMode();
        void onExitManageMode();
    }

    /**
     * onSelectionChanged receives 1 or 0 from a single item's checkbox, and 3 or 4 from
     * setAllChecked.
     */
    public interface ShelfViewOperateListener {
        void onBookClick(Book book);
        void onSelectionChanged(int selectionType);
    }
}
