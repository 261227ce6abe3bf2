/*
 * Cover image that paints overlays on top of its drawable: a rounded tinted placeholder while no
 * image is set, a percentage badge at the bottom right, a label at the top left, and a marker at
 * the top right. The constructor reads the radius and color attributes first, because the view
 * settings and paints use them. onDraw paints the placeholder, the image, the progress badge, then
 * the left and right marks, so marks cover the badge. Overlay state lives in public fields, and
 * the setters repaint through refreshView. The view reports every touch as unhandled and forwards
 * layout requests only before it has been measured.
 */
package com.cynonor.shorts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lib.ads.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.view.common.AdapterImageView;

/**
 * 书籍封面，background or cover
 */
public class GSBookImageView extends AdapterImageView {

    /**
     * 0 draws nothing, 1 draws text over a stretched bitmap, and 2 draws the bitmap at its own
     * size. Nothing in this class assigns leftMarkBitmap, so a caller must set it before choosing
     * type 1 or 2.
     */
    public int leftMarkType = 0;
    public String leftMarkText = "";

    public Bitmap leftMarkBitmap;
    /**
     * setRightMark decodes rightMarkBitmap when type 1 is chosen.
     */
    public int rightMarkType = 0; //0 none, 1 右上角标签
    public Bitmap rightMarkBitmap;
    public TextPaint titlePaint;

    //Covering background
    public Paint bgPaint;
    public RectF bgRect;
    public int bgColor;
    /**
     * Radius in pixels, shared by the placeholder rectangle and the drawable rounding.
     */
    public int cornerRadius;

    /**
     * Values of 0 or less draw no badge. Nothing clamps the upper end.
     */
    public int progress = 0; // 0~100
    public TextPaint progressPaint;

    /**
     * Created in onSizeChanged as a 32dp by 14dp box anchored to the bottom-right corner.
     */
    public Rect progressRect;
    public Bitmap progressBitmap;



    public GSBookImageView(Context context) {
        this(context, null);
    }

    public GSBookImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViewSettings and initPaints, because they use
        // cornerRadius and bgColor.
        readBookImageAttributes(attrs);
        initViewSettings(); //初始化view相关设置
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgRect = new RectF();

        titlePaint = new TextPaint();
        titlePaint.setTextSize(DimensionPixelUtil.dip2px(getContext(), 9));
        titlePaint.setColor(getResources().getColor(R.color.white));
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setAntiAlias(true);
        // The same font is applied to both the label paint and the percentage paint.
        Typeface eucRegular = ResourcesCompat.getFont(Global.getApplication(), com.cynonor.goodfm.R.font.euc_regular);
        titlePaint.setTypeface(eucRegular);

        progressPaint = new TextPaint();
        progressPaint.setTextSize(DimensionPixelUtil.dip2px(getContext(), 10));
        progressPaint.setColor(getResources().getColor(R.color.white));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint.setAntiAlias(true);
        progressPaint.setTypeface(eucRegular);

