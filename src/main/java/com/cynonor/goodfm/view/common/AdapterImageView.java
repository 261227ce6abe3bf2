/*
 * Sizes an image view in one of several modes chosen by a mode value, then draws an optional
 * rounded shadow beneath the image and an optional bitmap badge above it. The constructor first
 * reads the styled attributes into the public fields, then sets up the paints and the drawable
 * radius from them. onMeasure turns the mode and the image dimensions into exact measure specs
 * before passing them to the parent class. The public setters only change fields, so their effect
 * shows on the next measure or draw pass.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class AdapterImageView extends RoundRectImageView {
    public Context context;

    //适应模式0、按照默认尺寸1、自动调整高宽比2、自定义格子数量3、固定高度4、自定义高宽
    public int mode = 0;
    //图片的宽度
    public int imageWidth = 0;
    //图片的高度
    public int imageHeight = 0;
    //最大高度
    public int maxHeight = 0;

    //两侧缩进
    public int sidePadding = 20;
    //格子之间间距
    public int itemSpacing = 16;
    //格子数量
    public int columns = 3;
    //圆角
    public int adapterRadius;
    //默认圆角
    public int defaultRadius = DimensionPixelUtil.dip2px(getContext(), 8);
    //是否显示阴影
    public boolean showShadow = true;
    public Paint shadowPaint;
    public RectF boundsRect;

    //是否显示角标
    public boolean showMark = true;
    public String mark = "";
    public Bitmap markBitmap;
    public Paint accentPaint;
    public int screenWidth;

    public AdapterImageView(Context context) {
        this(context, null);
    }

    public AdapterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = DeviceUtils.getWidthReturnInt();
        // Attributes must be read before initPaints, which applies the radius read here.
        readAttributes(attrs);
        initPaints();
    }

    private void initPaints() {
        setDrawableRadiusNoInvalidate(adapterRadius);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.parseColor("#19000000"));
        shadowPaint.setAntiAlias(true);

        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.parseColor("#ff0000"));
        accentPaint.setAntiAlias(true);
    }

    public final void drawShadow(Canvas canvas) {
        boundsRect = new RectF();
        boundsRect.left = 0;
        boundsRect.top = 0;
        boundsRect.right = getMeasuredWidth();
        boundsRect.bottom = getMeasuredHeight();

        // Fills the full measured bounds using the adapter radius; onDraw calls this before the
        // image, so the image covers it.
        canvas.drawRoundRect(boundsRect, adapterRadius, adapterRadius, shadowPaint);
    }

    public final void drawMark(Canvas canvas) {
        // 绘制角标
        if (!TextUtils.isEmpty(mark) && markBitmap != null) {
            // 定义源矩形区域（图片资源）
            Rect src = new Rect(0, 0, markBitmap.getWidth(), markBitmap.getHeight());
            // 定义目标矩形区域（画布）
            int offsetRight = DimensionPixelUtil.dip2px(context, 5);
            // The destination is the same size as the bitmap, so the badge is drawn unscaled at
            // the top edge, shifted 5dp from the left.
            Rect dst = new Rect(offsetRight, 0, markBitmap.getWidth() + offsetRight, markBitmap.getHeight());
            // 绘制图片
            Paint paint = new Paint();
            canvas.drawBitmap(markBitmap, src, dst, paint);
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        // 初始化该节点对应的属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdapterImageView, 0, 0);
        // Attributes are read by their position in the styleable array. The mode sizes are kept as
        // raw ints and only the max height is a pixel dimension. The field initializers above are
        // replaced here, so when the shadow attribute is absent the shadow is off.
        mode = typedArray.getInt(2, 0);
        imageWidth = typedArray.getInt(5, 0);
        imageHeight = typedArray.getInt(0, 0);
        maxHeight = (int) typedArray.getDimension(6, 0);
        itemSpacing = typedArray.getInt(1, 16);
        sidePadding = typedArray.getInt(4, 20);
        columns = typedArray.getInt(3, 3);

        adapterRadius = typedArray.getDimensionPixelSize(10, defaultRadius);
        showShadow = typedArray.getBoolean(7, false);
        showMark = typedArray.getBoolean(8, true);
        typedArray.recycle();
        // Side padding and spacing arrive as dp counts and are turned into pixels after the array
        // is recycled; the grid mode in onMeasure relies on pixel values.
        sidePadding = DimensionPixelUtil.dip2px(context, sidePadding);
        itemSpacing = DimensionPixelUtil.dip2px(context, itemSpacing);
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The order matters: the shadow goes below, the parent draws the image, and the badge goes
        // on top.
        if (isShowShadow())
            drawShadow(canvas);

        super.onDraw(canvas);

        if (showMark)
            drawMark(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 and unknown values pass the incoming specs through, and every other case ends
        // with exact specs. imageWidth is a divisor in modes 1 to 3, so it must be non-zero there.
        switch (mode) {
            case 1: // 自动调整高宽比
                //宽度
                int targetWidth = screenWidth * imageWidth / 360;
                //高度
                int targetHeight = targetWidth * imageHeight / imageWidth;
                // Example: a 1080px screen with imageWidth 120 and imageHeight 160 gives a width
                // of 1080*120/360 = 360 and a height of 360*160/120 = 480, then the height is
                // capped by maxHeight when that is set.
                if (maxHeight > 0 && targetHeight > maxHeight)
                    targetHeight = maxHeight;

                widthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
                break;
            case 2: // 自定义格子数量
                //两侧缩进px
                int padding = sidePadding*2;
                //每个格子间距px
                int spacing = itemSpacing*(columns -1);
                //每个格子宽度
                int itemWidth = (screenWidth - padding - spacing) / columns;
                // Example: a 1080px screen with 40px side padding, 32px spacing and 3 columns
                // gives (1080-80-64)/3 = 312 wide, and a 3:4 image ratio makes it 312*4/3 = 416
                // tall.
                int itemHeight = itemWidth * imageHeight / imageWidth;
                if (maxHeight > 0 && itemHeight > maxHeight)
                    itemHeight = maxHeight;

                widthMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
                break;
            case 3: // 固定高度
                int getWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Keeps the width spec given by the parent and derives only the height from the
                // image ratio; for example, width 600 with a ratio of 160/120 gives 800.
                int mWidth = getWidth * imageHeight / imageWidth;
                if (maxHeight > 0 && mWidth > maxHeight)
                    mWidth = maxHeight;

                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
                break;
            case 4: // 自定义尺寸
                // Here the image sizes are treated as dp and converted, and only the height is
                // capped.
                int height = DimensionPixelUtil.dip2px(context, imageHeight);
                int width = DimensionPixelUtil.dip2px(context, imageWidth);
                if (maxHeight > 0 && height > maxHeight)
                    height = maxHeight;

                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                break;
            default:
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapterRadius(int adapterRadius) {
        this.adapterRadius = adapterRadius;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * onMeasure reads this on the next layout pass.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
