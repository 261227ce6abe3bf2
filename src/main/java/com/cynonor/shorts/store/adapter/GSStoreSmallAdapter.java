/*
 * Adapter for the small-cover rows. Every row is a GSBookSmallCoverItemView built with the span
 * count given at construction and wrapped in RecordViewHolder for the base class binding.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.widget.GSBaseBookItemView;
import com.cynonor.shorts.widget.GSBookSmallCoverItemView;

public class GSStoreSmallAdapter extends GSBaseStoreAdapter {

    public GSStoreSmallAdapter(Context context, int spanCount) {
        super(context, spanCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and all rows share the same view class and span count.
        GSBaseBookItemView continueWatchingItemView = new GSBookSmallCoverItemView(context,spanCount);
        return new RecordViewHolder(continueWatchingItemView  );
    }
}
