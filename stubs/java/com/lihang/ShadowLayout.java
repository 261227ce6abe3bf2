// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which no registry serves here.
// A FrameLayout that keeps its child inside a margin of the shadow's blur and draws, around the child's
// area, a shadow of the shadow colour. The shadow colour is the one set with
// setmShadowColor, else a light grey.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    /** Blur radius of the shadow, which is also the room kept around the child. */
    private final float shadowLimit;
    private int mShadowColor = 0x2A333333;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowLimit = 5 * getResources().getDisplayMetrics().density;
        // The shadow is drawn by this layout itself, in software (a blurred shadow layer needs it).
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int room = (int) shadowLimit;
        setPadding(getPaddingLeft() + room, getPaddingTop() + room, getPaddingRight() + room, getPaddingBottom() + room);
    }

    public void setmShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shadowRect.set(shadowLimit, shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        if (shadowRect.width() <= 0 || shadowRect.height() <= 0) {
            return;
        }
        shadowPaint.setColor(mShadowColor);
        shadowPaint.setShadowLayer(shadowLimit, 0, 0, mShadowColor);
        // Only the shadow around the child's area is drawn; the area itself shows the child.
        canvas.save();
        canvas.clipOutRect(shadowRect);
        canvas.drawRect(shadowRect, shadowPaint);
        canvas.restore();
    }
}
