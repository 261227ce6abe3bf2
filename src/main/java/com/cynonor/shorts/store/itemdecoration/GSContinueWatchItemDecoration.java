/*
 * Spaces a horizontal row: the first item gets edgeSpacing on its left, the last gets edgeSpacing
 * on its right, and the others get itemSpacing on their right. With edge 16 and item 8, three
 * items get right offsets 8, 8 and 16, and the first also gets 16 on its left.
 */
package com.cynonor.shorts.store.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GSContinueWatchItemDecoration extends RecyclerView.ItemDecoration {

    public int edgeSpacing;
    public int itemSpacing;

    public GSContinueWatchItemDecoration(int edgeSpacing, int itemSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast needs a LinearLayoutManager or subclass; any other manager throws a
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (parent.getChildAdapterPosition(view) == 0) {

            // A single item also lands here, so its right side gets edgeSpacing rather than
            // itemSpacing.
            outRect.set(edgeSpacing, 0, layoutManager != null && layoutManager.getItemCount() == 1 ? edgeSpacing : itemSpacing, 0);

        } else if (layoutManager != null && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {

            outRect.set(0, 0, edgeSpacing, 0);

        } else {

            outRect.set(0, 0, itemSpacing, 0);

        }
    }
}
