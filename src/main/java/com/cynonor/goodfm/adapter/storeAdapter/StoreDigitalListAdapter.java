/*
 * Presents store items as BookDigitalListItemView rows. Views are built with the column count,
 * page name, page type, page id and module name. They are bound with the tracking sources, the
 * enabled flag, the visible range, the item count and the footer text. updateData sets the enabled
 * flag and first/last visible positions together with the items, while setParams sets the layout
 * and tracking values; both feed each bind.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.BookDigitalListItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreDigitalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public Context context;
    public String footerText;
    public String sourceSection;
    public String pageType;
    public String pageId;
    public String sourceModule;
    public String sourcePage;
    /**
     * Given at construction and may be overwritten by setParams; only views created afterwards see
     * a new value.
     */
    public String pageName;
    public int columnCount;
    public boolean enabled = true;
    public int firstVisible;
    public int lastVisible;
    public String moduleName;
    public String extraTag;


    public StoreDigitalListAdapter(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
        this.items = new ArrayList<>();
    }

    /**
     * With refresh true the list is cleared before appending. The enabled flag and visible range
     * are stored with the data, so one call updates both and the full redraw that follows passes
     * them to each row.
     */
    public void updateData(List<StoreItemInfo> items, boolean refresh, boolean enabled, int firstVisible, int lastVisible) {
        if (refresh) {
            this.items.clear();
        }
        this.enabled = enabled;
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * No redraw happens here. Values used only in onCreateViewHolder (columnCount, pageType,
     * pageId, pageName, moduleName) reach only views created afterwards.
     */
    public void setParams(String sourcePage, String sourceModule, String sourceSection, int columnCount, String pageType, String pageId, String pageName, String moduleName, String extraTag, String footerText) {
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.sourceSection = sourceSection;
        this.columnCount = columnCount;
        this.pageType = pageType;
        this.pageId = pageId;
        this.pageName = pageName;
        this.moduleName = moduleName;
        this.extraTag = extraTag;
        this.footerText = footerText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        // Each row gets its position and the current total: position 3 of 8 items receives 3 and
        // 8, along with the footer text.
        recordViewHolder.bind(items.get(position), sourcePage, sourceModule, sourceSection, position, enabled, extraTag, firstVisible, lastVisible, items.size(), footerText);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(new BookDigitalListItemView(context, columnCount, pageName, pageType, pageId, moduleName));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookDigitalListItemView digitalView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            digitalView = (BookDigitalListItemView) itemView;
        }

        public void bind(StoreItemInfo data, String sourcePage, String sourceModule, String sourceSection, int position, boolean enabled, String extraTag, int firstVisible, int lastVisible, int size, String footerText) {
            // Passes every argument through unchanged and in the same order.
            digitalView.bindData(data, sourcePage, sourceModule, sourceSection, position, enabled, extraTag, firstVisible, lastVisible, size, footerText);
        }
    }
}
