/*
 * Builds vertical store rows as GSVideoPlayVerticalItemView and reports exposure for the rows the
 * user can fully see. exposeVisibleItems first checks that the RecyclerView is visible and on
 * screen. It then takes the last visible position from a LinearLayoutManager and calls
 * reportEvent("1") on each laid-out row up to that position that passes isFullyVisible. items and
 * context come from GSBaseStoreAdapter.
 */
package com.cynonor.shorts.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.widget.GSVideoPlayVerticalItemView;
import com.sobot.chat.utils.ScreenUtils;

public class GSVideoPlayVerticalAdapter extends GSBaseStoreAdapter {

    public GSVideoPlayVerticalAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GSVideoPlayVerticalItemView storeVideoVerticalItemView = new GSVideoPlayVerticalItemView(context);
        return new RecordViewHolder(storeVideoVerticalItemView);
    }

    private int[] getVisibleRange(LinearLayoutManager layoutManager) {
        int[] visibleRange = {layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
        return visibleRange;
    }

    /**
     * context must be an Activity for the screen-height lookup cast. The view counts as fully
     * visible when its visible rect covers its whole height and lies within the screen height.
     */
    private boolean isFullyVisible(View view) {
        int screenHeight = ScreenUtils.getScreenHeight((Activity) context);
        Rect rect = new Rect();
        boolean shown = view.getLocalVisibleRect(rect);
        // A row clipped by even one pixel has a visible rect shorter than its height, so it is not
        // reported.
        return shown && rect.height() == view.getHeight() && rect.top >= 0 && rect.bottom <= screenHeight;
    }

    public void exposeVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null||recyclerView.getVisibility()!=View.VISIBLE) {
            return;
        }
        if (!recyclerView.isShown()) {
            return;
        }
        // getGlobalVisibleRect returns false when the list is entirely clipped off screen, so
        // nothing is reported then.
        if(!recyclerView.getGlobalVisibleRect(new Rect())){
            return;
        }
        int[] visible = new int[2];
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // With any other layout manager the range stays {0, 0}, so only position 0 is checked.
            // An empty LinearLayoutManager gives -1 and the loop does not run.
            visible = getVisibleRange((LinearLayoutManager) layoutManager);
        }
        if (visible != null && visible.length >= 2) {
            if (items.size() > 0 && visible[1] < items.size()) {
                // The loop starts at 0, not at the first visible position. findViewByPosition
                // returns null for rows that are not laid out, and isFullyVisible filters out the
                // rest.
                for (int i = 0; i <= visible[1]; i++) {
                    View view = layoutManager.findViewByPosition(i);
                    if (view != null && view instanceof GSVideoPlayVerticalItemView) {
                        if (isFullyVisible(view)) {
                            GSVideoPlayVerticalItemView itemView = ((GSVideoPlayVerticalItemView) view);
                            itemView.reportEvent("1");
                        }
                    }
                }
            }
        }

    }
}
