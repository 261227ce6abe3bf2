/*
 * Builds styled text one segment at a time. The Builder holds one pending text segment and a set
 * of pending style options. Each append or build flushes that segment into a
 * SpannableStringBuilder, with spans covering only that segment. Style setters therefore apply to
 * the text most recently given, up to the next append, and each option resets after one flush so
 * it does not carry over. LinearGradientFontSpan draws a segment with a vertical or horizontal
 * gradient, measuring its width in getSize for use in draw.
 */
package com.cynonor.goodfm.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.AppContext;

/**
 * detail: Spannable字符串相关工具类
 */

public class SpannableStringUtils {
    public SpannableStringUtils() {
        // Throwing here means the class is used only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate SpannableStringUtils...");
    }

    /**
     * 获取Builder
     *
     * @param text 要设置的文本
     * @return Builder
     */
    public static Builder getBuilder(@NonNull CharSequence text) {
        // Example: getBuilder("A").withForegroundColor(red).append("BC").bold().build() yields
        // "ABC" with red on "A" and bold on "BC".
        return new Builder(text);
    }

    public static class Builder {
        public CharSequence text;
        public SpannableStringBuilder builder;
        /**
         * Span flag for the current segment. It is reset to SPAN_EXCLUSIVE_EXCLUSIVE after every
         * flush, so spans do not grow when text is inserted at either edge.
         */
        public int flag;
        @ColorInt
        public int foregroundColor;
        @ColorInt
        public int backgroundColor;
        @ColorInt
        public int gradientStartColor;
        @ColorInt
        public int gradientEndColor;
        /**
         * 0 makes the gradient vertical; any other value makes it horizontal.
         */
        public int gradientDirection;
        @ColorInt
        public int quoteColor;
        public boolean leadingMarginEnabled;
        public int firstLineMargin;
        public int restLineMargin;
        public boolean bulletEnabled;
        public int bulletGapWidth;
        public int bulletColor;
        public float proportion;
        public float xProportion;
        public int absoluteSize;
        public boolean strikethroughEnabled;
        public boolean underlineEnabled;
        public boolean superscriptEnabled;
        public boolean subscriptEnabled;
        public boolean boldEnabled;
        public boolean italicEnabled;
        public boolean boldItalicEnabled;
        public String typeface;
        public Layout.Alignment alignment;

        /**
         * At most one image source is applied per segment, checked in the order bitmap, drawable,
         * uri, resource.
         */
        public boolean imageFromBitmap; //使用bitmap
        public Bitmap bitmap;
        public boolean imageFromDrawable; // 使用drawable
        public Drawable drawable;
        public boolean imageFromUri; // 使用uri
        public Uri uri;
        public boolean imageFromResource;
        @DrawableRes
        public int resourceId;

        public ClickableSpan clickSpan;
        public String url;

        public boolean blur;
        public float blurRadius;
        public BlurMaskFilter.Blur blurStyle;
        /**
         * Sentinel meaning "no color set". A color exactly equal to it is treated as unset and is
         * never applied.
         */
        public int defaultColor = 0x12000000;

        public Builder(@NonNull CharSequence text) {
            this.text = text;
            flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            gradientStartColor = defaultColor;
            gradientEndColor = defaultColor;
            quoteColor = defaultColor;
            // -1 marks the relative size, horizontal scale and absolute size as unset.
            proportion = -1;
            xProportion = -1;
            absoluteSize = -1;
            // Starts empty; the first segment is added only when append or build flushes it.
            builder = new SpannableStringBuilder();
        }

