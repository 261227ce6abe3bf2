/*
 * Binds search-result records to GSSearchResultItemView rows. Each row also gets tracking values
 * taken from its record and the keyword last passed to setData. setData replaces or appends
 * records and always redraws. clearData empties the list and redraws only when there is something
 * to remove.
 */
package com.cynonor.shorts.ui.home.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.shorts.ui.home.search.view.GSSearchResultItemView;

import java.util.ArrayList;
import java.util.List;

public class GSSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RecordsBean> records;
    public String keyword = "";

    public GSSearchResultAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<>();
    }

    /**
     * The keyword is stored for every later bind. notifyDataSetChanged rebinds the rows already on
     * screen as well, so they pick up the new keyword too.
     */
    public void setData(List<RecordsBean> data, boolean isClear, String keyword) {
        if (isClear) {
            records.clear();
        }
        this.keyword = keyword;
        records.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clearing an already empty list is skipped, which avoids a needless full redraw.
        if (records.size() > 0) {
            records.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(new GSSearchResultItemView(context));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only SearchViewHolder.
        SearchViewHolder viewHolder = (SearchViewHolder) holder;

        RecordsBean recordsBean = records.get(position);
        viewHolder.bindData(recordsBean, position);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows RecyclerView.ViewHolder's own itemView field with a typed reference to the same
         * view. Both this.itemView and itemView in bindData resolve to this field.
         */
        public GSSearchResultItemView itemView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (GSSearchResultItemView) itemView;
        }

        public void bindData(RecordsBean recordsBean, int position) {
            // A null record returns early, leaving the recycled row's previous content and
            // tracking values in place.
            if (recordsBean == null) {
                return;
            }
            // 设置自动化埋点参数
            this.itemView.setTrackParams(
                    recordsBean.getModuleId(),
                    recordsBean.getRecommendSource(),
                    recordsBean.getSessionId(),
                    recordsBean.getExperimentId(),
                    recordsBean.getExtStr()
            );
            itemView.bind(recordsBean, position, keyword);
        }
    }
}
