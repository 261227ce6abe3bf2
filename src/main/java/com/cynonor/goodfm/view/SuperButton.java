/*
 * Builds a Button's background from XML attributes, either as one GradientDrawable or, when
 * useSelector is set, as a StateListDrawable of three such drawables. The constructor chain ends
 * in initAttributes, which copies styled attribute values into fields, and then applyBackground,
 * which turns those fields into the background and sets clickability and gravity. createDrawable
 * puts a fresh drawable into the drawable field and then applies shape, gradient or solid color,
 * size, stroke, corners and finally the state color. The apply methods all work on that field, so
 * they depend on createDrawable having set it first.
 */
package com.cynonor.goodfm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.cynonor.goodfm.R;

@SuppressLint("AppCompatCustomView")
public class SuperButton extends Button {
    public Context context;
    public GradientDrawable drawable; //背景色
    /**
     * 重力(Gravity)
     */
    public int gravityType;  //文字中心
    /**
     * 形状(Shape)：，Rectangle，Oval,Line,Rang
     */
    public int shapeType;
    /**
     * 单色
     */
    public int solidColor;
    /**
     * 选择器按下颜色
     */
    public int pressedColor;
    /**
     * 选择器失效色
     */
    public int disabledColor;
    /**
     * 选择器启用色
     */
    public int enabledColor;
    /**
     * 边角半径
     */
    public float cornerRadius;
    /**
     * 左上半径
     */
    public float topLeftRadius;
    /**
     * 右上半径
     */
    public float topRightRadius;
    /**
     * 左下半径
     */
    public float bottomLeftRadius;
    /**
     * 右下半径
     */
    public float bottomRightRadius;
    /**
     * 钢笔宽度
     */
    public int strokeWidth;
    /**
     * 钢笔颜色
     */
    public int strokeColor;
    /**
     * 虚线钢笔宽度（如果DashWidth设置为0.0f则表示实线）
     */
    public float dashWidth;
    /**
     * 虚线钢笔间距（仅当DashWidth不为零时才有效）
     */
    public float dashGap;
    /**
     * 宽度
     */
    public int width;
    public int height;
    /**
     * 渐变方向(gd:方向)：left_right:左右渐变，right_left:右左渐变，top_bottom:上下渐变，bottom_top:下上渐变，tl_br:左上右下渐变，tr_bl:右上左下渐变，bl_tr:左下右上渐变，br_tl:右下左上渐变，none:无渐变类型
     */
    public int gradientOrientation;
    public int gradientInset;
    /**
     * 渐变中心x
     */
    public float gradientCenterX;
    /**
     * 渐变中心y
     */
    public float gradientCenterY;
    /**
     * 梯度半径
     */
    public int gradientRadius;
    /**
     * 开始颜色
     */
    public int startColor;
    /**
     * 中心颜色
     */
    public int centerColor;
    /**
     * 结束颜色
     */
    public int endColor;
    /**
     * gd：gradientType 渐变类型
     */
    public int gradientType;
    /**
     * 使用级别
     */
    public boolean useLevel;
    /**
     * 可点击状态（默认可点击状态）
     */
    public boolean clickable;
    /**
     * 颜色（可供选择）
     */
    public int defaultSolidColor = 0xF2F2F2;
    /**
     * 颜色（可供选择）
     */
    public int defaultStateColor = 0xF2F2F2;
    /**
     * 使用选择器
     */
    public boolean useSelector;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //初始化属性
        initAttributes(attrs);
        //apply attributes
        applyBackground();
    }

    /**
     * Acts only for solid backgrounds (gradientOrientation -1), overriding the color applyGradient
     * set with the color for the state being built. The disabled case uses the negated
     * state_enabled id, matching the negated entry in getSelector. A stateColor of 0, as passed
     * for a plain background, matches no case and keeps solidColor.
     */
    private void setSelectorColor(int stateColor) {
        if (gradientOrientation == -1) {
            switch (stateColor) {
                case -android.R.attr.state_enabled:
                    drawable.setColor(disabledColor);
                    break;
                case android.R.attr.state_enabled:
                    drawable.setColor(enabledColor);
                    break;
                case android.R.attr.state_pressed:
                    drawable.setColor(pressedColor);
                    break;
            }
        }
    }

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel: 3 dp at density 2.75 is 8.25,
     * plus 0.5 is 8.75, which gives 8.
     */
    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 初始化属性（索引对应 R.styleable.SuperButton）
     */
    public final void initAttributes(AttributeSet attributeSet) {
        // Each getter reads by numeric position within the styleable array, so the numbers must
        // follow the attribute order of R.styleable.SuperButton. The second argument is the value
        // used when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SuperButton);
        gravityType = typedArray.getInt(16, 0);
        shapeType = typedArray.getInt(20, 0);
        solidColor = typedArray.getColor(23, defaultSolidColor);
        pressedColor = typedArray.getColor(19, defaultStateColor);
        disabledColor = typedArray.getColor(17, defaultStateColor);
        enabledColor = typedArray.getColor(18, defaultStateColor);
        cornerRadius = typedArray.getDimensionPixelSize(3, 0);
        topLeftRadius = typedArray.getDimensionPixelSize(4, 0);
        topRightRadius = typedArray.getDimensionPixelSize(5, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(1, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(2, 0);
        strokeWidth = typedArray.getDimensionPixelSize(27, 0);
        dashWidth = typedArray.getDimensionPixelSize(26, 0);
        dashGap = typedArray.getDimensionPixelSize(25, 0);
        strokeColor = typedArray.getColor(24, defaultSolidColor);
        width = typedArray.getDimensionPixelSize(22, 0);
        height = typedArray.getDimensionPixelSize(21, dpToPx(context, 0));
        // -1 is the no-gradient marker tested by applyGradient and setSelectorColor.
        gradientOrientation = typedArray.getInt(12, -1);
        gradientInset = typedArray.getDimensionPixelSize(6, 0);
        gradientCenterX = typedArray.getFloat(8, 0);
        gradientCenterY = typedArray.getFloat(9, 0);
        gradientRadius = typedArray.getDimensionPixelSize(11, 0);
        startColor = typedArray.getColor(13, -1);
        centerColor = typedArray.getColor(7, -1);
        endColor = typedArray.getColor(10, -1);
        gradientType = typedArray.getInt(14, 0);
        useLevel = typedArray.getBoolean(15, false);
        clickable = typedArray.getBoolean(0, true);
        useSelector = typedArray.getBoolean(29, false);

        // Returns the TypedArray to the system, so it must come after the last read; the fields
        // above hold every value needed afterwards.
        typedArray.recycle();
    }

    /**
     * 创造可绘制图形
     */
    public GradientDrawable createDrawable(int stateColor) {
        // A new drawable is made on each call, so getSelector gets three independent drawables and
        // the field ends up pointing at the last one built. The steps run in this order so that
        // setSelectorColor can override the solid color applyGradient set.
        drawable = new GradientDrawable();
        applyShape();
        applyGradient();
        applySize();
        applyStroke();
        applyCornerRadius();
        setSelectorColor(stateColor);
        return drawable;
    }

    /**
     * 获得方向
     */
    public final GradientDrawable.Orientation getOrientation(int gradientOrientation) {
        // Values other than 0 to 7 leave orientation null.
        GradientDrawable.Orientation orientation = null;
        switch (gradientOrientation) {
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
        }
        return orientation;
    }

    /**
     * apply background
     */
    public final void applyBackground() {
        setClickable(clickable);
        // Uses a selector when useSelector is true; otherwise it uses a single drawable built with
        // state 0, which keeps solidColor.
        setBackground(useSelector ? getSelector() : createDrawable(0));
        applyGravity();
    }

    /**
     * 应用笔触（钢笔宽度，钢笔颜色，虚线钢笔宽度，虚线间隙）
     */
    public final void applyStroke() {
        // A dashWidth of 0 draws a solid line, and a strokeWidth of 0 gives no visible border.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    }

    /**
     * 应用渐变
     */
    public final void applyGradient() {
        //先颜色，后渐变
        if (gradientOrientation != -1) {
            drawable.setOrientation(getOrientation(gradientOrientation));
            // Opaque white is -1 as a color int, so an explicit white centre color is treated like
            // no centre color and gives a two-stop gradient.
            if (centerColor == -1) {
                drawable.setColors(new int[]{startColor, endColor});
            } else {
                drawable.setColors(new int[]{startColor, centerColor, endColor});
            }
            // Gradient types other than 0 to 2 keep the drawable's current type; only the radial
            // type uses gradientRadius.
            switch (gradientType) {
                case 0:
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); //线性渐变
                    break;
                case 1:
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT); //径向渐变
                    drawable.setGradientRadius(gradientRadius);
                    break;
                case 2:
                    drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT); //横扫梯度
                    break;
            }
            drawable.setUseLevel(useLevel);
            // The centre is set only when both coordinates are non-zero; a 0 on either axis keeps
            // the drawable's default centre.
            if (gradientCenterX != 0 && gradientCenterY != 0) {
                drawable.setGradientCenter(gradientCenterX, gradientCenterY);
            }
        } else {
            drawable.setColor(solidColor);
        }
    }

    /**
     * 创建选择器
     */
    public StateListDrawable getSelector() {
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable picks the first matching entry, so pressed-and-enabled comes first and
        // disabled second. The empty state set, which matches anything, must be last as the
        // enabled fallback.
        bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, createDrawable(android.R.attr.state_pressed));
        bg.addState(new int[]{-android.R.attr.state_enabled}, createDrawable(-android.R.attr.state_enabled));
        bg.addState(new int[]{}, createDrawable(android.R.attr.state_enabled));
        return bg;
    }

    /**
     * 应用角半径
     */
    public final void applyCornerRadius() {
        // Corners apply only to rectangles, and the else pairs with the inner if. A non-zero
        // cornerRadius rounds all four corners equally; otherwise the per-corner radii are passed
        // as x,y pairs in the order top-left, top-right, bottom-right, bottom-left.
        if (shapeType == 0)
            if (cornerRadius != 0) {
                drawable.setCornerRadius(cornerRadius); //设置4个角的矢量半径（px）
            } else {
                drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }
    }

    /**
     * 应用重力
     */
    public final void applyGravity() {
        // Values outside 0 to 4 keep the Button's existing gravity; the side cases combine an edge
        // with CENTER.
        switch (gravityType) {
            case 0:
                this.setGravity(Gravity.CENTER);
                break;
            case 1:
                this.setGravity(Gravity.LEFT | Gravity.CENTER);
                break;
            case 2:
                this.setGravity(Gravity.RIGHT | Gravity.CENTER);
                break;
            case 3:
                this.setGravity(Gravity.TOP | Gravity.CENTER);
                break;
            case 4:
                this.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                break;

        }
    }

    /**
     * 申请表格（矩形：0，椭圆：1，线：2，环：3）
     */
    public final void applyShape() {
        // Unmatched values keep the GradientDrawable's default rectangle shape.
        switch (shapeType) {
            case 0:
                drawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case 1:
                drawable.setShape(GradientDrawable.OVAL);
                break;
            case 2:
                drawable.setShape(GradientDrawable.LINE);
                break;
            case 3:
                drawable.setShape(GradientDrawable.RING);
                break;
        }
    }

    /**
     * Re-runs applyGradient on the drawable field, which is the last drawable createDrawable
     * built. When a gradient is set (orientation not -1), the new color is stored but the gradient
     * is applied again instead. Returns this so calls can be chained.
     */
    public SuperButton setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        applyGradient();
        return this;
    }

    /**
     * 应用大小
     */
    public final void applySize() {
        // Only rectangles get an intrinsic size; width and height are 0 when the attributes are
        // absent.
        if (shapeType == 0)
            drawable.setSize(width, height);
    }
}
