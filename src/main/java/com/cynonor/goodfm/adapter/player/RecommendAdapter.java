/*
 * Shows recommended books as SecondaryBookItemView rows, one per RecordsBean, with image width and
 * badge display fixed when each view is created. On bind each record gets an ext JSON object
 * holding its member value and is then passed field by field to the view along with the page
 * source and log info.
 */
package com.cynonor.goodfm.adapter.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.bookstore.secondary.SecondaryBookItemView;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String pageSource;
    public List<RecordsBean> records;
    public int imageWidth;

    /**
     * Read only in onCreateViewHolder, like imageWidth; setShowExtra and setImageWidth affect
     * views created afterwards, while existing views keep their values.
     */
    public boolean showExtra = true;

    public LogInfo logInfo;

    public RecommendAdapter(Context context, String pageSource, LogInfo logInfo) {
        records = new ArrayList<RecordsBean>();
        this.logInfo = logInfo;
        this.pageSource = pageSource;
    }

    /**
     * Replaces the list when isRefresh is true, otherwise appends, then rebinds every row.
     */
    public void updateRecords(List<RecordsBean> list, boolean isRefresh, String module) {
        if (isRefresh) {
            records.clear();
        }
        records.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Read at each bind, so a new page source takes effect on the next rebind.
     */
    public void setPageSource(String pageSource){
        this.pageSource = pageSource;
    }

    public void setImageWidth(int imageWidth){
        this.imageWidth = imageWidth;
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookViewHolder bookViewHolder = (BookViewHolder) viewHolder;
        bookViewHolder.bind(records.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SecondaryBookItemView bookItemView = new SecondaryBookItemView(viewGroup.getContext());
        bookItemView.setImageWidth(imageWidth);
        bookItemView.setShowBadge(showExtra);
        return new BookViewHolder(bookItemView);
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public SecondaryBookItemView bookView;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.bookView = (SecondaryBookItemView) itemView;
        }

        public void bind(RecordsBean recordsBean, int position) {
            if (recordsBean != null) {
                bookView.setLogData(logInfo);

                // The ext object holds only member, written as a string: if getMember returns 1 it
                // holds "member": "1". It is set on the record before bindData, which then
                // receives getExtStr from the same record.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("member", String.valueOf(recordsBean.getMember()));
                recordsBean.setExt(jsonObject);

                // "Recommend" is passed as a fixed label for every row, and position is the
                // adapter position at bind time.
                bookView.bindData("Recommend", recordsBean.getBookName(), recordsBean.getBookId(), recordsBean.getCover(),
                        recordsBean.getPseudonym(), recordsBean.getIntroduction(), recordsBean.getRatings(), position, pageSource,
                        recordsBean.getViewCountDisplay(),recordsBean.getTotalTime(),recordsBean.getMember(),recordsBean.getLabels(),recordsBean.getPromotionInfo(), recordsBean.getExtStr(), recordsBean.getBookType());
            }
        }

    }
}
