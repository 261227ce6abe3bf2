/*
 * Spaces items vertically: position 0 gets no offset and every later position gets rowSpacing
 * above it. Three items therefore show two gaps. hasHeader chooses a branch, but both branches
 * produce these offsets, and no horizontal offset is applied.
 */
package com.cynonor.shorts.store.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GSBook1x3ItemDecoration extends RecyclerView.ItemDecoration {

    public int columnSpacing;
    public int rowSpacing;
    public boolean hasHeader = false;

    public GSBook1x3ItemDecoration(int columnSpacing, int rowSpacing, boolean hasHeader) {
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasHeader) {

            // A view being removed can report NO_POSITION (-1), which falls to the later branches
            // and gets rowSpacing.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, 0);
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.set(0, rowSpacing, 0, 0);
            } else {
                outRect.set(0, rowSpacing, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, rowSpacing, 0, 0);
            }
        }
    }
}
