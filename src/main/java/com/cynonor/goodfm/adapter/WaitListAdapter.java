/*
 * Lists books waiting to be unlocked, one WaitUnlockBookView per WaitBookInfo. setData appends
 * entries or replaces them on refresh, then redraws the whole list. Each holder passes the row
 * position and its entry to the view's bind.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.WaitBookInfo;
import com.cynonor.goodfm.view.order.WaitUnlockBookView;

import java.util.ArrayList;
import java.util.List;

public class WaitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<WaitBookInfo> waitBooks;
    public Context context;

    public WaitListAdapter(Context context) {
        this.context = context;
        waitBooks = new ArrayList<>();
    }

    /**
     * ld must not be null; notifyDataSetChanged redraws every row, not just the appended ones.
     */
    public void setData(List<WaitBookInfo> ld, boolean isRefresh) {
        if (isRefresh) {
            waitBooks.clear();
        }
        waitBooks.addAll(ld);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return waitBooks.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder) holder).bindData(position,waitBooks.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(new WaitUnlockBookView(context));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public WaitUnlockBookView waitBookView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            waitBookView = (WaitUnlockBookView) itemView;
        }

        public void bindData(int position,WaitBookInfo info) {
           // The position comes first here, unlike the record-first order used by the other
           // adapters.
           waitBookView.bind(position,info);
        }

    }

}
