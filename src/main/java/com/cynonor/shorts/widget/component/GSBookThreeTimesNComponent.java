/*
 * Shows section items in a vertical three-column grid. configureRecyclerView runs once during
 * construction and sets the layout manager, the spacing decoration, a negative top margin and
 * uneven side padding.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.itemdecoration.GridThreeNItemDecoration;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.store.adapter.GSThreeNAdapter;

public class GSBookThreeTimesNComponent extends GSBaseBookComponent<GSThreeNAdapter> {

    public GSBookThreeTimesNComponent(@NonNull Context context) {
        super(context, new GSThreeNAdapter(context));
    }

    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        // Set up RecyclerView layout manager
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The GridLayoutManager fixes the grid at 3 columns regardless of the item count.
        recyclerView.setLayoutManager(layoutManager);

        // Removing the decoration at index 0 keeps spacing from doubling if this runs again.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridThreeNItemDecoration(DimensionPixelUtil.dip2px(getContext(), 16), DimensionPixelUtil.dip2px(getContext(), 9)));
        // getRcV() returns the same RecyclerView passed in as recyclerView. The cast assumes its
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getRcV().getLayoutParams();
        layoutParams.topMargin = -(int) getResources().getDimension(R.dimen.dp_4);
        // The padding is 15dp on the left and 6dp on the right.
        getRcV().setPadding(DimensionPixelUtil.dip2px(getContext(), 15), 0, DimensionPixelUtil.dip2px(getContext(), 6), 0);
    }
}
