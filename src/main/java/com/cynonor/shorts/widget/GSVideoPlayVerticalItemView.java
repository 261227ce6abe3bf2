/*
 * Shows a store book as a full-width card with cover, title, intro, episode count and up to two
 * label chips, plus a preview video of the first chapter. initView overrides the base class: it
 * inflates the layout, hides the play row on narrow screens and wires the sound button. setData
 * hands the data to the base class, then fills the views. Playback follows the same steps as the
 * horizontal card: resumePlayback prepares the inherited bookInfo's file or restarts the player,
 * onVideoReady starts it and swaps the cover for the sound icon, and stopPlayback pauses and
 * restores the cover. Mute state is the one flag kept in SpData.
 */
package com.cynonor.shorts.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsViewVideoVerticalItemLayoutBinding;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.player.GSSimplePlayer;
import com.cynonor.shorts.utils.GSStorePlayerHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.utils.ScreenUtils;

import java.util.List;

public class GSVideoPlayVerticalItemView extends GSBaseBookItemView {

    /**
     * Assigned only in initView; the methods below read it without a null check.
     */
    public GsViewVideoVerticalItemLayoutBinding binding;

    /**
     * Same meaning as in the horizontal item: the last value passed to setMusicIsClose, with true
     * meaning sound on. Taps toggle from the saved state in SpData rather than this field.
     */
    public boolean musicMuted = false;

    /**
     * Sets up no views itself; binding stays null until initView runs.
     */
    public GSVideoPlayVerticalItemView(Context context) {
        super(context);
    }

    /**
     * Hides the cover behind the video and shows the sound icon that matches the saved mute flag.
     */
    private void showMusicIcon() {
        binding.imgMusic.setVisibility(VISIBLE);
        binding.viewBottomBg.setVisibility(VISIBLE);
        binding.bookImage.setVisibility(INVISIBLE);

        if (SpData.getStorePlayerMute()) {
            binding.imgMusic.setImageResource(R.drawable.gs_ic_video_play_music_close);
        } else {
            binding.imgMusic.setImageResource(R.drawable.gs_ic_video_play_music);
        }
    }

    /**
     * Runs from a post after layout, since the title's line count is known only then: a one-line
     * title lets the intro use 4 lines, and a longer title leaves it 3.
     */
    private void adjustIntroLines() {
        if (binding.tvBookName.getLineCount() == 1) {
            binding.bookIntro.setMaxLines(4);
        } else {
            binding.bookIntro.setMaxLines(3);
        }
    }

