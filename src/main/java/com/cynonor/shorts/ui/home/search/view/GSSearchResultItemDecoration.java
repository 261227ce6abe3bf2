/*
 * Spaces the items of the search result list: every item gets the same inset on the left and right
 * and a gap below it, and only the item at adapter position 0 also gets a gap above it.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GSSearchResultItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpace;
    public int itemBottomSpace;
    public int firstItemTopSpace;

    public GSSearchResultItemDecoration(int horizontalSpace, int itemBottomSpace, int firstItemTopSpace) {
        this.horizontalSpace = horizontalSpace;
        this.itemBottomSpace = itemBottomSpace;
        this.firstItemTopSpace = firstItemTopSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position gets -1 here and takes the else branch, so it gets no
        // top gap.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(horizontalSpace, firstItemTopSpace, horizontalSpace, itemBottomSpace);
        } else {
            outRect.set(horizontalSpace, 0, horizontalSpace, itemBottomSpace);
        }
    }
}
