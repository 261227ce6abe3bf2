/*
 * Holds the recommended books; on bind it writes each book's fields straight into a
 * StoreBookListItemView, then loads the cover and sets the name and intro text. layerId and
 * logInfo apply to the whole adapter and are set by refreshItems before the redraw, so every row,
 * old or new, rebinds with the values of the latest call. The view receives layerId as its
 * pageTag.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.bookstore.StoreBookListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recommended books (search page and the store's medium-cover section), one
 * StoreBookListItemView per book.
 */
public class SearchRecommendBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<StoreItemInfo> items = new ArrayList<>();
    /**
     * Null until the first refreshItems; copied into each view's pageTag.
     */
    public String layerId;
    public LogInfo logInfo;

    public SearchRecommendBookAdapter(Context context) {
        this.context = context;
    }

    /**
     * With refresh, old items are cleared; otherwise new items are appended.
     */
    public void refreshItems(List<StoreItemInfo> items, boolean refresh, String layerId, LogInfo logInfo) {
        if (refresh) {
            this.items.clear();
        }
        this.layerId = layerId;
        this.logInfo = logInfo;
        // A null list still applies the refresh and the new layer and log values.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same view, whatever the viewType.
        return new BookViewHolder(new StoreBookListItemView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookViewHolder) holder).bind(items.get(position), position);
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public StoreBookListItemView bookView;

        public BookViewHolder(View itemView) {
            super(itemView);
            bookView = (StoreBookListItemView) itemView;
        }

        public void bind(StoreItemInfo item, int position) {
            // A null entry returns early, so the recycled view keeps the previous book's fields,
            // image and text.
            if (item == null) {
                return;
            }
            // The view has no bind method: its fields are assigned here and read by its click log.
            bookView.bookId = item.getBookId();
            bookView.bookName = item.getBookName();
            bookView.bookType = item.getBookType();
            // The position at bind time; every change here goes through notifyDataSetChanged, so
            // each update sets it again.
            bookView.position = position;
            bookView.logInfo = logInfo;
            bookView.pageTag = layerId;
            bookView.moduleId = item.getModuleId();
            bookView.recommendSource = item.getRecommendSource();
            bookView.sessionId = item.getSessionId();
            bookView.experimentId = item.getExperimentId();
            bookView.extStr = item.getExtStr();
            // The cover and texts go into the view's own binding fields.
            ImageLoaderUtils.with(context).displayImage(item.getCover(), bookView.binding.image);
            TextViewUtils.setText(bookView.binding.bookName, item.getBookName());
            TextViewUtils.setText(bookView.binding.tvIntro, item.getIntroduction());
        }
    }
}
