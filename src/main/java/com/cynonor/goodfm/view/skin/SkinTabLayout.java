/*
 * Extends the skin library's material tab layout so its background also follows the active skin.
 * The three-argument constructor builds a background helper, reads the background attributes from
 * XML and applies them at once. applySkin then reapplies both the parent's skin and that
 * background whenever the skin changes.
 */
package com.cynonor.goodfm.view.skin;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.design.widget.SkinMaterialTabLayout;
import skin.support.widget.SkinCompatBackgroundHelper;

public class SkinTabLayout extends SkinMaterialTabLayout {

    private SkinCompatBackgroundHelper mSkinCompatBackgroundHelper;

    public SkinTabLayout(Context context) {
        this(context, null);
    }

    public SkinTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mSkinCompatBackgroundHelper = new SkinCompatBackgroundHelper(this);
        mSkinCompatBackgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        mSkinCompatBackgroundHelper.applySkin();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The helper is assigned only after super(...) returns, so any applySkin call that arrives
        // before then finds it null and must skip it.
        if (mSkinCompatBackgroundHelper != null) {
            mSkinCompatBackgroundHelper.applySkin();
        }
    }
}
