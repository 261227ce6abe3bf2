/*
 * Draws a horizontal progress bar: a rounded track in the background colour, then a rounded fill
 * blended with SRC_ATOP inside an offscreen layer so it only appears over the track. Size comes
 * from onMeasure and onSizeChanged; setProgress clamps to 0..maxProgress and redraws.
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

public class NRProgressBar extends View implements SkinCompatSupportable {
    public Xfermode xfermode;
    public Paint paint;

    public int backgroundColor;
    public int progressColor;
    public int maxProgress = 100;
    public int progress = 0;//当前进度

    public int barWidth;
    public int barHeight;

    public NRProgressBar(Context context) {
        super(context);
        initView();
    }

    public NRProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public NRProgressBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 加载皮肤颜色资源
     */
    private void loadColors(){
        backgroundColor = ContextCompat.getColor(getContext(), R.color.color_212122);
        progressColor = ContextCompat.getColor(getContext(), R.color.color_brand);
    }

    private void initView() {
        // Removing the view background leaves only what onDraw paints.
        setBackgroundResource(0);
        // 颜色取交集
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        paint = new Paint();
        paint.setFilterBitmap(false);
        loadColors();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filled width in pixels: width 200, progress 30, max 100 gives 60. With maxProgress 0 the
        // ratio is NaN and the cast gives 0.
        int progressRight = (int) (barWidth * (progress * 1f / maxProgress) + 0.5f);


        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // The layer makes SRC_ATOP blend with the track alone, not with whatever lies beneath the
        // view.
        int saveCount = canvas.saveLayer(null, null, saveFlags);
        // 1.绘制底部
        paint.setColor(backgroundColor);
        RectF rectF = new RectF(0, 0, barWidth, barHeight);
        canvas.drawRoundRect(rectF, barHeight / 2, barHeight / 2, paint);

        // 2. 绘制进度条
        paint.setXfermode(xfermode);
        paint.setColor(progressColor);
        // A full-width shape shifted left so its right end is at progressRight (from -140 to 60 in
        // the example); SRC_ATOP keeps only the part over the track, so the left end takes the
        // track's rounding.
        RectF rectF2 = new RectF(progressRight - barWidth, 0, progressRight, barHeight);
        canvas.drawRoundRect(rectF2, barHeight / 2, barHeight / 2, paint);

        paint.setXfermode(null);

        canvas.restoreToCount(saveCount);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        barWidth = getMeasuredWidth();
        barHeight = getMeasuredHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barWidth = w;
        barHeight = h;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Progress is not clamped again here; a value above the new maximum reaches past barWidth
        // and the track crops it to a full bar.
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.min(Math.max(progress, 0), maxProgress);
        invalidate();
    }

}
