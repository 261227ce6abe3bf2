/*
 * Keeps expense records in one list and picks the row view from the type fixed at construction.
 * addItems, also reached through updateRecords, fills the list and triggers a full redraw; binding
 * checks the view's actual class rather than the type, so each holder gets the bind call that
 * matches how it was created.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.ExpenseRecordInfo;
import com.cynonor.goodfm.view.wallet.ExpenseItemView;
import com.cynonor.shorts.ui.home.wallet.view.GSExpenseItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expense (unlock) records. Type 0 uses the audio-book row, type 1 the short-drama row. With
 * isRefresh the rows are replaced, otherwise appended.
 */
public class ExpenseRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * A value of 1 selects the short-drama row; any other value, not only 0, gets the audio-book
     * row.
     */
    public int type;
    public List<ExpenseRecordInfo> records = new ArrayList<>();

    public ExpenseRecordAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void addItems(List<ExpenseRecordInfo> list, boolean isRefresh) {
        if (isRefresh) {
            records.clear();
        }
        // A null list still clears on refresh and still redraws.
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updateRecords(List<ExpenseRecordInfo> list, boolean isRefresh) {
        // Behaves exactly like addItems.
        addItems(list, isRefresh);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (type == 1) {
            return new RecordViewHolder(new GSExpenseItemView(context));
        }
        return new RecordViewHolder(new ExpenseItemView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpenseRecordInfo info = records.get(position);
        // Dispatches on the view that was created, so the call always matches the view's own bind
        // method.
        if (holder.itemView instanceof GSExpenseItemView) {
            ((GSExpenseItemView) holder.itemView).bind(info);
        } else {
            ((ExpenseItemView) holder.itemView).bindRecord(info);
        }
    }

    /**
     * A plain holder; binding reaches the row through itemView.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public RecordViewHolder(@NonNull android.view.View itemView) {
            super(itemView);
        }
    }
}
