/*
 * Clickable span that draws its text underlined, in a color resolved from colorRes at draw time.
 * On a tap it stores tag on the tapped view and then passes that view to listener.
 */
package com.cynonor.goodfm.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cynonor.goodfm.config.Global;

public class TextClickable extends ClickableSpan {

    //点击事件
    public View.OnClickListener listener;

    //字体颜色
    public int colorRes;

    //位置tag
    public int tag;


    public TextClickable(View.OnClickListener l, int color, int pos) {
        listener = l;
        colorRes = color;
        tag = pos;
    }

    @Override
    public void onClick(View widget) {
        // The tag is set first so the listener can read the position with getTag.
        widget.setTag(tag);
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);  //下划线
        ds.setColor(Global.getApplication().getResources().getColor(colorRes));

    }

    /**
     * 点击事件监听器
     */
    public interface TextClickListener {
        public void onTextClick(int retries);
    }

}
