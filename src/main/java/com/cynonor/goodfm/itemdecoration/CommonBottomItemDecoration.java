/*
 * Puts bottomSpace below every item, the last one included, with no offset on any other side.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonBottomItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpace;

    public CommonBottomItemDecoration(int bottomSpace){
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, bottomSpace);
    }
}
