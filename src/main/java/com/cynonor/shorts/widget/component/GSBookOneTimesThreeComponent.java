/*
 * Shows section items in a vertical grid with one column on phones and two on other devices. It
 * can ask the adapter to auto-play the items currently visible in the grid.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.store.adapter.GSStoreOneTimesThreeAdapter;
import com.cynonor.shorts.store.itemdecoration.GSBook1x3ItemDecoration;

public class GSBookOneTimesThreeComponent extends GSBaseBookComponent<GSStoreOneTimesThreeAdapter> {
    public GSBookOneTimesThreeComponent(@NonNull Context context) {
        super(context, new GSStoreOneTimesThreeAdapter(context));
    }

    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        // Set up RecyclerView layout manager
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), DeviceUtils.isPhone(getContext()) ? 1 : 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // true ^ isPhone equals !isPhone. The decoration's last argument is therefore true exactly
        // when the grid has two columns.
        recyclerView.addItemDecoration(new GSBook1x3ItemDecoration(DimensionPixelUtil.dip2px(getContext(), 8), DimensionPixelUtil.dip2px(getContext(), 16), true ^ (DeviceUtils.isPhone(getContext()))));
    }

    /**
     * Automatically play visible items
     */
    public void playVisibleItems() {
        // Hands the RecyclerView to the adapter so it can find which items are on screen.
        if (getAdapter() != null) {
            getAdapter().autoPlayVisible(getRcV());
        }
    }
}
