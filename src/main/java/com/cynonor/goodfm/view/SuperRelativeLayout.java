package com.cynonor.goodfm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cynonor.goodfm.R;

/**
 * RelativeLayout with a shape background (solid colour, corner radii, stroke), like SuperButton.
 * It reads SuperButton's attributes from the layout; code can change the colour and the bottom
 * radii, and applyShape() rebuilds the background.
 */
public class SuperRelativeLayout extends RelativeLayout {

    public GradientDrawable drawable;
    public int solidColor = 0xF2F2F2;
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public int strokeWidth;
    public int strokeColor;

    public SuperRelativeLayout(Context context) {
        this(context, null);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Same positions as SuperButton.initAttributes reads in R.styleable.SuperButton.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
            solidColor = typedArray.getColor(23, solidColor);
            // A corner without its own radius takes cornerRadius.
            cornerRadius = typedArray.getDimensionPixelSize(3, 0);
            topLeftRadius = typedArray.getDimensionPixelSize(4, (int) cornerRadius);
            topRightRadius = typedArray.getDimensionPixelSize(5, (int) cornerRadius);
            bottomLeftRadius = typedArray.getDimensionPixelSize(1, (int) cornerRadius);
            bottomRightRadius = typedArray.getDimensionPixelSize(2, (int) cornerRadius);
            strokeWidth = typedArray.getDimensionPixelSize(27, 0);
            strokeColor = typedArray.getColor(24, solidColor);
            typedArray.recycle();
            applyShape();
        }
    }

    /**
     * Sets the fill colour and applies it at once.
     */
    public void setSolidColor(int color) {
        solidColor = color;
        applyShape();
    }

    /**
     * Bottom-left radius in dp; applied by applyShape().
     */
    public void setBottomLeftRadius(float dp) {
        bottomLeftRadius = dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Bottom-right radius in dp; applied by applyShape().
     */
    public void setBottomRightRadius(float dp) {
        bottomRightRadius = dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Builds the background from the current colour, radii and stroke.
     */
    public void applyShape() {
        drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        setBackground(drawable);
    }
}
