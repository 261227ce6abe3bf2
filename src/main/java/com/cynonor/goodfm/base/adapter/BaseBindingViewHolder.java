/*
 * Plain ViewHolder for data-bound rows; the binding is looked up from itemView, not stored.
 */
package com.cynonor.goodfm.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder(View itemView) {
        super(itemView);
    }
}
