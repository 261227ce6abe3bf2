package com.cynonor.goodfm.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The home bottom bar: a row of BottomBarItem tabs of equal width. Tapping a tab selects it and
 * unselects the others; the first tab starts selected.
 */
public class BottomBarLayout extends LinearLayout {

    public int currentItem = 0;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarItem) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
            child.setOnClickListener(v -> select(indexOfChild(v)));
            ((BottomBarItem) child).setStatus(indexOfChild(child) == currentItem);
        }
    }

    /**
     * Marks the tab at index as selected and every other tab as not.
     */
    public void select(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                ((BottomBarItem) child).setStatus(i == index);
            }
        }
    }
}
