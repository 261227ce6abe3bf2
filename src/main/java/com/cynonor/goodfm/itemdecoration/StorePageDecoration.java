/*
 * Adds bottomSpace below the last adapter position only. Position 0 gets explicit zero offsets,
 * and the items in between get no offset from this decoration.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StorePageDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpace;
    public int pageGap;

    public StorePageDecoration(int bottomSpace, int pageGap){
        this.bottomSpace = bottomSpace;
        this.pageGap = pageGap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.set(0, 0 , 0,0);
        }else if(layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1){
            outRect.set(0, 0 , 0,bottomSpace);
        }

    }
}
