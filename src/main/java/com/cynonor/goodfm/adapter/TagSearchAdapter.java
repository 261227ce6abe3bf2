/*
 * Shows tag search results in a RecyclerView with one TagBookItemView per record. setData stores
 * the search keyword and source type adapter-wide, appends or replaces records, and redraws. Every
 * bind passes those two shared values to the row along with the record's fields.
 */
package com.cynonor.goodfm.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.search.TagBookItemView;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<RecordsBean> records;
    public OnItemClickListener itemClickListener;

    public TagSearchAdapter(Activity mContext) {
        this.activity = mContext;
        records = new ArrayList<>();
    }

    public String keyword;
    public int sourceType;

    /**
     * The keyword and source type are not stored per record, so after this call every rebound row,
     * including older ones, shows the newest values.
     */
    public void setData(List<RecordsBean> ld, String keyword, int sourceType,boolean isRefresh) {
        this.keyword = keyword;
        this.sourceType = sourceType;
        if(isRefresh){
            records.clear();
        }
        records.addAll(ld);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookViewHolder) holder).bindData(records.get(position), keyword, sourceType, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(new TagBookItemView(activity));
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        public TagBookItemView bookItemView;

        public BookViewHolder(View itemView) {
            super(itemView);
            bookItemView = (TagBookItemView) itemView;
        }

        public void bindData(RecordsBean bean, String keyword, int sourceType, int position) {
            // A null record is skipped, so the recycled view keeps its previous content.
            if (bean != null) {
                bookItemView.bind(bean.getBookName(), bean.getBookId(), bean.getCover(),
                        bean.getPseudonym(), bean.getIntroduction(), bean.getRatings(), position, keyword, sourceType, bean.getViewCountDisplay(), bean.getMember(), bean.getPromotionInfo(), "", bean.getBookType());
            }
        }


    }

    public interface OnItemClickListener {

    }


}