        public Builder append(@NonNull CharSequence text) {
            // Flushes the current segment with its pending styles before switching to the new
            // text.
            applySpans();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder build() {
            // Flushes the last segment. text is not cleared, so a second build call appends that
            // segment again.
            applySpans();
            return builder;
        }

        public Builder bold() {
            boldEnabled = true;
            return this;
        }

        public Builder withTypeface(@Nullable String typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder withAbsoluteSize(int textSize) {
            this.absoluteSize = textSize;
            return this;
        }


        /**
         * Set the foreground color of text
         *
         * @param color The color of text.
         */
        public Builder withForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        public final void applySpans() {
            // start is taken before appending so each span covers exactly this segment: with 3
            // existing characters and text "BC", start is 3 and end is 5.
            int start = builder.length();
            if (builder == null) {
                return;
            }
            builder.append(text);
            int end = builder.length();
            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flag);
                backgroundColor = defaultColor;
            }
            // A gradient needs both colors. If only one was set, nothing is applied and that color
            // stays pending for the next segment.
            if (gradientStartColor != defaultColor && gradientEndColor != defaultColor) {
                LinearGradientFontSpan gradientFontSpan = new LinearGradientFontSpan(
                        gradientStartColor, gradientEndColor, gradientDirection);
                builder.setSpan(gradientFontSpan, start, end, flag);
                gradientStartColor = gradientEndColor = defaultColor;
            }
            if (absoluteSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(absoluteSize, true), start, end, flag);
                absoluteSize = -1;
            }
            if (leadingMarginEnabled) {
                builder.setSpan(new LeadingMarginSpan.Standard(firstLineMargin, restLineMargin),
                        start, end, flag);
                leadingMarginEnabled = false;
            }
            if (quoteColor != defaultColor) {
                // Quote and bullet spans use flag 0 instead of the current flag.
                builder.setSpan(new QuoteSpan(quoteColor),
                        start, end, 0);
                quoteColor = defaultColor;
            }
            if (bulletEnabled) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor),
                        start, end, 0);
                bulletEnabled = false;
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
                proportion = -1;
            }
            if (xProportion != -1) {
                builder.setSpan(new ScaleXSpan(xProportion), start, end, flag);
                xProportion = -1;
            }
            if (strikethroughEnabled) {
                builder.setSpan(new StrikethroughSpan(), start, end, flag);
                strikethroughEnabled = false;
            }
            if (underlineEnabled) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
                underlineEnabled = false;
            }
            if (superscriptEnabled) {
                builder.setSpan(new SuperscriptSpan(), start, end, flag);
                superscriptEnabled = false;
            }
            if (subscriptEnabled) {
                builder.setSpan(new SubscriptSpan(), start, end, flag);
                subscriptEnabled = false;
            }
            // A segment that is not bold still gets a NORMAL StyleSpan.
            if (boldEnabled) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
                boldEnabled = false;
            } else {
                builder.setSpan(new StyleSpan(Typeface.NORMAL), start, end, flag);
                boldEnabled = false;
            }
            if (italicEnabled) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flag);
                italicEnabled = false;
            }
            if (boldItalicEnabled) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flag);
                boldItalicEnabled = false;
            }
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, flag);
                typeface = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, flag);
                alignment = null;
            }
            // An ImageSpan draws the image in place of the segment's characters, so the text only
            // supplies the span range.
            if (imageFromBitmap || imageFromDrawable || imageFromUri || imageFromResource) {
                if (imageFromBitmap) {
                    // The application context from AppContext supplies the resources needed to
                    // load the bitmap, uri or resource images.
                    builder.setSpan(new ImageSpan(AppContext.getInstance(), bitmap), start, end, flag);
                    bitmap = null;
                    imageFromBitmap = false;
                } else if (imageFromDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, flag);
                    drawable = null;
                    imageFromDrawable = false;
                } else if (imageFromUri) {
                    builder.setSpan(new ImageSpan(AppContext.getInstance(), uri), start, end, flag);
                    uri = null;
                    imageFromUri = false;
                } else {
                    builder.setSpan(new ImageSpan(AppContext.getInstance(), resourceId), start, end, flag);
                    resourceId = 0;
                    imageFromResource = false;
                }
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, flag);
                url = null;
            }
            if (blur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)),
                        start, end, flag);
                blur = false;
            }
            // Reset last, so a custom flag applies to every span of this one segment only.
            flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        public Builder strikethrough() {
            strikethroughEnabled = true;
            return this;
        }

        public Builder underline() {
            underlineEnabled = true;
            return this;
        }
    }

    public static class LinearGradientFontSpan extends ReplacementSpan {
        public int startColor;
        public int endColor;
        public int textWidth;
        public int direction;

        public LinearGradientFontSpan(int startColor, int endColor, int direction) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.direction = direction;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (direction == 0) {
                // Vertical gradient from the font ascent to the descent around baseline y, e.g. y
                // 40, ascent -30 and descent 8 give 10 to 48.
                Shader shader = new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(),
                        startColor, endColor, Shader.TileMode.REPEAT);
                paint.setShader(shader);
            } else {
                // Horizontal gradient across textWidth, which getSize stores, so draw depends on
                // getSize having run first; e.g. x 10 and width 120 give 10 to 130.
                Shader shader = new LinearGradient(x, 0, x + textWidth, 0,
                        startColor, endColor, Shader.TileMode.REPEAT);
                paint.setShader(shader);
            }
            canvas.drawText(text, start, end, x, y, paint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Returning the measured width keeps the segment as wide as plain text, and the stored
            // width feeds the horizontal gradient.
            textWidth = (int) paint.measureText(text, start, end);
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            // Copying the paint's own metrics keeps the line height the same as it would be
            // without the span.
            if (fm != null) {
                fm.top = paintFm.top;
                fm.ascent = paintFm.ascent;
                fm.descent = paintFm.descent;
                fm.bottom = paintFm.bottom;
            }
            return textWidth;
        }
    }
}
