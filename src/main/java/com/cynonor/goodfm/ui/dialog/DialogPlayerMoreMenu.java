/*
 * Builds the player's bottom-sheet settings menu for one book and chapter. It shows a book header,
 * then rows for voice, sound quality, sleep timer and playback speed, plus close, detail, car mode
 * and report buttons. initData looks up the views and calls each init method, which reads the
 * current setting from stored preferences, the chapter or the book, and highlights the matching
 * option through its update method. initListener then wires the remaining buttons using views that
 * initData assigns, so initData must run first. Each option click repaints its row, then reports
 * the choice to OnMenuClickListener, then records the click for analytics.
 */
package com.cynonor.goodfm.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.common.BookImageView;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mmkv.MMKV;

public class DialogPlayerMoreMenu extends BaseDialog {
    public ImageView reportErrorView;
    public ImageView carModeView;
    public TextView closeView;
    public LinearLayout dialogBgLayout;

    public ScrollView scrollView;
    public ConstraintLayout bookDetailLayout;

    public SwipeBackLayout swipeBackLayout;
    /**
     * Tracks whether the scroll view is at its top; onScrollChanged keeps it in step with the
     * swipe-to-dismiss gesture switch.
     */
    public boolean isAtTop = true;

    public OnMenuClickListener listener;
    public Book book;
    public Chapter chapter;
    /**
     * Stay null when initVoiceSelection hides the voice row, because they are looked up only in
     * its visible branch.
     */
    public TextView femaleVoiceView = null;
    public TextView maleVoiceView = null;

    public TextView losslessView = null;
    public TextView hdView = null;
    public TextView standardView = null;
    public TextView fluentView = null;

    /**
     * The sleep option currently highlighted: -1 for end of chapter, 0 for none, otherwise
     * minutes. onTimedOffSelected compares taps against it to toggle the timer off.
     */
    public int sleepMinutes = 0;
    public TextView endOfChapterView = null;
    public TextView sleep15MinView = null;
    public TextView sleep30MinView = null;
    public TextView sleep60MinView = null;
    public TextView sleep90MinView = null;
    public TextView sleep120MinView = null;

    /**
     * Speed buttons are matched by speed times 100 in updateSpeedSelection, e.g. 1.25 becomes 125.
     */
    public TextView speed05View = null;
    public TextView speed075View = null;
    public TextView speed10View = null;
    public TextView speed125View = null;
    public TextView speed15View = null;
    public TextView speed20View = null;

