/*
 * Maps AppBarLayout offsets to three states (0 is EXPANDED, an offset at least the total scroll
 * range is COLLAPSED, anything between is IDLE) and calls onStateChanged only when the stored
 * state changes.
 */
package com.cynonor.goodfm.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStoreStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED,offset);
            }
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED,offset);
            }
            state = State.COLLAPSED;
        } else {
            // Runs on every in-between offset, before any state change; since state starts as
            // IDLE, a first partial scroll fires no onStateChanged.
            onScroll(offset,appBarLayout.getTotalScrollRange());
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE,offset);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state,int verticalOffset);

    public void onScroll(int verticalOffset , int totalRange){

    }
}
