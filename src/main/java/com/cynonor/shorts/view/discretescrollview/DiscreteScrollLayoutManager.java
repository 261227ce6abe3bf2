package com.cynonor.shorts.view.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal layout of {@link DiscreteScrollView}. Its view pads itself so that an item laid
 * out at the start of the padded area sits centred on the anchor; the current position is the
 * item last settled there.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    private final DiscreteScrollView view;
    int currentPosition;
    int offscreenItems;

    DiscreteScrollLayoutManager(Context context, DiscreteScrollView view) {
        super(context, HORIZONTAL, false);
        this.view = view;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        if (offscreenItems > 0 && getChildCount() > 0) {
            int extra = offscreenItems * getChildAt(0).getWidth();
            extraLayoutSpace[0] = Math.max(extraLayoutSpace[0], extra);
            extraLayoutSpace[1] = Math.max(extraLayoutSpace[1], extra);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        view.onLayoutDone();
    }
}
