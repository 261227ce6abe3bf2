/*
 * Draws a "current/total" playback time label centered on a rounded background. updateTime formats
 * both times and invalidates. onBoundsChange grows the background beyond the given bounds by fixed
 * padding. draw resolves the skin-dependent colors on each call, then paints the background and
 * then the text with one shared Paint.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TimeUtils;

public class PlayerTextDrawable extends Drawable {
    public Context context;
    public Paint paint;
    /**
     * Shown until the first updateTime call.
     */
    public String timeText = "00:00/00:00";
    public final RectF backgroundRect;
    /**
     * Extra space around the bounds: 38dp on each side horizontally and 9dp vertically; the
     * vertical value also serves as the corner radius.
     */
    public int horizontalPadding;
    public int verticalPadding;

    public PlayerTextDrawable(Context context ) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);//设置笔刷是否使用抗锯齿功能。
        paint.setTextSize(DimensionPixelUtil.getDimensionPixelSize(TypedValue.COMPLEX_UNIT_SP,10f,context));
        paint.setColor(0xFF000000);
        backgroundRect = new RectF();
        horizontalPadding = DimensionPixelUtil.dip2px(this.context, 38);
        verticalPadding = DimensionPixelUtil.dip2px(this.context,9);

    }


    public void updateTime(long current,long total){
        timeText = TimeUtils.getFormatTimeStr(current)+"/"+TimeUtils.getFormatTimeStr(total);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Each color is looked up through SkinUtils on every draw, falling back to the default
        // resource when it returns 0, so a skin change shows on the next redraw.
        int coloResId = SkinUtils.getTargetResId(R.color.color_play_seekbar_bg);
        if(coloResId == 0){
            coloResId = R.color.color_play_seekbar_bg;
        }
        paint.setColor(ContextCompat.getColor(context, coloResId));
        canvas.drawRoundRect(backgroundRect, verticalPadding, verticalPadding, paint);


        coloResId = SkinUtils.getTargetResId(R.color.color_text_seekbar);
        if(coloResId == 0){
            coloResId = R.color.color_text_seekbar;
        }
        paint.setColor(ContextCompat.getColor(context,coloResId));
        Paint.FontMetrics fm = paint.getFontMetrics();//获取Paint的Fontmetrics
        float bottom = fm.bottom;//获取Paint的底部边缘位置
        float top = fm.top; //获取Paint的顶部边缘位置
        // Centers the font's top-to-bottom box in the background. Example: centerY 50, top -30 and
        // bottom 8 give a baseline of 50 - 19 + 30 = 61.
        float baseline = backgroundRect.centerY()-(bottom-top)/2 - top; //计算baseline的y值。
        // x centers the measured text width within the background rectangle.
        canvas.drawText(timeText, backgroundRect.left + (backgroundRect.width()-paint.measureText(timeText))/2, baseline, paint);

    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The background extends past the bounds by the padding on each side, so it draws outside
        // them.
        backgroundRect.left = bounds.left - horizontalPadding;
        backgroundRect.right = bounds.right + horizontalPadding;
        backgroundRect.top = bounds.top - verticalPadding;
        backgroundRect.bottom = bounds.bottom + verticalPadding;
        invalidateSelf();
    }


}
