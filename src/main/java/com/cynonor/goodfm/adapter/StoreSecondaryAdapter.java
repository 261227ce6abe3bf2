/*
 * Shows book records in a RecyclerView, all rows in one style chosen by viewType: card rows built
 * from SecondaryBookItemView or list rows built from SecondaryBookItemListView. setData appends a
 * batch of records, or replaces them on refresh, and redraws the whole list. On bind, each holder
 * sets the record's ext to a JSON object holding its member value, then passes the record's fields
 * with the page source and shared log info to its row view.
 */
package com.cynonor.goodfm.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.view.bookstore.secondary.SecondaryBookItemListView;
import com.cynonor.goodfm.view.bookstore.secondary.SecondaryBookItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreSecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<RecordsBean> records;
    public String pageSource;
    public LogInfo logInfo;

    public @interface StoreModule {
    }

    // 3: card item, 4: list item
    public int viewType = 4;

    public StoreSecondaryAdapter(Activity mContext, String pageSource,LogInfo logInfo) {
        this.activity = mContext;
        records = new ArrayList<>();
        this.logInfo = logInfo;
        this.pageSource = pageSource;
    }

    /**
     * ld must not be null, since addAll throws on null; key is accepted but not read here.
     */
    public void setData(List<RecordsBean> ld, boolean isRefresh, String key) {
        if (isRefresh) {
            records.clear();
        }
        records.addAll(ld);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep their old style until the next
     * notifyDataSetChanged, such as the one in setData.
     */
    public void setViewType(@StoreModule int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so switching viewType switches the whole list and never
        // mixes styles.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen from viewType in onCreateViewHolder, so this check routes
        // the record to the matching bind method.
        if (holder instanceof BookViewHolder) {
            ((BookViewHolder) holder).bindData(records.get(position), position);
        } else if (holder instanceof BookViewListHolder) {
            ((BookViewListHolder) holder).bindData(records.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than 3 or 4 falls back to the card view, the same as 3.
        if (viewType == 3) {
            return new BookViewHolder(new SecondaryBookItemView(activity));
        } else if (viewType == 4) {
            return new BookViewListHolder(new SecondaryBookItemListView(activity));
        } else {
            return new BookViewHolder(new SecondaryBookItemView(activity));
        }

    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        public SecondaryBookItemView bookItemView;

        public BookViewHolder(View itemView) {
            super(itemView);
            bookItemView = (SecondaryBookItemView) itemView;
        }

        public void bindData(RecordsBean bean, int position) {
            if (bean != null) {
                // Log data is set on the view before bindData, so it is in place when the row is
                // filled.
                bookItemView.setLogData(logInfo);
                JsonObject object = new JsonObject();
                // The ext object is rebuilt on every bind, so rebinding the same record sets it
                // again.
                object.addProperty("member", String.valueOf(bean.getMember()));
                bean.setExt(object);
                bookItemView.bindData("Second", bean.getBookName(), bean.getBookId(), bean.getCover(),
                        bean.getPseudonym(), bean.getIntroduction(), bean.getRatings(), position, pageSource, bean.getViewCountDisplay(), bean.getTotalTime(), bean.getMember(), bean.getLabels(), bean.getPromotionInfo(), bean.getExtStr(), bean.getBookType());
            }
        }


    }

    public class BookViewListHolder extends RecyclerView.ViewHolder {
        public SecondaryBookItemListView listItemView;

        public BookViewListHolder(View view) {
            super(view);
            listItemView = (SecondaryBookItemListView) view;
        }

        public void bindData(RecordsBean bean, int position) {
            // A null record is skipped, so the recycled view keeps what it showed for its previous
            // record.
            if (bean != null) {
                listItemView.setLogData(logInfo);
                JsonObject object = new JsonObject();
                object.addProperty("member", String.valueOf(bean.getMember()));
                bean.setExt(object);
                listItemView.bindData("Second", bean.getBookName(), bean.getBookId(), bean.getCover(),
                        bean.getPseudonym(), bean.getIntroduction(), bean.getRatings(), position, pageSource, bean.getViewCountDisplay(), bean.getTotalTime(), bean.getMember(), bean.getLabels(), bean.getPromotionInfo(), bean.getExtStr(), bean.getBookType());
            }
        }
    }
}
