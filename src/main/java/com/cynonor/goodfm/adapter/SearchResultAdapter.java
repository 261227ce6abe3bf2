/*
 * Holds the search results and binds each book to a SearchResultView together with the
 * adapter-wide keyword. setData updates the keyword before the redraw, so all rows show the newest
 * keyword. clearData only empties and redraws when there is something to remove. Each row also
 * gets a completion flag derived from the book's write status.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.search.SearchResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result rows, one SearchResultView per book, with the keyword highlighted.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<RecordsBean> records = new ArrayList<>();
    /**
     * Starts empty rather than null, so rows bound before any setData get an empty keyword.
     */
    public String keyword = "";

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the records, or replaces them when isClear is true. The keyword is replaced either
     * way, so all rows bind against the latest keyword.
     */
    public void setData(List<RecordsBean> data, boolean isClear, String keyword) {
        if (isClear) {
            records.clear();
        }
        this.keyword = keyword;
        // Skips adding when the caller passes this adapter's own list; otherwise an append with
        // isClear false would turn, e.g., 3 rows into 6.
        if (data != null && data != records) {
            records.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Avoids a redraw when the list is already empty.
        if (records.size() > 0) {
            records.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultViewHolder(new SearchResultView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ResultViewHolder) holder).bind(records.get(position), position);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public SearchResultView resultView;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            resultView = (SearchResultView) itemView;
        }

        public void bind(RecordsBean bean, int position) {
            // A null entry returns early, so the recycled view keeps its previous content.
            if (bean == null) {
                return;
            }
            // Status "COMPLETE" gives 1; any other status, null included, gives 0, since
            // TextUtils.equals accepts null.
            resultView.bind(bean.getBookName(), bean.getBookId(), bean.getCover(),
                    bean.getPseudonym(), bean.getIntroduction(),
                    TextUtils.equals("COMPLETE", bean.getWriteStatus()) ? 1 : 0, "",
                    position, keyword,
                    bean.getRatings(), bean.getLabels(), bean.getExtStr(),
                    bean.getBookType());
        }
    }
}
