/*
 * Gives the first item sideSpace on both its left and right sides, and every later item sideSpace
 * on its right only.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StoreItemDecoration extends RecyclerView.ItemDecoration{

    public int leadingSpace;
    public int sideSpace;

    public StoreItemDecoration(int leadingSpace, int sideSpace){
        this.leadingSpace = leadingSpace;
        this.sideSpace = sideSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only sideSpace is read here.
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.set(sideSpace, 0, sideSpace, 0);
        }else {
            outRect.set(0, 0, sideSpace, 0);
        }
    }

}
