/*
 * Adds edgeSpace before the first item and after the last one, and leaves items in between without
 * offsets.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StoreBigCoverItemDecoration extends RecyclerView.ItemDecoration {

    public int edgeSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = parent.getChildAdapterPosition(view);
        if(pos == 0){
            outRect.set(edgeSpace, 0,0,0);
        }else if(layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1){
            outRect.set(0,0, edgeSpace,0);
        }
    }

}
