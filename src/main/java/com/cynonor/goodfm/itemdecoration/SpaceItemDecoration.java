/*
 * Adds topSpace above the item at adapter position 1 only. Every other item, position 0 included,
 * gets no offset from this decoration.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int topSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 1){
            outRect.top = topSpace;
        }
    }
}
