/*
 * Keeps wallet records in one list and picks the row view once, from the page type given at
 * construction. addItems fills the list and redraws every row; binding dispatches on the view's
 * class, so each holder receives the bindRecord of the row it was created with.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.RecordInfo;
import com.cynonor.goodfm.view.wallet.BonusRecordItemView;
import com.cynonor.goodfm.view.wallet.RechargeHistoryItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet history rows. Page type 1 lists recharges, any other type lists received bonus. With
 * isRefresh the rows are replaced, otherwise appended.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * A value of 1 gives recharge rows; any other value gives bonus rows.
     */
    public int pageType;
    public List<RecordInfo> records = new ArrayList<>();

    public RecordsAdapter(Context context, int pageType) {
        this.context = context;
        this.pageType = pageType;
    }

    public void addItems(List<RecordInfo> list, boolean isRefresh) {
        if (isRefresh) {
            records.clear();
        }
        // The list must be non-null because addAll is called on it directly; an empty list with
        // isRefresh just clears the rows.
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row on one page uses the same view, since pageType does not change after
        // construction.
        if (pageType == 1) {
            return new RecordViewHolder(new RechargeHistoryItemView(context));
        }
        return new RecordViewHolder(new BonusRecordItemView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordInfo info = records.get(position);
        // Dispatches on the view that was created, so the call matches the view.
        if (holder.itemView instanceof RechargeHistoryItemView) {
            ((RechargeHistoryItemView) holder.itemView).bindRecord(info);
        } else {
            ((BonusRecordItemView) holder.itemView).bindRecord(info);
        }
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
