/*
 * Provides the reader screen's bottom menu: a bar with chapter, light/dark, listen, comment and
 * setting entries, plus a seek bar and a percent label for reading progress. Both the entries and
 * the seek bar act on a ReaderFragment passed in through setReaderFragment. Each use checks the
 * fragment for null, so after clearReaderFragment the fragment calls are skipped. Progress lives
 * on the seek bar as an integer from 0 to 10000; updateProgress reads it from the fragment's
 * current subtitle info, and the end of a drag sends it back as a percent. show and animateOut
 * slide the bar in and out over 300 ms, and applyTheme recolors every part from ReaderConfig's
 * night-mode and background settings.
 */
package com.cynonor.goodfm.view.reader;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.SubtitleInfo;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.player.fragment.ReaderFragment;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.ReaderConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public class ReaderMenuMain extends RelativeLayout implements View.OnClickListener {

    public Context context;
    public LinearLayout menuBar;
    public ImageView chapterIcon;
    public ImageView lightDarkIcon;
    public ImageView listenIcon;
    public ImageView commentIcon;
    public ImageView settingIcon;
    public TextView chapterText;
    public TextView lightDarkText;
    public TextView listenText;
    public TextView commentText;
    public TextView settingText;
    public TextView percentText;
    public SeekBar progressSeekBar;
    /**
     * Two-decimal formatter for the percent label, for example "45.67".
     */
    public DecimalFormat percentFormat;

    public ReaderFragment readerFragment;
    public View topLine;

    public ReaderMenuMain(Context context) {
        this(context, null);
    }

    public ReaderMenuMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflated into this view; every findViewById lookup below depends on that layout's ids.
        LayoutInflater.from(context).inflate(R.layout.view_reader_menu_main, this, true);

        menuBar = findViewById(R.id.layoutMenuBar);
        topLine = findViewById(R.id.topLine);
        percentText = findViewById(R.id.tvPercent);
        progressSeekBar = findViewById(R.id.seekBarProgress);
        chapterIcon = findViewById(R.id.ivChapterMenu);
        lightDarkIcon = findViewById(R.id.ivLightDarkMenu);
        listenIcon = findViewById(R.id.ivListenMenu);
        commentIcon = findViewById(R.id.ivCommentMenu);
        settingIcon = findViewById(R.id.ivSettingMenu);
        chapterText = findViewById(R.id.tvChapterMenu);
        lightDarkText = findViewById(R.id.tvLightDarkMenu);
        listenText = findViewById(R.id.tvListenMenu);
        commentText = findViewById(R.id.tvCommentMenu);
        settingText = findViewById(R.id.tvSettingMenu);

        // The click targets are the containers around each icon and label, and onClick dispatches
        // on their ids.
        findViewById(R.id.menuChapter).setOnClickListener(this);
        findViewById(R.id.menuLightDark).setOnClickListener(this);
        findViewById(R.id.menuListen).setOnClickListener(this);
        findViewById(R.id.menuComment).setOnClickListener(this);
        findViewById(R.id.menuSetting).setOnClickListener(this);

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and turn off auto-hide. Calls to setProgress
                // from updateProgress pass fromUser as false and are ignored here.
                if (fromUser) {
                    if (readerFragment != null) {
                        // Dragging turns off the fragment's auto-hide, so the menu stays up while
                        // the user seeks.
                        readerFragment.setAutoHideEnabled(false);
                    }
                    // For example, progress 4567 gives 45.67, and the label reads "45.67%".
                    float percent = seekBar.getProgress() * 100f / 10000;
                    percentText.setText(percentFormat.format(percent) + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The reader seeks only when the finger lifts, not during the drag; updateProgress
                // then resets the bar and label from the fragment's subtitle info.
                float percent = seekBar.getProgress() * 100f / 10000;
                if (readerFragment != null) {
                    readerFragment.seekToPercent(percent);
                }
                updateProgress();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Created after the listener is attached; the listener reads it only from later callbacks.
        percentFormat = new DecimalFormat("0.00");
    }

    public final void onCommentClick() {
        // A tap that comes too soon after the previous one is dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (readerFragment != null) {
            // Logs position 18 and asks the fragment to play the current chapter.
            readerFragment.logReaderPosition(18);
            readerFragment.playCurrentChapter();
        }
    }


    public final void onListenClick() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (readerFragment != null) {
            readerFragment.logReaderPosition(19);
        }
        // Switches the player screen to its first tab, even when no fragment is attached.
        if (PlayerActivity.currentInstance != null) {
            PlayerActivity.currentInstance.selectFirstTab();
        }
    }


    public void updateProgress() {
        // Max is set on every call, so the 0..10000 scale holds even if something else changed it.
        progressSeekBar.setMax(10000);
        // With no fragment or no subtitle info, the bar and label keep their old values, but the
        // theme is still applied.
        if (readerFragment == null || readerFragment.getCurrentSubtitleInfo() == null) {
            ;
        } else {
            SubtitleInfo subtitle = readerFragment.getCurrentSubtitleInfo();
            // A total of 0 returns here, before the theme is applied.
            if (subtitle.getTotal() == 0)
                return;
            int progress = subtitle.getProgress();
            int max = subtitle.getTotal();

            // progress is scaled to 0..10000 (percent with two decimals)
            progress = progress * 10000;
            try {
                progress = progress / max;
            } catch (ArithmeticException e) {
                LogUtils.e(e.getMessage());
                progress = 0;
            }
            // Caps the bar when progress is larger than the total.
            if (progress > 10000) {
                progress = 10000;
            }
            progressSeekBar.setProgress(progress);
            float percent = progress * 100f / 10000f;
            percentText.setText(percentFormat.format(percent) + "%");
        }
        applyTheme();
    }

    public void clearReaderFragment() {
        readerFragment = null;
    }

    public void setReaderFragment(@NotNull ReaderFragment readerFragment) {
        this.readerFragment = readerFragment;
    }


    public void applyTheme() {
        if (ReaderConfig.getReaderNightMode()) {
            menuBar.setBackgroundColor(CompatUtils.getColor(R.color.reader_menu_panel_background));
            topLine.setBackgroundColor(CompatUtils.getColor(R.color.color_reader_menu_line));
            percentText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_percent_text_fff));
            // The current drawable's bounds are saved and put on the new one, so the new track
            // draws at the same size without waiting for another layout pass.
            Rect rect = progressSeekBar.getProgressDrawable().getBounds();
            progressSeekBar.setProgressDrawable(CompatUtils.getDrawable(R.drawable.reader_seekbar_style));
            progressSeekBar.getProgressDrawable().setBounds(rect);
            chapterIcon.setImageResource(R.drawable.reader_menu_chapter);
            lightDarkIcon.setImageResource(R.drawable.reader_menu_light);
            listenIcon.setImageResource(R.drawable.reader_menu_listen);
            commentIcon.setImageResource(R.drawable.reader_menu_comment);
            settingIcon.setImageResource(R.drawable.reader_menu_setting);
            chapterText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_fff));
            lightDarkText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_fff));
            // In night mode the toggle reads str_light; in day mode it reads str_dark.
            lightDarkText.setText(R.string.str_light);
            listenText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_fff));
            commentText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_fff));
            settingText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_fff));
        } else {
            // Background styles 0 to 2 each pick a bar color; any other value leaves the bar's
            // current color.
            switch (ReaderConfig.getReaderBgStyle()) {
                case 0:
                    menuBar.setBackgroundColor(CompatUtils.getColor(R.color.xo_color_bg0));
                    break;
                case 1:
                    menuBar.setBackgroundColor(CompatUtils.getColor(R.color.xo_color_bg1));
                    break;
                case 2:
                    menuBar.setBackgroundColor(CompatUtils.getColor(R.color.xo_color_bg2));
                    break;
                default:
                    break;
            }
            topLine.setBackgroundColor(CompatUtils.getColor(R.color.color_reader_menu_line2));
            percentText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_percent_text_ff15151a));
            Rect rect = progressSeekBar.getProgressDrawable().getBounds();
            progressSeekBar.setProgressDrawable(CompatUtils.getDrawable(R.drawable.reader_seekbar_style2));
            progressSeekBar.getProgressDrawable().setBounds(rect);
            chapterIcon.setImageResource(R.drawable.reader_menu_chapter_black);
            lightDarkIcon.setImageResource(R.drawable.reader_menu_dark);
            listenIcon.setImageResource(R.drawable.reader_menu_listen_black);
            commentIcon.setImageResource(R.drawable.reader_menu_comment_black);
            settingIcon.setImageResource(R.drawable.reader_menu_setting_black);
            chapterText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_000));
            lightDarkText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_000));
            lightDarkText.setText(R.string.str_dark);
            listenText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_000));
            commentText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_000));
            settingText.setTextColor(CompatUtils.getColor(R.color.color_reader_menu_text_000));
        }
    }


    public void show() {
        // The bar starts one bar height below its place and slides up; before the first measure
        // that height is 0, so the bar simply appears.
        menuBar.setTranslationY(menuBar.getMeasuredHeight());
        // setListener(null) removes the listener that animateOut left on the view's shared
        // animator; without it, that listener's onEnd would run again when this slide finishes.
        menuBar.animate().translationY(0).setDuration(300).setListener(null);

        // Draws the bar above its sibling views.
        menuBar.bringToFront();
        updateProgress();
    }


    public final void onSettingClick() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (readerFragment != null) {
            readerFragment.logReaderPosition(4);
            // Logs position 4 and opens the reading settings menu.
            readerFragment.showReadMenu();
        }
    }

    public final void onChapterClick() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (readerFragment != null) {
            readerFragment.logReaderPosition(1);
            // Logs position 1 and opens the episodes dialog.
            readerFragment.showEpisodesDialog();
        }
    }

    public final void onLightDarkClick() {
        // Night mode is flipped and saved before the fragment is told, so the fragment's
        // applyTheme reads the new value; position 2 is logged when switching to night and 3 when
        // switching to day.
        boolean nightMode = !ReaderConfig.getReaderNightMode();
        ReaderConfig.setReaderNightMode(nightMode);

        if (readerFragment != null) {
            if (nightMode) {
                readerFragment.logReaderPosition(2);
            } else {
                readerFragment.logReaderPosition(3);
            }
            readerFragment.applyTheme();
            readerFragment.showAddLibraryButton();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menuChapter) {
            onChapterClick();
        } else if (id == R.id.menuLightDark) {
            onLightDarkClick();
        } else if (id == R.id.menuSetting) {
            onSettingClick();
        } else if (id == R.id.menuListen) {
            onListenClick();
        } else if (id == R.id.menuComment) {
            onCommentClick();
        }
        // Recorded for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void animateOut(Runnable onEnd) {
        // Starts from the resting position and slides down by the bar's height.
        menuBar.setTranslationY(0);
        menuBar.animate()
                .setDuration(300)
                .translationY(menuBar.getMeasuredHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // onEnd must not be null, and it runs only once the slide has finished.
                        onEnd.run();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }
}
