/*
 * Backs a bookshelf RecyclerView whose rows are list or grid book cells, plus an optional trailing
 * add-book cell, and keeps a per-book checked flag for a manage mode. setBooks copies the caller's
 * entries into the adapter-owned books list. getItemViewType picks each cell type from shelfModule
 * and the last entry's isAddButton flag, and onCreateViewHolder maps that type to a view and
 * holder. Holders write checkbox changes straight into books and report them, along with book
 * taps, through operateListener. enterEditMode and exitEditMode switch shelfMode and inform
 * modeListener.
 */
package com.cynonor.goodfm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.shelf.ShelfGridAddBookView;
import com.cynonor.goodfm.view.shelf.ShelfGridView;
import com.cynonor.goodfm.view.shelf.ShelfListAddBookView;
import com.cynonor.goodfm.view.shelf.ShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseActivity activity;
    /**
     * Set to 1 by exitEditMode and to 2 by enterEditMode; holders pass shelfMode == 2 to their
     * views on every bind, so a change shows only after the rows rebind.
     */
    public int shelfMode = 1;
    /**
     * Returned as the view type of every ordinary row; onCreateViewHolder builds grid cells for 3
     * and list cells for any other value, so the default 4 gives list cells.
     */
    public int shelfModule = 4;
    public ManagerModeListener modeListener;
    public ShelfViewOperateListener operateListener;

    /**
     * Created empty in the constructor and refilled in place by setBooks, so it is not null after
     * construction; holders index into it by their bound position.
     */
    public List<Book> books = null;

    public ShelfAdapter(BaseActivity activity) {
        this.activity = activity;
        books = new ArrayList<>();
    }

    /**
     * The listener is told before the refresh, and the refresh makes every visible row rebind with
     * the edit flag set.
     */
    public void enterEditMode() {
        this.shelfMode = 2;
        if(null != modeListener) {
            modeListener.onManagerModeEnter();
        }
        notifyDataSetChanged();
    }

    /**
     * Leaving edit mode also clears every checked flag; setAllChecked performs the full refresh
     * and reports the selection change, so no separate notify is needed here.
     */
    public void exitEditMode() {
        this.shelfMode = 1;
        if(null != modeListener) {
            modeListener.onManagerModeExit();
        }
        setAllChecked(false);
    }

    /**
     * Builds a new list of entries with shelfIsChecked set, skipping the add-book entry. When
     * books is empty it returns null rather than an empty list, so callers must handle both
     * results.
     */
    public List<Book> getCheckedBooks() {
        if(!ListUtils.isEmpty(books)) {
            List<Book> checkedBooks = new ArrayList<>();
            for (Book book : books) {
                if(book.shelfIsChecked && !book.isAddButton) {
                    checkedBooks.add(book);
                }
            }
            return checkedBooks;
        }
        return null;
    }

    /**
     * Counts every entry including a trailing add-book item, so it equals getItemCount rather than
     * the number of real books.
     */
    public int getBookCount() {
        if (books == null) {
            return 0;
        }
        return books.size();
    }

    /**
     * Shared by both add-book holders: posts bus event 90010 for a bus subscriber to handle, then
     * logs a tracking event carrying a position parameter.
     */
    public final void onAddBookClick() {
        RxBus.getDefault().post(new BusEvent(90010));
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", "sj");
        NRTrackLog.INSTANCE.logEvent("dksc", map);
    }

    /**
     * Skips the add-book entry, then refreshes all rows and notifies the selection listener even
     * when the list is empty.
     */
    public void setAllChecked(boolean checked) {
        if (!ListUtils.isEmpty(books)) {
            for (Book book : books) {
                if(!book.isAddButton) {
                    book.shelfIsChecked = checked;
                }
            }
        }
        notifyDataSetChanged();
        if (null != operateListener) {
            operateListener.onSelectionChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (books == null) {
            return 0;
        }
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be an add-book cell, and only when its entry is flagged
        // isAddButton. With shelfModule 3 and four entries whose last is the add button, positions
        // 0 to 2 get type 3 and position 3 gets type 5; with shelfModule 4 it would get 6.
        if (getItemCount() - 1 == position && ListUtils.isNotEmpty(books) &&
                books.get(position).isAddButton) {

            if (shelfModule == 3) {
                return 5;
            }

            return 6;
        }

        return shelfModule;
    }

    /**
     * Copies the entries into the existing list, so later changes to the caller's list are not
     * seen; a null or empty argument leaves the shelf empty but still refreshes.
     */
    public void setBooks(List<Book> books) {
        this.books.clear();
        if (!ListUtils.isEmpty(books)) {
            this.books.addAll(books);
        }
        notifyDataSetChanged();
    }

    public void setOperateListener(ShelfViewOperateListener listener) {
        this.operateListener = listener;
    }

    /**
     * Only stores the module; existing rows keep their view type until the adapter is next
     * notified, for example by setBooks or enterEditMode.
     */
    public void setShelfModule(@ShelfModule int moduleType) {
        this.shelfModule = moduleType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder built; the two add-book holders
        // ignore the entry in bind.
        if (holder instanceof ShelfListViewHolder) {
            ((ShelfListViewHolder)holder).bind(books.get(position), position);
        } else if (holder instanceof ShelfGridViewHolder) {
            ((ShelfGridViewHolder)holder).bind(books.get(position), position);
        } else if (holder instanceof ShelfGridAddBookViewHolder) {
            ((ShelfGridAddBookViewHolder)holder).bind(books.get(position), position);
        } else if (holder instanceof ShelfListAddBookViewHolder) {
            ((ShelfListAddBookViewHolder)holder).bind(books.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 5 and 6 come only from the add-book case in getItemViewType, and 3 and 4 from
        // shelfModule; any other module value falls through to a list cell.
        if (viewType == 5) {
            return new ShelfGridAddBookViewHolder(
                    new ShelfGridAddBookView(parent.getContext())
            );
        } else if (viewType == 6) {
            return new ShelfListAddBookViewHolder(
                    new ShelfListAddBookView(parent.getContext())
            );
        } else if (viewType == 3) {
            return new ShelfGridViewHolder(
                    new ShelfGridView(parent.getContext())
            );
        } else if (viewType == 4) {
            return new ShelfListViewHolder(
                    new ShelfListView(parent.getContext())
            );
        }

        return new ShelfListViewHolder(
                new ShelfListView(parent.getContext())
        );
    }

    /**
     * The click handler is installed once at creation, so this holder needs nothing from bind.
     */
    public class ShelfListAddBookViewHolder extends RecyclerView.ViewHolder {
        public ShelfListAddBookView addBookView;

        public ShelfListAddBookViewHolder(@NonNull View itemView) {
            super(itemView);

            addBookView = (ShelfListAddBookView) itemView;

            ((ShelfListAddBookView) itemView).setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tap goes to onAddBookClick before the analytics helper records the view
                    // click.
                    onAddBookClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(Book book, int position) {}
    }

    /**
     * Grid counterpart of the list add-book holder, built for view type 5.
     */
    public class ShelfGridAddBookViewHolder extends RecyclerView.ViewHolder {
        public ShelfGridAddBookView addBookView;

        public ShelfGridAddBookViewHolder(@NonNull View itemView) {
            super(itemView);

            addBookView =  (ShelfGridAddBookView)itemView;

            ((ShelfGridAddBookView)itemView).setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onAddBookClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(Book book, int position) {}
    }

    /**
     * Listeners are installed once in the constructor and read the book and position fields, which
     * bind overwrites on each reuse, so a tap acts on the most recently bound book.
     */
    public class ShelfGridViewHolder extends RecyclerView.ViewHolder {
        public ShelfGridView gridView;
        public Book book;
        public int position;

        public ShelfGridViewHolder(View itemView) {
            super(itemView);
            gridView = (ShelfGridView)itemView;
            bindListeners();
        }

        private void bindListeners() {
            // A checkbox change is written into the adapter's books entry at the bound position
            // and reported, so getCheckedBooks sees it without any refresh.
            gridView.setOnCheckedChangeListener(new ShelfGridView.CheckedListener() {
                @Override
                public void onCheckedChanged(boolean checked) {
                    if (book != null) {
                        books.get(position).shelfIsChecked = checked;
                    }
                    if (null != operateListener) {
                        operateListener.onSelectionChanged();
                    }
                }
            });

            gridView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // While the checkbox is showing, a tap inverts the current checked state
                    // instead of opening the book; otherwise the bound book goes to onBookClick.
                    if (gridView.isCheckboxVisible()) {
                        gridView.setSelected(!gridView.isCheckboxChecked());
                    } else {
                        /** 普通点击事件 **/
                        if (null != operateListener) {
                            operateListener.onBookClick(book);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(Book book, int position) {
            // The position is stored even when book is null, but the book field then keeps the
            // value from the previous bind.
            this.position = position;
            if (null != book) {
                this.book = book;
                int percent = 0;
                // The percent is chapterIndex / chapterCount rounded, for example 3 of 7 gives
                // round(42.86) = 43. It stays 0 when either value is not positive or the index
                // exceeds the count, and it is capped at 100.
                if (book.chapterIndex > 0 && book.chapterCount > 0) {
                    if (book.chapterIndex <= book.chapterCount) {
                        percent = Math.round(book.chapterIndex * 100.0f / book.chapterCount);
                    }
                }
                percent = Math.min(percent, 100);
                gridView.bind(book, percent, position, shelfMode == 2);
            }
        }
    }

    /**
     * List cell holder with the same listener and bind logic as the grid holder, driving
     * ShelfListView instead.
     */
    public class ShelfListViewHolder extends RecyclerView.ViewHolder {
        public ShelfListView listView;
        public Book book;
        public int position;

        public ShelfListViewHolder(View itemView) {
            super(itemView);
            listView = (ShelfListView)itemView;
            bindListeners();
        }

        private void bindListeners() {
            listView.setOnCheckedChangeListener(new ShelfListView.CheckedListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    if(null != book) {
                        books.get(position).shelfIsChecked = isChecked;
                    }
                    if (null != operateListener) {
                        operateListener.onSelectionChanged();
                    }
                }
            });

            listView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listView.isCheckboxVisible()) {
                        // In edit state a tap inverts isChecked here, where the grid cell reads
                        // isCheckboxChecked.
                        listView.setSelected(!listView.isChecked());
                    } else {
                        if (null != operateListener) {
                            operateListener.onBookClick(book);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(Book book, int position) {
            this.position = position;
            if(null != book) {
                this.book = book;

                // Same progress rule as the grid bind, for example chapterIndex 10 of chapterCount
                // 10 gives 100.
                int percent = 0;
                if (book.chapterIndex > 0 &&
                    book.chapterCount > 0) {
                    if (book.chapterIndex <= book.chapterCount) {
                        percent = Math.round(book.chapterIndex * 100.0f / book.chapterCount);
                    }
                }
                percent = Math.min(percent, 100);
                listView.bindBook(book, percent, position, shelfMode == 2);
            }
        }
    }

    /**
     * Implemented by the hosting screen to hear about checkbox changes and about book taps made
     * outside edit mode.
     */
    public interface ShelfViewOperateListener {
        void onSelectionChanged();
        void onBookClick(Book book);
    }

    /**
     * Called from enterEditMode and exitEditMode before the rows are refreshed.
     */
    public interface ManagerModeListener {
        void onManagerModeEnter();
        void onManagerModeExit();
    }

    public @interface ShelfModule {}
}
