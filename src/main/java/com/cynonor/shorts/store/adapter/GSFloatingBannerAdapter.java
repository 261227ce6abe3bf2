/*
 * Feeds banner items into a list in which every row is a GSFloatingBannerItemView. setItems
 * replaces or extends the list, records the count reported to RecyclerView and stores the click
 * listener. Each bound view reports a tap with a position back through its holder to that
 * listener, and the tap is dropped while no listener is set.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.view.GSFloatingBannerItemView;
import com.cynonor.shorts.widget.component.GSFloatingBannerComponent;

import java.util.ArrayList;
import java.util.List;

public class GSFloatingBannerAdapter extends RecyclerView.Adapter<GSFloatingBannerAdapter.ViewHolder> {
    public List<GSStoreItemInfo> items;
    public GSFloatingBannerComponent.ImgOnClickListener clickListener;
    public Context context;
    /**
     * getItemCount returns this value, not items.size(). It is updated only in setItems.
     */
    public int itemCount;

    public GSFloatingBannerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * With isRest true the old items are cleared before the new batch is counted and added.
     */
    public void setItems(List<GSStoreItemInfo> itemList, boolean isRest, GSFloatingBannerComponent.ImgOnClickListener clickListener) {
        if (isRest) {
            items.clear();
        }
        // itemCount holds the total number of items once this batch is added. Example: 3 existing
        // items plus 2 appended with isRest false leaves items at 5, and getItemCount returns 5.
        itemCount = items.size() + itemList.size();
        items.addAll(itemList);
        notifyDataSetChanged();
        // The listener is read only when a tap arrives, so storing it after notifyDataSetChanged
        // still covers the rows bound by that refresh.
        this.clickListener=clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new GSFloatingBannerItemView(context));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public interface ImgOnClickListener {
        void onImageClick(int pos);
    }


    /**
     * This is a non-static inner class so that onItemClicked can read the adapter's current
     * clickListener at tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public GSFloatingBannerItemView bannerItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.bannerItemView = (GSFloatingBannerItemView) itemView;
        }

        /**
         * 绑定item数据
         */
        public void bindItem(@NonNull GSStoreItemInfo GSStoreItemInfo, int pos) {
            // The view's callback position p is routed to onItemClicked. It is not pos, the
            // position that was bound.
            bannerItemView.bindData(GSStoreItemInfo, pos, p -> onItemClicked(p));
        }

        /**
         * Does nothing while clickListener is null.
         */
        public final void onItemClicked(int pos) {
            if (clickListener != null) {
                clickListener.onItemClick(pos);
            }
        }
    }
}
