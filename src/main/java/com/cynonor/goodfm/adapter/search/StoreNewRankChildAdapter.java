/*
 * Feeds a ranking list of store items into BookRankChildItemView rows, capped at ten entries per
 * setData call. setData stores the source tag and ranking type alongside the items. Each bind
 * passes those shared values, plus categoryName, to the row view together with the item and its
 * position.
 */
package com.cynonor.goodfm.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.bookstore.BookRankChildItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreNewRankChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public int rankType;
    public Context context;
    /**
     * Not assigned in this class; the owner sets it directly, and it is passed as-is to every row.
     */
    public String categoryName;
    public String sourceTag;

    public StoreNewRankChildAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * With refresh the old items are dropped first. An empty or null input then returns before the
     * tag and ranking type are updated and before any notify; otherwise the items are appended.
     */
    public void setData(List<StoreItemInfo> sections, String srcTag, int rankingType, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        if (ListUtils.isEmpty(sections)) {
            return;
        }
        // Show at most the first 10 items
        List<StoreItemInfo> shownItems = sections;
        // Example: 25 sections give a view of indices 0 to 9. addAll copies those ten into items,
        // so later changes to the caller's list do not reach this adapter.
        if (sections.size() > 10) {
            shownItems = sections.subList(0, 10);
        }
        this.sourceTag = srcTag;
        this.rankType = rankingType;
        this.items.addAll(shownItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        recordViewHolder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code with the adapter's stored context rather than inflated, so parent
        // and viewType are not used.
        return new RecordViewHolder(new BookRankChildItemView(context));
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookRankChildItemView childView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            childView = (BookRankChildItemView) itemView;
        }

        public void bind(StoreItemInfo data, int position) {
            childView.bindData(data, categoryName, sourceTag, rankType, position, "");
        }
    }
}
