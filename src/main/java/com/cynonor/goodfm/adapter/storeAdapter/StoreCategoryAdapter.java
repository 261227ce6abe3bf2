/*
 * Fills a grid of category cards (BookCategoryItemView) for a store module. setParams records the
 * tracking sources, row style and column count. Column count, page type, page id and module name
 * are given when a view is created. Source strings, row style and extra tag go in at each bind,
 * together with the whole item list. The holder also gives each card the total item count.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.BookCategoryItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public Context context;
    public String pageType;
    public String pageId;
    public String sourceSection;
    public String sourceModule;
    public String sourcePage;
    public int columnCount;
    public int rowStyle;
    public String moduleName;
    public String extraTag;

    public StoreCategoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * With refresh true the contents are replaced, with false the items are appended; either way
     * every row is rebound.
     */
    public void refreshItems(List<StoreItemInfo> items, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does not redraw. columnCount, pageType, pageId and moduleName only affect views created
     * after this call, so set them before the first layout.
     */
    public void setParams(String sourcePage, String sourceModule, String sourceSection, int rowStyle, int columnCount, String pageType, String pageId, String moduleName, String extraTag) {
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.sourceSection = sourceSection;
        this.columnCount = columnCount;
        this.rowStyle = rowStyle;
        this.pageType = pageType;
        this.pageId = pageId;
        this.moduleName = moduleName;
        this.extraTag = extraTag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        // The whole list is passed rather than one item so the holder can check it and pass its
        // size along.
        recordViewHolder.bind(items, sourcePage, sourceModule, sourceSection, rowStyle, position, extraTag);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(new BookCategoryItemView(context, columnCount, pageType, pageId, moduleName));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookCategoryItemView categoryView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            categoryView = (BookCategoryItemView) itemView;
        }

        public void bind(List<StoreItemInfo> data, String sourcePage, String sourceModule, String sourceSection, int rowStyle, int position, String extraTag) {
            // An empty list or a null entry returns without binding, leaving whatever the recycled
            // view last showed.
            if (null == data || data.size() == 0) {
                return;
            }
            if (data.get(position) == null) {
                return;
            }
            // Example: with five items, the card at position 2 receives item 2, index 2 and total
            // 5.
            categoryView.bindData(data.get(position), position, sourcePage, sourceModule, sourceSection, rowStyle, data.size(), extraTag);

        }
    }
}
