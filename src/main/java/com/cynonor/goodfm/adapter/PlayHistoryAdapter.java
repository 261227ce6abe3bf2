/*
 * Shows the play-history records from one list and switches between normal and edit mode through
 * the editMode flag, which each row reads when it is bound. Selection lives on each record's
 * shelfIsChecked, so it survives view recycling, and getSelectedIds collects it. Holders install
 * their check and click listeners once and act on the record field that bind sets, so a recycled
 * row works on its current record. The checkbox listener and setAllChecked each end by calling
 * onSelectChanged.
 */
package com.cynonor.goodfm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.model.ReadRecordsModel;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.profile.BookListItemView;
import com.cynonor.goodfm.view.profile.HistoryListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio-book play history with a normal mode and an edit (checkbox) mode. Check state lives on
 * each record's shelfIsChecked; a group header shows where the record's day group (type) changes.
 */
public class PlayHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseActivity activity;
    public List<ReadRecordsModel.RecordsBean> records = new ArrayList<>();
    /**
     * False at first; only enterEditMode and exitEditMode flip it.
     */
    public boolean editMode;
    public OperateListener operateListener;

    public PlayHistoryAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setData(List<ReadRecordsModel.RecordsBean> list, boolean isClear) {
        if (isClear) {
            records.clear();
        }
        // A null or empty list adds nothing, but isClear still empties the rows and the redraw
        // still runs.
        if (!ListUtils.isEmpty(list)) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Returns the bookId of each checked record in list order; a bookId on two checked records
     * appears twice.
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (ReadRecordsModel.RecordsBean record : records) {
            if (record.shelfIsChecked) {
                ids.add(record.bookId);
            }
        }
        return ids;
    }

    public int getRecordCount() {
        return records.size();
    }

    public boolean isNormalMode() {
        return !editMode;
    }

    /**
     * Rebinds so every row is drawn with editMode true; earlier checks are kept.
     */
    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        // Goes through setAllChecked, so leaving edit mode also redraws the rows and reports the
        // cleared selection.
        editMode = false;
        setAllChecked(false);
    }

    /**
     * Calls the listener even when there are no records.
     */
    public void setAllChecked(boolean checked) {
        for (ReadRecordsModel.RecordsBean record : records) {
            record.shelfIsChecked = checked;
        }
        notifyDataSetChanged();
        if (operateListener != null) {
            operateListener.onSelectChanged();
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(new BookListItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadRecordsModel.RecordsBean record = records.get(position);
        // A header goes on the first row and wherever the type differs from the previous row; e.g.
        // types [1, 1, 2] give headers at positions 0 and 2, and a type that comes back after
        // another gets a second header.
        boolean firstVisible = position == 0 || records.get(position - 1).type != record.type;
        ((HistoryViewHolder) holder).bind(record, position, firstVisible);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public BookListItemView bookListItemView;
        /**
         * Set on each bind and null until the first one, which is why both listeners check it.
         */
        public ReadRecordsModel.RecordsBean record;

        HistoryViewHolder(@NonNull BookListItemView itemView) {
            super(itemView);
            bookListItemView = itemView;
            bookListItemView.getListView().setOnCheckedChangeListener(new HistoryListView.CheckedListener() {
                @Override
                public void onCheckedChanged(boolean checked) {
                    // Written onto the record, so the check outlives this view when it is
                    // recycled.
                    if (record != null) {
                        record.shelfIsChecked = checked;
                    }
                    if (operateListener != null) {
                        operateListener.onSelectChanged();
                    }
                }
            });
            bookListItemView.getListView().setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HistoryListView listView = bookListItemView.getListView();
                    // While the checkbox shows, a tap toggles the check instead of opening the
                    // record.
                    if (listView.isCheckboxVisible()) {
                        listView.setSelected(!listView.isChecked());
                    } else if (record != null && operateListener != null) {
                        operateListener.onItemClick(record);
                    }
                }
            });
        }

        void bind(ReadRecordsModel.RecordsBean record, int position, boolean firstVisible) {
            this.record = record;
            // Passes the adapter's editMode, so a mode switch takes effect on the next rebind.
            bookListItemView.bindData(record.bookId, record.bookName, record.recentlyProgress, record.cover, 0, "",
                    record.shelfIsChecked, 0, position, editMode, record.type, firstVisible, record.utime,
                    record.promotionInfo, record.member);
        }
    }

    public interface OperateListener {
        void onSelectChanged();

        void onItemClick(ReadRecordsModel.RecordsBean item);
    }
}
