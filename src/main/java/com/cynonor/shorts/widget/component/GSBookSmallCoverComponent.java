/*
 * Shows section items in a horizontally scrolling single row with fixed edge and gap spacing. The
 * type value picks the adapter's variant.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.itemdecoration.ThreeOneItemDecoration;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.store.adapter.GSStoreSmallAdapter;

public class GSBookSmallCoverComponent extends GSBaseBookComponent<GSStoreSmallAdapter> {
    public GSBookSmallCoverComponent(@NonNull Context context, int type) {
        // The same type goes to the adapter and into adapterType, which the base class stores
        // before init() runs.
        super(context, new GSStoreSmallAdapter(context, type), type);
    }

    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        // Uses the base class's context field, which is assigned before init(), so it is already
        // set when this hook runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new ThreeOneItemDecoration(DimensionPixelUtil.dip2px(context, 15), DimensionPixelUtil.dip2px(context, 9)));
    }
}
