package com.cynonor.goodfm.nav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the home bottom bar: an icon over a title. setStatus(true) shows the selected icon
 * and title colour, setStatus(false) the normal ones. The title comes from android:text.
 */
public class BottomBarItem extends LinearLayout {

    public ImageView imageView;
    public TextView textView;
    public int normalIconResourceId;
    public int selectedIconResourceId;
    /**
     * Normal title colour. SkinBottomBarItem writes this field by reflection under the name "g".
     */
    public int g = Color.GRAY;
    /**
     * Selected title colour. SkinBottomBarItem writes this field by reflection under the name "h".
     */
    public int h = Color.BLACK;
    public boolean status;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        int iconSize = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(imageView, new LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        textView.setText(a.getText(0));
        a.recycle();
        setStatus(false);
    }

    public void setNormalIconResourceId(int resId) {
        normalIconResourceId = resId;
    }

    public void setSelectedIconResourceId(int resId) {
        selectedIconResourceId = resId;
    }

    /**
     * Shows the item as selected (true) or not.
     */
    public void setStatus(boolean status) {
        this.status = status;
        int icon = status ? selectedIconResourceId : normalIconResourceId;
        if (icon != 0) {
            imageView.setImageResource(icon);
        }
        textView.setTextColor(status ? h : g);
    }
}
