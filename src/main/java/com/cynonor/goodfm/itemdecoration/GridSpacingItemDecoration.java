/*
 * Spaces a grid of spanCount columns. Each row gap is split between the item above and the item
 * below, and the column gap is spread so that neighbouring columns are dividerWidth apart with no
 * offset on the outer edges.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int dividerWidth;

    public Paint dividerPaint;

    public int topSpacing; //行间距的一半
    public int bottomSpacing; //行间距的一半

    /**
     * Computed from 80 dp when the decoration is created, so Global.getApplication() must already
     * be available at that point.
     */
    public int defaultPaddingPx = DimensionPixelUtil.dip2px(Global.getApplication(), 80);

    public GridSpacingItemDecoration(int spanCount, int dividerWidth) {
        this.spanCount = spanCount;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.BLUE);
        this.dividerWidth = dividerWidth;
        // An odd width splits unevenly. For example, dividerWidth 7 gives topSpacing 3 and
        // bottomSpacing 4, so two stacked items are 7 apart.
        this.topSpacing = dividerWidth / 2;
        this.bottomSpacing = dividerWidth - topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        //所在的位置属于第几列
        int column = pos % spanCount;

        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;

        // With spanCount 2 and dividerWidth 20, column 0 gets left 0 and right 10, and column 1
        // gets left 10 and right 0.
        outRect.left = dividerWidth * column / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;

        Log.e("getItemOffsets", "pos="+pos + ", column=" +column + " , left="+ outRect.left + ", right="+outRect.right + ", dividerWidth=" + dividerWidth);
    }
}
