/*
 * Measures text with an off-screen Paint at a given size and font to size recharge item views.
 * getDataListLengthMax joins two product lists and finds the entry with the longest discount price
 * plus unit. It measures that text at 14dp in the euc_regular font and clamps the result to a
 * pixel width. Both setTextViewSizeChange overloads recurse, dropping the size by 1dp per call
 * until the measured text fits maxWidth. They then apply size, font and text to the TextView, and
 * every method swallows exceptions.
 */
package com.cynonor.shorts.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;

import java.util.ArrayList;
import java.util.List;

public class RechargeItemUtils {

    /**
     * 获取价格文字最长的充值商品对应的折扣位置宽度，最小118dp，最大为(屏幕宽度-32dp)/2
     */
    public static int getDataListLengthMax(List<GSRechargeMoneyInfo> reList,List<GSRechargeMoneyInfo> subList,Context context){
        List<GSRechargeMoneyInfo> dataList=new ArrayList<>();
        if (!ListUtils.isEmpty(reList))
            dataList.addAll(reList);
        if (!ListUtils.isEmpty(subList))
            dataList.addAll(subList);
        // Index of the first entry with the greatest character count; ties keep the earlier entry,
        // so counts 5, 7, 7 give index 1.
        int length=0;//获取最长的字符串下标
        int lengthNum=0;//最终字符串长度
        for (int i = 0; i <dataList.size() ; i++) {
            GSRechargeMoneyInfo rechargeInfo = dataList.get(i);
            if (rechargeInfo!=null){
                int lenti = (rechargeInfo.getDiscountPrice() + rechargeInfo.getDunit()).length();
                // The first entry only seeds lengthNum; if it is null, lengthNum and length stay 0
                // until a later entry is longer.
                if (i==0){
                    lengthNum=lenti;
                }else {
                    if (lenti>lengthNum){
                        //长度比上一次的长度大
                        lengthNum=lenti;
                        length=i;
                    }
                }
            }
        }
        int dataLength = 0;//较长的字符串长度对应的折扣位置的长度
        // length always comes from the loop, so this check mainly guards the empty list, which
        // returns 0; a null entry at that index also returns 0.
        if (!ListUtils.isEmpty(dataList)&&length<dataList.size()){
            GSRechargeMoneyInfo rechargeInfo = dataList.get(length);
            if (rechargeInfo!=null){
                //获取展示的长度
                String doltext=((TextUtils.isEmpty(rechargeInfo.getDiscountPrice())?"":rechargeInfo.getDiscountPrice())+(TextUtils.isEmpty(rechargeInfo.getDunit())?"":rechargeInfo.getDunit()));
                try{
                    Paint textPaint = new Paint();
                    Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), R.font.euc_regular);//添加字体格式

                    Resources r;

                    if (context == null) {
                        r = Resources.getSystem();
                    } else {
                        r = context.getResources();
                    }
                    // COMPLEX_UNIT_PX returns the value unchanged, so the paint size is simply
                    // 14dp converted to pixels by dip2px.
                    float pixel = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_PX, DimensionPixelUtil.dip2px(Global.getApplication(), 14), r.getDisplayMetrics());
                    textPaint.setTextSize(pixel);
                    textPaint.setTypeface(typeface);

                    int width = (int) textPaint.measureText(doltext);//得到字符串像素宽度
                    dataLength = width + DimensionPixelUtil.dip2px(Global.getApplication(), 8);

                    // Example at density 3 on a 1080px screen: maxWidth is (1080 - 96) / 2 = 492
                    // and the minimum is 354. A 200px text gives 224 and is raised to 354; a 600px
                    // text gives 624 and is cut to 492. The minimum is checked first, so when
                    // maxWidth is below 118dp the result is 118dp.
                    int maxWidth = (DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 32)) / 2;
                    if (dataLength < DimensionPixelUtil.dip2px(Global.getApplication(), 118)) {
                        dataLength = DimensionPixelUtil.dip2px(Global.getApplication(), 118);
                    }
                    else if (dataLength > maxWidth) {
                        dataLength = maxWidth;
                    }
                }catch (Exception e){

                }
            }
        }
        return dataLength;

    }

    /**
     * 文字保持一行 若依旧大于某个width 则变小 否则返回原样式文字
     */
    public static void setTextViewSizeChange(TextView tv, String str, int normalSize, int maxWidth, int isMedium, Context context, @FontRes int id) {

        // A null view or empty string leaves the view untouched.
        if (tv == null) return;

        if (TextUtils.isEmpty(str)) return;

        try{
            Paint textPaint = new Paint();
            Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), id);//添加字体格式

            Resources r;

            if (context == null) {
                r = Resources.getSystem();
            } else {
                r = context.getResources();
            }
            float pixel = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_PX, DimensionPixelUtil.dip2px(Global.getApplication(), normalSize), r.getDisplayMetrics());
            textPaint.setTextSize(pixel);
            textPaint.setTypeface(typeface);

            int width = (int) textPaint.measureText(str);//得到字符串像素宽度

            // Tries one size smaller per call: if 16dp is too wide and 15dp fits, the second call
            // applies 15dp. Only the call that fits sets size, font and text.
            if (width > maxWidth) {
                setTextViewSizeChange(tv, str, normalSize - 1, maxWidth, isMedium, context, id);
            } else {
                TextViewUtils.setTextSizeDp(tv, normalSize);
                // Thai text with isMedium equal to 1 uses the system bold font instead of the font
                // resource.
                if (isMedium == 1 && TextUtils.equals("th", LanguageUtils.getCurrentLanguage())) {
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tv.setTypeface(typeface);
                }
                TextViewUtils.setText(tv, str);
            }
        }catch (Exception e){

        }

    }

    /**
     * 文字保持一行 若依旧大于某个width 则变小 否则返回原样式文字
     */
    public static void setTextViewSizeChange(TextView tv, String strLeft, String strRight, int normalSize, int normalSizeRight, int maxWidth, Context context,boolean isHere,@FontRes int id, @FontRes int idRight) {

        if (tv == null) return;

        try{
            Paint textPaint = new Paint();
            Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), id);//添加字体格式

            Resources r;

            if (context == null) {
                r = Resources.getSystem();
            } else {
                r = context.getResources();
            }
            float pixel = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_PX, DimensionPixelUtil.dip2px(Global.getApplication(), normalSize), r.getDisplayMetrics());
            textPaint.setTextSize(pixel);
            textPaint.setTypeface(typeface);

            // The combined text is measured at the left size and font, although the right part is
            // later shown at its own size.
            int width = (int) textPaint.measureText(strLeft+strRight);//得到字符串像素宽度

            if (width > maxWidth) {
                // Both sizes drop by 1dp together and keep their difference, so 16 and 12 become
                // 15 and 11.
                setTextViewSizeChange(tv, strLeft, strRight, normalSize - 1, normalSizeRight - 1, maxWidth, context,isHere,id,idRight);
            } else {
                TextViewUtils.setTextSizeDp(tv, normalSize);
                tv.setTypeface(typeface);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(strLeft+strRight);
                // AbsoluteSizeSpan is built from pixels here, so the right size in dp is converted
                // first: 12dp at density 3 gives 36px.
                int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, normalSizeRight, r.getDisplayMetrics());
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
                // The span covers only the right part, from the end of strLeft to the end of the
                // combined text.
                spannableString.setSpan(sizeSpan, strLeft.length(), strLeft.length() + strRight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (isHere) { // 传值是否更换字体
                    // The right-hand font is loaded with the passed context, while the other font
                    // loads use the application.
                    typeface = ResourcesCompat.getFont(context, idRight);
                    // The TypefaceSpan(Typeface) constructor exists from API 28, so on older
                    // versions the right part keeps the view's font.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        spannableString.setSpan(new TypefaceSpan(typeface), strLeft.length(),strLeft.length()+strRight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tv.setText(spannableString);
            }
        }catch (Exception e){

        }

    }

}
