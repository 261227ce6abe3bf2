/*
 * Arranges children in rows. onMeasure walks the visible children in order, measures each with its
 * margins, and appends it to the current Line until the next one would pass the available width.
 * It then starts a new Line, up to maxLines. onLayout places the children line by line from the
 * Line list that measuring built, so it relies on a measure pass having run first. The lines and
 * currentLine fields are state that every measure pass clears and rebuilds.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new line when the next child does not fit
 * the width. Children keep their own size and margins; spacing is added between children of a
 * line and between lines.
 */
public class FlowLayout extends ViewGroup {

    /**
     * One row of children, built while measuring.
     */
    public static class Line {
        /**
         * Children in left-to-right order; onLayout positions exactly these views and no others.
         */
        public final List<View> views = new ArrayList<>();
        /**
         * Sum of the child widths with margins, plus horizontalSpacing between them; padding is
         * not included.
         */
        public int width;
        /**
         * Tallest child of the line, margins included; children are top-aligned within this
         * height.
         */
        public int height;
    }

    public int horizontalSpacing;
    public int verticalSpacing;
    //最多显示的行数，放不下的子 View 不显示
    public int maxLines = Integer.MAX_VALUE;
    public final List<Line> lines = new ArrayList<>();
    public Line currentLine;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp8 = Math.round(8 * getResources().getDisplayMetrics().density);
        horizontalSpacing = dp8;
        verticalSpacing = dp8;
    }

    public void setHorizontalSpacing(int px) {
        horizontalSpacing = px;
        // Spacing is read only while measuring and laying out, so a new value needs requestLayout
        // to take effect.
        requestLayout();
    }

    /**
     * Creates the current line when there is none; chips already added stay.
     */
    public void ensureCurrentLine() {
        if (currentLine == null) {
            currentLine = new Line();
            lines.add(currentLine);
        }
    }

    /**
     * Removes every child and forgets the lines.
     */
    public void clear() {
        removeAllViews();
        lines.clear();
        currentLine = null;
    }

    public void clearTags() {
        clear();
    }

    public void clearViews() {
        clear();
    }

    public void newLine() {
        // Dropping currentLine first makes ensureCurrentLine append a fresh Line even when the
        // current one is still empty.
        currentLine = null;
        ensureCurrentLine();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit, so in that mode every child stays on the first
        // line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        // Lines are rebuilt from scratch on every pass, so lines made through newLine or
        // ensureCurrentLine outside measuring do not survive it.
        lines.clear();
        currentLine = null;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            ensureCurrentLine();
            // The first child of a line never wraps, even when it is wider than maxWidth. Example:
            // with maxWidth 300, spacing 16 and widths 120 and 120, the line width goes 120 then
            // 256, which fits; a third child of 60 would need 332 and moves to a new line.
            int needed = currentLine.views.isEmpty() ? childWidth : currentLine.width + horizontalSpacing + childWidth;
            if (!currentLine.views.isEmpty() && needed > maxWidth) {
                // Once maxLines lines exist, a child that does not fit is skipped, but a later,
                // narrower child can still join the last line.
                if (lines.size() >= maxLines) {
                    continue;
                }
                newLine();
                needed = childWidth;
            }
            currentLine.views.add(child);
            currentLine.width = needed;
            currentLine.height = Math.max(currentLine.height, childHeight);
            widest = Math.max(widest, currentLine.width);
        }

        int contentHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            contentHeight += lines.get(i).height;
            // Vertical spacing goes only between lines, never above the first line.
            if (i > 0) {
                contentHeight += verticalSpacing;
            }
        }
        // EXACTLY takes the given size. AT_MOST shrinks to the widest line plus padding, but never
        // past the limit. UNSPECIFIED takes the widest line plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children left out by maxLines get an empty frame, so they draw nothing.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
        int top = getPaddingTop();
        for (Line line : lines) {
            int left = getPaddingLeft();
            for (View child : line.views) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                // This advance mirrors the width sum from onMeasure, so the positions add up to
                // the measured line width.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpacing;
            }
            top += line.height + verticalSpacing;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        // Every child ends up with MarginLayoutParams, which the casts in onMeasure and onLayout
        // rely on; other params passed to addView are converted here.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
