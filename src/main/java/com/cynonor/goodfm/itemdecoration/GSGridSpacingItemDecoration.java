/*
 * Spaces a grid of spanCount columns where every adapter position is an item. Each item gets
 * topSpacing above and bottomSpacing below, and items in the last row get lastRowBottomSpacing
 * below instead. dividerWidth is split across each row so that neighbouring columns are
 * dividerWidth apart and the outer edges get none.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GSGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be set above zero before layout, since it is used as a divisor and no constructor
     * assigns it.
     */
    public int spanCount;
    public int dividerWidth;
    public int topSpacing;
    public int bottomSpacing;
    public int lastRowBottomSpacing; //最后一排间距

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);

        //所在的位置属于第几列
        int column = pos % spanCount;

        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;

        int totalCount = -1; //数据个数
        int row;
        int totalColumns = -1; //总共多少行
        if(parent.getAdapter() != null) {
            totalCount = parent.getAdapter().getItemCount();
            // 最后一行
            totalColumns = totalCount / spanCount;
            // 最后一行如果不能填满整行，也需要补充一行
            if(totalCount %spanCount != 0) {
                // totalColumns holds the row count. For example, 10 items with spanCount 4 give 10
                // / 4 = 2, plus 1 for the partial row, so 3.
                totalColumns += 1;
            }
            //第pos个元素在第几行 从1开始的
            row = (pos / spanCount) + 1;
            //最后一行有时不能填满，也需要加上底部间距
            if(row == totalColumns) {
                outRect.bottom = lastRowBottomSpacing;
            }
            Log.i("getItemOffsets", "pos=" + pos + ", row=" + row + " , totalColumns=" + totalColumns+ ", totalCount=" + totalCount);
        }

        // With spanCount 4 and dividerWidth 40, the columns get left/right offsets of 0/30, 10/20,
        // 20/10 and 30/0, so every gap between columns is 40.
        outRect.left = dividerWidth * column / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;

        Log.e("getItemOffsets",  "pos=" + pos + ", column=" +column + " , left="+ outRect.left + ", right="+outRect.right + ", dividerWidth=" + dividerWidth);
    }
}
