/*
 * Adapter for the one-times-three layout that adds exposure reporting. autoPlayVisible walks the
 * rows up to the last visible one in a GridLayoutManager and calls reportEvent("1") on each item
 * view that is fully on screen. isFullyVisible casts context to Activity to read the screen
 * height, so this check needs an Activity context.
 */
package com.cynonor.shorts.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.view.GSBookOneTimesThreeItemView;
import com.cynonor.shorts.widget.GSBaseBookItemView;
import com.sobot.chat.utils.ScreenUtils;

public class GSStoreOneTimesThreeAdapter extends GSBaseStoreAdapter {
    public GSStoreOneTimesThreeAdapter(Context context) {
        super(context);
    }

    public final int[] findVisibleRange(GridLayoutManager lm) {
        return new int[]{lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition()};
    }

    public void autoPlayVisible(RecyclerView mRecyclerView) {
        if (null == mRecyclerView) {
            return;
        }
        if ((mRecyclerView.getVisibility() != View.VISIBLE || !mRecyclerView.isShown())) {
            return;
        }

        Rect rv = new Rect();
        if (!mRecyclerView.getGlobalVisibleRect(rv)) {
            return;
        }
        int[] visibleRange = new int[2];
        RecyclerView.LayoutManager lmResManager = mRecyclerView.getLayoutManager();
        // With a non-grid layout manager visibleRange stays {0,0}, so only position 0 is checked.
        if (lmResManager instanceof GridLayoutManager) {
            visibleRange = findVisibleRange((GridLayoutManager) lmResManager);
        }
        if (visibleRange == null) {
            return;
        }
        if (visibleRange.length < 2) {
            return;
        }
        if (items.size() <= 0) {
            return;
        }
        // A last visible position of -1 passes this check, and the loop then runs zero times.
        if (visibleRange[1] >= items.size()) {
            return;
        }
        // 做自动播放
        for (int i = 0; i <= visibleRange[1]; i++) {
            View first = lmResManager.findViewByPosition(i);
            if (null != first && first instanceof GSBookOneTimesThreeItemView) {
                if (isFullyVisible(first)) {
                    ((GSBookOneTimesThreeItemView) first).reportEvent("1");
                }

            }
        }
    }

    /**
     * The visible part must start at local top 0 and reach the view's full height. Example: a view
     * 480 px high with 100 px cut off at the top gives rect.top 100, so the result is false.
     */
    public final boolean isFullyVisible(View view) {
        // Casts context to Activity, which throws ClassCastException for a non-Activity context.
        int screenHeight = ScreenUtils.getScreenHeight((Activity) context);
        Rect rect = new Rect();
        // 获取当前View的本地可见坐标范围
        boolean visible = view.getLocalVisibleRect(rect);
        // Example: top 0 and bottom 480 for a view 480 high, with a screen height of 2400, returns true.
        return visible && rect.top == 0 && rect.bottom == view.getHeight() && rect.bottom <= screenHeight;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GSBaseBookItemView continueWatchingItemView = new GSBookOneTimesThreeItemView(context);
        return new RecordViewHolder(continueWatchingItemView );
    }
}
