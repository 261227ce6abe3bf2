/*
 * Vertical list of video items built on GSBaseBookComponent, which receives a new
 * GSVideoPlayVerticalAdapter at construction. configureRecyclerView supplies a vertical
 * LinearLayoutManager and one spacing decoration. refreshAdapter asks the adapter to report the
 * items that are currently visible in that list.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.shorts.store.adapter.GSVideoPlayVerticalAdapter;
import com.cynonor.shorts.store.itemdecoration.GSVideoVirticalItemDecoration;

public class GSVideoPlayVerticalComponent extends GSBaseBookComponent<GSVideoPlayVerticalAdapter> {

    public GSVideoPlayVerticalComponent(Context context) {
        super(context, new GSVideoPlayVerticalAdapter(context));
    }


    @Override
    public void configureRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Dropping an existing first decoration keeps a repeated configuration from adding the
        // 15dp and 16dp spacing twice.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GSVideoVirticalItemDecoration(DimensionPixelUtil.dip2px(Global.getApplication(),15),DimensionPixelUtil.dip2px(Global.getApplication(),16)));
    }

    public RecyclerView getRecyclerView() {
        return getRcV();
    }

    /**
     * Does nothing while no adapter is present.
     */
    public void refreshAdapter() {
        if (getAdapter() != null) {
            getAdapter().exposeVisibleItems(getRecyclerView());
        }
    }

}
