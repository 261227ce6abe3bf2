/*
 * Shows text cut to a set number of lines with an appended "more" toggle, and shows it in full
 * once tapped. setText stores the raw text and hands it to getNewTextByConfig. That method
 * measures the text in a DynamicLayout at the view's content width and builds the spanned text for
 * the current expandState. setTextInternal then gives the result to the base TextView. Taps reach
 * toggleExpandState either through ExpandSpan on the toggle text or through the view's own click
 * listener; it flips the state, fires OnExpandListener and rebuilds. A one-shot global layout
 * listener rebuilds once the view can report a width.
 */
package com.cynonor.goodfm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SkinUtils;

import compat.TypefaceApiCompat;
import compat.TypefaceSpanUtils;

/**
 * 在{@link TextView}基础上增加展开收起功能，用于代替TextView
 */
@SuppressLint("AppCompatCustomView")
public class ExpandableTextView extends TextView {
    /**
     * Raw text as last passed to setText; every rebuild starts from it, never from the displayed,
     * already-cut text.
     */
    public CharSequence text;  //内容
    public TextView.BufferType bufferType = TextView.BufferType.NORMAL;  //缓冲区
    /**
     * Layout from the last measurement: getNewTextByConfig overwrites it with its own
     * DynamicLayout, and getValidLayout falls back to the TextView's layout only while it is null.
     */
    public Layout layout;  //文本布局
    public TextPaint paint;  //TextView绘制画笔

    public ExpandSpan expandSpan; // 展开收起的切换事件
    public ToggleClickListener toggleListener; // 展开收起切换的监听器

    public OnExpandListener expandListener; // 展开收起回调监听器
    public OnOriginalClickListener originalClickListener; // 原始内容点击监听器

    /**
     * Line count of the raw text at the resolved width, from the last measurement;
     * toggleExpandState refuses to expand unless it is above maxLines.
     */
    public int lineCount; //文本总行数
    public int maxLines = 3; //最大显示行数
    public boolean showToggle = true;   //是否显示展开收起TextView
    public String separator = " ";   //分隔符
    public String spaceText = "  ";    //展开后的文本与末尾拼接文本间的间隔
    public String beginText;   //收起时拼接在截断文本后的文本
    public String moreText;     //收起时可点击展开的文本
    public String endText;   //展开时拼接的文本

    /**
     * Only read by initView, to decide whether the view's own click listener is installed.
     */
    public boolean toggleEnabled = defaultToggleEnabled;    //收起展开功能是否可用
    /**
     * When false, the expanded state shows the whole text under one content-click span with no
     * collapse toggle.
     */
    public boolean clickable = true;    //收起展开TextView是否可点击
    public int toggleColor = 0xffee3799; // 展开收起TextView颜色
    /**
     * Non-zero means the collapsed toggle color is resolved from this resource through SkinUtils
     * instead of using toggleColor.
     */
    public int toggleColorResId = 0;  // 取值资源id
    public int expandedColor = 0xffee3799; //展开时文本颜色
    public int highlightBg = 0xffffff;  //高亮背景色
    public int expandedBg = 0xffffff;   //展开时文本背景
    public int expandState = EXPAND_STATE_NONE;   //展开收起状态
    /**
     * Only these two states are handled; any other value makes getNewTextByConfig return the raw
     * text and makes toggleExpandState skip straight to the rebuild.
     */
    public static final int EXPAND_STATE_NONE = 0; //查看更多状态
    public static final int EXPAND_STATE_EXPANDED = 1; //展开全部状态

    /**
     * Content width used for measuring; it is refreshed whenever getLayout returns a layout,
     * otherwise a positive cached value is reused.
     */
    public int layoutWidth = 0;
    /**
     * Whole view width, padding included, used only when neither a layout nor a measured view
     * width exists; 0 means none, and the text is then shown uncut.
     */
    public int fallbackWidth = 0;


    /**
     * These three are static, so every instance shares them; setAutoShrinkEnable and
     * setExpandEnable change them for all views at once.
     */
    public static boolean defaultToggleEnabled = true;  // 收起展开功能默认是否打开
    public static boolean autoShrinkEnabled = true; //是否动态伸缩
    public static boolean expandEnabled = true;  //是否可以展开

    /**
     * Set to -1 at the start of each measurement and then to the line count by a state branch; it
     * stays -1 in the non-clickable expanded case.
     */
    public int validLineCount = -1;  //有效文本行

