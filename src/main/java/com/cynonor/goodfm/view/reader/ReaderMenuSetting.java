/*
 * Builds the reader's settings panel for brightness, text size, background colour, line spacing
 * and font, and keeps it in step with ReaderConfig. init inflates the layout, binds the views,
 * sends every item click to onClick and restores the brightness. show sizes the items, slides the
 * panel up and calls initData to mark the stored choices, while refreshUI repaints it for night or
 * day mode. Each click marks the chosen item, writes the choice to ReaderConfig and, when a
 * ReaderFragment is attached, logs a position code and asks the fragment to redraw. The fragment
 * is optional, and every call on it is behind a null check.
 */
package com.cynonor.goodfm.view.reader;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.player.fragment.ReaderFragment;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ReaderConfig;
import com.cynonor.goodfm.utils.ScreenUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Within each group of three items, the chosen item is shown by disabling it and enabling the
 * other two, so a disabled item here means selected, not unavailable.
 */
public class ReaderMenuSetting extends FrameLayout implements View.OnClickListener {
    /**
     * Set by setReaderFragment and cleared by releaseReaderFragment. While it is null, choices are
     * still saved to ReaderConfig, but nothing is logged or redrawn.
     */
    public ReaderFragment readerFragment;

    /**
     * The panel body: show and hide move it by its measured height, and refreshUI sets its
     * background.
     */
    public LinearLayout settingLayout;
    public View topLine;
    public SeekBar brightnessSeekBar;
    public ImageView brightnessDownImage, brightnessUpImage;
    public TextView colorStyle0Text, colorStyle1Text, colorStyle2Text;
    public LinearLayout textSizeLayout;
    public TextView textSizeText;
    public ImageView textSizeDownImage, textSizeUpImage;
    public ImageView layoutStyle0Image, layoutStyle1Image, layoutStyle2Image;
    public TextView fontStyle0Text, fontStyle1Text, fontStyle2Text;

    public ReaderMenuSetting(Context context) {
        this(context, null);
    }

    public ReaderMenuSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // Attaches the inflated layout to this FrameLayout, so every findViewById call below
        // searches the panel's own children.
        LayoutInflater.from(context).inflate(R.layout.view_reader_menu_setting, this, true);

        settingLayout = findViewById(R.id.layoutSetting);
        topLine = findViewById(R.id.topLine);

        brightnessSeekBar = findViewById(R.id.seekBar_brightness);
        brightnessDownImage = findViewById(R.id.imageView_brightnessDown);
        brightnessUpImage = findViewById(R.id.imageView_brightnessUp);

        colorStyle0Text = findViewById(R.id.textView_colorStyle0);
        colorStyle1Text = findViewById(R.id.textView_colorStyle1);
        colorStyle2Text = findViewById(R.id.textView_colorStyle2);

        textSizeLayout = findViewById(R.id.layout_textSize);
        textSizeText = findViewById(R.id.textView_textSize);
        textSizeDownImage = findViewById(R.id.imageView_textSizeDown);
        textSizeUpImage = findViewById(R.id.imageView_textSizeUp);

        layoutStyle0Image = findViewById(R.id.imageView_layoutStyle0);
        layoutStyle1Image = findViewById(R.id.imageView_layoutStyle1);
        layoutStyle2Image = findViewById(R.id.imageView_layoutStyle2);

        fontStyle0Text = findViewById(R.id.textView_font0);
        fontStyle1Text = findViewById(R.id.textView_font1);
        fontStyle2Text = findViewById(R.id.textView_font2);

        // All clickable items share this view as their listener, and onClick tells them apart by
        // view id.
        textSizeDownImage.setOnClickListener(this);
        textSizeUpImage.setOnClickListener(this);
        layoutStyle0Image.setOnClickListener(this);
        layoutStyle1Image.setOnClickListener(this);
        layoutStyle2Image.setOnClickListener(this);
        colorStyle0Text.setOnClickListener(this);
        colorStyle1Text.setOnClickListener(this);
        colorStyle2Text.setOnClickListener(this);
        fontStyle0Text.setOnClickListener(this);
        fontStyle1Text.setOnClickListener(this);
        fontStyle2Text.setOnClickListener(this);

