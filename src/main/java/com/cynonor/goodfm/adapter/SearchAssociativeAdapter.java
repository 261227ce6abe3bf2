/*
 * Shows the suggestion rows for one keyword, and every row is bound with the shared keyword field.
 * setData always replaces the whole list. Each bind installs a fresh click callback that forwards
 * the clicked name to the adapter's current ItemClickListener, so a listener set after the rows
 * appear still receives clicks.
 */
package com.cynonor.goodfm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.AssociativeInfo;
import com.cynonor.goodfm.view.search.SearchAssociativeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion rows for the typed keyword; a click hands the suggested name to the listener.
 */
public class SearchAssociativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AssociativeInfo> items = new ArrayList<>();
    /**
     * Null until the first setData; passed as it is to every row.
     */
    public String keyword;
    public ItemClickListener itemClickListener;

    /**
     * Replaces the whole list; the keyword is stored first so every rebound row highlights it.
     */
    public void setData(List<AssociativeInfo> data, String keyword) {
        this.keyword = keyword;
        items.clear();
        // Null data leaves the list empty.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(new SearchAssociativeItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position), position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public SearchAssociativeItemView itemView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (SearchAssociativeItemView) itemView;
        }

        public void bind(AssociativeInfo info, int position) {
            // A null entry returns before setClick, so the recycled view keeps its earlier
            // callback and content.
            if (info == null) {
                return;
            }
            // The callback reads itemClickListener when the click happens, not when the row is
            // bound.
            itemView.setClick(name -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(name);
                }
            });
            itemView.bind(info, keyword, position);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String trending);
    }
}
