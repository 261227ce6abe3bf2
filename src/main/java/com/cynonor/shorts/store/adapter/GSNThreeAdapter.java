/*
 * Adapter for the N-times-three layout. Every row is a GSNThreeItemView wrapped in
 * RecordViewHolder, and binding comes from the base class.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.widget.GSBaseBookItemView;
import com.cynonor.shorts.widget.GSNThreeItemView;

public class GSNThreeAdapter extends GSBaseStoreAdapter {

    public GSNThreeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and all rows use the same view class.
        GSBaseBookItemView continueWatchingItemView = new GSNThreeItemView(context);
        return new RecordViewHolder(continueWatchingItemView  );
    }
}
