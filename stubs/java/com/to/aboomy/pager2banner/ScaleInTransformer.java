// Stand-in for the aboomy Pager2Banner library's ScaleInTransformer (com.to.aboomy:pager2banner), which no registry
// serves here.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shows the centred page at full size and shrinks the pages beside it down to minScale at one page away,
 * each towards the centred page.
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - minScale) * Math.abs(clamped);
        page.setPivotY(page.getHeight() / 2f);
        // Right edge for a page on the left, left edge for a page on the right.
        page.setPivotX(page.getWidth() * (0.5f - 0.5f * clamped));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
