/*
 * Supplies store book covers to a gallery-style RecyclerView, one BookCoverGalleryItemView per
 * item. One click listener from GalleryLayoutManager is handed to every created view. Tracking
 * values from setParams are stored on the adapter and passed on at bind time. refreshItems either
 * appends to or replaces the list and then redraws everything.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.BookCoverGalleryItemView;
import com.cynonor.goodfm.view.recyclerview.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class StoreBookCoverGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public Context context;
    public String pageType;
    public String pageId;
    public String sourceSection;
    public String sourceModule;
    public String sourcePage;
    public String tag = "";
    /**
     * Shared by every cover view and attached once in onCreateViewHolder, so replacing this field
     * later only affects views created afterwards.
     */
    public GalleryLayoutManager.OnGalleryItemClickListener itemClickListener;
    public int firstVisible;
    public int lastVisible;
    public int positionOffset;
    public boolean enabled = true;
    public String moduleName;
    public String extraTag;

    public StoreBookCoverGalleryAdapter(Context context, GalleryLayoutManager.OnGalleryItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.items = new ArrayList<>();
    }

    /**
     * With refresh false the new items are appended after the existing ones; in both cases the
     * whole list is redrawn.
     */
    public void refreshItems(List<StoreItemInfo> items, boolean refresh) {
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
     * Only stores the values and redraws nothing; call it before refreshItems so the next bind
     * passes them to the rows.
     */
    public void setParams(String sourcePage, String sourceModule, String sourceSection, int positionOffset, String pageType, String pageId, String tag, String moduleName, String extraTag) {
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.sourceSection = sourceSection;
        this.positionOffset = positionOffset;
        this.pageType = pageType;
        this.pageId = pageId;
        this.tag = tag;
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
        // Arguments line up by position with bind's parameters: sourcePage goes to page,
        // sourceModule to location, sourceSection to the String named position, and the adapter
        // position to index.
        recordViewHolder.bind(items.get(position), sourcePage, sourceModule, sourceSection, position, enabled, extraTag, firstVisible, lastVisible);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookCoverGalleryItemView bookCoverGalleryItemView = new BookCoverGalleryItemView(context);
        bookCoverGalleryItemView.setOnItemClickListener(itemClickListener);
        return new RecordViewHolder(bookCoverGalleryItemView);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookCoverGalleryItemView galleryView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            galleryView = (BookCoverGalleryItemView) itemView;

        }

        public void bind(StoreItemInfo data, String page, String location, String position, int index, boolean enabled, String extraTag, int firstVisible, int lastVisible) {
            // Hands the view the item, the three source strings, lastVisible and the adapter
            // index, in that order.
            galleryView.bindData(data, page, location, position, lastVisible, index);
        }
    }
}
