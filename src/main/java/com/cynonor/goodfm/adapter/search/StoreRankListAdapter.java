/*
 * Displays one BookNewRankItemView per ranking section, each row receiving its SectionInfo and
 * position. setSections replaces the whole list and redraws every row.
 */
package com.cynonor.goodfm.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.view.bookstore.BookNewRankItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SectionInfo> sections = new ArrayList<>();
    public Context context;

    public StoreRankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears, then copies the given list, so the adapter holds its own list. The argument must not
     * be null: addAll would throw after the old content is already cleared.
     */
    public void setSections(List<SectionInfo> items) {
        this.sections.clear();
        this.sections.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreRankListAdapter.RecordViewHolder recordViewHolder = (StoreRankListAdapter.RecordViewHolder) holder;
        recordViewHolder.bind(sections.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are created with the context given to the constructor, not the parent's.
        return new StoreRankListAdapter.RecordViewHolder(new BookNewRankItemView(context));
    }

    /**
     * Static holder: it needs nothing from the adapter beyond the section and position passed to
     * bind.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookNewRankItemView rankView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            rankView = (BookNewRankItemView) itemView;
        }

        public void bind(SectionInfo data, int position) {
            rankView.bindSection(data, position);
        }
    }
}
