/*
 * Adds rightSpace after the last item only, so a horizontal run ends with a trailing gap.
 */
package com.cynonor.goodfm.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class StoreRankItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * 16 dp is converted to pixels when the decoration is created, which needs
     * Global.getApplication() to be ready by then. The field is public, so callers can change it
     * afterwards.
     */
    public int rightSpace = DimensionPixelUtil.dip2px(Global.getApplication(), 16);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        if(layoutManager == null) return;
        if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1){
            outRect.set(0, 0, rightSpace, 0);
        }
    }

}
