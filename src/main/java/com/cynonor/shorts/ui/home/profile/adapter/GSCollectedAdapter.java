/*
 * Backs a RecyclerView list of collected records that can show checkboxes for picking several
 * records. Records live in one list that setData refills or appends to. Each holder writes its
 * check state straight into the record's shelfIsChecked flag, which getCheckedBookIds and checkAll
 * later read. Single checks and unchecks reach the OperateListener as 1 and 0, and checkAll sends
 * 3 or 4. A tap outside checkbox mode logs the click and hands the record to onItemOpen.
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
import com.cynonor.shorts.ui.home.profile.view.GSCollectedItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GSCollectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with every holder: check flags are stored on these records, so a selection survives
     * rebinding and scrolling.
     */
    public List<GSReadRecordsModel.RecordsBean> records = new ArrayList<>();
    public GSCollectedAdapter.OperateListener operateListener;
    // 1 = default mode, 2 = manager mode
    public int mode = 1;
    public GSCollectedAdapter.ManagerModeListener managerModeListener;
    public BaseActivity activity;
    public int type = 0;

    public GSCollectedAdapter(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        records = new ArrayList<>();
    }


    /**
     * Drops back to default mode and tells the ManagerModeListener. checkAll(false) then clears
     * every check, refreshes all rows and reports operation 4.
     */
    public void exitManagerMode() {
        mode = 1;
        if (managerModeListener != null) {
            managerModeListener.onExitManagerMode();
        }
        checkAll(false);
    }

    /**
     * Collects the bookId of each checked record in list order. With no records it returns null,
     * not an empty list, so callers must null-check.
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
     * Sets every record's flag and rebinds all rows so their checkboxes match, then reports 3 for
     * check-all or 4 for clear-all. An empty list still refreshes and reports.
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

    /**
     * With isRefresh the old records are discarded first; otherwise the new page is appended. A
     * null or empty list adds nothing but still triggers a full refresh.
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
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * The view type is the record's own type field, though onCreateViewHolder builds the same item
     * view for every type.
     */
    @Override
    public int getItemViewType(int position) {
        GSReadRecordsModel.RecordsBean recordsBean = records.get(position);
        return recordsBean.type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CollectedListViewHolder) holder).bind(records.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectedListViewHolder(new GSCollectedItemView(parent.getContext()));
    }

    public interface OperateListener {
        void onOperate(int operate);

        void onItemOpen(GSReadRecordsModel.RecordsBean item);
    }

    public interface ManagerModeListener {
        void onExitManagerMode();

    }

    public class CollectedListViewHolder extends RecyclerView.ViewHolder {

        public GSCollectedItemView collectedItemView;
        public GSReadRecordsModel.RecordsBean record;
        public int position;

        public CollectedListViewHolder(@NonNull View itemView) {
            super(itemView);
            collectedItemView = (GSCollectedItemView) itemView;
            setListeners();
        }

        private void setListeners() {
            collectedItemView.setOnCheckedChangeListener(this::onCheckedChanged);
            collectedItemView.setOnItemClickListener(this::onItemClick);
        }

        /**
         * Writes the new state into the record at the holder's bound position, then reports 1 for
         * checked or 0 for unchecked. Nothing is stored until bind has set a record.
         */
        public final void onCheckedChanged(boolean isChecked) {
            if (record != null) {
                records.get(position).shelfIsChecked = isChecked;
            }
            if (operateListener != null && isChecked) {
                operateListener.onOperate(1);
            } else if (operateListener != null && !isChecked) {
                operateListener.onOperate(0);
            }
        }

        @SensorsDataInstrumented
        public final void onItemClick(View view) {
            // While checkboxes show, a tap flips the check instead of opening the record.
            // Otherwise a bound record is logged as a click and handed to onItemOpen.
            if (collectedItemView.isCheckboxVisible()) {
                collectedItemView.setSelected(!collectedItemView.isCheckboxChecked());
            } else {
                if (record != null) {
                    NRLog.getInstance().logItemClick("lljl",
                            "2", "viewed", "CloudShelf", "0", record.bookId, record.bookName,
                            String.valueOf(position), record.bookId, record.bookName,
                            String.valueOf(position), "READER", TimeUtils.getFormatDate(), "", record.bookId, "");
                    operateListener.onItemOpen(record);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Stores the position on every call but keeps the previous record when item is null. The
         * view shows its checkbox only while mode is 2.
         */
        public void bind(GSReadRecordsModel.RecordsBean item, int position) {
            this.position = position;
            if (item != null) {
                record = item;
                collectedItemView.bindRecord(item, position, mode == 2);
            }

        }
    }
}
