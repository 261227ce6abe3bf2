/*
 * Draws a row of thin bar-shaped dots for a pager2banner banner, one per page, where the selected
 * dot is wider than the rest and width changes are animated. initIndicatorCount rebuilds the
 * children. onPageSelected goes through setCurrentPosition, which calls selectDot on the matching
 * child and unselectDot on every other one. Each child's selected flag decides whether it still
 * has to grow or shrink, so a dot that already matches is left alone.
 */
package com.cynonor.shorts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;
import com.to.aboomy.pager2banner.Indicator;

public class GSDashPointView extends LinearLayout implements Indicator {

    /**
     * Animation length in milliseconds; expandDot and shrinkDot also compare the play time against
     * it to snap to the final width.
     */
    public final int animDuration = 200;
    /**
     * Field initializers run after the super constructor, so getContext() inside dpToPx already
     * has a context here.
     */
    public final int dotMargin = dpToPx(2);
    public final int selectedWidth = dpToPx(16);
    public final int commonWidth = dpToPx(8);
    public final int dotHeight = dpToPx(3);
    /**
     * Applied as both left and right margin, so two neighbouring dots end up twice this far apart,
     * e.g. 4 dp.
     */
    public final int dotSpacing = dotMargin;

    public GSDashPointView(Context context) {
        super(context);
    }

    public GSDashPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GSDashPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initIndicatorCount(int count, int scrollTo) {
        // With one page or none the indicator is hidden, but the children are still rebuilt below.
        setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        this.removeAllViews();
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );

        layoutParams.leftMargin = dotSpacing;
        layoutParams.rightMargin = dotSpacing;

        for (int i = 0; i < count; i++) {
            TextView dotView = new TextView(getContext());
            // Dot 0 starts wide and flagged selected and the others start narrow and unselected,
            // matching the flags that selectDot and unselectDot test.
            if (i == 0) {
                dotView.setWidth(selectedWidth);
                dotView.setBackgroundResource(R.drawable.shape_floating_indicator_selected);
                dotView.setSelected(true);
            } else {
                dotView.setWidth(commonWidth);
                dotView.setBackgroundResource(R.drawable.shape_floating_indicator_common);
                dotView.setSelected(false);
            }
            dotView.setHeight(dotHeight);
            addView(dotView, layoutParams);
        }
    }

    /**
     * Truncates toward zero, e.g. 3 dp at density 2.75 gives 8.25, stored as 8 px.
     */
    public final int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }


    /**
     * ratio is pixels per millisecond. At density 2, commonWidth is 16 and selectedWidth is 32, so
     * ratio is 16/200 = 0.08 and the dot is 24 px wide after 100 ms. Once the play time reaches
     * 200 ms it is set to exactly 32.
     */
    public final void expandDot(float ratio, TextView dotView, ValueAnimator valueAnimator) {
        float delta = ratio * valueAnimator.getCurrentPlayTime();
        float currentValue = commonWidth + delta;
        dotView.setWidth((int) (valueAnimator.getCurrentPlayTime() >= animDuration ? selectedWidth : currentValue));
    }

    /**
     * The play time is clamped to animDuration, so the computed width never drops below
     * selectedWidth minus commonWidth. At density 2 the dot is 32 − 0.08·100 = 24 px after 100 ms
     * and is set to 16 from 200 ms on.
     */
    public final void shrinkDot(float ratio, TextView dotView, ValueAnimator valueAnimator) {
        float delta = selectedWidth - ratio * Math.min(valueAnimator.getCurrentPlayTime(), animDuration);
        dotView.setWidth((int) (valueAnimator.getCurrentPlayTime() >= animDuration ? commonWidth : delta));
    }

    /**
     * Out-of-range positions are ignored, which includes every position when there are no
     * children; each child is cast to TextView because initIndicatorCount only adds TextViews.
     */
    public void setCurrentPosition(int position) {
        int count = getChildCount();
        if (position >= 0 && position < count) {
            int i = 0;
            while (i < count) {
                TextView dotView = (TextView) getChildAt(i);
                if (position == i) {
                    selectDot(dotView);
                } else {
                    unselectDot(dotView);
                }
                i++;
            }
        }
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    @Override
    public View getView() {
        return this;
    }

    public final void selectDot(TextView dotView) {
        if (dotView != null) {
            if (!dotView.isSelected()) {
                float ratio = commonWidth * 1.0f / animDuration;
                dotView.setBackgroundResource(R.drawable.shape_floating_indicator_selected);
                // No view property is animated here; the update listener resizes the dot on each
                // frame from the animator's play time.
                dotView.animate().setDuration(animDuration).setUpdateListener(valueAnimator -> {
                    expandDot(ratio, dotView, valueAnimator);
                }).start();
                // The flag is set right away, not when the animation ends, so a second call during
                // the animation does not start another one.
                dotView.setSelected(true);
            }
        }
    }

    public final void unselectDot(TextView dotView) {
        if (dotView != null) {
            if (dotView.isSelected()) {
                float ratio = commonWidth * 1.0f / animDuration;
                dotView.setBackgroundResource(R.drawable.shape_floating_indicator_common);
                dotView.animate().setDuration(animDuration).setUpdateListener(valueAnimator -> {
                    shrinkDot(ratio, dotView, valueAnimator);
                }).start();
                dotView.setSelected(false);
            }
        }
    }

    /**
     * Scroll offsets are ignored; the dots only change when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
