/*
 * A horizontal LinearLayout that builds two sets of layout params: 16 × 3 dp for a selected dot
 * and 8 × 3 dp for a normal one, both with 2 dp side margins. No children are added in this class;
 * the params are kept in public fields.
 */
package com.cynonor.shorts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cynonor.shorts.utils.PixyUtilsKt;

public class GSFloatingBannerIndicatorView extends LinearLayout {
    public Context context;

    public LayoutParams selectedParams;

    public LayoutParams normalParams;


    /**
     * This is the only constructor, and it takes an AttributeSet, which is the form layout
     * inflation uses.
     */
    public GSFloatingBannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(HORIZONTAL);

        selectedParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selectedParams.height = PixyUtilsKt.dp2px(context, 3f);
        selectedParams.width = PixyUtilsKt.dp2px(context, 16f);
        selectedParams.leftMargin = PixyUtilsKt.dp2px(context, 2f);
        selectedParams.rightMargin = PixyUtilsKt.dp2px(context, 2f);

        normalParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        normalParams.height = PixyUtilsKt.dp2px(context, 3f);
        normalParams.width = PixyUtilsKt.dp2px(context, 8f);
        normalParams.leftMargin = PixyUtilsKt.dp2px(context, 2f);
        normalParams.rightMargin = PixyUtilsKt.dp2px(context, 2f);


    }

}
