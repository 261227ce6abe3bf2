/*
 * The first item gets leftSpace on its left and rightSpace on its right. Middle items get
 * rightSpace on their right. The last item gets leftSpace on its right instead of rightSpace.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThreeOneItemDecoration extends RecyclerView.ItemDecoration {

    public int leftSpace;
    public int rightSpace;

    public ThreeOneItemDecoration(int leftSpace,int rightSpace){
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = parent.getChildAdapterPosition(view);
        // A lone item takes this branch. If the layout manager is null, every later item falls
        // through to the rightSpace branch.
        if(pos == 0){
            outRect.set(leftSpace,0, rightSpace,0);
        }else if(layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1){
            outRect.set(0,0, leftSpace,0);
        }else {
            outRect.set(0,0, rightSpace,0);
        }
    }

}