    @Override
    public void setData(List<GSStoreItemInfo> list, GSStoreItemInfo bean, String paramName, String name, String code, int position, boolean isLayout, String openType, boolean tts, int currentPosition, boolean landscape, String currentPageName) {
        // Checked before super.setData, so a destroyed activity passes nothing on to the base
        // class.
        if (getContext() instanceof Activity &&
                CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        // The base class receives the data before the empty check below, so an empty list still
        // reaches it while these views keep their old content.
        super.setData(list, bean, paramName, name, code, position, isLayout, openType, tts, currentPosition, landscape, currentPageName);
        if (list == null || list.size() == 0) {
            return;
        }

        // Style takes 5dp converted to pixels.
        binding.simplePlayer.setStyle(DimensionPixelUtil.dip2px(context, 5));
        binding.imgMusic.setVisibility(GONE);
        binding.viewBottomBg.setVisibility(GONE);
        ImageLoaderUtils.with(getContext()).loadImage(bean.getCover(), binding.bookImage);
        TextViewUtils.setText(binding.tvBookName, bean.getBookName());
        TextViewUtils.setText(binding.bookIntro, bean.getIntroduction());
        // The chapter count is turned into a string and formatted into R.string.str_ep.
        TextViewUtils.setText(binding.bookChapter, String.format(getContext().getString(R.string.str_ep), bean.getChapterCount() + ""));

        // Posted so the title has been laid out before its line count is read.
        binding.tvBookName.post(this::adjustIntroLines);

        // 显示标签
        binding.labelFlow.clear();
        List<String> labels = bean.getLabels();
        if (!ListUtils.isEmpty(labels)) {
            binding.labelFlow.setVisibility(VISIBLE);

            // At most two chips; the continue skips any slot past the end of the list, so a
            // one-label list adds a single chip.
            for (int i = 0; i < 2; i++) {
                if (i >= labels.size()) {
                    continue;
                }
                TextView textView = new TextView(getContext());
                SkinUtils.setTextColor(textView, R.color.gs_discover_item_flow_text);
                TextViewUtils.setPopRegularStyle(textView, labels.get(i));
                TextViewUtils.setTextSizeDp(textView, 11);
                textView.setIncludeFontPadding(false);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                if (i == 0) {
                    // Only the first chip is capped: at density 3 on a 1080px screen, 1080 − 630 =
                    // 450px; the second chip has no cap.
                    textView.setMaxWidth(DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 210));
                }
                textView.setPadding(
                        DimensionPixelUtil.dip2px(Global.getApplication(), 6),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 6),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2));

                SkinUtils.setBackgroundResource(textView, R.drawable.gs_shape_video_horizontal_label_bg);

                binding.labelFlow.addView(textView);
            }
        } else {
            // INVISIBLE keeps the chip row's space in the layout.
            binding.labelFlow.setVisibility(INVISIBLE);
        }
    }

    public GSSimplePlayer getSimplePlayer() {
        return binding.simplePlayer;
    }

    @Override
    public void initView() {
        // Width fills the parent here, where the horizontal card wraps its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_video_vertical_item_layout, this, true);

        TextViewUtils.setPopSemiBold(binding.tvBookName);
        TextViewUtils.setPopMediumStyle(binding.tvPlayText);

        // The play row shows only when the screen is at least 320dp wide, e.g. 640px at density 2;
        // the context is cast to Activity for this check.
        if (ScreenUtils.getScreenWidth((Activity) context) >= ScreenUtils.dip2px(context, 320)) {
            binding.llPlayView.setVisibility(View.VISIBLE);
        } else {
            binding.llPlayView.setVisibility(View.GONE);
        }

        // 设置音量监听
        binding.imgMusic.setOnClickListener(this::onMusicClick);
    }

    // 音量点击
    @SensorsDataInstrumented
    public final void onMusicClick(View view) {
        // Passes the saved flag, so a muted card unmutes and an unmuted one mutes.
        setMusicIsClose(SpData.getStorePlayerMute());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        binding.simplePlayer.release();
    }

    /**
     * 设置音量开关
     */
    public void setMusicMuted(boolean musicMuted) {
        this.musicMuted = musicMuted;
    }

    /**
     * 恢复视频播放
     */
    public void resumePlayback() {
        // A prepared player is restarted only while the main activity is resumed, which also
        // pauses the PlayerManager instance; otherwise preparing begins.
        if (binding.simplePlayer.getInited()) {
            if (GSStorePlayerHelper.INSTANCE.isMainActivityResumed()) {
                binding.simplePlayer.start();
                PlayerManager.getInstance().pause();
            }
            // A visible cover means the icon has not been shown since the last stop, so it is
            // shown now.
            if (binding.bookImage.getVisibility() == VISIBLE) {
                showMusicIcon();
            }
        } else {
            // bookInfo comes from the base class; when it is null nothing is prepared.
            if (bookInfo != null) {
                binding.simplePlayer.prepare(bookInfo.getFirstChapterFilePath(),
                        new GSSimplePlayer.SimplePlayerListener() {
                            @Override
                            public void onPrepared() {
                                // Applies the saved mute flag as soon as the player is ready,
                                // before it may start.
                                binding.simplePlayer.setMute(SpData.getStorePlayerMute());
                                onVideoReady();
                            }
                        });
            }
        }
    }

    public void setMusicIsClose(boolean isClose) {
        // true turns sound on and pauses the PlayerManager instance; false mutes. Both save the
        // choice to SpData for every card.
        if (isClose) {
            binding.simplePlayer.setMute(false);
            SpData.setStorePlayerMute(false);
            binding.imgMusic.setImageResource(R.drawable.gs_ic_video_play_music);
            PlayerManager.getInstance().pause();
        } else {
            binding.simplePlayer.setMute(true);
            SpData.setStorePlayerMute(true);
            binding.imgMusic.setImageResource(R.drawable.gs_ic_video_play_music_close);
        }
        setMusicMuted(isClose);
    }

    public void onVideoReady() {
        // Leaves the cover showing when the player cannot play, while a web dialog is shown, or
        // while isNeedRefreshShelf is set.
        if (!(GSStorePlayerHelper.INSTANCE.canPlay(binding.simplePlayer) && !GSAppConst.webDialogIsShow()) || GSAppConst.isNeedRefreshShelf) {
            return;
        }
        if (GSStorePlayerHelper.INSTANCE.isMainActivityResumed()) {
            binding.simplePlayer.start();
        }
        // Shown even when start was skipped, so a later resumePlayback starts the prepared player
        // without calling this again.
        showMusicIcon();
    }

    /**
     * 暂停视频播放
     */
    public void stopPlayback() {
        // Pauses rather than releases, so the prepared player can be started again.
        binding.simplePlayer.pause();
        binding.imgMusic.setVisibility(GONE);
        binding.viewBottomBg.setVisibility(GONE);
        binding.bookImage.setVisibility(VISIBLE);
    }
}
