/*
 * Adds equal horizontal padding to every list item, plus vertical spacing that differs for the
 * first three adapter positions.
 */
package com.cynonor.shorts.ui.home.profile.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GSMLHistoryDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public GSMLHistoryDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For a view that is being removed, this is RecyclerView.NO_POSITION (-1), which falls
        // into the first branch.
        int position = parent.getChildAdapterPosition(view);

        // 前3个item上下都设置间距
        if (position < 3) {
            int spacing = verticalSpacing; // 前3个item的间距

            // With verticalSpacing 12, positions 0 to 2 get 12 above and 12 below, and position 3
            // onward gets 0 above and 12 below.
            outRect.set(horizontalSpacing, spacing, horizontalSpacing, spacing);
        } else {
            // 其他item保持水平间距，只设置底部间距
            outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
        }
    }
}
