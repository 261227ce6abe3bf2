/*
 * Shows a section as a vertical grid whose column count depends on the device, the screen
 * orientation and the section's style type. Each bindSection call replaces the RecyclerView's
 * layout manager and tells the adapter the chosen column count before the base class binds the
 * data. configureRecyclerView runs once, during construction, and sets the spacing decoration, the
 * side padding and a negative top margin.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.itemdecoration.BookMayLikeDecoration;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.store.adapter.GSStoreMayLikeAdapter;

public class GSBookMayLikeComponent extends GSBaseBookComponent<GSStoreMayLikeAdapter> {

    public GSBookMayLikeComponent(Context context) {
        super(context, new GSStoreMayLikeAdapter(context));
    }

    @Override
    public void bindSection(GSSectionInfo sectionInfo, String source, String moduleName,
                            String pageName, int sectionPosition,
                            String requestId, boolean showModuleName, String columnLocal,
                            String recommendSource) {
        // type holds the column count sent to the adapter. When sectionInfo is null it stays 0 and
        // setStyleType is not called.
        int type = 0;
        if (sectionInfo != null) {
            // The cast needs the context to be a BaseActivity, and it runs only when isPhone is
            // true. A phone in portrait with style 2 gets a fixed 3-column grid, and any other
            // style gets 2 staggered columns. Tablets and landscape screens always get 3 staggered
            // columns.
            if (DeviceUtils.isPhone(getContext()) && !DeviceUtils.isLandScreen((BaseActivity) getContext())) {
                if (sectionInfo.getStyleType() == 2) {
                    type = 3;
                    // Display three columns per row on small screens
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                    getRcV().setLayoutManager(gridLayoutManager);

                } else {
                    type = 2;
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    getRcV().setLayoutManager(staggeredGridLayoutManager);
                }

            } else {
                type = 3;
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                getRcV().setLayoutManager(staggeredGridLayoutManager);
            }

            // The adapter receives the same number the layout manager was built with, for example
            // 2 for the portrait staggered case.
            getAdapter().setStyleType(type);
        }
        // Called even when sectionInfo is null, and in that case the base method does nothing.
        super.bindSection(sectionInfo, source, moduleName, pageName, sectionPosition, requestId, showModuleName, columnLocal, recommendSource);

    }

    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        // Only index 0 is removed, so calling this again replaces a single earlier decoration
        // instead of stacking spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new BookMayLikeDecoration(DimensionPixelUtil.dip2px(getContext(), 9), DimensionPixelUtil.dip2px(getContext(), 16)));
        // The padding is uneven: 15dp on the left and 6dp on the right.
        recyclerView.setPadding(DimensionPixelUtil.dip2px(getContext(), 15), 0,
                DimensionPixelUtil.dip2px(getContext(), 6), 0);

        // The cast assumes the RecyclerView's parent in the inflated layout is a LinearLayout. The
        // negative 8dp margin pulls the grid up toward the title.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin =
                -DimensionPixelUtil.dip2px(getContext(), 8);

    }
}
