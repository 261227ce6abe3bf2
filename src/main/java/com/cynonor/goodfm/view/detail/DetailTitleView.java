package com.cynonor.goodfm.view.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Section title of the book detail page (tags, reviews, recommendations): one bold line of text
 * whose margins the section sets.
 */
public class DetailTitleView extends FrameLayout {

    public TextView titleView;

    public DetailTitleView(Context context) {
        this(context, null);
    }

    public DetailTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Margins around the title, in px.
     */
    public void setTitleMargins(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        titleView.setLayoutParams(lp);
    }
}
