/*
 * Pulls every item toward its neighbours by applying `leftOffset` and `rightOffset` as negative
 * horizontal insets, so items can overlap.
 */
package com.cynonor.shorts.view.discretescrollview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GSPlayRecommendDecoration extends RecyclerView.ItemDecoration {

    public float leftOffset;
    public float rightOffset;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Both offsets are negated and then truncated to whole pixels, so an offset of 12.7
        // becomes an inset of -12.
        outRect.set((int) -leftOffset, 0, (int) -rightOffset, 0);
    }

}
