/*
 * Draws a horizontal line across the full width at mid-height on top of the normal text. Its
 * colour comes from color, which setStyleType picks from two resources before requesting a redraw.
 * color starts at 0, fully transparent, so no line is visible until setStyleType runs.
 */
package com.cynonor.shorts.view.recharge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class StrikethroughTextView extends AppCompatTextView {
    public int styleType = 1;
    public int color = 0;

    public StrikethroughTextView(Context context) {
        super(context);
    }

    public StrikethroughTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StrikethroughTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new Paint is built on every draw with a 0.5dp stroke. setFlags replaces all paint flags
     * with anti-aliasing only. super.onDraw runs first so the line lands over the text.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrikeThruText(true);
        mPaint.setStrokeWidth(DimensionPixelUtil.dip2px(Global.getApplication(),0.5f));
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        super.onDraw(canvas);
        // Horizontal line through the vertical center of the view
        canvas.drawLine(0F, getHeight() / 2.0F, this.getWidth(), this.getHeight() / 2.0F, mPaint);
    }

    /**
     * 1 picks FB788E; any other value picks the 65% DFAD8A colour. invalidate makes the change
     * visible without a relayout.
     */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
        if (styleType == 1) {
            color = ContextCompat.getColor(Global.getApplication(), R.color.color_100_FB788E);
        } else {
            color = ContextCompat.getColor(Global.getApplication(), R.color.color_65_DFAD8A);
        }
        invalidate();
    }
}