        // The badge background is decoded once here and then reused on every draw.
        progressBitmap = BitmapFactory.decodeResource(getResources(), com.cynonor.goodfm.R.drawable.ic_progress_bg);
    }

    private void initViewSettings() {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setPadding(0, 0, 0, 0);
        // Without this, a view that thinks it draws nothing could skip onDraw, and no overlays
        // would appear.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
        setClickable(true);

        setDrawableRadius(cornerRadius); //图圆角
    }

    private void drawBackground(Canvas canvas) {
        bgRect.left = getPaddingLeft();
        // The top is shifted by baseTop, which is inherited from the superclass.
        bgRect.top = getPaddingTop() + baseTop;
        bgRect.right = getMeasuredWidth() - getPaddingRight();
        bgRect.bottom = getMeasuredHeight() - getPaddingRight();

        bgPaint.setColor(bgColor);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, this.bgPaint);
    }

    private void drawLeftMark(Canvas canvas) {
        if (leftMarkType <= 0) {
            return;
        }
        // Type 1 with empty text draws nothing.
        if (leftMarkType == 1 && !TextUtils.isEmpty(leftMarkText)) {
            float length = titlePaint.measureText(leftMarkText);
            LogUtils.d("drawLeftMark txt width: " + length + " baseTop=" + baseTop + " bitmap height=" + leftMarkBitmap.getHeight());

            // The width is the text width plus 8dp. For example, 40px of text at 3x density gives
            // 64px. The bottom is the bitmap height as an absolute y, not offset by baseTop.
            Rect rect = new Rect(0, baseTop, (int) length + DimensionPixelUtil.dip2px(getContext(), 8), leftMarkBitmap.getHeight());
            // The draw filter stays on the canvas for the draws that follow.
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(leftMarkBitmap, null, rect, new Paint());

            //vertically centered the text
            Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // This puts the baseline where the glyph box centers on the rectangle. For example,
            // top -30 and bottom 8 give a total of 38 and an offset of 11. With centerY 20 the
            // baseline is 31, so the glyphs span 1 to 39.
            float offsetY = fontTotalHeight / 2 - fontMetrics.bottom;
            float newY = rect.centerY() + offsetY;
            canvas.drawText(leftMarkText, rect.centerX(), newY, titlePaint);

        } else if (leftMarkType == 2) {
            // Type 2 is drawn unscaled at the top-left corner and ignores baseTop.
            Rect rect = new Rect(0, 0, leftMarkBitmap.getWidth(), leftMarkBitmap.getHeight());
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(leftMarkBitmap, null, rect, new Paint());
        }
    }


    private void drawProgress(Canvas canvas) {
        if (progress <= 0) {
            return;
        }

        // For example, 45 becomes "45%".
        String str = progress + "%";
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pfd);
        canvas.drawBitmap(progressBitmap, null, progressRect, new Paint());

        //vertically centered the text
        Paint.FontMetrics fontMetrics = progressPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float offsetY = fontTotalHeight / 2 - fontMetrics.bottom;
        float newY = progressRect.centerY() + offsetY;
        canvas.drawText(str, progressRect.centerX(), newY, progressPaint);
    }


    /**
     * 读取属性
     */
    private void readBookImageAttributes(AttributeSet attrs) {
        // Default radius is 8dp.
        cornerRadius = getResources().getDimensionPixelOffset(com.cynonor.goodfm.R.dimen.dp_8);
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.cynonor.goodfm.R.styleable.BookImageView, 0, 0);
        if (a != null) {
            cornerRadius = a.getDimensionPixelSize(com.cynonor.goodfm.R.styleable.BookImageView_bivCornerRadius, cornerRadius);
            // The default radius stays in effect when the attribute is absent. A default color is
            // supplied the same way.
            bgColor = a.getColor(com.cynonor.goodfm.R.styleable.BookImageView_bivBgColor, Color.parseColor("#19000000"));
            // The TypedArray must be recycled once both values have been read.
            a.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false marks every touch as unhandled, so the parent handles it and the view's
        // own click handling never runs.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The placeholder is painted only while no drawable is set. Once an image loads, it is the
        // only thing beneath the overlays.
        if (getDrawable() == null) {
            drawBackground(canvas);
        }
        super.onDraw(canvas);
        drawProgress(canvas);
        drawLeftMark(canvas);
        drawRightMark(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 300x400 view at 3x density gives the rectangle (204, 358, 300, 400).
        progressRect = new Rect(w- DimensionPixelUtil.dip2px(getContext(), 32),
                h - DimensionPixelUtil.dip2px(getContext(), 14), w, h);
    }

    public final void drawRightMark(Canvas canvas) {
        if (rightMarkType <= 0) {
            return;
        }

        if (rightMarkType == 1) {
            int DP2 = getResources().getDimensionPixelOffset(com.cynonor.goodfm.R.dimen.dp_2);
            int DP5 = getResources().getDimensionPixelOffset(com.cynonor.goodfm.R.dimen.dp_5);
            // The marker keeps its own size and sits 2dp in from the right edge and 5dp down from
            // the top.
            Rect rect = new Rect(getMeasuredWidth() - rightMarkBitmap.getWidth() - DP2, DP5, getMeasuredWidth() - DP2, rightMarkBitmap.getHeight() + DP5);
            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);
            canvas.drawBitmap(rightMarkBitmap, null, rect, new Paint());
        }
    }

    @Override
    public void requestLayout() {
        // Layout is requested only while both measured sizes are still zero or less. After the
        // first measure, new drawables or overlays repaint but never resize the view, so its size
        // must come from the parent.
        if (getMeasuredWidth() <= 0 && getMeasuredHeight() <= 0) {
            super.requestLayout();
        }
    }

    public void refreshView() {
        invalidate();
    }

    // 设置封面弧度
    public void setBookRadius(int value) {
        cornerRadius = value;
        // The drawable rounding in the superclass is updated along with the field, so the image
        // and the placeholder stay matched.
        setDrawableRadius(value);
    }

    public void setProgress(int progress) {

        // The value is stored as given and repainted, so 150 would show as "150%".
        this.progress = progress;
        refreshView();
    }

    /**
     * 设置右上角标签样式
     *
     * @param type 0 none, 1 右上角标签
     */
    public void setRightMark(int type) {
        this.rightMarkType = type;
        // The marker bitmap is decoded again on each type-1 call. Other types keep the old bitmap,
        // but drawRightMark ignores it.
        if (type == 1) {
            rightMarkBitmap = BitmapFactory.decodeResource(getResources(), com.cynonor.goodfm.R.drawable.gs_icon_book_right_marker);
        }
        refreshView();
    }

}
