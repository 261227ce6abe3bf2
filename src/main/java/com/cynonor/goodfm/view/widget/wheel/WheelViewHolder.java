/*
 * Plain holder for the blank row views created by WheelViewAdapter.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class WheelViewHolder extends RecyclerView.ViewHolder {

    public WheelViewHolder(View itemView) {
        super(itemView);
    }
}
