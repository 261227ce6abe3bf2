/*
 * Adapter for the may-like rows. The style type set through setStyleType goes to each new
 * GSBookMayLikeItemView, and the section's own style type is passed to setPosition.
 * onCreateViewHolder reads sectionInfo, so setSectionInfo must have been called before rows are
 * created.
 */
package com.cynonor.shorts.store.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.view.GSBookMayLikeItemView;
import com.cynonor.shorts.widget.GSBaseBookItemView;

public class GSStoreMayLikeAdapter extends GSBaseStoreAdapter {
    public int styleType;

    public GSStoreMayLikeAdapter(Context context) {
        super(context);
    }

    /**
     * Affects only views created after this call, because bound views keep their style.
     */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GSBaseBookItemView continueWatchingItemView = new GSBookMayLikeItemView(context, styleType);
        continueWatchingItemView.setPosition(sectionInfo.getStyleType());
        return new RecordViewHolder(continueWatchingItemView  );
    }
}
