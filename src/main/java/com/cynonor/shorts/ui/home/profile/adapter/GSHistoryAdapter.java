/*
 * Backs the history list, a RecyclerView of records grouped by their type, with a manager mode
 * that shows checkboxes for picking several records. enterManagerMode and exitManagerMode switch
 * the mode, notify the ManagerModeListener and refresh the rows; exiting also clears every check.
 * Holders write check state into each record's shelfIsChecked flag, which getCheckedBookIds reads
 * back. Single changes reach the OperateListener as 1 or 0, while checkAll reports 3 or 4. When
 * binding, a row is marked as the start of a group when its type differs from the row above.
 */
package com.cynonor.shorts.ui.home.profile.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.cynonor.shorts.ui.home.profile.view.GSHistoryItemView;
import com.cynonor.shorts.view.GSHistoryShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GSHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GSReadRecordsModel.RecordsBean> records = new ArrayList<>();
    public OperateListener operateListener;
    // 1 = default mode, 2 = manager mode
    public int mode = 1;
    public GSHistoryAdapter.ManagerModeListener managerModeListener;
    public BaseActivity activity;
    public int type = 0;

    public GSHistoryAdapter(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        records = new ArrayList<>();

    }

    /**
     * Switches to mode 2 and rebinds all rows so each item view shows its checkbox. The listener
     * is told before the refresh.
     */
    public void enterManagerMode() {
        mode = 2;
        if (managerModeListener != null) {
            managerModeListener.onEnterManagerMode();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns to mode 1 and notifies the listener. checkAll(false) then clears every flag,
     * refreshes the rows and reports operation 4.
     */
    public void exitManagerMode() {
        mode = 1;
        if (managerModeListener != null) {
            managerModeListener.onExitManagerMode();
        }
        checkAll(false);
    }

    /**
     * Returns the bookIds of checked records in list order, or null instead of an empty list when
     * there are no records.
     */
    public List<String> getCheckedBookIds() {
        if (!ListUtils.isEmpty(records)) {
            List<String> resultData = new ArrayList<>();
            for (GSReadRecordsModel.RecordsBean recordsBean : records) {
                if (recordsBean.shelfIsChecked) {
                    resultData.add(recordsBean.bookId);
                }
            }
            return resultData;
        }
        return null;
    }

    /**
     * Same count as getItemCount, exposed for callers outside RecyclerView.
     */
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
     * Applies one state to every record and rebinds all rows. It reports 3 when checking all or 4
     * when clearing, even if the list is empty.
     */
    public void checkAll(boolean isChecked) {
        if (!ListUtils.isEmpty(records)) {
            for (GSReadRecordsModel.RecordsBean recordsBean : records) {
                recordsBean.shelfIsChecked = isChecked;
            }
        }
        notifyDataSetChanged();
        if (operateListener != null && isChecked) {
            operateListener.onOperate(3);
        } else if (operateListener != null && !isChecked) {
            operateListener.onOperate(4);
        }
    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * The record's type serves both as the view type and as the grouping key used by
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        GSReadRecordsModel.RecordsBean recordsBean = records.get(position);

        return recordsBean.type;
    }

    /**
     * isRefresh replaces the list; otherwise the records are appended, page after page. A null or
     * empty list changes nothing beyond that clear, yet all rows still refresh.
     */
    public void setData(List<GSReadRecordsModel.RecordsBean> list, boolean isRefresh) {
        if (isRefresh) {
            records.clear();
        }
        if (!ListUtils.isEmpty(list)) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = position;
        boolean isGroupHeader;
        // A row starts a group when it is first or when its type differs from the previous row's.
        // For types 1, 1, 2 the flags come out true, false, true.
        if (adapterPosition > 0 && getItemViewType(adapterPosition) == getItemViewType(adapterPosition - 1)) {
            isGroupHeader = false;

        } else {

            isGroupHeader = true;
        }
        ((ShelfListViewHolder) holder).bind(records.get(position), position, isGroupHeader);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same item view. Grouping is shown through the isGroupStart flag
        // at bind time rather than through separate layouts.
        return new ShelfListViewHolder(new GSHistoryItemView(parent.getContext()));
    }

    public interface OperateListener {
        void onOperate(int operate);

        void onItemOpen(GSReadRecordsModel.RecordsBean item);
    }

    public interface ManagerModeListener {
        void onExitManagerMode();

        void onEnterManagerMode();
    }

    public class ShelfListViewHolder extends RecyclerView.ViewHolder {

        public GSHistoryItemView historyItemView;
        public GSReadRecordsModel.RecordsBean record;
        public int position;


        public ShelfListViewHolder(@NonNull View itemView) {
            super(itemView);
            historyItemView = (GSHistoryItemView) itemView;
            setListeners();
        }


        private void setListeners() {
            // Stores the new state on the record at this holder's position so it survives
            // rebinding, then reports 1 or 0 to the operate listener.
            historyItemView.setOnCheckedChangeListener(new GSHistoryShelfListView.CheckedListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    if (record != null) {
                        records.get(position).shelfIsChecked = isChecked;
                    }
                    if (operateListener != null) {
                        if (isChecked) {
                            operateListener.onOperate(1);
                        } else {
                            operateListener.onOperate(0);
                        }
                    }
                }

            });
            historyItemView.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // While checkboxes show, a tap flips the check instead of opening the record.
                    // Otherwise a bound record is logged as a viewed click and passed to
                    // onItemOpen. The analytics click is tracked in both cases.
                    if (historyItemView.isCheckboxVisible()) {
                        historyItemView.setSelected(!historyItemView.isCheckboxChecked());
                    } else {
                        if (record != null) {
                            NRLog.getInstance().logItemClick("lljl",
                                    "2", "viewed", "CloudShelf", "0", record.bookId, record.bookName,
                                    String.valueOf(position), record.bookId, record.bookName,
                                    String.valueOf(position), "READER", TimeUtils.getFormatDate(), "", record.bookId, "");
                            operateListener.onItemOpen(record);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }


        /**
         * Records the position on each call. A null item leaves the earlier record in place, and
         * mode == 2 tells the view to show its checkbox.
         */
        public void bind(GSReadRecordsModel.RecordsBean item, int position, boolean isGroupStart) {
            this.position = position;
            if (item != null) {
                record = item;
                historyItemView.bindRecordDetails(item, position, mode == 2, isGroupStart);
            }

        }
    }
}
