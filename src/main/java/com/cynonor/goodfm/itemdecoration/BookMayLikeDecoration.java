/*
 * Gives every item the same fixed pixel gap: topSpace above it and rightSpace to its right, with
 * no left or bottom offset.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BookMayLikeDecoration extends RecyclerView.ItemDecoration {
    public int rightSpace;
    public int topSpace;

    /**
     * Both values are copied straight into outRect, so passing 0 removes that gap.
     */
    public BookMayLikeDecoration(int rightSpace, int topSpace){
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, topSpace, rightSpace, 0);
    }
}
