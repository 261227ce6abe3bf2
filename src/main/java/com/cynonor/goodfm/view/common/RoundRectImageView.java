package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture is clipped to a rounded rectangle. The radius is set in code through
 * setDrawableRadius; baseTop moves the top edge of the clip down, so a subclass can keep a band
 * above the picture for its own marks.
 */
public class RoundRectImageView extends AppCompatImageView {

    //图片顶部偏移
    public int baseTop = 0;
    //圆角半径 px
    public int drawableRadius = 0;

    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the corner radius in px and redraws.
     */
    public void setDrawableRadius(int radius) {
        setDrawableRadiusNoInvalidate(radius);
        invalidate();
    }

    /**
     * Sets the corner radius in px; it applies from the next draw.
     */
    public void setDrawableRadiusNoInvalidate(int radius) {
        drawableRadius = Math.max(radius, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawableRadius <= 0 && baseTop <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipRect.set(0, baseTop, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, drawableRadius, drawableRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