        // Runs before the seek bar listener is attached, so the progress set here only positions
        // the bar and triggers no callback or save.
        initBrightness();

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, such as the one inside setBrightness, report
                // fromUser false and are skipped. Only the user's drag updates the mask while
                // sliding.
                if (fromUser) {
                    setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when the finger lifts, so a drag writes once. The value goes to both
                // ReaderConfig and SpData, and initBrightness reads it back from SpData. A saved 0
                // is not restored there, because initBrightness treats 0 as no saved value and
                // falls back to the system brightness.
                int brightness = seekBar.getProgress();
                ReaderConfig.setReaderBrightnessPercent(brightness);
                SpData.setSystemBrightness(brightness);
                if (readerFragment != null) {
                    // Each setting passes its own code to logReaderPosition; brightness uses 16.
                    readerFragment.logReaderPosition(16);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // Previews two font options in their own typefaces; fontStyle0Text keeps the typeface from
        // the layout.
        TextViewUtils.setMerriRegularStyle(fontStyle1Text);
        TextViewUtils.setRobotoRegularStyle(fontStyle2Text);

        // If the player root has not been measured yet, initPanelHeight does nothing here, and
        // show runs it again.
        initPanelHeight();
    }

    public void setReaderFragment(ReaderFragment readerFragment) {
        this.readerFragment = readerFragment;
    }

    public void releaseReaderFragment() {
        readerFragment = null;
    }

    /**
     * Sizes the three colour items and the three font items so that a row of three fits the player
     * root's width, and narrows the text size controls on small screens. It acts only when the
     * context is a PlayerActivity that is not destroyed and whose root view has a measured width
     * above 0. Otherwise the sizes from the layout stay.
     */
    public void initPanelHeight() {
        if (getContext() instanceof PlayerActivity) {
            PlayerActivity playerActivity = (PlayerActivity) getContext();
            if (CheckUtils.activityIsDestroy(playerActivity)) {
                return;
            }
            if (playerActivity.getPlayerRootView() != null &&
                    playerActivity.getPlayerRootView().getMeasuredWidth() > 0) {
                int rootWidth = playerActivity.getPlayerRootView().getMeasuredWidth();
                int dp4 = DimensionPixelUtil.dip2px(getContext(), 4);
                // Three items with four 16dp gaps: at 1080px wide and density 3, (1080 - 48 * 4) /
                // 3 = 296px each.
                int width = (rootWidth - DimensionPixelUtil.dip2px(getContext(), 16) * 4) / 3;
                // dp4 is 4dp, so the height is 44dp, such as 132px at density 3. It is applied
                // only to the colour items, and the font items keep their own height.
                int height = 11 * dp4;

                LinearLayout.LayoutParams colorParams0 = (LinearLayout.LayoutParams) colorStyle0Text.getLayoutParams();
                LinearLayout.LayoutParams colorParams1 = (LinearLayout.LayoutParams) colorStyle1Text.getLayoutParams();
                LinearLayout.LayoutParams colorParams2 = (LinearLayout.LayoutParams) colorStyle2Text.getLayoutParams();

                LinearLayout.LayoutParams fontParams0 = (LinearLayout.LayoutParams) fontStyle0Text.getLayoutParams();
                LinearLayout.LayoutParams fontParams1 = (LinearLayout.LayoutParams) fontStyle1Text.getLayoutParams();
                LinearLayout.LayoutParams fontParams2 = (LinearLayout.LayoutParams) fontStyle2Text.getLayoutParams();
                colorParams0.width = width;
                colorParams1.width = width;
                colorParams2.width = width;
                colorParams0.height = height;
                colorParams1.height = height;
                colorParams2.height = height;
                fontParams0.width = width;
                fontParams1.width = width;
                fontParams2.width = width;
                // 宽度不大于800，缩小宽度
                if (rootWidth <= 800) {
                    // rootWidth is compared in raw pixels, and the gaps here shrink to 4dp. For
                    // example, 720px at density 2 gives (720 - 8 * 4) / 3 = 229px per item.
                    int narrowWidth = (rootWidth - dp4 * 4) / 3;
                    colorParams0.width = narrowWidth;
                    colorParams1.width = narrowWidth;
                    colorParams2.width = narrowWidth;
                    fontParams0.width = narrowWidth;
                    fontParams1.width = narrowWidth;
                    fontParams2.width = narrowWidth;

                    // On narrow screens the minus icon, the size label and the plus icon each get
                    // a fixed 32dp width. Outside this branch they keep the width the layout gives
                    // them.
                    int sizeButtonWidth = DimensionPixelUtil.dip2px(getContext(), 32);
                    LinearLayout.LayoutParams textSizeParams = (LinearLayout.LayoutParams) textSizeText.getLayoutParams();
                    textSizeParams.width = sizeButtonWidth;

                    LinearLayout.LayoutParams sizeDownParams = (LinearLayout.LayoutParams) textSizeDownImage.getLayoutParams();
                    sizeDownParams.width = sizeButtonWidth;

                    LinearLayout.LayoutParams sizeUpParams = (LinearLayout.LayoutParams) textSizeUpImage.getLayoutParams();
                    sizeUpParams.width = sizeButtonWidth;
                }
            }
        }
    }

    /**
     * Repaints the panel for the current mode. Night mode uses one resource set, and day mode uses
     * the _black variants with a background that matches the reader background style. It changes
     * only colours and icons, not which item is marked; initData and the update methods handle
     * that.
     */
    public void refreshUI() {
        if (ReaderConfig.getReaderNightMode()) {
            settingLayout.setBackgroundColor(CompatUtils.getColor(R.color.reader_menu_panel_background));
            // 顶部分隔线
            topLine.setBackgroundColor(CompatUtils.getColor(R.color.color_reader_menu_line));

            brightnessSeekBar.setProgressDrawable(CompatUtils.getDrawable(R.drawable.reader_seekbar_style));
            brightnessDownImage.setImageResource(R.drawable.reader_brightness_down);
            brightnessUpImage.setImageResource(R.drawable.reader_brightness_up);

            layoutStyle0Image.setImageResource(R.drawable.reader_layout_style_00);
            layoutStyle0Image.setBackgroundResource(R.drawable.reader_setting_layout_style);
            layoutStyle1Image.setImageResource(R.drawable.reader_layout_style_01);
            layoutStyle1Image.setBackgroundResource(R.drawable.reader_setting_layout_style);
            layoutStyle2Image.setImageResource(R.drawable.reader_layout_style_02);
            layoutStyle2Image.setBackgroundResource(R.drawable.reader_setting_layout_style);


            textSizeLayout.setBackgroundResource(R.drawable.shape_reader_font_up_down_bg);
            textSizeText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_size));

            // Called in each mode branch because the icons it picks depend on both the size limits
            // and the night mode flag.
            updateTextSizeUI(ReaderConfig.getReaderFontSize());

            fontStyle0Text.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.reader_menu_text));
            fontStyle0Text.setBackgroundResource(R.drawable.reader_setting_anim_style);
            fontStyle1Text.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.reader_menu_text));
            fontStyle1Text.setBackgroundResource(R.drawable.reader_setting_anim_style);
            fontStyle2Text.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.reader_menu_text));
            fontStyle2Text.setBackgroundResource(R.drawable.reader_setting_anim_style);
        } else {
            // Background styles other than 0, 1 and 2 leave the panel's previous background in
            // place.
            switch (ReaderConfig.getReaderBgStyle()) {
                case 0: {
                    settingLayout.setBackgroundColor(CompatUtils.getColor(R.color.xo_color_bg0));
                    break;
                }
                case 1: {
                    settingLayout.setBackgroundColor(CompatUtils.getColor(R.color.xo_color_bg1));
                    break;
                }
                case 2: {
                    settingLayout.setBackgroundColor(CompatUtils.getColor(R.color.xo_color_bg2));
                    break;
                }
            }
            // 顶部分隔线
            topLine.setBackgroundColor(CompatUtils.getColor(R.color.color_reader_menu_line2));

            brightnessSeekBar.setProgressDrawable(CompatUtils.getDrawable(R.drawable.reader_seekbar_style2));
            brightnessDownImage.setImageResource(R.drawable.reader_brightness_down_black);
            brightnessUpImage.setImageResource(R.drawable.reader_brightness_up_black);

            layoutStyle0Image.setImageResource(R.drawable.reader_layout_style_00_black);
            layoutStyle0Image.setBackgroundResource(R.drawable.reader_setting_layout_style_black);
            layoutStyle1Image.setImageResource(R.drawable.reader_layout_style_01_black);
            layoutStyle1Image.setBackgroundResource(R.drawable.reader_setting_layout_style_black);
            layoutStyle2Image.setImageResource(R.drawable.reader_layout_style_02_black);
            layoutStyle2Image.setBackgroundResource(R.drawable.reader_setting_layout_style_black);

            textSizeLayout.setBackgroundResource(R.drawable.shape_reader_font_up_down_bg_black);
            textSizeText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_size_black));

            updateTextSizeUI(ReaderConfig.getReaderFontSize());

            fontStyle0Text.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.reader_menu_text_black));
            fontStyle0Text.setBackgroundResource(R.drawable.reader_setting_anim_style_black);
            fontStyle1Text.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.reader_menu_text_black));
            fontStyle1Text.setBackgroundResource(R.drawable.reader_setting_anim_style_black);
            fontStyle2Text.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.reader_menu_text_black));
            fontStyle2Text.setBackgroundResource(R.drawable.reader_setting_anim_style_black);
        }
    }

    /**
     * Always reads the stored size, so after a step past a limit is refused, the label still shows
     * the last saved value.
     */
    private String getFontSizeStr() {
        return String.valueOf(ReaderConfig.getReaderFontSize());
    }

    /**
     * Brings the panel in line with ReaderConfig: the size icons and label first, then the marked
     * line-spacing, colour and font items.
     */
    public void initData() {
        updateTextSizeUI(ReaderConfig.getReaderFontSize());
        textSizeText.setText(getFontSizeStr());

        updateLayoutStyle();
        updateTextColorStyle();
        updateFontStyle();
    }

    /**
     * 面板从底部滑入
     */
    public void show() {
        // Run again on each show because the player root may have been measured, or have changed
        // size, since init.
        initPanelHeight();
        // Starts the panel one full height below its place and animates it to 0. If the panel has
        // not been measured yet, the height is 0 and it appears without sliding.
        settingLayout.setTranslationY(settingLayout.getMeasuredHeight());
        // Clearing the listener is needed because the view's animator keeps the one set by hide.
        // Without this, the end of the show animation would run the earlier hide callback again.
        settingLayout.animate().translationY(0).setListener(null);
        initData();
    }

    /**
     * Slides the panel down by its measured height and runs hideRunnable from onAnimationEnd, so
     * hideRunnable must not be null.
     */
    public void hide(Runnable hideRunnable) {
        settingLayout.setTranslationY(0);
        settingLayout.animate().translationY(settingLayout.getMeasuredHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hideRunnable.run();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * In night mode no colour item is marked, since all three are enabled. In day mode the item
     * that matches the stored text colour style is disabled to show it is chosen. Styles outside 0
     * to 2 leave the states as they were.
     */
    public final void updateTextColorStyle() {
        if (ReaderConfig.getReaderNightMode()) {
            colorStyle0Text.setEnabled(true);
            colorStyle1Text.setEnabled(true);
            colorStyle2Text.setEnabled(true);
        } else {
            switch (ReaderConfig.getReaderTextColorStyle()) {
                case 0: {
                    resetTextColor(colorStyle0Text);
                    break;
                }
                case 1: {
                    resetTextColor(colorStyle1Text);
                    break;
                }
                case 2: {
                    resetTextColor(colorStyle2Text);
                    break;
                }
            }
        }
    }

    public final void resetTextColor(View view) {
        colorStyle0Text.setEnabled(true);
        colorStyle1Text.setEnabled(true);
        colorStyle2Text.setEnabled(true);
        view.setEnabled(false);
    }

    /**
     * Marks the stored line-spacing style. Values outside 0 to 2 change nothing.
     */
    public final void updateLayoutStyle() {
        switch (ReaderConfig.getReaderTextLineSpaceStyle()) {
            case 0: {
                resetLayoutStyle(layoutStyle0Image);
                break;
            }
            case 1: {
                resetLayoutStyle(layoutStyle1Image);
                break;
            }
            case 2: {
                resetLayoutStyle(layoutStyle2Image);
                break;
            }
        }
    }

    public final void resetLayoutStyle(View view) {
        layoutStyle0Image.setEnabled(true);
        layoutStyle1Image.setEnabled(true);
        layoutStyle2Image.setEnabled(true);
        view.setEnabled(false);
    }


    /**
     * Unlike the other groups, any value other than 0 or 1 marks the third font item, so some font
     * item is always marked.
     */
    public final void updateFontStyle() {
        switch (ReaderConfig.getReaderTextFontStyle()) {
            case 0: {
                resetFontStyle(fontStyle0Text);
                break;
            }
            case 1: {
                resetFontStyle(fontStyle1Text);
                break;
            }
            default: {
                resetFontStyle(fontStyle2Text);
                break;
            }
        }
    }

    public final void resetFontStyle(View view) {
        fontStyle0Text.setEnabled(true);
        fontStyle1Text.setEnabled(true);
        fontStyle2Text.setEnabled(true);
        view.setEnabled(false);
    }

    /**
     * Steps the size down by one, with a floor of 14. The icons are updated from the proposed size
     * before the check: at 14 the proposal is 13, which leaves the minus icon disabled, and the
     * method returns without saving or logging.
     */
    public final void reduceReaderTextFontSizeStyle() {
        int curFontSize = ReaderConfig.getReaderFontSize();
        int reduceSize = curFontSize - 1;
        updateTextSizeUI(reduceSize);

        if (reduceSize < 14) {
            return;
        }

        if (readerFragment != null) {
            // Code 8 is logged only for a step down that is saved; a refused step logs nothing.
            readerFragment.logReaderPosition(8);
        }
        updateReaderTextFontSizeStyle(reduceSize);
    }

    /**
     * Sets only the icon states, not the stored value. At 14 or below the minus icon shows as
     * disabled, at 28 or above the plus icon does, and in between both show as active, each in its
     * night or day variant.
     */
    public final void updateTextSizeUI(int fontSize) {
        if (fontSize <= 14) {
            if (ReaderConfig.getReaderNightMode()) {
                textSizeUpImage.setImageResource(R.drawable.icon_reader_text_size_add);
                textSizeDownImage.setImageResource(R.drawable.icon_reader_text_size_sub_disable);
            } else {
                textSizeUpImage.setImageResource(R.drawable.icon_reader_text_size_add_black);
                textSizeDownImage.setImageResource(R.drawable.icon_reader_text_size_sub_disable_black);
            }
        } else if (fontSize >= 28) {
            if (ReaderConfig.getReaderNightMode()) {
                textSizeUpImage.setImageResource(R.drawable.icon_reader_text_size_add_disable);
                textSizeDownImage.setImageResource(R.drawable.icon_reader_text_size_sub);
            } else {
                textSizeUpImage.setImageResource(R.drawable.icon_reader_text_size_add_disable_black);
                textSizeDownImage.setImageResource(R.drawable.icon_reader_text_size_sub_black);
            }
        } else {
            if (ReaderConfig.getReaderNightMode()) {
                textSizeUpImage.setImageResource(R.drawable.icon_reader_text_size_add);
                textSizeDownImage.setImageResource(R.drawable.icon_reader_text_size_sub);
            } else {
                textSizeUpImage.setImageResource(R.drawable.icon_reader_text_size_add_black);
                textSizeDownImage.setImageResource(R.drawable.icon_reader_text_size_sub_black);
            }
        }
    }

    /**
     * Works like reduceReaderTextFontSizeStyle with a ceiling of 28: from 28 the proposal is 29,
     * which disables the plus icon, and the method returns without saving. A saved step up logs
     * code 9.
     */
    public final void increaseReaderTextFontSizeStyle() {
        int curFontSize = ReaderConfig.getReaderFontSize();
        int increaseSize = curFontSize + 1;
        updateTextSizeUI(increaseSize);
        if (increaseSize > 28) {
            return;
        }

        if (readerFragment != null) {
            readerFragment.logReaderPosition(9);
        }
        updateReaderTextFontSizeStyle(increaseSize);
    }

    /**
     * The size is stored before the fragment is asked to refreshVisibleRange.
     */
    public final void updateReaderTextFontSizeStyle(int fontSize) {
        ReaderConfig.setReaderFontSize(fontSize);

        if (readerFragment != null) {
            readerFragment.refreshVisibleRange();
        }
    }

    /**
     * Used only while dragging: it shows the level through the screen mask without saving it. The
     * context must be an Activity, or the cast throws ClassCastException.
     */
    private void setBrightness(int brightness) {
        brightnessSeekBar.setProgress(brightness);
        ScreenUtils.updateScreenBrightnessMask((Activity) getContext(), brightness);
    }

    /**
     * A saved value above 0 is applied through the mask. Otherwise the bar shows the system
     * brightness rescaled from 0-255 to 0-100, and the app brightness is set with -1. For example,
     * 128 gives 128 * 100 / 255 = 50.2, which is truncated to 50 and then clamped to the range 0
     * to 100.
     */
    public final void initBrightness() {
        int brightness = SpData.getSystemBrightness();
        if (brightness > 0) {
            brightnessSeekBar.setProgress(brightness);
            ScreenUtils.updateScreenBrightnessMask((Activity) getContext(), brightness);
        } else {
            brightness = (int) (ScreenUtils.getSystemScreenBrightness(AppConst.getApp()) * 100f / 255f);
            if (brightness > 100) {
                brightness = 100;
            } else if (brightness < 0) {
                brightness = 0;
            }
            brightnessSeekBar.setProgress(brightness);
            ScreenUtils.setAppScreenBrightnes((Activity) getContext(), -1);
        }
    }

    /**
     * These id tests let onClick send each click to the right group.
     */
    public final boolean isColorStyleClickView(int id) {
        return id == R.id.textView_colorStyle0 ||
                id == R.id.textView_colorStyle1 ||
                id == R.id.textView_colorStyle2;
    }

    public final boolean isLayoutStyleClickView(int id) {
        return id == R.id.imageView_layoutStyle0 ||
                id == R.id.imageView_layoutStyle1 ||
                id == R.id.imageView_layoutStyle2;
    }

    public final boolean isFontStyleClickView(int id) {
        return id == R.id.textView_font0 ||
                id == R.id.textView_font1 ||
                id == R.id.textView_font2;
    }

    public final boolean isFontSizeClickView(int id) {
        return id == R.id.imageView_textSizeDown ||
                id == R.id.imageView_textSizeUp;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The groups are tested in turn, and a click matches at most one of them because the ids
        // differ. The tracking call runs for every click, whether or not it matched.
        int id = v.getId();
        if (isFontSizeClickView(id)) {
            handleFontStyleItemClick(id);
        } else if (isColorStyleClickView(id)) {
            handColorStyleItemClick(v, id);
        } else if (isLayoutStyleClickView(id)) {
            handLayoutStyleItemClick(v, id);
        } else if (isFontStyleClickView(id)) {
            handFontStyleItemClick(v, id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handles the two text size buttons. The label is then refreshed from ReaderConfig, so it
     * changes only when the step was saved.
     */
    public final void handleFontStyleItemClick(int id) {
        if (id == R.id.imageView_textSizeDown) {
            reduceReaderTextFontSizeStyle();
            textSizeText.setText(getFontSizeStr());
        } else if (id == R.id.imageView_textSizeUp) {
            increaseReaderTextFontSizeStyle();
            textSizeText.setText(getFontSizeStr());
        }
    }

    public final void handColorStyleItemClick(View view, int id) {
        if (id == R.id.textView_colorStyle0) {
            updateReaderBgStyle(0, view);
        } else if (id == R.id.textView_colorStyle1) {
            updateReaderBgStyle(1, view);
        } else if (id == R.id.textView_colorStyle2) {
            updateReaderBgStyle(2, view);
        }
    }

    public final void handLayoutStyleItemClick(View view, int id) {
        if (id == R.id.imageView_layoutStyle0) {
            updateReaderTextLineSpaceStyle(0, view);
        } else if (id == R.id.imageView_layoutStyle1) {
            updateReaderTextLineSpaceStyle(1, view);
        } else if (id == R.id.imageView_layoutStyle2) {
            updateReaderTextLineSpaceStyle(2, view);
        }
    }

    public final void handFontStyleItemClick(View view, int id) {
        if (id == R.id.textView_font0) {
            updateReaderTextFontStyle(0, view);
        } else if (id == R.id.textView_font1) {
            updateReaderTextFontStyle(1, view);
        } else if (id == R.id.textView_font2) {
            updateReaderTextFontStyle(2, view);
        }
    }

    /**
     * Choosing a colour always leaves night mode and sets the background and text colour styles to
     * the same index, so the two stay paired. The codes logged are 10, 11 and 12 for styles 0 to
     * 2, and then the fragment's applyTheme and showAddLibraryButton are called. refreshUI is not
     * called here.
     */
    public final void updateReaderBgStyle(int style, View view) {
        // The item is marked before the config is written. With no fragment attached, the choice
        // is still saved.
        resetTextColor(view);
        ReaderConfig.setReaderNightMode(false);
        ReaderConfig.setReaderBgStyle(style);

        ReaderConfig.setReaderTextColorStyle(style);

        if (readerFragment != null) {
            if (style == 0) {
                readerFragment.logReaderPosition(10);
            } else if (style == 1) {
                readerFragment.logReaderPosition(11);
            } else if (style == 2) {
                readerFragment.logReaderPosition(12);
            }

            readerFragment.applyTheme();
            readerFragment.showAddLibraryButton();
        }
    }

    /**
     * Saves the line-spacing choice, logs codes 5 to 7 for styles 0 to 2, and asks the fragment to
     * rebuild its list with refreshList.
     */
    public final void updateReaderTextLineSpaceStyle(int style, View view) {
        resetLayoutStyle(view);
        ReaderConfig.setReaderTextLineSpaceStyle(style);

        if (readerFragment != null) {
            if (style == 0) {
                readerFragment.logReaderPosition(5);
            } else if (style == 1) {
                readerFragment.logReaderPosition(6);
            } else if (style == 2) {
                readerFragment.logReaderPosition(7);
            }
            readerFragment.refreshList();
        }
    }

    /**
     * Same pattern for the font: it logs codes 13 to 15, then calls refreshListOnSwipe instead of
     * refreshList.
     */
    public final void updateReaderTextFontStyle(int style, View view) {
        resetFontStyle(view);
        ReaderConfig.setReaderTextFontStyle(style);

        if (readerFragment != null) {
            if (style == 0) {
                readerFragment.logReaderPosition(13);
            } else if (style == 1) {
                readerFragment.logReaderPosition(14);
            } else if (style == 2) {
                readerFragment.logReaderPosition(15);
            }
            readerFragment.refreshListOnSwipe();
        }
    }
}
