/*
 * Spaces a grid whose adapter position 0 is a header left with zero offsets. Later positions are
 * shifted down by one and laid out in spanCount columns. Each item gets topSpacing above and
 * bottomSpacing below, except items in the last row, which get lastRowBottomSpacing below.
 * dividerWidth is split across each row so that neighbouring columns are dividerWidth apart and
 * the outer edges get none.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GFGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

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
        if(pos == 0){
            // The header keeps the zero offsets left by the base call.
            return;
        }
        pos = pos -1;
        //所在的位置属于第几列
        int column = pos % spanCount;

        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;
        int dataCount = -1; //数据个数
        int row = -1;
        int totalColumns = -1; //总共多少行
        if(parent.getAdapter() != null) {
            // 第一个固定
            dataCount = parent.getAdapter().getItemCount() - 1;
            // 最后一行
            totalColumns = dataCount / spanCount;
            // 最后一行如果不能填满整行，也需要补充一行
            if(dataCount % spanCount != 0) {
                // totalColumns ends up as the number of rows. For example, 8 items after the
                // header with spanCount 3 give 8 / 3 = 2, plus 1 for the partial row, so 3.
                totalColumns += 1;
            }
            //第pos个元素在第几行 从1开始的
            row = (pos / spanCount) + 1;
            //最后一行有时不能填满，也需要加上底部间距
            if(row == totalColumns) {
                outRect.bottom = lastRowBottomSpacing;
            }
            Log.i("getItemOffsets", "spanCount="+ spanCount + ", pos=" + pos + ", row=" + row + " , totalColumns=" + totalColumns+ ", totalCount=" + dataCount);
        }

        // With spanCount 3 and dividerWidth 30, the columns get left/right offsets of 0/20, 10/10
        // and 20/0. Each inner gap adds up to 30, and both outer edges are 0.
        outRect.left = dividerWidth * column / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;

        Log.e("getItemOffsets", "spanCount="+spanCount +  ", pos=" + pos + ", column=" +column + " , left="+ outRect.left + ", right="+outRect.right + ", dividerWidth=" + dividerWidth);
    }
}