    /**
     * Stores the book, chapter and listener that the init methods and click handlers read later;
     * no views are looked up here because the layout is set only in onCreate.
     */
    public DialogPlayerMoreMenu(Context context, Book book, Chapter chapter,
                                OnMenuClickListener listener) {
        super(context);
        this.listener = listener;
        this.book = book;
        this.chapter = chapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_more_menu);
    }

    @SuppressLint("SetTextI18n")
    public final void bindBookInfo() {
        // 初始化曲目封面
        BookImageView bookImageView = findViewById(R.id.ivBookCover);
        // The cover, name and author come straight from the book.
        ImageLoaderUtils.with(context).loadImage(book.cover, bookImageView);
        // 初始化曲目名称
        TextView bookName = findViewById(R.id.tvBookName);
        bookName.setText(book.bookName);
        TextViewUtils.setPopMediumStyle(bookName);
        // 初始化曲目播放量
        TextView playsView = findViewById(R.id.tvPlays);
        TextViewUtils.setPopRegularStyle(playsView);
        StringBuilder playCountBuilder = new StringBuilder();
        // Prefers the preformatted playCountDisplay and falls back to the raw playCount when that
        // text is null or empty, e.g. playCountDisplay "" with playCount 1200 gives "1200 Plays".
        if(TextUtils.isEmpty(book.playCountDisplay)){
            playCountBuilder.append(book.playCount);
        }else{
            playCountBuilder.append(book.playCountDisplay);
        }
        playCountBuilder.append(" Plays");
        playsView.setText(playCountBuilder.toString());
        // 初始化作者
        TextView authorView = findViewById(R.id.tvBookAuthor);
        TextViewUtils.setPopRegularStyle(authorView);
        authorView.setText(book.getPseudonym());
    }

    public final void initSpeedMenu() {
        TextViewUtils.setPopMediumStyle(findViewById(R.id.tvPlaySpeed));
        speed05View = findViewById(R.id.tvPlaySpeed05x);
        speed05View.setOnClickListener(view -> onSpeed05Click(view));
        speed075View = findViewById(R.id.tvPlaySpeed075x);
        speed075View.setOnClickListener(view -> onSpeed075Click(view));
        speed10View = findViewById(R.id.tvPlaySpeed10x);
        speed10View.setOnClickListener(view -> onSpeed10Click(view));
        speed125View = findViewById(R.id.tvPlaySpeed125x);
        speed125View.setOnClickListener(view -> onSpeed125Click(view));
        speed15View = findViewById(R.id.tvPlaySpeed15x);
        speed15View.setOnClickListener(view -> onSpeed15Click(view));
        speed20View = findViewById(R.id.tvPlaySpeed20x);
        speed20View.setOnClickListener(view -> onSpeed20Click(view));
        // 初始化选中的播放速度
        int currentSpeed = (int) (MMKV.defaultMMKV().decodeFloat("sp.player.speed", 1.0f) * 100);
        updateSpeedSelection(currentSpeed);
    }

    /**
     * Resets all six buttons to the unselected look, then highlights only the one whose case
     * matches; any other value, e.g. 110, leaves all six unselected. The end buttons use left and
     * right shaped drawables and the inner ones a middle shape, so the highlight fits the
     * segmented row.
     */
    public final void updateSpeedSelection(int currentSpeed) {
        // 默认
        speed05View.setBackgroundResource(0);
        SkinUtils.Companion.setTextColor2(speed05View, R.color.color_player_menu_setting);
        speed075View.setBackgroundResource(0);
        SkinUtils.Companion.setTextColor2(speed075View, R.color.color_player_menu_setting);
        speed10View.setBackgroundResource(0);
        SkinUtils.Companion.setTextColor2(speed10View, R.color.color_player_menu_setting);
        speed125View.setBackgroundResource(0);
        SkinUtils.Companion.setTextColor2(speed125View, R.color.color_player_menu_setting);
        speed15View.setBackgroundResource(0);
        SkinUtils.Companion.setTextColor2(speed15View, R.color.color_player_menu_setting);
        speed20View.setBackgroundResource(0);
        SkinUtils.Companion.setTextColor2(speed20View, R.color.color_player_menu_setting);

        // 选中
        switch (currentSpeed) {
            case 50:
                speed05View.setBackgroundResource(R.drawable.shape_player_menu_button_selected_left);
                SkinUtils.Companion.setTextColor2(speed05View, R.color.color_player_menu_setting_item_select);
                break;
            case 75:
                speed075View.setBackgroundResource(R.drawable.shape_player_menu_button_selected_middle);
                SkinUtils.Companion.setTextColor2(speed075View, R.color.color_player_menu_setting_item_select);
                break;
            case 100:
                speed10View.setBackgroundResource(R.drawable.shape_player_menu_button_selected_middle);
                SkinUtils.Companion.setTextColor2(speed10View, R.color.color_player_menu_setting_item_select);
                break;
            case 125:
                speed125View.setBackgroundResource(R.drawable.shape_player_menu_button_selected_middle);
                SkinUtils.Companion.setTextColor2(speed125View, R.color.color_player_menu_setting_item_select);
                break;
            case 150:
                speed15View.setBackgroundResource(R.drawable.shape_player_menu_button_selected_middle);
                SkinUtils.Companion.setTextColor2(speed15View, R.color.color_player_menu_setting_item_select);
                break;
            case 200:
                speed20View.setBackgroundResource(R.drawable.shape_player_menu_button_selected_right);
                SkinUtils.Companion.setTextColor2(speed20View, R.color.color_player_menu_setting_item_select);
                break;
        }
    }

    /**
     * Repaints before notifying, so the row already shows the new speed. The listener receives a
     * display label such as "0.5X" rather than a number; the other speed handlers follow the same
     * pattern.
     */
    @SensorsDataInstrumented
    public final void onSpeed05Click(View view) {
        updateSpeedSelection(50);
        listener.onSpeedSelected("0.5X");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSpeed075Click(View view) {
        updateSpeedSelection(75);
        listener.onSpeedSelected("0.75X");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSpeed10Click(View view) {
        updateSpeedSelection(100);
        listener.onSpeedSelected("1.0X");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSpeed125Click(View view) {
        updateSpeedSelection(125);
        listener.onSpeedSelected("1.25X");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSpeed15Click(View view) {
        updateSpeedSelection(150);
        listener.onSpeedSelected("1.5X");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSpeed20Click(View view) {
        updateSpeedSelection(200);
        listener.onSpeedSelected("2.0X");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the same reset-then-highlight scheme as the speed row, keyed on preference strings, and
     * any unrecognized string highlights lossless. A switch on a null String throws
     * NullPointerException, so callers must pass a non-null key.
     */
    public final void updateQualitySelection(String quality) {
        losslessView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(losslessView, R.color.color_player_menu_setting);
        hdView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(hdView, R.color.color_player_menu_setting);
        standardView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(standardView, R.color.color_player_menu_setting);
        fluentView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(fluentView, R.color.color_player_menu_setting);

        switch (quality) {
            case "quality.lossless":
                losslessView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(losslessView, R.color.color_player_menu_setting_item_select);
                break;
            case "quality.hd":
                hdView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(hdView, R.color.color_player_menu_setting_item_select);
                break;
            case "quality.standard":
                standardView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(standardView, R.color.color_player_menu_setting_item_select);
                break;
            case "quality.fluent":
                fluentView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(fluentView, R.color.color_player_menu_setting_item_select);
                break;
            default:
                losslessView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(losslessView, R.color.color_player_menu_setting_item_select);
                break;
        }
    }

    public final void initSoundQualityMenu() {
        TextViewUtils.setPopMediumStyle(findViewById(R.id.tvSoundQualitySelectionTitle));
        losslessView = findViewById(R.id.tvSoundLossless);
        // Each label shows an estimated size: chapter.playTime times a bitrate constant, divided
        // by 8, e.g. 600 * 320000 / 8 = 24,000,000 for lossless. The long literals keep the
        // product in long arithmetic, since 7000 * 320000 = 2,240,000,000 would overflow int.
        losslessView.setText(String.format(StringUtil.getStrWithResId(R.string.str_player_menu_setting_sound_quality_lossless), FileUtils.getSoundSize(chapter.playTime * 320000L / 8L)));
        losslessView.setOnClickListener(view -> onLosslessClick(view));
        hdView = findViewById(R.id.tvSoundHD);
        // The HD, standard and fluent labels apply the same formula with 128000, 64000 and 48000.
        hdView.setText(String.format(StringUtil.getStrWithResId(R.string.str_player_menu_setting_sound_quality_hd), FileUtils.getSoundSize(chapter.playTime * 128000L / 8L)));
        hdView.setOnClickListener(view -> onHdClick(view));
        standardView = findViewById(R.id.tvSoundStandard);
        standardView.setText(String.format(StringUtil.getStrWithResId(R.string.str_player_menu_setting_sound_quality_standard), FileUtils.getSoundSize(chapter.playTime * 64000L / 8L)));
        standardView.setOnClickListener(view -> onStandardClick(view));
        fluentView = findViewById(R.id.tvSoundFluent);
        fluentView.setText(String.format(StringUtil.getStrWithResId(R.string.str_player_menu_setting_sound_quality_fluent), FileUtils.getSoundSize(chapter.playTime * 48000L / 8L)));
        fluentView.setOnClickListener(view -> onFluentClick(view));

        // 初始化播放质量选择
        String currentQuality = chapter.quality > PlayerHelper.Companion.qualityToBitrate(SpData.getPlayQuality()) ? PlayerHelper.Companion.bitrateToQuality(chapter.quality) : SpData.getPlayQuality();
        updateQualitySelection(currentQuality);
    }

    /**
     * Quality clicks pass the listener the bitrate mapped from the key, not the key itself, after
     * repainting the row.
     */
    @SensorsDataInstrumented
    public final void onLosslessClick(View view) {
        updateQualitySelection("quality.lossless");
        listener.onQualitySelected(PlayerHelper.Companion.selectedQualityToBitrate("quality.lossless"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onHdClick(View view) {
        updateQualitySelection("quality.hd");
        listener.onQualitySelected(PlayerHelper.Companion.selectedQualityToBitrate("quality.hd"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onStandardClick(View view) {
        updateQualitySelection("quality.standard");
        listener.onQualitySelected(PlayerHelper.Companion.selectedQualityToBitrate("quality.standard"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onFluentClick(View view) {
        updateQualitySelection("quality.fluent");
        listener.onQualitySelected(PlayerHelper.Companion.selectedQualityToBitrate("quality.fluent"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Writes sleepMinutes before repainting, so the next onTimedOffSelected call can detect a
     * repeat tap. A value of 0, or any value without a case, leaves every option unselected.
     */
    public final void updateSleepSelection(int minute) {
        sleepMinutes = minute;

        endOfChapterView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(endOfChapterView, R.color.color_player_menu_setting);
        sleep15MinView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(sleep15MinView, R.color.color_player_menu_setting);
        sleep30MinView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(sleep30MinView, R.color.color_player_menu_setting);
        sleep60MinView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(sleep60MinView, R.color.color_player_menu_setting);
        sleep90MinView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(sleep90MinView, R.color.color_player_menu_setting);
        sleep120MinView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(sleep120MinView, R.color.color_player_menu_setting);

        switch (minute) {
            case -1:
                endOfChapterView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(endOfChapterView, R.color.color_player_menu_setting_item_select);
                break;
            case 15:
                sleep15MinView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(sleep15MinView, R.color.color_player_menu_setting_item_select);
                break;
            case 30:
                sleep30MinView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(sleep30MinView, R.color.color_player_menu_setting_item_select);
                break;
            case 60:
                sleep60MinView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(sleep60MinView, R.color.color_player_menu_setting_item_select);
                break;
            case 90:
                sleep90MinView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(sleep90MinView, R.color.color_player_menu_setting_item_select);
                break;
            case 120:
                sleep120MinView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(sleep120MinView, R.color.color_player_menu_setting_item_select);
                break;
        }
    }

    public final void initTimedOffMenu() {
        TextViewUtils.setPopMediumStyle(findViewById(R.id.tvTimedOff));
        endOfChapterView = findViewById(R.id.tvTimedOffEndOfChapter);
        endOfChapterView.setOnClickListener(view -> onEndOfChapterClick(view));
        sleep15MinView = findViewById(R.id.tvTimedOff15Min);
        sleep15MinView.setOnClickListener(view -> onSleep15MinClick(view));
        sleep30MinView = findViewById(R.id.tvTimedOff30Min);
        sleep30MinView.setOnClickListener(view -> onSleep30MinClick(view));
        sleep60MinView = findViewById(R.id.tvTimedOff60Min);
        sleep60MinView.setOnClickListener(view -> onSleep60MinClick(view));
        sleep90MinView = findViewById(R.id.tvTimedOff90Min);
        sleep90MinView.setOnClickListener(view -> onSleep90MinClick(view));
        sleep120MinView = findViewById(R.id.tvTimedOff120Min);
        sleep120MinView.setOnClickListener(view -> onSleep120MinClick(view));

        // 初始化睡眠时间选择
        int sleepTime = SpData.getPlayerSleepTime();
        updateSleepSelection(sleepTime);
    }

    @SensorsDataInstrumented
    public final void onEndOfChapterClick(View view) {
        // End of chapter is encoded as -1, the value updateSleepSelection highlights on
        // endOfChapterView.
        onTimedOffSelected(-1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSleep15MinClick(View view) {
        // Timer clicks go through onTimedOffSelected rather than straight to the listener, so a
        // repeat tap clears the timer.
        onTimedOffSelected(15);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSleep30MinClick(View view) {
        onTimedOffSelected(30);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSleep60MinClick(View view) {
        onTimedOffSelected(60);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSleep90MinClick(View view) {
        onTimedOffSelected(90);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onSleep120MinClick(View view) {
        onTimedOffSelected(120);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Type 1 highlights male and type 2 highlights female; any other type, e.g. 0, leaves both
     * unselected. The method reads both voice views, which are assigned only when
     * initVoiceSelection shows the voice row.
     */
    public final void updateVoiceType(int type) {
        femaleVoiceView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(femaleVoiceView, R.color.color_player_menu_setting);
        maleVoiceView.setBackgroundResource(R.drawable.shape_player_menu_button_default);
        SkinUtils.Companion.setTextColor2(maleVoiceView, R.color.color_player_menu_setting);

        switch (type) {
            case 1:
                maleVoiceView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(maleVoiceView, R.color.color_player_menu_setting_item_select);
                break;
            case 2:
                femaleVoiceView.setBackgroundResource(R.drawable.shape_player_menu_button_selected);
                SkinUtils.Companion.setTextColor2(femaleVoiceView, R.color.color_player_menu_setting_item_select);
                break;
        }
    }

    public final void initVoiceSelection() {
        // 初始化音色选择UI
        View voiceSelectionTopLine = findViewById(R.id.vVoiceSelectionTopLine);
        TextView voiceSelectionTitle = findViewById(R.id.tvVoiceSelectionTitle);
        LinearLayout voiceSelection = findViewById(R.id.llVoiceSelection);
        // The voice row is shown only when the book's tts value is nonzero and both chapter cdn
        // strings are non-empty. Otherwise the divider, title and button row are hidden and the
        // voice views stay unassigned.
        if(book.getTts() == 0 || TextUtils.isEmpty(chapter.getCdn()) || TextUtils.isEmpty(chapter.getCdn2())){
            voiceSelectionTopLine.setVisibility(View.GONE);
            voiceSelectionTitle.setVisibility(View.GONE);
            voiceSelection.setVisibility(View.GONE);
        }else{
            voiceSelectionTopLine.setVisibility(View.VISIBLE);
            voiceSelectionTitle.setVisibility(View.VISIBLE);
            voiceSelection.setVisibility(View.VISIBLE);
            TextViewUtils.setPopMediumStyle(voiceSelectionTitle);
            // 初始化女声选择
            femaleVoiceView = findViewById(R.id.tvVoiceSelectionFemale);
            TextViewUtils.setPopRegularStyle(femaleVoiceView);
            femaleVoiceView.setOnClickListener(view -> onVoiceFemaleClick(view));
            // 初始化男声选择
            maleVoiceView = findViewById(R.id.tvVoiceSelectionMale);
            TextViewUtils.setPopRegularStyle(maleVoiceView);
            maleVoiceView.setOnClickListener(view -> onVoiceMaleClick(view));
            // 初始化选中的音色
            updateVoiceType(book.getTtsSelectedType());
        }
    }

    @SensorsDataInstrumented
    public final void onVoiceFemaleClick(View view) {
        // Passes 2 both to the highlight and to the listener, so the listener gets the same code
        // that updateVoiceType uses for female.
        updateVoiceType(2);
        listener.onVoiceTypeSelected(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onVoiceMaleClick(View view) {
        // 1 stands for male in both the highlight and the listener call.
        updateVoiceType(1);
        listener.onVoiceTypeSelected(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void fitWindowToScreen() {
        // Anchors the dialog to the bottom edge and sets its width to the display width. The decor
        // padding is zeroed so the content spans that full width without insets.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = display.getWidth();
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initData() {
        swipeBackLayout = findViewById(R.id.sbl);
        // The swipe layout closes the dialog on a drag from the top; its listener is attached
        // later in initListener.
        swipeBackLayout.setDirectionMode(SwipeBackLayout.FROM_TOP);
        // 背景
        dialogBgLayout = findViewById(R.id.llDialogBg);
        // getTargetResId returns 0 when no skinned variant exists, and then the default drawable
        // is used.
        int bgResId = SkinUtils.getTargetResId(R.drawable.shape_dialog_bg_player_menu_setting);
        dialogBgLayout.setBackgroundResource(bgResId != 0 ? bgResId : R.drawable.shape_dialog_bg_player_menu_setting);
        // 初始化标题
        TextViewUtils.setPopSemiBoldStyle(findViewById(R.id.tvSetting));
        scrollView = findViewById(R.id.scrollview);
        // Scroll changes drive onScrollChanged, which switches the swipe gesture on and off.
        scrollView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
        // 图标
        reportErrorView = findViewById(R.id.ivReportError);
        carModeView = findViewById(R.id.ivCarMode);
        // 关闭按钮
        closeView = findViewById(R.id.tvClose);
        TextViewUtils.setPopRegularStyle(closeView);
        // 详情
        bookDetailLayout = findViewById(R.id.clBookDetail);
        // 绑定曲目信息
        bindBookInfo();
        // 初始化音色选择
        initVoiceSelection();
        // 初始化音质选择
        initSoundQualityMenu();
        // 初始化定时关闭
        initTimedOffMenu();
        // 初始化播放速度
        initSpeedMenu();
    }

    /**
     * Reads the view's current scrollY rather than the callback arguments. The swipe gesture is
     * enabled only at scrollY 0, so a downward drag while the content is scrolled moves the
     * content instead of closing the dialog.
     */
    public final void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        isAtTop = view.getScrollY() <= 0;
        swipeBackLayout.setEnableGesture(isAtTop);
    }

    @Override
    public void initListener() {
        swipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onSwipePositionChanged(View view, float leftOrRightScrollDistance, float upAndDownScrollDistance) {

            }

            @Override
            public void onSwipeFinished(View view, boolean hide) {
                // A finished swipe dismisses only when the layout reports hide; position updates
                // are ignored.
                if (hide) {
                    dismiss();
                }
            }
        });

        // 关闭
        closeView.setOnClickListener(v -> onCloseClick(v));
        // 详情
        bookDetailLayout.setOnClickListener(v -> onBookDetailClick(v));
        // 车载模式
        carModeView.setOnClickListener(v -> onCarModeClick(v));
        // 报错
        reportErrorView.setOnClickListener(v -> onReportErrorClick(v));
    }

    @Override
    public void initView() {

    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onBookDetailClick(View view) {
        // Detail, car mode and report clicks notify the listener before dismissing, so the
        // listener runs while the dialog is still showing.
        listener.onBookDetailClick();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCarModeClick(View view) {
        listener.onCarModeClick();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onReportErrorClick(View view) {
        listener.onReportErrorClick();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Selecting the already active option clears the timer (0)
    public final void onTimedOffSelected(int time) {
        // For example, with sleepMinutes 30, tapping 30 sends 0 and clears the highlight, while
        // tapping 60 sends 60. Tapping end of chapter twice likewise sends -1, then 0.
        if (sleepMinutes == time) {
            updateSleepSelection(0);
            listener.onSleepTimeSelected(0);
        } else {
            updateSleepSelection(time);
            listener.onSleepTimeSelected(time);
        }
    }

    /**
     * Callbacks receive values that are already converted: sleep minutes with -1 for end of
     * chapter and 0 for off, voice type 1 or 2, a speed label such as "1.5X", and a bitrate from
     * PlayerHelper for quality.
     */
    public interface OnMenuClickListener {
        void onReportErrorClick();

        void onCarModeClick();

        void onSleepTimeSelected(int minute);

        void onBookDetailClick();

        void onVoiceTypeSelected(int voiceType);

        void onSpeedSelected(String speed);

        void onQualitySelected(int quality);
    }
}
