/*
 * Draws a single-line, centered text label on a rounded GradientDrawable background. Every
 * constructor ends in initAttrs, which reads the radius and color attributes and picks padding
 * from the constructor values or dp defaults. It then calls setShapeType, whose fixed 24 dp max
 * height, text color and 14 dp rounded background replace the styled background set just before.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ShapeUtils;
import com.cynonor.goodfm.utils.TextViewUtils;

public class TextViewShape extends AppCompatTextView {
    /**
     * Pixel paddings from the int constructors; 0 means the defaults chosen in initAttrs apply.
     */
    public int paddingHorizontal;
    public int paddingVertical;


    public TextViewShape(Context context) {
        this(context, null);
    }

    public TextViewShape(Context context, int paddingHorizontal) {
        super(context);
        this.paddingHorizontal = paddingHorizontal;
        initAttrs(context, null);
    }

    public TextViewShape(Context context, int paddingHorizontal, int paddingVertical) {
        super(context);
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        initAttrs(context, null);
    }

    public TextViewShape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewShape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    /**
     * Empty marker annotation placed on setShapeType's parameter.
     */
    public @interface BookType {
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        int defaultRadius = 0, backgroundColor = 0;
        // With null attrs the lookups fall back to their defaults, a 20 dp radius and color 0.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewShape, 0, 0);
        if (typeArray != null) {
            defaultRadius = typeArray.getDimensionPixelSize(1, DimensionPixelUtil.dip2px(context, 20));
            backgroundColor = typeArray.getColor(0, 0);
            setRoundBackground(defaultRadius, backgroundColor);
            typeArray.recycle();
        }
        // If both constructor paddings are positive they are used as given; a horizontal value
        // alone gets 2 dp vertical padding. Anything else, including a vertical value without a
        // horizontal one, gets 12 dp by 3 dp.
        int defaultPaddingVertical = DimensionPixelUtil.dip2px(context, 3);
        int defaultPaddingVertical2 = DimensionPixelUtil.dip2px(context, 2);
        int defaultPaddingHorizontal = DimensionPixelUtil.dip2px(context, 12);

        setGravity(Gravity.CENTER);
        // 设置内边距
        if (paddingHorizontal > 0 && paddingVertical > 0) {
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        } else if (paddingHorizontal > 0){
            setPadding(paddingHorizontal, defaultPaddingVertical2, paddingHorizontal, defaultPaddingVertical2);
        } else {
            setPadding(defaultPaddingHorizontal, defaultPaddingVertical, defaultPaddingHorizontal, defaultPaddingVertical);
        }
        // 设置单行
        setMaxLines(1);
        // 设置动态样式
        setShapeType("default");
    }

    public void setGradientBackground(int radius, int startColor, int endColor) {
        // If the helper returns null the current background stays unchanged.
        GradientDrawable gradientDrawable = ShapeUtils.getGradientDrawable(radius, startColor, endColor);
        if (gradientDrawable != null) {
            setBackground(gradientDrawable);
        }
    }

    public void setRoundBackground(int radius, int solidColor) {
        GradientDrawable gradientDrawable = ShapeUtils.getGradientDrawable(radius, solidColor);
        if (gradientDrawable != null) {
            setBackground(gradientDrawable);
        }
    }

    /**
     * Resets the label to one ellipsized line in the brand color and clears any compound
     * drawables, so no icon stays beside the text.
     */
    public void applyTextStyle(boolean bold, int textSize) {
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        TextViewUtils.setTextSize(this,textSize);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        TextViewUtils.setTextColor(this, getResources().getColor(R.color.color_brand));
        // 清除使用的drawableLeft
        setCompoundDrawables(null,null,null,null);
    }

    public void setShapeType(@BookType String shapeType) {
        // Every value, named or not, reaches the same branch: 24 dp max height, a fixed text color
        // and a 14 dp rounded background.
        switch (shapeType) {
            case "default":
            case "books":
            default:
                setMaxHeight(DimensionPixelUtil.dip2px(getContext(), 24));
                setTextColor(getResources().getColor(R.color.color_ff3a4a5a));
                setRoundBackground(DimensionPixelUtil.dip2px(getContext(), 14), getResources().getColor(R.color.color_100_F4F6F8));
                break;
        }
    }
}
