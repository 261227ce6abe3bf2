/*
 * Continue-watching list: every row is a ContinueWatchingItemView built with the span count given
 * at construction. It is wrapped in RecordViewHolder so the base class binding applies.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.view.ContinueWatchingItemView;
import com.cynonor.shorts.widget.GSBaseBookItemView;

public class GSContinueWatchingAdapter extends GSBaseStoreAdapter {

    public GSContinueWatchingAdapter(Context context, int spanCount) {
        super(context, spanCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every row uses the same view class and span count.
        GSBaseBookItemView continueWatchingItemView = new ContinueWatchingItemView(context,spanCount);
        return new RecordViewHolder(continueWatchingItemView  );
    }
}
