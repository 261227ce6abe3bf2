package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 书籍封面: a rounded cover picture with the marks the book cells put on it.
 * <p>
 * Marks: the top mark (e.g. "Updated") and the promotion badge (free / percent off) sit at the
 * top-left corner, the member mark at the top-right corner, the corner text at the bottom-left.
 * Cells call the mark setters under several names; each group below goes to one setter.
 */
public class BookImageView extends AdapterImageView {

    //promotion type: 0 none, 1 discount, 2 free
    public int promotionType = 0;
    public String promotionText = "";
    public boolean showMember = false;
    public boolean largeMember = false;
    public String topMark = "";
    public String cornerText = "";

    public int cornerRadius;
    public final float density;
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF badgeRect = new RectF();

    public BookImageView(Context context) {
        this(context, null);
    }

    public BookImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        cornerRadius = adapterRadius;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setDrawableRadius(cornerRadius);
        badgePaint.setStyle(Paint.Style.FILL);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(10 * density);
    }

    // 设置封面弧度 (px)
    public void setBookRadius(int value) {
        cornerRadius = value;
        adapterRadius = value;
        setDrawableRadius(value);
    }

    /**
     * Member (VIP) mark at the top-right corner; large draws it with bigger text.
     */
    public void setMemberMark(boolean show, boolean large) {
        showMember = show;
        largeMember = large;
        invalidate();
    }

    public void setMemberBadge(boolean show, boolean large) {
        setMemberMark(show, large);
    }

    public void setMemberIcon(boolean show, boolean large) {
        setMemberMark(show, large);
    }

    public void setMemberLabel(boolean show, boolean large) {
        setMemberMark(show, large);
    }

    public void showMemberMark(boolean show, boolean large) {
        setMemberMark(show, large);
    }

    public void showMemberTag(boolean show, boolean large) {
        setMemberMark(show, large);
    }

    public void setCornerMarks(boolean show, boolean large) {
        setMemberMark(show, large);
    }

    /**
     * Promotion badge at the top-left corner: type 1 (discount) or 2 (free) with its text shows
     * it, type 0 or an empty text clears it. Store cells pass true and shelf cells false as the
     * first argument for both showing and clearing, so the badge follows type and text only.
     */
    public void setPromotion(boolean storeCell, int type, String text) {
        promotionType = type;
        promotionText = text == null ? "" : text;
        invalidate();
    }

    public void setPromotionLabel(boolean storeCell, int type, String text) {
        setPromotion(storeCell, type, text);
    }

    public void setPromotionMark(boolean storeCell, int type, String text) {
        setPromotion(storeCell, type, text);
    }

    public void setPromotionTag(boolean storeCell, int type, String text) {
        setPromotion(storeCell, type, text);
    }

    public void showCornerMark(boolean storeCell, int type, String text) {
        setPromotion(storeCell, type, text);
    }

    public void showPromotionTag(boolean storeCell, int type, String text) {
        setPromotion(storeCell, type, text);
    }

    public void setDiscountBadge(boolean storeCell, int type, String text) {
        setPromotion(storeCell, type, text);
    }

    /**
     * Text mark at the top-left corner, e.g. "Updated"; an empty text clears it.
     */
    public void setTopMark(String text) {
        topMark = text == null ? "" : text;
        invalidate();
    }

    /**
     * Corner mark of the cover (AdapterImageView's mark) and a text at the bottom-left corner; an
     * empty text shows none.
     */
    public void setCornerMark(String mark, String text) {
        setMark(mark);
        cornerText = text == null ? "" : text;
        invalidate();
    }

    public void setTagInfo(String mark, String text) {
        setCornerMark(mark, text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(topMark)) {
            drawBadge(canvas, topMark, Color.parseColor("#EB1450"), true, true, 10 * density);
        } else if (promotionType > 0 && !TextUtils.isEmpty(promotionText)) {
            int color = promotionType == 2 ? Color.parseColor("#1DB954") : Color.parseColor("#FF6A00");
            drawBadge(canvas, promotionText, color, true, true, 10 * density);
        }
        if (showMember) {
            drawBadge(canvas, "VIP", Color.parseColor("#D4A04A"), false, true, (largeMember ? 12 : 9) * density);
        }
        if (!TextUtils.isEmpty(cornerText)) {
            drawBadge(canvas, cornerText, Color.parseColor("#99000000"), true, false, 10 * density);
        }
    }

    /**
     * Draws a filled rounded badge with centred text into a corner of the cover.
     */
    public final void drawBadge(Canvas canvas, String text, int color, boolean left, boolean top, float textSize) {
        badgeTextPaint.setTextSize(textSize);
        float padH = 4 * density;
        float padV = 2 * density;
        Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
        float w = badgeTextPaint.measureText(text) + padH * 2;
        float h = fm.bottom - fm.top + padV * 2;
        float l = left ? 0 : getWidth() - w;
        float t = top ? baseTop : getHeight() - h;
        badgeRect.set(l, t, l + w, t + h);
        badgePaint.setColor(color);
        float r = Math.min(cornerRadius, h / 2);
        canvas.drawRoundRect(badgeRect, r, r, badgePaint);
        float baseline = badgeRect.centerY() - (fm.top + fm.bottom) / 2;
        canvas.drawText(text, badgeRect.centerX(), baseline, badgeTextPaint);
    }
}
