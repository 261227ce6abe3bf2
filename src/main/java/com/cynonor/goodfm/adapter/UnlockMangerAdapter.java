/*
 * Lists books whose automatic unlock can be managed, one BookAutoUnlockItemView per Book. setData
 * appends books or replaces them on refresh and redraws, and each holder passes its Book to the
 * view's bindBook.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.view.wallet.BookAutoUnlockItemView;

import java.util.ArrayList;
import java.util.List;

public class UnlockMangerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Book> books;

    public UnlockMangerAdapter(Context mContext) {
        this.context = mContext;
        books = new ArrayList<>();
    }

    /**
     * ld must not be null; with isRefresh false the new books are added after the existing ones.
     */
    public void setData(List<Book> ld, boolean isRefresh) {
        if (isRefresh) {
            books.clear();
        }
        books.addAll(ld);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Using the position as the view type makes each row its own type, so a recycled holder is
        // reused only at the same position, while onCreateViewHolder builds the same view whatever
        // the type.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MangerViewHolder) holder).bindData(books.get(position));

    }
    public static class MangerViewHolder extends RecyclerView.ViewHolder {

        public BookAutoUnlockItemView bookView;

        public MangerViewHolder(View itemView) {
            super(itemView);
            bookView = (BookAutoUnlockItemView) itemView;
        }

        public void bindData(Book book) {
            bookView.bindBook(book);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MangerViewHolder(new BookAutoUnlockItemView(context));
    }



}
