/*
 * Gives every item, the first included, a left offset of leftSpacing and nothing on the other
 * sides, so the last item has no trailing gap.
 */
package com.cynonor.shorts.store.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GSVideoItemDecoration extends RecyclerView.ItemDecoration {

    public int leftSpacing;

    public GSVideoItemDecoration(int leftSpacing) {
        this.leftSpacing = leftSpacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.set(leftSpacing, 0, 0, 0);

    }
}
