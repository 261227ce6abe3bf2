/*
 * Shows at most the first five associative entries in a RecyclerView, and each row is a
 * GSSearchAssociativeItemView. setData replaces the stored list and keyword, then redraws every
 * row. onCreateViewHolder wraps a new item view in a BookViewHolder. onBindViewHolder hands that
 * view the entry, the keyword shared by all rows, and the row position.
 */
package com.cynonor.shorts.ui.home.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.model.GSAssociativeInfo;
import com.cynonor.shorts.ui.home.search.view.GSSearchAssociativeItemView;

import java.util.ArrayList;
import java.util.List;

public class GSSearchAssociativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GSAssociativeInfo> associativeItems = new ArrayList<>();

    public String queryKeyword;

    /**
     * The list is cleared before copying, so each call replaces the rows rather than appending to
     * them. The loop stops at five or at the list size: a list of 8 keeps entries 0 to 4, and a
     * list of 3 keeps all three.
     */
    public void setData(List<GSAssociativeInfo> data, String keyword) {
        queryKeyword = keyword;
        associativeItems.clear();

        for (int i = 0; i < 5 && i < data.size(); i++) {
            associativeItems.add(data.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return associativeItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BookViewHolder instances.
        BookViewHolder viewHolder = (BookViewHolder) holder;

        GSAssociativeInfo info = associativeItems.get(position);
        viewHolder.bindData(info, queryKeyword, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(new GSSearchAssociativeItemView(parent.getContext()));
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        public GSSearchAssociativeItemView itemLayout;
        public GSAssociativeInfo info;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = (GSSearchAssociativeItemView) itemView;
        }

        public void bindData(GSAssociativeInfo info, String queryKeyword, int pos) {
            // A null entry returns early, so the recycled view keeps whatever it showed before.
            if (info == null) {
                return;
            }
            this.info = info;
            itemLayout.bindData(info, queryKeyword, pos);
        }
    }
}
