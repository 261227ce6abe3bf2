package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One row of tag chips under a cover or title: a FlowLayout limited to a single line, so chips
 * that do not fit the width are left out instead of starting a second row.
 */
public class TipFlowLayout extends FlowLayout {

    public TipFlowLayout(Context context) {
        this(context, null);
    }

    public TipFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = 1;
    }
}
