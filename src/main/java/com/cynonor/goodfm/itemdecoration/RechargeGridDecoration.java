/*
 * For a grid layout, gives every item bottomSpace below and gives even adapter positions
 * bottomSpace on their right as well. In a two-column grid, the same value therefore separates
 * both columns and rows.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RechargeGridDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            int index = parent.getChildAdapterPosition(view);
            // Parity alone picks the column, for example position 4 gets a right gap and position
            // 5 does not. The span count is not read.
            if ((index % 2) == 0) {
                outRect.set(0, 0, bottomSpace, bottomSpace);
            } else {
                outRect.set(0, 0, 0, bottomSpace);
            }
        }
    }
}
