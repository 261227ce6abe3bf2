/*
 * Static helpers that prepare TextViews: they attach compound drawables from resource ids and
 * switch typefaces loaded from font resources through Global.getApplication(). They also set text,
 * size, colour and strike-through, turn keyword substrings into clickable spans, and hard-wrap
 * text to the view's content width. No state is kept between calls. Most helpers return early on a
 * null view. The setTextWith… methods also return early on empty text and leave the typeface
 * alone. The two-argument …Style methods and setPopSemiBold(tv, txt) always apply the typeface and
 * skip only the text.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextViewUtils {
    /**
     * Each single-side helper passes 0 for the other three sides, and setViewDrawable turns a 0 id
     * into null, so any drawable already shown on those sides is removed.
     */
    public static void setViewLeftDrawable(Context context, TextView textView, int drawableResID) {
        setViewDrawable(context, textView, drawableResID, 0, 0, 0);
    }

    public static void setViewRightDrawable(Context context, TextView textView, int drawableResID) {
        setViewDrawable(context, textView, 0, 0, drawableResID, 0);
    }

    public static void setViewTopDrawable(Context context, TextView textView, int drawableResID) {
        setViewDrawable(context, textView, 0, drawableResID, 0, 0);
    }

    public static void setViewBottomDrawable(Context context, TextView textView, int drawableResID) {
        setViewDrawable(context, textView, 0, 0, 0, drawableResID);
    }

    /**
     * 设置四周的图片
     *
     * @param context         上下文
     * @param textView
     * @param drawableResIDL
     * @param drawableResIDT
     * @param drawableResIDR
     * @param drawableResIDB
     */
    public static void setViewDrawable(Context context, TextView textView, int drawableResIDL, int drawableResIDT, int drawableResIDR, int drawableResIDB) {
        // A side whose id is not positive stays null, which setCompoundDrawables treats as no
        // drawable on that side.
        Drawable drawableLeft = null;
        Drawable drawableRight = null;
        Drawable drawableTop = null;
        Drawable drawableBottom = null;

        if (drawableResIDL > 0) {
            // A positive id that names no drawable makes getDrawable throw
            // Resources.NotFoundException, and nothing here catches it.
            drawableLeft = context.getResources().getDrawable(drawableResIDL);
            // setCompoundDrawables draws each drawable with the bounds it already has, so they
            // must be set first. The minimum width and height give its natural size, and the
            // default empty bounds would show nothing.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        }
        if (drawableResIDT > 0) {
            drawableTop = context.getResources().getDrawable(drawableResIDT);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        }
        if (drawableResIDR > 0) {
            drawableRight = context.getResources().getDrawable(drawableResIDR);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }
        if (drawableResIDB > 0) {
            drawableBottom = context.getResources().getDrawable(drawableResIDB);
            drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        }
        // Argument order is left, top, right, bottom, the same order as this method's parameters.
        textView.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public static void setTextWithDinLight(TextView tv, String txt) {
        // Returns before touching the typeface when txt is empty, so both font and text stay as
        // they were.
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.din_light));
        tv.setText(txt);
    }

    public static void setPopBoldStyle(TextView tv, String txt) {
        if (tv == null)
            return;
        // Unlike setTextWithPopBold, the font changes even when txt is empty; only setText is
        // skipped, so the old text is redrawn in the new font.
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_bold));
        if (!TextUtils.isEmpty(txt))
            tv.setText(txt);

    }

    /**
     * One-argument form that only swaps the typeface and never touches the text.
     */
    public static void setPopBoldStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_bold));
    }


    public static void setPopMediumStyle(TextView tv, String txt) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_medium));
        if (!TextUtils.isEmpty(txt))
            tv.setText(txt);

    }

    public static void setPopMediumStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_medium));
    }

    public static void setPopRegularStyle(TextView tv, String txt) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_regular));
        if (!TextUtils.isEmpty(txt))
            tv.setText(txt);
    }

    public static void setPopRegularStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_regular));
    }

    public static void setPopLightStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_light));
    }

    public static void setPopSemiBoldStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold));
    }

    public static void setPopSemiItalicStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_italic));
    }

    /**
     * Loads the font resource on every call and, like the other style setters, ignores a null
     * view.
     */
    public static void setPoppinsExtraBoldItalic(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.poppins_extrabolditalic));
    }

    public static void setTextWithPopBold(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_bold));
        tv.setText(txt);
    }

    public static void setTextWithSTIX(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.stixg_bold_tab));
        tv.setText(txt);
    }


    public static void setTextWithSTIX(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.stixg_bold_tab));

    }

    public static void setTextWithPopSemiBold(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold));
        tv.setText(txt);
    }

    public static void setTextWithPopSemiItalic(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_italic));
        tv.setText(txt);
    }

    public static void setTextWithPopMedium(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_medium));
        tv.setText(txt);
    }

    public static void setTextWithPopLight(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_light));
        tv.setText(txt);
    }

    public static void setTextWithRobotoRegular(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.robotoslab_regular));
        tv.setText(txt);
    }

    public static void setRobotoRegularStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.robotoslab_regular));
    }
    /**
     * Gives the same typeface as setMerriRegularStyle below.
     */
    public static void setMerrRegularStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.merriweather_regular));
    }
    public static void setMerriRegularStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.merriweather_regular));
    }
    /**
     * Same shape as the other style setters, using the bold weight of the family loaded by
     * setMerrRegularStyle.
     */
    public static void setMerrBoldStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.merriweather_bold));
    }
    public static void setTextWithMerriRegular(TextView tv, String txt) {
        if (tv == null || TextUtils.isEmpty(txt))
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.merriweather_regular));
        tv.setText(txt);
    }


    public static void setEucBoldStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.euclid_bold));
    }

    public static void setEucSemiBoldStyle(TextView tv) {
        if (tv == null)
            return;
        // Same typeface as setEcaSemiBoldStyle.
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.euc_semibold));
    }

    /**
     * Applies the font whatever txt is, but replaces the text only when txt is non-empty.
     */
    public static void setEucSemiBoldStyle(TextView tv, String txt) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.euc_semibold));
        if (!TextUtils.isEmpty(txt))
            tv.setText(txt);
    }

    public static void setEucMediumStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.euclid_medium));
    }


    public static void setDinBoldStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.din_bold));
    }

    public static void setDinLightStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.din_light));
    }

    public static void setDinMediumStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.din_medium));
    }
    public static void setEcaRegularStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.euc_regular));
    }

    public static void setEcaSemiBoldStyle(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.euc_semibold));
    }

    /**
     * Same typeface as setPopSemiBoldStyle; the overload below keeps the old text when txt is
     * empty.
     */
    public static void setPopSemiBold(TextView tv) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold));
    }

    public static void setPopSemiBold(TextView tv, String txt) {
        if (tv == null)
            return;
        tv.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold));
        if (!TextUtils.isEmpty(txt))
            tv.setText(txt);
    }

    /**
     * Finds each key in the view's current text and covers its first match with a TextClickable
     * built from the shared tag and the key's index k, then puts the spanned text back on the
     * view.
     */
    public static void setSpanTextColorAndClick(TextView textView, int tag, TextClickable.TextClickListener textClickListener, String... key) {
        if (textView == null)
            return;
        // The plain string is used only to locate keys; the builder is made from getText() itself
        // so spans already on the text are kept.
        String str = textView.getText().toString();
        if (TextUtils.isEmpty(str) || key == null || key.length == 0) {
            return;
        }
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
            for (int k = 0; k < key.length; k++) {
                // A new listener is made per key. On a click it passes the clicked view's tag,
                // cast to Integer, to textClickListener when one was given, then reports the click
                // through SensorsDataAutoTrackHelper.trackViewOnClick.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (textClickListener != null) {
                            textClickListener.onTextClick((Integer) view.getTag());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                };
                ClickableSpan clickableSpan = new TextClickable(onClickListener, tag, k);
                // indexOf finds only the first occurrence of each key, so a repeated key is linked
                // once. A key missing from the text gives index -1 and is skipped, so the keys
                // that were found still get their spans.
                int start = str.indexOf(key[k]);
                if (start < 0) {
                    continue;
                }
                // For text "Read Terms and Privacy" with keys "Terms" and "Privacy", the spans
                // cover [5, 10) and [15, 22). SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge out of the span.
                builder.setSpan(clickableSpan, start, start + key[k].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(builder);
            // A transparent highlight colour hides the background LinkMovementMethod would paint
            // behind a pressed span.
            textView.setHighlightColor(Global.getApplication().getColor(R.color.transparent));
            // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so
            // the keys would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null view or empty string leaves the view untouched, so this helper cannot be used to
     * clear text.
     */
    public static void setText(TextView textView, String string) {
        if (textView == null)
            return;
        if (TextUtils.isEmpty(string))
            return;
        textView.setText(string);
    }

    /**
     * Empty txt leaves the view unchanged. Empty highlightText shows txt as plain text, and only
     * otherwise does StringUtil build the highlighted text. When txt is non-empty, textView must
     * not be null.
     */
    public static void setReadHighlightText(TextView textView, String txt, String highlightText) {
        if (TextUtils.isEmpty(txt))
            return;

        if (TextUtils.isEmpty(highlightText)) {
            textView.setText(txt);
            return;
        }
        textView.setText(StringUtil.getReadHighlightTxt(txt, highlightText));
    }

    /**
     * Same flow as setReadHighlightText, but the text comes from
     * StringUtil.getHighlightTxtForResult.
     */
    public static void setTextWhitHighlightForResult(TextView textView, String txt, String highlightText) {
        if (TextUtils.isEmpty(txt))
            return;

        if (TextUtils.isEmpty(highlightText)) {
            textView.setText(txt);
            return;
        }
        textView.setText(StringUtil.getHighlightTxtForResult(txt, highlightText));
    }

    /**
     * Same flow as setReadHighlightText, but the text comes from StringUtil.getHighlightTxt.
     */
    public static void setTextWhitHighlight(TextView textView, String txt, String highlightText) {
        if (TextUtils.isEmpty(txt))
            return;

        if (TextUtils.isEmpty(highlightText)) {
            textView.setText(txt);
            return;
        }
        textView.setText(StringUtil.getHighlightTxt(txt, highlightText));
    }

    public static void setTextColor(TextView textView, int color) {
        if (textView == null)
            return;
        textView.setTextColor(color);
    }

    /**
     * 为textView设置字体大小
     * <p>
     * px
     */
    public static void setTextSize(TextView textView, float size) {
        if (textView == null)
            return;
        // COMPLEX_UNIT_PX uses size as raw pixels, with no density or user font scaling applied.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 为textView设置字体大小
     *
     * @param textView
     * @param size     dp
     */
    public static void setTextSizeDp(TextView textView, float size) {
        if (textView == null)
            return;
        // COMPLEX_UNIT_DIP scales by screen density, so a size of 14 becomes 28 px on a density-2
        // display.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public static void setStrikeThroughLine(TextView textView) {
        if (textView == null)
            return;
        // setFlags replaces the whole flag set, so flags set earlier on this paint, such as
        // underline, are cleared and only strike-through and anti-aliasing remain.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Rewrites the view's text with explicit line breaks so each line fits the content width, and
     * returns that string. The view must already be laid out, because getWidth() is 0 before
     * layout.
     */
    public static String autoSplitText(TextView tv) {
        String rawText = tv.getText().toString(); //原始文本
        Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度
        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float charWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    //行首的字符即使超宽也放入，避免无限换行
                    if (lineWidth <= tvWidth || lineWidth == charWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Decrementing cnt makes the loop revisit the character that overflowed,
                        // so it starts the next line instead of being lost. With width 100 and
                        // every character 30 wide, "abcd" runs a 30, b 60, c 90, d 120 > 100, so a
                        // break is written and d is measured again as 30: "abc\nd".
                        --cnt;
                    }
                }
            }
            // Every source line, whether split or not, gets a closing newline here; the last one
            // is trimmed below.
            sbNewText.append("\n");
        }
        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        // The view is updated as well as the string being returned.
        tv.setText(sbNewText.toString());
        return sbNewText.toString();
    }
}
