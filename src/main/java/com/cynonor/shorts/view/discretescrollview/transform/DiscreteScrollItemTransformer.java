package com.cynonor.shorts.view.discretescrollview.transform;

import android.view.View;

/**
 * The position is relative to the center, so 0 means the item is centered.
 */
public interface DiscreteScrollItemTransformer {

    /**
     * @param view the View to transform.
     * @param position the item's position relative to the center.
     */
    void transformItem(View view, float position);
}
