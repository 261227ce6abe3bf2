/*
 * Horizontal loading bar that grows out from its center and fades while it grows, looping every
 * 800ms. startAnimation animates progress from 0 to the measured width and invalidates on each
 * frame. onDraw turns progress into the line length and an alpha prefixed to colorHex.
 */
package com.cynonor.shorts.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GSDouyinLoadingBarView extends View {
    public int measuredWidth, measuredHeight;
    public Paint paint;
    public ValueAnimator animator;
    public int progress;
    /**
     * An RGB hex string without "#", because onDraw prepends "#" and a two-digit alpha.
     */
    public String colorHex = "ffffff";

    public GSDouyinLoadingBarView(Context context) {
        this(context, null);
    }

    public GSDouyinLoadingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSDouyinLoadingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(4);
    }

    /**
     * AT_MOST and EXACTLY both take the size from the spec, while UNSPECIFIED falls back to
     * defaultSize, which is 200 here.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }

        return result;
    }

    public void startAnimation() {
        // Cancels a running loop first so that two animators never drive progress together.
        if (animator != null && animator.isRunning()) stopAnimation();

        // The range is fixed when the animation starts. If this is called before measuring, the
        // range is 0 to 0.
        animator = ValueAnimator.ofInt(0, measuredWidth);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                progress = (Integer) animator.getAnimatedValue();
                invalidate();
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(800);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            // The repeat count is cleared before cancel so the infinite loop cannot restart.
            animator.setRepeatCount(0);
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The alpha falls as the line grows but is held at 130 or more. For example, width 400 and
        // progress 200 give 255 - 127 = 128, which is raised to 130.
        int alpha = 255 - 255 * progress / measuredWidth;
        if (alpha > 255) alpha = 255;
        if (alpha < 130) alpha = 130;
        // With alpha between 130 and 255, toHexString always yields two digits, which forms an
        // #AARRGGBB color.
        int color = Color.parseColor("#" + Integer.toHexString(alpha) + colorHex);
        paint.setColor(color);
        // The line is centered at y = 4. For example, width 400 and progress 100 draw from x = 150
        // to x = 250.
        canvas.drawLine(measuredWidth / 2 - progress / 2, 4, measuredWidth / 2 + progress / 2, 4, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = measureSize(200, widthMeasureSpec);
        measuredHeight = measureSize(200, heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    public void setColor(String color){
        colorHex=color;
    }
}
