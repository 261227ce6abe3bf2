/*
 * Sets horizontal offsets by adapter position. The first item gets rightSpace on its left only.
 * The last item gets leftSpace on its left and rightSpace on its right. Every other item gets
 * leftSpace on its left.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BookTagDecoration extends RecyclerView.ItemDecoration {

    public int rightSpace;
    public int leftSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = parent.getChildAdapterPosition(view);
        if(pos == 0){
            outRect.set(rightSpace,0, 0,0);
        }else if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1){
            outRect.set(leftSpace,0, rightSpace,0);
        }else {
            outRect.set(leftSpace,0, 0,0);
        }
    }
}
