/*
 * Spaces a three-column grid by column index. The first column gets leftSpace on its outer left
 * edge, the last column gets leftSpace on its outer right edge, and every inner edge gets
 * rightSpace.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BookShelfDecoration extends RecyclerView.ItemDecoration {
    public int rightSpace;
    public int leftSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any other layout manager gets no offsets from this decoration.
        if(parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // The column is the adapter position modulo 3, and the manager's span count is not
            // read. For example, position 7 gives 1, the middle column, which gets rightSpace on
            // both sides, so neighbouring items sit 2 × rightSpace apart.
            int index = parent.getChildAdapterPosition(view) % 3;
            if(index == 0 ){
                outRect.set(leftSpace, 0, rightSpace, 0);
            }else if(index == 1){
                outRect.set(rightSpace, 0, rightSpace, 0);
            }else {
                outRect.set(rightSpace, 0, leftSpace, 0);
            }
        }
    }
}
