/*
 * Base adapter for the inner lists inside a store section. It holds the item list together with
 * section-level settings, such as titles, the paging cursor and module identity, and hands all of
 * it to every row. Subclasses supply only onCreateViewHolder. It must return a RecordViewHolder
 * wrapping a GSBaseBookItemView, because onBindViewHolder casts every holder to that type.
 * updateItems replaces or extends the list and redraws it. setModuleParams and setSectionInfo only
 * store values that are read at bind time, so they take effect on the next bind.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.widget.GSBaseBookItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Public fields are read directly at bind time, so a change made without a notify call shows only
 * when a row is bound again.
 */
public abstract class GSBaseStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<GSStoreItemInfo> items;
    public String titleText;
    public String subtitleText;
    public String moreText;
    public int columnCount;
    public String sourceTag;
    public boolean loading = false;
    public int spanCount;
    public String emptyText = "";
    public boolean hasMore = true;
    public String nextCursor = "";
    public GSSectionInfo sectionInfo;
    public boolean showAll;
    public String moduleId;
    public String moduleName;
    public int pageIndex;
    public String moduleType;

    public GSBaseStoreAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public GSBaseStoreAdapter(Context context, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;
        this.items = new ArrayList<>();
    }

    /**
     * With isRest true the list is cleared first (a refresh); with isRest false the new page is
     * appended. Example: with 10 items held and 5 new ones, isRest false gives 15 items and isRest
     * true gives 5.
     */
    public void updateItems(List<GSStoreItemInfo> itemList, GSStoreItemInfo GSStoreItemInfo, boolean isRest, boolean hasMore, boolean loading, int columnCount, int spanCount, String nextCursor) {
        if (isRest) {
            this.items.clear();
        }
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.loading = loading;
        this.columnCount = columnCount;
        this.items.addAll(itemList);
        // Redraws every row, because each row receives the whole list and the shared paging flags,
        // not only its own item.
        notifyDataSetChanged();
    }

    public void setSectionInfo(GSSectionInfo sectionInfo) {
        this.sectionInfo = sectionInfo;
    }

    public void setModuleParams(String title, String subtitle, String more, int pageIndex, String moduleId, String moduleName, String emptyText, String moduleType, String sourceTag) {
        this.titleText = title;
        this.subtitleText = subtitle;
        this.moreText = more;
        this.pageIndex = pageIndex;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.emptyText = emptyText;
        this.moduleType = moduleType;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each row gets the full list plus its own item. The position fills the bindItem parameter
        // named spanCount.
        GSStoreItemInfo itemInfo = items.get(position);
        ((RecordViewHolder) holder).bindItem(items, itemInfo, titleText, subtitleText, moreText, position, hasMore, sourceTag, loading, columnCount,showAll, sectionInfo, nextCursor, moduleId, moduleName, pageIndex, moduleType);
    }

    /**
     * Keeps the row view typed as GSBaseBookItemView, which hides the base class's itemView field,
     * so bindItem can call its setters directly.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public GSBaseBookItemView itemView;

        public RecordViewHolder(GSBaseBookItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Sets the module page info before the data. The sixth argument, named spanCount here,
         * carries the row position from onBindViewHolder.
         */
        public void bindItem(List<GSStoreItemInfo> items, GSStoreItemInfo GSStoreItemInfo, String titleText, String subtitleText, String moreText, int spanCount, boolean hasMore, String sourceTag,boolean loading,int columnCount,boolean showAll,GSSectionInfo sectionInfo,String cursor, String moduleId, String moduleName, int pageIndex, String moduleType) {
            this.itemView.setPageInfo(moduleId, moduleName, pageIndex, moduleType);
            this.itemView.setData(items, GSStoreItemInfo, titleText, subtitleText, moreText, spanCount, hasMore, sourceTag, loading, columnCount,showAll,cursor);
        }
    }
}
