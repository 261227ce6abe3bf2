/*
 * Adds bottomSpace below every item and, for adapter position 0 only, topSpace above it. The list
 * therefore opens with a leading gap, and consecutive items are separated by bottomSpace.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonVerticalItemDecoration extends RecyclerView.ItemDecoration {

    public int topSpace;
    public int bottomSpace;

    public CommonVerticalItemDecoration(int topSpace, int bottomSpace){
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view that is being removed reports RecyclerView.NO_POSITION (-1), so it takes the else
        // branch.
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.set(0, topSpace, 0, bottomSpace);
        }else{
            outRect.set(0, 0, 0, bottomSpace);
        }
    }
}
