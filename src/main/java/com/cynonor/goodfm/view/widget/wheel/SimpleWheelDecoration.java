/*
 * Draws each wheel row as centered text and draws a pair of divider lines, filling in the two
 * drawing callbacks of WheelDecoration. Text comes from WheelViewAdapter by content index. The row
 * the base class flags as centered gets the selected color and every other row the normal color,
 * each faded by the alpha the base class derives from the row's rotation angle.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A simple implement of {@link WheelDecoration} with only text and divider
 *
 */
class SimpleWheelDecoration extends WheelDecoration {
    public final Paint textPaint;
    public final Paint dividerPaint;

    public final float textBaseline;
    public final int normalColor;
    public final int selectedColor;
    public final int dividerSize;

    public final WheelViewAdapter adapter;

    public SimpleWheelDecoration(WheelViewAdapter adapter,
                          int gravity, int normalColor, int selectedColor,
                          float textSize, int dividerColor, int dividerSize) {
        // The adapter's visible count becomes the base class's padding: the number of blank rows
        // skipped at each end, and the divisor that splits 180 degrees into 2 * count + 1 steps.
        super(adapter.visibleCount, adapter.itemSize, gravity);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.dividerSize = dividerSize;
        this.adapter = adapter;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        // FontMetrics.top is negative and bottom positive, so this is the middle of the glyph box
        // relative to the baseline. Example: top -40 and bottom 10 give -15, so drawItem puts the
        // baseline 15 px below the rect center and the text sits centered.
        textBaseline = (textMetrics.bottom + textMetrics.top) / 2;

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void drawSeparators(Canvas c, Rect parentRect, boolean isVertical) {
        float offset;
        if (isVertical) {
            // dividerSize is the gap between the two lines, not their thickness: height 630 and
            // dividerSize 90 give offset 270, so lines are drawn at y 270 and y 360 around the
            // center row.
            offset = (parentRect.height() - dividerSize) / 2f;
            float topBound = parentRect.top + offset;
            c.drawLine(parentRect.left, topBound, parentRect.right, topBound, dividerPaint);
            float bottomBound = parentRect.bottom - offset;
            c.drawLine(parentRect.left, bottomBound, parentRect.right, bottomBound, dividerPaint);
        } else {
            offset = (parentRect.width() - dividerSize) / 2f;
            float leftBound = parentRect.left + offset;
            c.drawLine(leftBound, parentRect.top, leftBound, parentRect.bottom, dividerPaint);
            float rightBound = parentRect.right - offset;
            c.drawLine(rightBound, parentRect.top, rightBound, parentRect.bottom, dividerPaint);
        }
    }

    @Override
    public void drawItem(Canvas c, Rect currentRect, int index, int alpha, boolean isContent, boolean isVertical) {
        String text = adapter.getItemText(index);
        int color = isContent ? selectedColor : normalColor;
        textPaint.setColor(color);
        // setAlpha must follow setColor, because setColor also sets the alpha and would undo the
        // fade.
        textPaint.setAlpha(alpha);
        textPaint.setFakeBoldText(true);
        c.drawText(text, currentRect.exactCenterX(), currentRect.exactCenterY() - textBaseline, textPaint);
    }
}
