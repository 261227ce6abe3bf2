/*
 * Shows section items in a single horizontal row. The adapterType value is given to the adapter
 * and also stored in the base class.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.store.adapter.GSContinueWatchingAdapter;
import com.cynonor.shorts.store.itemdecoration.GSContinueWatchItemDecoration;

public class GSContinueWatchingComponent extends GSBaseBookComponent<GSContinueWatchingAdapter> {
    public GSContinueWatchingComponent(@NonNull Context context, int adapterType) {
        super(context, new GSContinueWatchingAdapter(context, adapterType), adapterType);
    }

    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        // Set up RecyclerView layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // On a horizontal list nested inside another scrolling RecyclerView, this prefetches the
        // first 5 items when the row comes into view.
        layoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(layoutManager);

        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // Only one decoration is kept, because index 0 is removed first.
        recyclerView.addItemDecoration(new GSContinueWatchItemDecoration(DimensionPixelUtil.dip2px(getContext(), 15), DimensionPixelUtil.dip2px(getContext(), 9)));
    }
}
