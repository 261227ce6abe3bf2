/*
 * Shows recommended books as StoreGuessYouLikeBookItemView rows. Before each row is bound, the
 * holder gives it the shared LogInfo and page source. It also attaches to the item an ext JSON
 * object holding the item's member value and the adapter's style. The row is then bound under the
 * fixed label "Recommend" with its index and book type.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.StoreGuessYouLikeBookItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreGuessYouLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StoreItemInfo> items;
    public LogInfo logInfo;
    public String pageSource;
    public String style;

    public StoreGuessYouLikeAdapter(Context context) {
        items = new ArrayList<>();
    }

    public void refreshItems(List<StoreItemInfo> items, boolean refresh) {
        if (refresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Only stores the values; they reach rows at the next bind, which refreshItems triggers for
     * all rows.
     */
    public void setParams(LogInfo logInfo, String pageSource, String style) {
        this.logInfo = logInfo;
        this.pageSource = pageSource;
        this.style = style;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views take their context from the parent here.
        return new BookViewHolder(new StoreGuessYouLikeBookItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        bookViewHolder.bind(items.get(position), position);
    }

    /**
     * Not static because bind reads logInfo, pageSource and style from the adapter.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public StoreGuessYouLikeBookItemView likeView;

        public BookViewHolder(View itemView) {
            super(itemView);
            likeView = (StoreGuessYouLikeBookItemView) itemView;
        }

        public void bind(StoreItemInfo item, int index) {
            // A null item is skipped, leaving the recycled view's previous content.
            if (null == item) {
                return;
            }
            likeView.setLogInfo(logInfo, pageSource);
            // A new ext object is built on every bind and replaces the item's ext, so the item
            // itself is changed. member is stored as text, so 3 becomes "3", and style is whatever
            // setParams last stored.
            JsonObject ext = new JsonObject();
            ext.addProperty("member", String.valueOf(item.getMember()));
            ext.addProperty("style", style);
            item.setExt(ext);
            likeView.bind("Recommend", item, index, item.getBookType());
        }
    }
}
