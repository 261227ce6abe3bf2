/*
 * Page indicator for a pager2banner banner: a horizontal row of small views in which the selected
 * page is a wider white bar and the other pages are translucent squares. The banner calls
 * initIndicatorCount when its data is set and onPageSelected on each page change. Both rebuild
 * every dot through updateDots. getParams places the row centred at the bottom of the banner's
 * RelativeLayout.
 */
package com.cynonor.shorts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lib.ads.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.to.aboomy.pager2banner.Indicator;

public class GSStoreBannerIndicatorView extends LinearLayout implements Indicator {

    public int pageCount;
    public int currentPosition;

    public RelativeLayout.LayoutParams indicatorParams;
    public GSStoreBannerIndicatorView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }
    /**
     * Orientation is not set in this constructor, so XML use relies on LinearLayout's default,
     * which is horizontal.
     */
    public GSStoreBannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initIndicatorCount(int count, int position) {
        pageCount = count;

        // Hidden for zero or one page: count 1 gives GONE, count 3 shows three dots. The position
        // argument is not used, and the first dot is drawn as selected.
        setVisibility(pageCount>1 ? VISIBLE : GONE);
        updateDots(0, pageCount);
        requestLayout();
    }

    public void updateDots(int selectedPosition, int count) {
        pageCount = count;
        currentPosition = selectedPosition;

        // Dots are rebuilt from scratch on every call, so a count of 0 leaves the row empty.
        removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params;
            // The selected dot is 8dp by 3dp and the others are 3dp square, each with 2dp left and
            // right margins. Example: three pages span 8+3+3 plus 12dp of margins, 26dp in total.
            if(currentPosition == i){
                params = new LinearLayout.LayoutParams(DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 3));
                dot.setBackgroundResource(R.color.white);
            }else{
                params = new LinearLayout.LayoutParams(DimensionPixelUtil.dip2px(Global.getApplication(), 3), DimensionPixelUtil.dip2px(Global.getApplication(), 3));
                dot.setBackgroundResource(com.cynonor.goodfm.R.color.color_25_ffffff);
            }
            params.leftMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
            params.rightMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
            dot.setLayoutParams(params);
            addView(dot);
        }
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        // Created on the first call and reused afterwards: wrap-content size, aligned to the
        // parent bottom, centred horizontally, 6dp above the bottom edge.
        if (indicatorParams == null) {
            indicatorParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            indicatorParams.bottomMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 6);
        }
        return indicatorParams;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only pageCount, set earlier by initIndicatorCount, fixes how many dots are redrawn.
        currentPosition = position;
        updateDots(currentPosition, pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
