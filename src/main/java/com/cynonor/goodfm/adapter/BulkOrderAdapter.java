/*
 * Keeps bulk-order options in a public list, each carrying its own selection flag. setData copies
 * the options in, marks only index 0 selected and redraws; getSelectedItem then scans for the
 * first flagged option. Each bind installs a fresh click listener that clears every other flag,
 * redraws, and passes the tapped option to OnTogglePriceListener.
 */
package com.cynonor.goodfm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.BulkOrderItemModel;
import com.cynonor.goodfm.view.order.BulkOrderItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bulk-order options. setData replaces the rows and selects the first one; a tap moves the
 * selection and reports the chosen option to the toggle listener.
 */
public class BulkOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BulkOrderItemModel> items = new ArrayList<>();
    /**
     * Passed unchanged to every row's updateItem; only setData sets it.
     */
    public int reductionRatio;
    public OnTogglePriceListener onTogglePriceListener;

    public void setData(List<BulkOrderItemModel> list, int reductionRatio) {
        this.reductionRatio = reductionRatio;
        // The list holds the caller's option objects, so setting isSelect below also changes them
        // as the caller sees them.
        items.clear();
        items.addAll(list);
        // An empty list leaves nothing selected, so getSelectedItem returns null.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelect = i == 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null when the list is empty or no flag is set.
     */
    public BulkOrderItemModel getSelectedItem() {
        for (BulkOrderItemModel item : items) {
            if (item.isSelect) {
                return item;
            }
        }
        return null;
    }

    public void setOnTogglePriceListener(OnTogglePriceListener onTogglePriceListener) {
        this.onTogglePriceListener = onTogglePriceListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(new BulkOrderItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BulkOrderItemModel item = items.get(position);
        ((ItemViewHolder) holder).bulkOrderItemView.updateItem(item.chapterCount, item.coins, item.isSelect, item.all,
                item.originalCoins, reductionRatio);
        // Replaced on every bind, so after recycling the tap acts on the option now bound to this
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BulkOrderItemModel model : items) {
                    // Identity comparison, so two equal-looking options still keep separate flags.
                    model.isSelect = model == item;
                }
                notifyDataSetChanged();
                // Runs after the redraw, with the option that is now the selected one.
                if (onTogglePriceListener != null) {
                    onTogglePriceListener.onTogglePrice(item);
                }
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public BulkOrderItemView bulkOrderItemView;

        public ItemViewHolder(BulkOrderItemView itemView) {
            super(itemView);
            bulkOrderItemView = itemView;
        }
    }

    public interface OnTogglePriceListener {
        void onTogglePrice(BulkOrderItemModel itemModel);
    }
}
