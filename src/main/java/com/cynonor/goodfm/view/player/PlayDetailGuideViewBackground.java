/*
 * Full-size view that fills its area with translucent black and then cuts a rounded highlight out
 * around the centre of a target rectangle. onDraw stores the canvas, draws the dim layer, and then
 * draws the highlight on the same layer when bounds is set. Only the three-argument constructor
 * sets bounds, guideStyle and context. The other constructors therefore draw the dim layer only.
 */
package com.cynonor.goodfm.view.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class PlayDetailGuideViewBackground extends View {
    /**
     * Holds the canvas for the current onDraw pass only, so drawHighlight is valid only when it is
     * called from onDraw.
     */
    public Canvas canvas;
    public Rect bounds = null;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Context context;

    public int guideStyle;

    public PlayDetailGuideViewBackground(Context context) {
        super(context);
    }

    public PlayDetailGuideViewBackground(Context context, Rect bounds, int guideStyle) {
        super(context);
        this.bounds = bounds;
        this.guideStyle = guideStyle;
        this.context = context;
    }

    public PlayDetailGuideViewBackground(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayDetailGuideViewBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Opens an offscreen layer and fills it with black at alpha 0xB3 (about 70%). The later XOR
     * highlight is then combined with this layer rather than with the content behind the view.
     */
    public final void drawDimmedLayer(Canvas canvas) {
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        int color = 0xB3000000;
        canvas.drawColor(color);
    }


    /**
     * 绘制高亮区域
     */
    public void drawHighlight() {
        // Under XOR, the opaque white shape replaces the dimmed pixels it overlaps, which opens
        // the highlight window.
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        float height = DimensionPixelUtil.dip2px(this.context,32);
        float width = 1;
        // Styles 1, 2 and 3 all give a 73dp width; any other value keeps the 1px default.
        if(guideStyle == 1){
            width = DimensionPixelUtil.dip2px(this.context,73);
        }else if(guideStyle == 2){
            width = DimensionPixelUtil.dip2px(this.context,73);
        }else if(guideStyle == 3){
            width = DimensionPixelUtil.dip2px(this.context,73);
        }

        float x1 = bounds.centerX() - width / 2;
        float y1 = bounds.centerY() - height / 2;
        float x2 = bounds.centerX() + width / 2;
        float y2 = bounds.centerY() + height / 2;
        RectF rectF = new RectF(x1, y1, x2, y2);
        // The corner radius is half the height of bounds, not half of the 32dp highlight height.
        canvas.drawRoundRect(rectF, (bounds.bottom - bounds.top)/2f, (bounds.bottom - bounds.top)/2f, paint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        this.drawDimmedLayer(canvas);
        if (null != bounds) {
            this.drawHighlight();
        }
    }
}
