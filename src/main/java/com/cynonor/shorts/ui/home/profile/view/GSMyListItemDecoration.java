/*
 * Adds top spacing above the first list item only and leaves every other item without offsets.
 */
package com.cynonor.shorts.ui.home.profile.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GSMyListItemDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing;

    public GSMyListItemDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed reports -1 here and so gets no offset.
        int position = parent.getChildAdapterPosition(view);

        // 只为第一个item添加top间距
        if (position == 0) {
            // With topSpacing 16, position 0 is pushed down 16 pixels and all later positions get
            // none.
            outRect.set(0, topSpacing, 0, 0);
        } else {
            // 其他item不添加间距
            outRect.set(0, 0, 0, 0);
        }
    }
}
