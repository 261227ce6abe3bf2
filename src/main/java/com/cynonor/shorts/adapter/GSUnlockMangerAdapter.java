/*
 * Shows a list of books as auto-unlock rows in a RecyclerView, each row built as a
 * GSBookAutoUnlockItemView and filled through MangerViewHolder.bind.
 */
package com.cynonor.shorts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.shorts.ui.home.wallet.view.GSBookAutoUnlockItemView;

import java.util.ArrayList;
import java.util.List;

public class GSUnlockMangerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Book> books;
    public Context context;

    public GSUnlockMangerAdapter(Context context) {
        this.context = context;
        books = new ArrayList<>();
    }

    /**
     * With isClear false, the books are added after the existing ones, so repeated calls build up
     * the list; the whole list then redraws.
     */
    public void updateBooks(List<Book> books, boolean isClear) {
        if (isClear) {
            this.books.clear();
        }
        this.books.addAll(books);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds the same row type, using the adapter's stored context rather than the
        // parent's.
        return new MangerViewHolder(new GSBookAutoUnlockItemView(context));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, and onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MangerViewHolder) holder).bind(books.get(position));
    }

    public static class MangerViewHolder extends RecyclerView.ViewHolder {
        public GSBookAutoUnlockItemView unlockItemView;

        public MangerViewHolder(View itemView) {
            super(itemView);
            unlockItemView = (GSBookAutoUnlockItemView) itemView;
        }

        public void bind(Book book) {
            unlockItemView.bind(book);
        }
    }
}
