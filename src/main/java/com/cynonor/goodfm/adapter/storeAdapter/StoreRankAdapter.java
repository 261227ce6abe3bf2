/*
 * Fills a ranking block with BookRankItemView cards, one per store item. Column count, page type,
 * page id and module name are fixed into each view at creation. Source strings and row style are
 * passed on each bind, along with the item, its position and the total count.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.BookRankItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public Context context;
    public String pageType;
    public String pageId;
    public String sourceSection;
    public String sourceModule;
    public String sourcePage;
    public String moduleName;
    public int columnCount;
    public int rowStyle;

    public StoreRankAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * With refresh true the contents are replaced, with false the items are appended; the whole
     * set is redrawn either way.
     */
    public void refreshItems(List<StoreItemInfo> items, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn. Call it before items arrive so views are created with the right
     * columnCount, page ids and module name.
     */
    public void setParams(String sourcePage, String sourceModule, String sourceSection, int rowStyle, int columnCount, String pageType, String pageId, String moduleName) {
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.sourceSection = sourceSection;
        this.columnCount = columnCount;
        this.rowStyle = rowStyle;
        this.pageType = pageType;
        this.pageId = pageId;
        this.moduleName = moduleName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        // Passes the full list so the holder can guard it and report its size.
        recordViewHolder.bind(items, sourcePage, sourceModule, sourceSection, rowStyle, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(new BookRankItemView(context, columnCount, pageType, pageId, moduleName));
    }

    /**
     * Static holder; everything it needs arrives as bind arguments.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookRankItemView rankView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            rankView = (BookRankItemView) itemView;
        }

        public void bind(List<StoreItemInfo> data, String sourcePage, String sourceModule, String sourceSection, int rowStyle, int position) {
            // An empty list or a null entry returns early, so that position keeps the recycled
            // view's old content.
            if (null == data || data.size() == 0) {
                return;
            }
            if (data.get(position) == null) {
                return;
            }
            // Example: at position 0 of 3 items the card gets item 0, index 0 and count 3.
            rankView.bindData(data.get(position), position, sourcePage, sourceModule, sourceSection, rowStyle, data.size());
        }
    }
}
