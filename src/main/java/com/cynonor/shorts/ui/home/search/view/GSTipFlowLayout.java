/*
 * Lays out children in rows that wrap when the next child would go past the available width.
 * onMeasure measures each child, packs the children into Line objects and adds up the row heights.
 * onLayout then places each stored Line below the previous one, using the align mode. The lines
 * list and currentLine are rebuilt on each measure pass, so onLayout works from the rows of the
 * latest measure. Spacing, align mode and the row limit come from the GSTipFlowView styleable
 * attributes.
 */
package com.cynonor.shorts.ui.home.search.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSTipFlowLayout extends ViewGroup {
    /**
     * 0 spreads a row's free space evenly, 1 packs the row from the left, and 2 aligns it to the
     * right with the children in reverse order; any other value places nothing.
     */
    public int alignMode = 0;
    /**
     * Pixel gap after each child, counted into the running row width.
     */
    public int itemSpacing = 25;
    public int lineSpacing = 45;
    /**
     * Row being filled during onMeasure; finishLine moves it into lines.
     */
    public Line currentLine;
    public List<Line> lines = new ArrayList();
    /**
     * Running width of currentLine, which includes one trailing itemSpacing per child.
     */
    public int currentLineWidth = 0;

    /**
     * finishLine adds a row only while lines has fewer entries than this, or when ListUtils
     * reports lines as empty.
     */
    public int maxLines = Integer.MAX_VALUE; // 最大行数

    public GSTipFlowLayout(Context context) {
        this(context, null);
    }

    public GSTipFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSTipFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray arr = this.getContext().obtainStyledAttributes(attrs, R.styleable.GSTipFlowView, 0, 0);
        if (arr != null) {
            this.alignMode = arr.getInt(R.styleable.GSTipFlowView_tipAlignMode, 0);
            // Spacing values are read as pixel sizes, with 25 and 45 px as fallbacks.
            this.itemSpacing = arr.getDimensionPixelSize(R.styleable.GSTipFlowView_tipItemSpacing, 25);
            this.lineSpacing = arr.getDimensionPixelSize(R.styleable.GSTipFlowView_tipLineSpacing, 45);
            this.maxLines = arr.getInt(R.styleable.GSTipFlowView_tipMaxLines, 0);
            arr.recycle();
        }

    }

    /**
     * Creates a row only when there is none; existing rows and children are left as they are.
     */
    public final void ensureCurrentLine() {
        if (this.currentLine == null) {
            this.currentLine = new Line(this);
        }

    }

    public final void reset() {
        this.lines.clear();
        this.currentLine = new Line(this);
        this.currentLineWidth = 0;
    }

    /**
     * Closes currentLine, adds it to lines and starts a new empty row.
     */
    public final void finishLine() {
        if (ListUtils.isEmpty(this.lines) || this.lines.size() < this.maxLines) {
            if (this.currentLineWidth > 0) {
                // Drops the trailing spacing: two 100 px children with 25 px spacing leave
                // currentLineWidth at 250, which gives a row width of 225.
                this.currentLine.setWidth(this.currentLineWidth - this.itemSpacing);
            }


            if (this.currentLine != null) {
                this.lines.add(this.currentLine);
            }

            this.currentLineWidth = 0;
            this.currentLine = new Line(this);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = this.getPaddingLeft();
        int y = this.getPaddingTop();
        // Inner width that the align modes spread each row across.
        int maxWidth = this.getMeasuredWidth() - x - this.getPaddingRight();
        Iterator itr = this.lines.iterator();

        while(itr.hasNext()) {
            Line line = (Line)itr.next();
            line.layoutViews(this.alignMode, x, y, maxWidth, this.itemSpacing);
            // Rows are stacked with lineSpacing between them, so a 40 px row at y 0 with 45 px
            // spacing puts the next row at 85.
            y += line.getHeight() + this.lineSpacing;
        }

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentMaxWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        int parentMaxHeight = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingBottom() - this.getPaddingTop();
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Rows from the previous pass are dropped, since the children may have changed in size or
        // count.
        this.reset();
        this.ensureCurrentLine();
        int childCount = this.getChildCount();
        int totalHeight = 0;

        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            int childWidthMode = parentWidthMode;
            // An exact parent size becomes an upper bound, so children wrap their content instead
            // of filling it.
            if (parentWidthMode == MeasureSpec.EXACTLY) {
                childWidthMode = MeasureSpec.AT_MOST;
            }

            int childHeightMode = parentHeightMode;
            if (parentHeightMode == MeasureSpec.EXACTLY) {
                childHeightMode = MeasureSpec.AT_MOST;
            }

            child.measure(MeasureSpec.makeMeasureSpec(parentMaxWidth, childWidthMode), MeasureSpec.makeMeasureSpec(parentMaxHeight, childHeightMode));
            int currentChildWidth = child.getMeasuredWidth();
            // currentLineWidth already includes a trailing spacing. With 300 px and 25 px spacing,
            // two 100 px children reach 250, so a third (250 + 100 = 350) wraps.
            if (this.currentLineWidth + currentChildWidth > parentMaxWidth) {
                this.finishLine();
            }

            this.currentLineWidth += currentChildWidth + this.itemSpacing;
            this.currentLine.setWidth(this.currentLineWidth);
            this.currentLine.addView(child);
        }

        // Adds the last, partly filled row. With no children this adds one empty row of height 0,
        // so the measured height is just the padding.
        if (this.currentLine != null && !this.lines.contains(this.currentLine)) {
            this.finishLine();
        }

        for (Line line : this.lines) {
            totalHeight += line.getHeight();
        }

        // Two rows of 40 px with 45 px spacing give 40 + 40 + 45 = 125, plus the vertical padding.
        int measuredHeight = totalHeight + this.lineSpacing * (this.lines.size() - 1) + this.getPaddingBottom() + this.getPaddingTop();
        // The width is taken as the parent's given size, while the height is resolved against the
        // parent's limit.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), View.resolveSize(measuredHeight, heightMeasureSpec));

    }

    /**
     * One row of children in the order they were added; its height is the tallest child's measured
     * height, and the layout sets its width.
     */
    public static class Line {
        public List<View> views = new ArrayList();
        public ViewGroup parent;
        public int width = 0;
        public int height;

        public Line(ViewGroup parentView) {
            this.parent = parentView;
        }

        public void addView(View view) {
            this.views.add(view);
            if (this.height < view.getMeasuredHeight()) {
                this.height = view.getMeasuredHeight();
            }

        }

        public int getHeight() {
            return this.height;
        }

        public void layoutViews(int alignMode, int startX, int startY, int maxWidth, int itemSpacing) {
            int i;
            int childL;
            int childR;
            int childT;
            int childB;
            switch(alignMode) {
                case 0:
                    // Reuses maxWidth as the gap: the free space left after the children's widths,
                    // split over n + 1 slots so equal gaps sit at both edges and between children.
                    // For 300 px, two 100 px children and a row width of 225, the gap is (25 + 300
                    // - 225) / 3 = 33.
                    maxWidth = (itemSpacing * (this.views.size() - 1) + maxWidth - this.width) / (this.views.size() + 1);
                    Iterator iterator = this.views.iterator();

                    while(iterator.hasNext()) {
                        View child = (View)iterator.next();
                        childL = startX + maxWidth;
                        childR = childL + child.getMeasuredWidth();
                        childT = startY;
                        childB = startY + child.getMeasuredHeight();
                        child.layout(childL, childT, childR, childB);
                        // The next child starts after this one plus the gap added on the next
                        // pass; itemSpacing itself is not added in this mode.
                        startX = childL + child.getMeasuredWidth();
                    }
                default:
                    break;
                case 1:
                    for(i = 0; i < this.views.size(); ++i) {
                        View child = this.views.get(i);
                        // Here childT holds the x position and childL the y position, in the order
                        // passed to layout below.
                        childT = startX;
                        childL = startY + this.getVerticalOffset(this.parent, child, startY);
                        childR = childT + child.getMeasuredWidth();
                        childB = childL + child.getMeasuredHeight();
                        child.layout(childT, childL, childR, childB);
                        startX += child.getMeasuredWidth() + itemSpacing;
                    }
                    break;
                case 2:
                    // Shifts the start so the row ends at the right edge: a 225 px row in 300 px
                    // starts 75 px in.
                    startX += maxWidth - this.width;
                    if (this.views.size() > 0) {
                        // Walks the children from last to first, so they appear in reverse order
                        // of adding.
                        for(i = this.views.size() - 1; i >= 0; --i) {
                            childR = startY + this.getVerticalOffset(this.parent, this.views.get(i), startY);
                            this.views.get(i).layout(startX, childR, startX + this.views.get(i).getMeasuredWidth(), childR + this.views.get(i).getMeasuredHeight());
                            startX += this.views.get(i).getMeasuredWidth() + itemSpacing;
                        }
                    }

                    return;
            }

        }

        /**
         * Centres a child against the whole parent's measured height, not the row: a 200 px parent
         * and a 40 px child give 80. A child taller than the parent, or a null view, gives 0.
         */
        public int getVerticalOffset(ViewGroup parentView, View childView, int startY) {
            if (parentView != null && childView != null) {
                int childHeight = childView.getMeasuredHeight();
                int parentHeight = parentView.getMeasuredHeight();
                int result = 0;
                if (parentHeight < childHeight) {
                    result = 0;
                } else {
                    result = (parentHeight - childHeight) / 2;
                }

                return result;
            } else {
                return 0;
            }
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
