/*
 * Lays out store navigation entries as NavigationPositionItemView rows. Page type, page id, module
 * name and module id from setExtras are baked into each view when it is created. Tab name, tab id,
 * section name and positionIndex are read on every bind, so changes to them show after the next
 * rebind. Changes to the page and module values only reach newly created views, so setExtras
 * should be called before rows are first laid out.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.NavigationPositionItemView;

import java.util.ArrayList;
import java.util.List;

public class NavigationPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public Context context;
    public String tabName;
    public String tabId;
    public String sectionName;
    /**
     * Index of this navigation block within its page, passed to every row next to the row's own
     * position.
     */
    public int positionIndex;
    public int pageType;
    public String pageId;
    public String moduleName;
    public String moduleId;

    public NavigationPositionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Does not notify; the new index appears only when rows are bound again, for example after
     * setItems.
     */
    public void setPositionIndex(int index) {
        positionIndex = index;
    }


    public void setExtras(String tabName, String tabId, String sectionName, int pageType, String pageId, String moduleName, String moduleId) {
        this.tabName = tabName;
        this.tabId = tabId;
        this.sectionName = sectionName;
        this.pageType = pageType;
        this.pageId = pageId;
        this.moduleName = moduleName;
        this.moduleId = moduleId;
    }

    /**
     * Replaces the contents with a copy of the given list and redraws all rows.
     */
    public void setItems(List<StoreItemInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        recordViewHolder.bind(items.get(position), tabName, tabId, sectionName, position, positionIndex);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page and module values are read only here, at creation, so recycled views keep the
        // values they were built with.
        return new RecordViewHolder(new NavigationPositionItemView(context, pageType, pageId, moduleName, moduleId));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public NavigationPositionItemView navView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            navView = (NavigationPositionItemView) itemView;
        }

        public void bind(StoreItemInfo data, String tabName, String tabId, String sectionName, int position, int positionIndex) {
            navView.bindData(data, tabName, tabId, sectionName, position, positionIndex);
        }
    }
}
