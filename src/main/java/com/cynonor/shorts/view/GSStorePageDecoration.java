/*
 * Adds vertical gaps to store page list items. Item 0 gets top and bottom space that depends on
 * headerExpanded, and every other item gets only itemSpacing below it.
 */
package com.cynonor.shorts.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class GSStorePageDecoration extends RecyclerView.ItemDecoration {
    public final int itemSpacing;
    public final int expandedBottomSpacing;
    public final int headerTopSpacing;
    public final int expandedTopSpacing;
    public boolean headerExpanded;

    /**
     * All four spacings are given in dp and converted to pixels once, using the application
     * context.
     */
    public GSStorePageDecoration(int itemSpacing, int expandedBottomSpacing, int headerTopSpacing,
                                 int expandedTopSpacing, boolean headerExpanded) {
        this.itemSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), itemSpacing);
        this.expandedBottomSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), expandedBottomSpacing);
        this.headerTopSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), headerTopSpacing);
        this.expandedTopSpacing = DimensionPixelUtil.dip2px(Global.getApplication(), expandedTopSpacing);
        this.headerExpanded = headerExpanded;
    }

    /**
     * Takes effect only when RecyclerView next asks for item offsets.
     */
    public void setHeaderExpanded(boolean headerExpanded) {
        this.headerExpanded = headerExpanded;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position (NO_POSITION, −1) falls into the else branch and gets
        // normal item spacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (headerExpanded) {
                outRect.set(0, expandedTopSpacing, 0, expandedBottomSpacing);
            } else {
                outRect.set(0, headerTopSpacing, 0, itemSpacing);
            }
        } else {
            outRect.set(0, 0, 0, itemSpacing);
        }
    }

}
