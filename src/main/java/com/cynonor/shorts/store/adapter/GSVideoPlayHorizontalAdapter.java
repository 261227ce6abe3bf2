/*
 * Feeds a horizontal RecyclerView with store items and reports several times the real item count
 * so scrolling seems to loop. setData fills items and dataSize. setStoreParams stores module
 * values, which every bind pushes into the row view. Each bind maps its position back to a real
 * index modulo dataSize and hands the item to a GSVideoPlayHorizontalItemView through
 * VideoPlayViewHolder. Until setStoreParams is called, the rows receive null strings and pageType
 * 0.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.widget.GSVideoPlayHorizontalItemView;

import java.util.ArrayList;
import java.util.List;

public class GSVideoPlayHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public List<GSStoreItemInfo> items;

    /**
     * Size of items after the last setData call. Every entry is reachable through the modulo in
     * onBindViewHolder.
     */
    public int dataSize;

    public String moduleId;
    public String moduleTitle;
    public String moduleTag;
    public int pageType;
    public String moduleSubtitle;
    public String moduleExtraA;
    public String moduleExtraB;
    public String moduleExtraC;
    public String moduleExtraD;

    public GSVideoPlayHorizontalAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * With clear false the batch is appended to items, and dataSize takes the size of all items.
     */
    public void setData(List<GSStoreItemInfo> data, boolean clear) {
        if (clear) {
            items.clear();
        }
        // data must not be null; addAll on a null list throws a NullPointerException.
        this.items.addAll(data);
        // items is public, so a change made to it directly without setData leaves dataSize stale,
        // and getItemCount keeps reporting the old size.
        dataSize = items.size();
        // The whole set is refreshed because the repeated count changes with every batch, not only
        // the appended range.
        notifyDataSetChanged();

    }

    /**
     * Values are only stored here. Rows already bound keep the old values until they are bound
     * again.
     */
    public void setStoreParams(String moduleId, String moduleTitle, String moduleTag, int pageType, String moduleSubtitle, String moduleExtraA, String moduleExtraB, String moduleExtraC, String moduleExtraD) {
        this.moduleId = moduleId;
        this.moduleTitle=moduleTitle;
        this.moduleTag=moduleTag;
        this.pageType=pageType;
        this.moduleSubtitle=moduleSubtitle;
        this.moduleExtraA=moduleExtraA;
        this.moduleExtraB=moduleExtraB;
        this.moduleExtraC= moduleExtraC;
        this.moduleExtraD= moduleExtraD;
    }

    @Override
    public int getItemCount() {
        // Repeat the items so the horizontal list appears to loop
        if (dataSize > 1) {
            // Worked numbers: 4 items give 20 positions, 6 items give 18, one item gives 1 and an
            // empty list gives 0.
            return dataSize > 5 ? dataSize * 3 : dataSize * 5;
        } else {
            return dataSize;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoPlayViewHolder.
        VideoPlayViewHolder videoPlayViewHolder = (VideoPlayViewHolder) holder;
        // Params are pushed on every bind because a recycled holder may have been bound under a
        // previous call's values.
        videoPlayViewHolder.bindParams(moduleId,moduleTitle,moduleTag,pageType,moduleSubtitle,moduleExtraA,moduleExtraB,moduleExtraC,moduleExtraD);
        if (dataSize > 1) {
            // Position 13 with dataSize 5 becomes index 3. The full list goes along so the view
            // gets both the list and the real index.
            videoPlayViewHolder.bindItem(items, items.get(position % dataSize), position % dataSize);
        } else {
            // This branch handles a single item at position 0. An empty list never reaches here
            // because getItemCount is then 0.
            videoPlayViewHolder.bindItem(items, items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoPlayViewHolder(new GSVideoPlayHorizontalItemView(parent.getContext()));
    }

    public static class VideoPlayViewHolder extends RecyclerView.ViewHolder {

         public GSVideoPlayHorizontalItemView videoItemView;

        public VideoPlayViewHolder(View itemView) {
            super(itemView);
            // The cast requires a GSVideoPlayHorizontalItemView, which onCreateViewHolder always
            // supplies.
            videoItemView = (GSVideoPlayHorizontalItemView) itemView;
        }

        public void bindItem(List<GSStoreItemInfo> items, GSStoreItemInfo data, int position) {
            videoItemView.bindData(items, data, position);
        }
        public void bindParams(String moduleId,String moduleTitle,String moduleTag,int pageType,String moduleSubtitle,String moduleExtraA,String moduleExtraB,String moduleExtraC,String moduleExtraD) {
            videoItemView.setTrackParams( moduleId,moduleTitle, moduleTag, pageType, moduleSubtitle,  moduleExtraA,  moduleExtraB,  moduleExtraC,  moduleExtraD);
        }
    }

}
