/*
 * Feeds a growing list of store items into a RecyclerView in which every row is a small book cover
 * view. Tracking values are stored on the adapter and reach the rows in two ways. layoutStyle,
 * sourceKey, sourceModule, sourceTab and sourcePage go into the cover view's constructor when a
 * row is created. The page, label and position values go into bindData on every bind. So a row
 * created before setTrackParams runs keeps the source values it was built with.
 */
package com.cynonor.goodfm.adapter.storeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.view.bookstore.BookSmallCoverItemView;

import java.util.ArrayList;
import java.util.List;

public class StoreSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Created empty in the constructor and never replaced. updateItems only clears it or appends
     * to it.
     */
    public List<StoreItemInfo> items;
    public int layoutStyle;
    public String sourceKey;
    /**
     * startPosition and totalCount are not used by the adapter itself. They are passed unchanged
     * to every row's bindData.
     */
    public int startPosition;
    public int totalCount;
    public boolean showLabel = true;
    public String trackExtra;
    public String pageName;
    public String sourceModule;
    public String sourceTab;
    public String sourcePage;
    public String pageCategory;
    public String pageSection;
    public String trackLabel;


    /**
     * This sourceKey is the one used for cover views created before setTrackParams overwrites it.
     */
    public StoreSmallAdapter(Context context, String sourceKey) {
        this.context = context;
        this.sourceKey = sourceKey;
        this.items = new ArrayList<>();
    }

    /**
     * With clear false the new items are appended after the existing ones, for example 10 existing
     * plus 10 new gives 20 rows. showLabel, startPosition and totalCount are shared by all rows,
     * old and new.
     */
    public void updateItems(List<StoreItemInfo> items, boolean clear, boolean showLabel, int startPosition, int totalCount) {
        if (clear) {
            this.items.clear();
        }
        this.showLabel = showLabel;
        this.startPosition = startPosition;
        this.totalCount = totalCount;
        this.items.addAll(items);
        // A full refresh is needed because the shared flags above can change how already-bound
        // rows look, not just the added ones.
        notifyDataSetChanged();
    }

    /**
     * Only stores the values. Rows bound afterwards get the new page and label values, but views
     * already created keep their constructor-time layoutStyle and source fields.
     */
    public void setTrackParams(String pageName,
                               String pageCategory,
                               String pageSection,
                               int layoutStyle,
                               String sourceModule, String sourceTab, String sourceKey, String sourcePage,
                               String trackLabel,String trackExtra) {

        this.pageName = pageName;
        this.pageCategory = pageCategory;
        this.pageSection = pageSection;
        this.layoutStyle = layoutStyle;
        this.sourceModule = sourceModule;
        this.sourceTab = sourceTab;
        this.sourceKey = sourceKey;
        this.sourcePage = sourcePage;
        this.trackLabel = trackLabel;
        this.trackExtra = trackExtra;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        StoreItemInfo storeItemInfo = items.get(position);
        // position is this adapter's own index. startPosition is passed separately, not added to
        // it.
        recordViewHolder.bindItem(storeItemInfo,pageName, pageCategory, pageSection, position,showLabel,trackLabel,startPosition,totalCount,trackExtra);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is built the same way from the adapter's current
        // fields.
        return new RecordViewHolder(new BookSmallCoverItemView(context,layoutStyle,sourceKey,sourceModule,sourceTab,sourcePage));
    }


    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public BookSmallCoverItemView coverView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // Requires the item view to be a BookSmallCoverItemView; any other view throws
            // ClassCastException.
            coverView = (BookSmallCoverItemView) itemView;
        }

        public void bindItem(StoreItemInfo item,
                             String pageName,
                             String pageCategory,
                             String pageSection,
                             int position,boolean showLabel,
                             String trackLabel,int startPosition,int totalCount,
                             String trackExtra) {
            coverView.bindData(item,
                    pageName, pageCategory, pageSection,
                    position,showLabel,
                    trackLabel,startPosition,totalCount,trackExtra);
        }
    }
}
