/*
 * Puts topSpace above every item, the first one included. topSpace is 0 until a caller assigns it.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PlayerStoreDecoration extends RecyclerView.ItemDecoration {
    public int topSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0,topSpace,0,0);
    }
}
