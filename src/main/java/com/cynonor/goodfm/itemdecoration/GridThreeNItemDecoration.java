/*
 * Gives every item topSpace above it and rightSpace to its right, with no left or bottom offset.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridThreeNItemDecoration extends RecyclerView.ItemDecoration {

    public int topSpace;
    public int rightSpace;

    /**
     * Both values are pixel offsets copied straight into outRect.
     */
    public GridThreeNItemDecoration(int topSpace, int rightSpace) {
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, topSpace, rightSpace, 0);
    }
}
