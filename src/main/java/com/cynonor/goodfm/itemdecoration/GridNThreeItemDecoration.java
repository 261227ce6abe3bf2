/*
 * Gives adapter positions 0 to 2 leftSpace on their left and rightSpace on their right; every
 * later position gets only rightSpace on its right.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridNThreeItemDecoration extends RecyclerView.ItemDecoration {
    public int leftSpace;
    public int rightSpace;

    public GridNThreeItemDecoration(int leftSpace,int rightSpace){
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The check uses the adapter position alone, so position 2 matches and position 3 does
        // not, whatever the layout manager's span count.
        if(pos < 3) {
            outRect.set(leftSpace, 0, rightSpace, 0);
        }else{
            outRect.set(0, 0, rightSpace, 0);
        }
    }
}
