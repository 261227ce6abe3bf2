/*
 * Gives each item horizontalSpacing on its left and right, and verticalSpacing above every item
 * except position 0.
 */
package com.cynonor.shorts.store.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GSVideoVirticalItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;

    public GSVideoVirticalItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacings 12 and 10, item 0 gets (12, 0, 12, 0) and item 2 gets (12, 10, 12, 0).
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(horizontalSpacing, 0, horizontalSpacing, 0);
        } else {
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, 0);
        }
    }
}
