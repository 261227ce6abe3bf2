package com.cynonor.goodfm.view.common;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a grid list page by page: a page is rows x columns items, and a fling or drag ends with
 * the first item of a page at the snap edge.
 */
public class GridManagerSnapHelper extends LinearSnapHelper {

    public final int rows;
    public final int columns;

    public GridManagerSnapHelper(int rows, int columns) {
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (position == RecyclerView.NO_POSITION) {
            return position;
        }
        int pageSize = rows * columns;
        return position / pageSize * pageSize;
    }
}
