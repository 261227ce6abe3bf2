// Stand-in for the aboomy Banner library's IndicatorView (com.to.aboomy:banner), which no registry serves here.
// Draws one mark per banner page in a row, the selected page's mark in the selector colour. Style 0 draws
// round dots of the radius; any other style draws rounded bars as wide as twice the radius times the ratio.
// Sizes are given in dp. Hidden while there is at most one page.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pagerCount;
    private int currentPosition;
    private int indicatorColor = 0x88FFFFFF;
    private int indicatorSelectorColor = Color.WHITE;
    private int indicatorStyle;
    private float indicatorRadius = dp(3.5f);
    private float indicatorSelectedRadius = dp(3.5f);
    private float indicatorRatio = 1f;
    private float indicatorSelectedRatio = 1f;
    private float indicatorSpacing = dp(10f);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the marks of pages not selected. */
    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    /** Colour of the selected page's mark. */
    public IndicatorView setIndicatorSelectorColor(int color) {
        indicatorSelectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        indicatorStyle = style;
        requestLayout();
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        indicatorRadius = dp(radiusDp);
        requestLayout();
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radiusDp) {
        indicatorSelectedRadius = dp(radiusDp);
        requestLayout();
        invalidate();
        return this;
    }

    /** Width of a mark over its height, for the bar styles. */
    public IndicatorView setIndicatorRatio(float ratio) {
        indicatorRatio = ratio;
        requestLayout();
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        indicatorSelectedRatio = ratio;
        requestLayout();
        invalidate();
        return this;
    }

    /** Gap between two marks. */
    public IndicatorView setIndicatorSpacing(float spacingDp) {
        indicatorSpacing = dp(spacingDp);
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Called by the banner when its pages change; the first page is selected.
     */
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        currentPosition = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /**
     * Where the banner places the indicator when it is attached to the banner: bottom centre.
     */
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) dp(10f);
        return params;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * Math.max(indicatorRadius, indicatorSelectedRadius))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pagerCount <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pagerCount; i++) {
            boolean selected = i == currentPosition;
            float radius = selected ? indicatorSelectedRadius : indicatorRadius;
            float width = markWidth(selected);
            paint.setColor(selected ? indicatorSelectorColor : indicatorColor);
            rect.set(left, centerY - radius, left + width, centerY + radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + indicatorSpacing;
        }
    }

    private float markWidth(boolean selected) {
        float radius = selected ? indicatorSelectedRadius : indicatorRadius;
        if (indicatorStyle == 0) {
            return 2 * radius;
        }
        return 2 * radius * (selected ? indicatorSelectedRatio : indicatorRatio);
    }

    private float contentWidth() {
        if (pagerCount <= 0) {
            return 0;
        }
        float width = markWidth(true) + (pagerCount - 1) * markWidth(false);
        return width + (pagerCount - 1) * indicatorSpacing;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
