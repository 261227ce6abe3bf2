/*
 * Returns the pixel width of a label drawn in the pop_regular font at normalSize dp, measured with
 * an off-screen Paint.
 */
package com.cynonor.shorts.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;

public class TextStringUtils {

    /**
     * 获取标签的长度
     */
    public static int getLabelsShowWidth(Context context, String text,int normalSize){

        // Null or empty text returns 0 without measuring.
        if (TextUtils.isEmpty(text))return 0;//为空直接返回0;

        int width=0;
        try{
            Paint textPaint = new Paint();
            Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_regular);
            Resources r;
            if (context == null) {
                r = Resources.getSystem();
            } else {
                r = context.getResources();
            }
            // The PX unit leaves dip2px's result unchanged, so the text size is normalSize
            // converted once from dp to pixels.
            float pixel = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_PX, DimensionPixelUtil.dip2px(Global.getApplication(), normalSize), r.getDisplayMetrics());
            textPaint.setTextSize(pixel);
            textPaint.setTypeface(typeface);
            // Any exception while loading the font or measuring leaves width at 0.
            width = (int) textPaint.measureText(text);//得到字符串像素宽度
        }catch (Exception e){

        }

        return width;
    }
}
