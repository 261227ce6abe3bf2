package com.cynonor.shorts.view.common;

import android.content.Context;
import android.util.AttributeSet;

import com.cynonor.shorts.view.GnRecyclerView;

/**
 * RecyclerView of the episode-list pages: GnRecyclerView's touch handling (it takes a move only
 * along an axis it can scroll, so the pager around it keeps horizontal swipes).
 */
public class GRRecyclerView extends GnRecyclerView {

    public GRRecyclerView(Context context) {
        super(context);
    }

    public GRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