    public ExpandableTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs runs before initView, so XML values for beginText, moreText and endText
        // survive, because initView only fills in defaults for empty ones.
        initAttrs(context, attrs);
        initView();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
    }

    /**
     * 根据当前状态和配置获取带收起功能的文本内容
     *
     * @return 经处理后的文本内容
     */
    private CharSequence getNewTextByConfig() {
        // Empty or null text is returned as is, leaving lineCount, validLineCount and the cached
        // layout untouched.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Width is resolved in this order: the current layout's width, a cached positive
        // layoutWidth, the view width minus padding, then fallbackWidth minus padding; if none of
        // these gives a width, the text is shown uncut.
        layout = this.getLayout();
        if (layout != null) {
            layoutWidth = layout.getWidth();
        }
        if (layoutWidth <= 0) {
            if (getWidth() == 0) {
                if (fallbackWidth == 0) {
                    // 无法获取宽度
                    return text;
                } else {
                    layoutWidth = fallbackWidth - getPaddingLeft() - getPaddingRight();
                }
            } else {
                layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }

        paint = getPaint();
        validLineCount = -1;
        // Only the line breaks of this layout are used; it measures with spacing multiplier 1 and
        // extra 0, not the view's own line spacing.
        layout = new DynamicLayout(text, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        lineCount = layout.getLineCount();
        switch (expandState) {
            case EXPAND_STATE_EXPANDED: // 展开状态
                // Here the whole text gets a content click span, so taps go to
                // originalClickListener instead of toggling.
                if (!clickable) { // 如果长文本，在展开状态不可点击的，直接展示全部，没有收起
                    SpannableStringBuilder ssbExpand = new SpannableStringBuilder(text);
                    setClickSpan(ssbExpand);
                    return ssbExpand;
                }

                validLineCount = layout.getLineCount();
                if (validLineCount <= maxLines) {
                    // 总行数小于等于最大行数,直接展示
                    return text;
                }
                // With more than maxLines lines, spaceText and endText are appended and ExpandSpan
                // covers just the endText at the tail, so tapping it collapses again.
                SpannableStringBuilder ssb2 = new SpannableStringBuilder(text).append(spaceText).append(endText);
                ssb2.setSpan(expandSpan, ssb2.length() - safeLength(endText), ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // On API 28 and up, the toggle text also gets the pop_medium font through a
                // typeface span over the same range.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TypefaceApiCompat.ensureAvailable();
                    ssb2.setSpan(TypefaceSpanUtils.createSpan(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_medium)),
                            ssb2.length() - safeLength(endText), ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return ssb2;

            case EXPAND_STATE_NONE: // 收起状态
                validLineCount = layout.getLineCount();
                if (validLineCount <= maxLines) {
                    // 总行数小于等于最大行数,直接展示
                    return text;
                }

                // end表示最大行最后一行的结束位置，减去辅助文本长度以便在最后一行放下辅助文本
                int end = getValidLayout().getLineEnd(maxLines - 1);
                int startOffset = getValidLayout().getLineStart(maxLines - 1);
                // First guess: pull end back by the character count of beginText, plus separator
                // and moreText when showToggle, but only if that stays after the start of the last
                // shown line. Example: last line spanning 80..120, "..." as beginText, a 1-char
                // separator and a 4-char moreText give realEnd = 120 - 3 - 5 = 112.
                int realEnd = end - safeLength(beginText) - (showToggle ? (safeLength(moreText) + safeLength(separator)) : 0);
                if (realEnd > startOffset) {
                    end = realEnd;
                }

                // 根据最后一行剩余宽度与辅助文本宽度修正截断位置
                float lastLineLeft = getValidLayout().getWidth() - (int) (paint.measureText(text.subSequence(startOffset, end).toString()) + 0.5);
                float toggleTextWidth = paint.measureText(nullToEmpty(beginText) + (showToggle ? (nullToEmpty(moreText) + nullToEmpty(separator)) : ""));
                // When room is left, characters after end are added one at a time while their
                // width keeps the helper text fitting; offset - 1 drops the one that overflowed,
                // and reaching the end of the text stops early. Example: 60px left and a 40px
                // helper text keep adding characters while their width stays under 20px.
                if (lastLineLeft > toggleTextWidth) {
                    int offset = 0;
                    int extraWidth = 0;
                    while (lastLineLeft > (toggleTextWidth + extraWidth)) {
                        offset++;
                        if ((end + offset) > text.length()) {
                            break;
                        }
                        extraWidth = (int) (paint.measureText(text.subSequence(end, end + offset).toString()) + 0.5);
                    }
                    end = end + (offset - 1);
                } else {
                    // Not enough room: characters before end are dropped one at a time until the
                    // freed width plus the leftover covers the helper text; end never moves below
                    // startOffset.
                    int incOffset = 0;
                    int cutWidth = 0;
                    while ((cutWidth + lastLineLeft) < toggleTextWidth) {
                        incOffset--;
                        if ((end + incOffset) <= startOffset) {
                            break;
                        }
                        cutWidth = (int) (paint.measureText(text.subSequence(end + incOffset, end).toString()) + 0.5);
                    }
                    end = end + incOffset;
                }
                // 此为关闭时的文本截取
                CharSequence newText = trimTrailingNewlines(text.subSequence(0, end));
                // If the kept part has newlines, the cut may move earlier. drawLine estimates
                // characters per line as (screen width - 48dp) / text size; for example, (1080 -
                // 144) / 42 rounds to 22. findNewlineIndex then picks a newline based on that
                // estimate.
                if (newText.toString().contains("\n")) {
                    // 估算每行可显示的字数
                    int drawLine = Math.round((DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(getContext(), 48)) / getTextSize());
                    // 文字存在换行符 强制换行
                    int sp = findNewlineIndex(newText.toString(), drawLine);
                    // The cut applies only when findNewlineIndex found a newline strictly inside
                    // the kept text; -1 and 0 leave it unchanged.
                    if (sp > 0 && sp < newText.length()) {
                        newText = trimTrailingNewlines(newText.subSequence(0, sp));
                    }
                }

                // 拼接截断后的文本
                SpannableStringBuilder ssb = new SpannableStringBuilder(newText).append(beginText);
                // 是否展示收起功能
                if (showToggle) {
                    // 拼接展开的TextView
                    ssb.append(nullToEmpty(separator) + nullToEmpty(moreText));
                    // ExpandSpan covers only moreText, so beginText and the separator are not part
                    // of the tappable range.
                    ssb.setSpan(expandSpan, ssb.length() - safeLength(moreText), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        TypefaceApiCompat.ensureAvailable();
                        ssb.setSpan(TypefaceSpanUtils.createSpan(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_medium)),
                                ssb.length() - safeLength(moreText), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                return ssb;
            default:
                return text;
        }
    }

    /**
     * Prefers the layout just measured in getNewTextByConfig over the TextView's own.
     */
    private Layout getValidLayout() {
        return layout == null ? getLayout() : layout;
    }

    /**
     * Null-safe helpers so unset helper texts count as empty in both lengths and concatenation.
     */
    public final String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public final int safeLength(String str) {
        return str == null ? 0 : str.length();
    }

    // 长度小于1倍，回车符后再找一个回车符，如果存在且小于2倍换行
    // 当有两个回车符时，长度小于2倍，不触发展开
    public final int findNewlineIndex(String text, int drawLine) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Returns a cut index, -1 for no cut, or 0 for empty text. If the first newline falls
        // within one estimated line, the second newline is returned when it lies fewer than
        // drawLine characters after the first. Otherwise, a first newline within two lines is
        // returned. Example with drawLine 30: "abc\nxyz\n…" gives 7, a first newline at 45 gives
        // 45, one at 70 gives -1.
        int sp = text.indexOf("\n");
        if (sp < drawLine) {
            int nextSp = text.indexOf("\n", sp + 1);
            if (nextSp >= 0 && nextSp < drawLine + sp) {
                return nextSp;
            } else {
                return -1;
            }
        }
        if (sp < drawLine * 2) {
            return sp;
        }
        return -1;
    }

    // 初始化
    public final void initView() {
        expandSpan = new ExpandSpan();

        if (TextUtils.isEmpty(beginText)) {
            beginText = "...";
        }

        if (TextUtils.isEmpty(moreText)) {
            moreText = getResources().getString(R.string.str_more);
        }

        if (TextUtils.isEmpty(endText)) {
            endText = "";
        }

        // Taps outside any clickable span end in performClick, which this listener turns into a
        // toggle.
        if (toggleEnabled) {
            toggleListener = new ToggleClickListener();
            this.setOnClickListener(toggleListener); //自身点击切换
        }

        // Rebuilds once after the first global layout, when a width can be read, then unregisters
        // itself so later layouts don't trigger it.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CharSequence newText = getNewTextByConfig();
                setTextInternal(getNewTextByConfig(), bufferType);
                LogUtils.d("XXX: after= "+newText);
            }
        });


        // Returning true consumes every touch event, so the TextView's own touch handling is
        // skipped and clicks come only from the ACTION_UP handling here.
        setOnTouchListener((v, event) -> {
            int action = event.getAction();
            TextView textView = (TextView) v;
            //处理被ClickSpan消耗后的事件处理
            CharSequence text = textView.getText();
            if (text instanceof SpannedString) {
                if (action == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts the touch point to layout coordinates by removing total padding and
                    // adding scroll, then maps it to a line and a character offset.
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();
                    x += textView.getScrollX();
                    y += textView.getScrollY();

                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = ((SpannedString) text).getSpans(off, off, ClickableSpan.class);

                    // The first ClickableSpan at that offset handles the tap: ExpandSpan toggles
                    // and the content span calls originalClickListener. With no span, performClick
                    // runs the view's click listener.
                    if (link.length != 0) {
                        link[0].onClick(textView);
                    } else {
                        textView.performClick();
                    }
                }
            } else {
                // Text that is not a SpannedString is not hit-tested, so lifting the finger is
                // just a click.
                if (action == MotionEvent.ACTION_UP) {
                    textView.performClick();
                }
            }
            return true;
        });

    }

    //获取属性，attr为R.styleable.ExpandableTextView中的属性下标
    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // The branch numbers are positions within R.styleable.ExpandableTextView, each mapped to
        // the field it sets; only attributes present in XML are visited, so the others keep their
        // field defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        if (typedArray == null) {
            return;
        }
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 5) {
                maxLines = typedArray.getInteger(attr, 3);
            } else if (attr == 0) {
                beginText = typedArray.getString(attr);
            } else if (attr == 6) {
                moreText = typedArray.getString(attr);
            } else if (attr == 10) {
                endText = typedArray.getString(attr);
            } else if (attr == 1) {
                toggleEnabled = typedArray.getBoolean(attr, defaultToggleEnabled);
            } else if (attr == 9) {
                showToggle = typedArray.getBoolean(attr, true);
            } else if (attr == 13) {
                clickable = typedArray.getBoolean(attr, true);
            } else if (attr == 7) {
                toggleColor = typedArray.getInteger(attr, 0xffee3799);
                // Both the literal color and, when it came from a resource, its id are kept; a
                // non-zero id makes ExpandSpan resolve the color through SkinUtils at draw time.
                toggleColorResId = typedArray.getResourceId(attr, 0);
            } else if (attr == 11) {
                expandedColor = typedArray.getInteger(attr, 0xffee3799);
            } else if (attr == 8) {
                highlightBg = typedArray.getInteger(attr, 0xffffff);
            } else if (attr == 12) {
                expandedBg = typedArray.getInteger(attr, 0xffffff);
            } else if (attr == 4) {
                expandState = typedArray.getInteger(attr, EXPAND_STATE_NONE);
            } else if (attr == 2) {
                separator = typedArray.getString(attr);
            } else if (attr == 3) {
                spaceText = typedArray.getString(attr);
            }
        }
        typedArray.recycle();
    }


    /**
     * 获取展开收起完全状态
     *
     * @return 展开收起状态
     */
    public int getExpandState() {
        return this.expandState;
    }

    /**
     * 刷新文字
     *
     * @param bufferType 缓冲区
     */
    public final void refreshText(TextView.BufferType bufferType) {
        // 获取文字总行数
        int lineCount = getLineCount();
        // 行数等于3行时重新设置文本
        if (lineCount == 3) {
            // The displayed text is set again with its spans, including the toggle span, kept.
            super.setText(getText(), bufferType);
        }
    }

    /**
     * Drops trailing "\n" characters one at a time, so "ab\n\n" becomes "ab"; "\r" and spaces are
     * kept.
     */
    public final CharSequence trimTrailingNewlines(CharSequence str) {
        String s = str.toString();
        while (s.endsWith("\n")) {
            str = str.subSequence(0, str.length() - 1);
            s = str.toString();
        }
        return str;
    }


    /**
     * 设置文本
     *
     * @param originText 原始文本
     * @param bufferType 缓冲区
     */
    public void setTextInternal(CharSequence originText, TextView.BufferType bufferType) {
        // super.setText is used so the setText override does not run and the text field keeps the
        // uncut original.
        super.setText(originText, bufferType);
        // 处于收起状态才进行一次刷新文本
        if (expandState == EXPAND_STATE_NONE) {
            // In the collapsed state, refreshText is posted to run after the current message on
            // the UI thread.
            post(() -> refreshText(bufferType));
        }
    }


    // 切换展开或收起状态
    public void toggleExpandState() {
        // Collapsing always happens and calls onCollapse. Expanding is refused, with no callback
        // and no rebuild, when lineCount from the last measurement is not above maxLines.
        switch (expandState) {
            case EXPAND_STATE_EXPANDED:
                expandState = EXPAND_STATE_NONE;
                //收起状态，执行收起回调
                if (expandListener != null) {
                    expandListener.onCollapse(this);
                }
                break;
            case EXPAND_STATE_NONE:
                // 正文内容行数小于等于展示行数，不进行切换
                if (lineCount <= maxLines) {
                    return;
                }
                expandState = EXPAND_STATE_EXPANDED;

                //展开状态，执行展开回调
                if (expandListener != null) {
                    expandListener.onExpand(this);
                }
                break;
        }

        //重刷布局文本
        if (expandEnabled && autoShrinkEnabled) {
            // State and callbacks change even when either static flag is off; only the rebuild of
            // the shown text is skipped then.
            setTextInternal(getNewTextByConfig(), bufferType);
        }
    }

    /**
     * 设置切换展开收起状态后是否重新刷新文本
     *
     * @param autoShrinkEnabled 是否动态伸缩
     */
    public void setAutoShrinkEnable(boolean autoShrinkEnabled) {
        // Writes a static field, so this affects every ExpandableTextView.
        this.autoShrinkEnabled = autoShrinkEnabled;
    }


    public void setClickSpan(SpannableStringBuilder ssb) {
        // Content span over the whole expanded text: taps call originalClickListener, and the text
        // keeps the view's current color with no underline.
        ClickableSpan contentClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (originalClickListener != null) {
                    originalClickListener.onOriginalClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                switch (expandState) {
                    case EXPAND_STATE_EXPANDED:// 展开状态
                        ds.setColor(getCurrentTextColor());
                        break;
                    case EXPAND_STATE_NONE:// 收起状态
                        ds.setColor(getCurrentTextColor());
                        break;
                    default:
                        break;
                }
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(contentClick, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight color means a tapped span gets no visible highlight.
        setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    //设置展开功能是否打开
    public void setExpandEnable(boolean enable) {
        // Static field, shared by all instances.
        expandEnabled = enable;
    }

    //文本切换事件点击器
    public class ToggleClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            toggleExpandState();
        }
    }

    /**
     * 展开收起事件处理
     *
     * <p>点击展开或收起的拼接文本执行该事件</p>
     */
    public class ExpandSpan extends ClickableSpan {
        /**
         * When true, the toggle text is drawn on expandedBg or highlightBg depending on the state;
         * otherwise its background is 0.
         */
        public boolean highlighted;

        @Override
        public void onClick(View widget) {
            toggleExpandState();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Colors follow expandState as read at draw time, so the same span instance matches
            // the state after a toggle.
            switch (expandState) {
                case EXPAND_STATE_EXPANDED:
                    ds.setColor(expandedColor);
                    ds.bgColor = (highlighted) ? expandedBg : 0;
                    break;

                case EXPAND_STATE_NONE:
                    if (toggleColorResId != 0) {
                        ds.setColor(ContextCompat.getColor(getContext(), SkinUtils.Companion.getTargetRes2(toggleColorResId)));
                    } else {
                        ds.setColor(toggleColor);
                    }
                    ds.bgColor = (highlighted) ? highlightBg : 0;
                    break;

                default:
                    break;
            }
            ds.setUnderlineText(false);
        }
    }

    /**
     * 设置文本，覆盖默认实现
     *
     * <p>自定义{@link ExpandableTextView}属性设置之后，用于改变原始文本时使用</p>
     * <p>在该方法中保存原始文本内容{@link #text}，动态伸缩文本时使用原始文本内容</p>
     *
     * @param text 原始文本
     * @param type 缓冲类型
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Raw text and buffer type are stored before the rebuild, so later toggles and layout
        // passes rebuild from them.
        this.text = text;
        this.bufferType = type;
        setTextInternal(getNewTextByConfig(), bufferType);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Sets the state directly, with no OnExpandListener callback and no line-count check, then
     * rebuilds.
     */
    public void setExpandState(int state) {
        this.expandState = state;
        setTextInternal(getNewTextByConfig(), bufferType);
    }


    public void setOnOriginalClickListener(OnOriginalClickListener listener) {
        this.originalClickListener = listener;
    }


    public interface OnOriginalClickListener {
        void onOriginalClick();
    }


    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onCollapse(ExpandableTextView view);
    }

}
