// Stand-in for the aboomy Pager2Banner library's Indicator (com.to.aboomy:pager2banner), which no registry serves here.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A page indicator the Banner keeps told of its pages; positions are among the adapter's items.
 */
public interface Indicator {
    /**
     * Called when the banner's item count changes, with the page shown.
     */
    void initIndicatorCount(int pagerCount, int currentPosition);

    View getView();

    /**
     * Where the banner places the indicator when it is attached to the banner.
     */
    RelativeLayout.LayoutParams getParams();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
