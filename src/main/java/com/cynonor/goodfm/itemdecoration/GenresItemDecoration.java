/*
 * Adds leftSpace before the first item and rightSpace after the last one; items in between get no
 * offset from this decoration.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GenresItemDecoration extends RecyclerView.ItemDecoration {

    public int leftSpace;
    public int rightSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = parent.getChildAdapterPosition(view);
        if(pos == 0){
            outRect.set(leftSpace,0, 0,0);
        }else if(layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1){
            outRect.set(0,0, rightSpace,0);
        }
    }
}
