/*
 * Draws a pill-shaped progress bar: first a full-width rounded track, then a rounded bar of the
 * same length slid left so its right end sits at the progress position. The bar is composited onto
 * the track with SRC_ATOP inside an offscreen layer, so it only paints over track pixels and its
 * left end takes the track's rounded shape. The cached sizes come from measuring and from size
 * changes, and the setters clamp the values and trigger a redraw.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.R;

import skin.support.widget.SkinCompatSupportable;

public class ContinueProgressBar extends View implements SkinCompatSupportable {

    public Paint paint;
    public Xfermode xfermode;
    public int maxProgress = 100;
    public int progress = 0;

    public int viewWidth;
    public int viewHeight;

    public int trackColor;
    public int progressColor;

    public ContinueProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public ContinueProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ContinueProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        setBackgroundResource(0);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        paint = new Paint();
        paint.setFilterBitmap(false);

        loadColors();
    }

    public final void loadColors(){
        trackColor = ContextCompat.getColor(getContext(), R.color.color_676769);
        progressColor = ContextCompat.getColor(getContext(), R.color.color_brand);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Gives the rounded progress width; for example, a width of 300 with progress 33 of 100
        // gives 99 + 0.5, truncated to 99.
        int pgWidth = (int) (viewWidth * (progress * 1.0f / maxProgress) + 0.5f);

        // The layer keeps SRC_ATOP limited to the track drawn inside it rather than whatever lies
        // under the view.
        int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        //绘制进度轨迹
        paint.setColor(trackColor);
        canvas.drawRoundRect(new RectF(0, 0, viewWidth, viewHeight), viewHeight / 2,
                viewHeight / 2, paint);
        //绘制进度圆角条
        paint.setXfermode(xfermode);
        paint.setColor(progressColor);
        // With pgWidth 99 of 300 the rect spans -201 to 99; at progress 0 it lies wholly left of
        // the track and nothing shows.
        canvas.drawRoundRect(new RectF(pgWidth - viewWidth, 0, pgWidth, viewHeight), viewHeight / 2,
                viewHeight / 2, paint);
        // Reset so the next track draw uses the normal mode.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        invalidate();
    }

    /**
     * Only the max changes here; setProgress clamps against the max current when it is called, so
     * set the max first.
     */
    public void setMaxProgress(int progress) {
        maxProgress = progress;
        invalidate();
    }

    public void setProgress(int progress) {
        // For example, with a max of 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.min(Math.max(progress, 0), maxProgress);
        invalidate();
    }
}
