/*
 * Shows recommended books on the wait-to-unlock screen, one WaitUnlockRecommendView per
 * RecordsBean. setData appends records or replaces them on refresh and redraws. Each holder
 * forwards its record and position to the view.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.order.WaitUnlockRecommendView;

import java.util.ArrayList;
import java.util.List;

public class WaitRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<RecordsBean> records;

    public WaitRecommendAdapter(Context mContext) {
        this.context = mContext;
        records = new ArrayList<>();
    }

    /**
     * ld must not be null; with isRefresh true the earlier records are dropped before adding.
     */
    public void setData(List<RecordsBean> ld, boolean isRefresh) {
        if (isRefresh) {
            records.clear();
        }
        records.addAll(ld);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return records.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder) holder).bindData(records.get(position),position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same view class, since no view type is reported.
        return new RecordViewHolder(new WaitUnlockRecommendView(context));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public WaitUnlockRecommendView recommendView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            recommendView = (WaitUnlockRecommendView) itemView;
        }

        public void bindData(RecordsBean bean,int position) {
            recommendView.bindData(bean,position);
        }
    }

}
