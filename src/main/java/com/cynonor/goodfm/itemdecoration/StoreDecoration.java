/*
 * Puts bottomSpace below every item and no offset on any other side.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StoreDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpace;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, bottomSpace);
    }
}
