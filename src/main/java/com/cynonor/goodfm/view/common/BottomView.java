/*
 * Builds a footer view as a vertical, centered, full-width layout that inflates its content from a
 * layout resource into itself and exposes the inflated text view so its text can be set.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.TextViewUtils;

/**
 * 底部View
 */
public class BottomView extends LinearLayout {
    public TextView textView;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initExtra();
        initData();
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);

        // Inflating with this as the root attaches the children directly, so the lookup below
        // finds the text view; it must run before setText is used.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottom, this);

        textView = findViewById(R.id.textview);
    }

    public final void initExtra() {
    }

    public final void initData() {
    }

    public void setText(String text) {
        TextViewUtils.setText(textView, text);
    }
}
