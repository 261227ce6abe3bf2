/*
 * Shows play-history records in a RecyclerView with two modes. In normal mode a tap logs a click
 * and hands the record to OperateListener.onItemOpened. In manager mode rows are bound with the
 * manager flag, and a tap toggles selection while the checkbox is visible. Selection lives in each
 * record's shelfIsChecked flag, so it survives view recycling and is read back by
 * getCheckedBookIds. Entering or leaving manager mode notifies the optional ManagerModeListener
 * and redraws all rows; leaving also clears every check.
 */
package com.cynonor.goodfm.adapter.wallet;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.view.GSBookListItemView;
import com.cynonor.shorts.view.GSHistoryShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GSPlayHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 1 = normal mode, 2 = manager mode
    public int mode = 1;
    /**
     * Optional; every call on it is null-checked.
     */
    public ManagerModeListener managerListener;
    public List<GSReadRecordsModel.RecordsBean> records = new ArrayList<>();
    public BaseActivity activity;

    public OperateListener operateListener;
    public int sourceType = 0;


    public GSPlayHistoryAdapter(BaseActivity activity, int sourceType) {
        this.activity = activity;
        this.sourceType = sourceType;
        records = new ArrayList<>();
    }

    /**
     * The listener is told before the redraw, so the screen around the list can switch along with
     * the rows.
     */
    public void enterManagerMode() {
        mode = 2;
        if (managerListener != null) {
            managerListener.onManagerModeEnter();
        }
        notifyDataSetChanged();
    }

    /**
     * setAllChecked(false) clears the flags, redraws and fires onSelectionChanged, so the
     * selection listener sees an empty selection on exit.
     */
    public void exitManagerMode() {
        mode = 1;
        if (managerListener != null) {
            managerListener.onManagerModeExit();
        }
        setAllChecked(false);
    }

    /**
     * Returns null, not an empty list, when there are no records. Records with none checked give
     * an empty list, so callers must handle both.
     */
    public List<String> getCheckedBookIds() {
        if (!ListUtils.isEmpty(records)) {
            List<String> checkedBooks = new ArrayList<>();
            for (GSReadRecordsModel.RecordsBean book : records) {
                if (book.shelfIsChecked) {
                    checkedBooks.add(book.bookId);
                }
            }
            return checkedBooks;
        }
        return null;
    }

    public int getRecordCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    public boolean isNormalMode() {
        return mode == 1;
    }


    /**
     * Used for select-all as well as for clearing. It redraws even when the list is empty, and it
     * reports the change afterwards.
     */
    public void setAllChecked(boolean shelfIsChecked) {
        if (!ListUtils.isEmpty(records)) {
            for (GSReadRecordsModel.RecordsBean book : records) {
                book.shelfIsChecked = shelfIsChecked;
            }
        }
        notifyDataSetChanged();
        if (operateListener != null) {
            operateListener.onSelectionChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        GSReadRecordsModel.RecordsBean record = records.get(position);
        // The record's type only drives the separator logic in onBindViewHolder;
        // onCreateViewHolder builds the same view for every type.
        return record.type;
    }


    /**
     * A null or empty info list still triggers a refresh, so isClear true with no data empties the
     * screen.
     */
    public void setRecords(List<GSReadRecordsModel.RecordsBean> info, boolean isClear) {
        if (isClear) {
            records.clear();
        }
        if (!ListUtils.isEmpty(info)) {
            records.addAll(info);
        }
        notifyDataSetChanged();
    }

    public void setOperateListener(OperateListener shelfListener) {
        this.operateListener = shelfListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GSBookListItemView listItemView = new GSBookListItemView(parent.getContext());

        return new ShelfListViewHolder(listItemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the first item, and any item whose type differs from the previous one, shows the line
        boolean showLine = true;
        // Example: types [1, 1, 2] give a line at positions 0 and 2 only.
        if (position > 0) {
            showLine = getItemViewType(position) != getItemViewType(position - 1);
        }
        ShelfListViewHolder viewHolder = (ShelfListViewHolder) holder;
        viewHolder.bind(records.get(position), position, showLine);
    }


    public class ShelfListViewHolder extends RecyclerView.ViewHolder {

        public GSReadRecordsModel.RecordsBean record;
        public int position;
        public GSBookListItemView itemView;

        /**
         * The listeners are installed once per holder. They read record and position at event
         * time, so they act on whichever row the holder was last bound to.
         */
        public ShelfListViewHolder(View itemView) {
            super(itemView);
            this.itemView = (GSBookListItemView) itemView;
            bindListeners();
        }

        public void bind(GSReadRecordsModel.RecordsBean record, int position, boolean showLine) {
            this.position = position;
            // A null record leaves the previous record and view contents in place, although
            // position is updated.
            if (record != null) {
                this.record = record;
                this.itemView.bindRecord(record, position, mode == 2, showLine);
            }
        }

        private void bindListeners() {
            itemView.getListView().setOnCheckedChangeListener(new GSHistoryShelfListView.CheckedListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    if (record != null) {
                        // Writes through the list by position rather than into record, which is
                        // the same object as long as the list has not changed since binding.
                        records.get(position).shelfIsChecked = isChecked;
                    }
                    if (operateListener != null) {
                        operateListener.onSelectionChanged();
                    }
                }
            });

            itemView.getListView().setOnItemClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {

                    if (itemView.getListView().isCheckboxVisible()) {
                        // While checkboxes show, a tap flips the checked state instead of opening
                        // the record.
                        itemView.getListView().setSelected(!itemView.getListView().isChecked());
                    } else {
                        if (record != null) {

                            NRLog.getInstance().logItemClick("lljl", "2", "viewed",
                                    "CloudShelf", "0", record.bookId,
                                    record.bookName, String.valueOf(position), record.bookId, record.bookName,
                                    String.valueOf(position), "READER", TimeUtils.getFormatDate(), "",
                                    record.bookId, "");

                            operateListener.onItemOpened(record);
                        }
                    }
                    // The analytics SDK records the click after it has been handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }


    /**
     * Selection changes come from single toggles and from setAllChecked; onItemOpened fires only
     * for taps in non-checkbox state.
     */
    public interface OperateListener {
        void onSelectionChanged();

        void onItemOpened(GSReadRecordsModel.RecordsBean item);
    }

    public interface ManagerModeListener {
        void onManagerModeEnter();

        void onManagerModeExit();
    }
}
