/*
 * Holds the books of a genre page in a public list; each row receives the adapter's current
 * logInfo and sourcePage when it is bound. addItems sets both fields before the refresh, so every
 * row, including those from earlier pages, rebinds with the values of the latest call.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.bookstore.secondary.GenreSecondBookItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Book rows of one genre page, one GenreSecondBookItemView per book.
 */
public class CategoryBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<RecordsBean> items = new ArrayList<>();
    public LogInfo logInfo;
    /**
     * Stays empty until the first addItems.
     */
    public String sourcePage = "";

    public CategoryBookAdapter(Context context, LogInfo logInfo) {
        this.context = context;
        // Used until addItems replaces it.
        this.logInfo = logInfo;
    }

    /**
     * With refresh the list is replaced, otherwise the books are appended.
     */
    public void addItems(List<RecordsBean> books, boolean refresh, String sourcePage, LogInfo logInfo) {
        if (refresh) {
            items.clear();
        }
        this.sourcePage = sourcePage;
        this.logInfo = logInfo;
        // A null list still applies the refresh and the new log fields, so a refresh with null
        // just empties the rows.
        if (books != null) {
            items.addAll(books);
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
        return new BookViewHolder(new GenreSecondBookItemView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookViewHolder) holder).bind(items.get(position), position);
    }

    /**
     * Inner rather than static, so bind reads the adapter's current logInfo and sourcePage.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public GenreSecondBookItemView bookView;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            bookView = (GenreSecondBookItemView) itemView;
        }

        public void bind(RecordsBean book, int position) {
            // A null entry returns early, so the recycled view keeps whatever it showed last.
            if (book == null) {
                return;
            }
            // The view logs its exposure only once it has both the log data and the book.
            bookView.setLogData(logInfo);
            bookView.bindData(book, position, sourcePage);
        }
    }
}
