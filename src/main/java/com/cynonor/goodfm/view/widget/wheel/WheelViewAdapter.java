/*
 * Supplies the wheel's RecyclerView with blank rows sized to itemSize along the scroll axis.
 * Positions are the content items from the wrapped WheelAdapter plus visibleCount blank rows at
 * each end. No row is ever bound, because WheelDecoration draws the text through getItemText.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import util.LayoutUtils;

class WheelViewAdapter extends RecyclerView.Adapter<WheelViewHolder> {

    public final int orientation;
    public final int paddingCount;
    public final int visibleCount;
    public final int itemSize;
    public WheelView.WheelAdapter wheelAdapter;

    public WheelViewAdapter(int orientation, int itemSize, int visibleCount) {
        this.orientation = orientation;
        this.itemSize = itemSize;
        this.visibleCount = visibleCount;
        // Total blank rows for both ends together: visibleCount at the start and visibleCount at
        // the end.
        this.paddingCount = visibleCount * 2;
    }

    @Override
    public WheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(LayoutUtils.createLayoutParams(orientation, itemSize));
        return new WheelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WheelViewHolder holder, int position) {

    }

    public String getItemText(int position) {
        // Takes a content index, not an adapter position; returns "" when no content adapter is
        // set.
        return wheelAdapter == null ? "" : wheelAdapter.getItemText(position);
    }

    @Override
    public int getItemCount() {
        // With no content adapter the list still has the 2 * visibleCount blank rows.
        return paddingCount + (wheelAdapter == null ? 0 : wheelAdapter.getItemCount());
    }
}
