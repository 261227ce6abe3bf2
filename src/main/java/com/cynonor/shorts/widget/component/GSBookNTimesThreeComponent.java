/*
 * Lays out section items in a horizontally scrolling grid of up to three rows. Because the
 * GridLayoutManager is horizontal, its span count is the number of rows. bindSection adjusts that
 * count to the number of items before the base class binds them. configureRecyclerView creates the
 * manager during construction and adds the spacing and a negative top margin.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.itemdecoration.GridNThreeItemDecoration;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.store.adapter.GSNThreeAdapter;

public class GSBookNTimesThreeComponent extends GSBaseBookComponent<GSNThreeAdapter> {

    /**
     * This field has no initializer on purpose. It is assigned during the super constructor
     * through configureRecyclerView, and an initializer would reset it to null afterwards.
     */
    public GridLayoutManager gridLayoutManager;

    public GSBookNTimesThreeComponent(@NonNull Context context) {
        super(context, new GSNThreeAdapter(context));
    }

    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        // 3 is the initial row count; bindSection may lower it.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridNThreeItemDecoration(DimensionPixelUtil.dip2px(getContext(), 15), DimensionPixelUtil.dip2px(getContext(), 16)));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getRcV().getLayoutParams();
        layoutParams.topMargin =
                -(int) getResources().getDimension(R.dimen.dp_4);
    }

    @Override
    public void bindSection(GSSectionInfo sectionInfo, String source, String moduleName,
                            String pageName, int sectionPosition,
                            String requestId, boolean showModuleName, String columnLocal,
                            String recommendSource) {
        // A null items list leaves the span count and visibility as they are.
        if (sectionInfo != null && sectionInfo.getItems() != null) {
            int itemCount = sectionInfo.getItems().size();
            // One or two items set the row count to the item count, so 2 items give 2 rows instead
            // of one filled row and an empty one.
            if (itemCount > 0 && itemCount < 3) {
                gridLayoutManager.setSpanCount(sectionInfo.getItems().size());
            } else if (itemCount == 0) {
                // An empty list hides the grid. No branch shown here makes it visible again.
                getRcV().setVisibility(View.GONE);
            } else {
                // Three or more items use 3 rows, so 7 items fill three columns as 3, 3 and 1.
                gridLayoutManager.setSpanCount(3);
            }
        }

        super.bindSection(sectionInfo, source, moduleName, pageName, sectionPosition, requestId, showModuleName, columnLocal, recommendSource);

    }
}
