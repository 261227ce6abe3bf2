/*
 * Shows one store book as a card with a title, one label chip, a sound button and a preview video
 * that plays over the cover. bindData stores the list, item and position, resets the sound icon
 * and bottom shade, loads the cover and title, posts the label layout for after measuring, and
 * logs an exposure with action "1". Playback is driven from outside: resumePlayback prepares the
 * first-chapter file on first use and onVideoReady starts it, while stopPlayback pauses and brings
 * the cover back. Mute state lives in one flag in SpData, read by the player and the icon and
 * written by setMusicIsClose. reportEvent reads the fields set by setTrackParams, so calling that
 * before bindData puts them into the bind-time exposure.
 */
package com.cynonor.shorts.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lib.player.PlayerManager;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsViewVideoHorizontalItemLayoutBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.player.GSSimplePlayer;
import com.cynonor.shorts.utils.GSStorePlayerHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GSVideoPlayHorizontalItemView extends LinearLayout {

    /**
     * Inflated in initView from every constructor and attached to this view; each method below
     * reads it without a null check.
     */
    public GsViewVideoHorizontalItemLayoutBinding binding;

    /**
     * Set only by bindData, and only to a non-empty list; onItemClick opens nothing while it is
     * null or empty.
     */
    public List<GSStoreItemInfo> itemList;
    public GSStoreItemInfo itemInfo;
    /**
     * Index of the item in the list, sent as the item position in exposure logs and in the LogInfo
     * that reportEvent builds.
     */
    public int position;
    /**
     * Holds the last value passed to setMusicIsClose, where true means sound was turned on. It
     * starts false; taps follow the stored state in SpData instead.
     */
    public boolean musicMuted = false;

    /**
     * The fields from here to extraInfo are written only by setTrackParams and read only by
     * reportEvent; until then they are null, columnIndex is 0 and sessionTag is an empty string.
     */
    public String sourceId;
    public String sourceName;
    public String sourceTag;
    public String pageId;
    public String pageName;
    public int columnIndex;
    public String sessionTag = "";

    public String actionId;
    public String extraInfo;

    /**
     * Rebuilt by each reportEvent call; a click passes the one built during the earlier exposure
     * report, because its own report runs after the jump.
     */
    public LogInfo logInfo;

    public GSVideoPlayHorizontalItemView(Context context) {
        super(context);
        initView(context);
    }

    public GSVideoPlayHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSVideoPlayHorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 初始化布局视图
    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attached to this LinearLayout, so the layout's views become its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_view_video_horizontal_item_layout, this, true);

        TextViewUtils.setPopSemiBold(binding.tvBookName);
        TextViewUtils.setPopMediumStyle(binding.tvPlayText);

        // 绑定点击事件
        bindClickListeners();
    }

    // 绑定点击事件
    public final void bindClickListeners() {
        // 点击监听
        setOnClickListener(this::onItemClick);

        // 设置音量监听
        binding.imgMusic.setOnClickListener(this::onMusicClick);
    }

    // Item点击
    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        // A tap before a successful bindData is only recorded for analytics.
        if (itemInfo == null || ListUtils.isEmpty(itemList)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Opens the book with type "BOOK" and the item id as a string, using the LogInfo from the
        // previous report.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", itemInfo.getBookType(),
                null,
                itemInfo.getBookId(),
                null,
                null,
                String.valueOf(itemInfo.getId()),
                logInfo);
        // Action "2" marks a click; bindData reports "1" for exposure.
        reportEvent("2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public GSSimplePlayer getSimplePlayer() {
        return binding.simplePlayer;
    }

    // 音量点击
    @SensorsDataInstrumented
    public final void onMusicClick(View view) {
        // Flips the stored mute state. See setMusicIsClose for which value unmutes.
        setMusicIsClose(SpData.getStorePlayerMute());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showLabels(List<String> labels) {
        // Called from the post in bindData, after layout, so llPlayView has a measured width; read
        // before measuring it would be 0 and the label could use the full 187dp.
        addLabels(binding.llPlayView.getMeasuredWidth(), labels);
    }

    /**
     * GS埋点上报
     */
    public void reportEvent(String action) {
        // Without a bound item nothing is logged and logInfo keeps its previous value.
        if (itemInfo == null) {
            return;
        }

        // The item's action type is what gets logged in the book-type slot.
        String bookType = itemInfo.getActionType();

        // Position becomes a string for LogInfo; the last four slots stay null.
        logInfo = new LogInfo(sessionTag, sourceId, sourceName, sourceTag, pageId, pageName, position + "",
                null,
                null, null, null);

        // Column index and position are sent as strings, and the book id fills two argument slots.
        NRLog.getInstance().logItemExposure(sessionTag, action, sourceId, sourceName, sourceTag,
                pageId, pageName, String.valueOf(columnIndex),
                itemInfo.getBookId(), itemInfo.getBookName(), String.valueOf(position),
                bookType, extraInfo,
                TimeUtils.getFormatDate(), actionId,
                itemInfo.getBookId(),
                itemInfo.getModuleId(), itemInfo.getRecommendSource(),
                itemInfo.getSessionId(), itemInfo.getExperimentId(), itemInfo.getExt());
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
        // A prepared player is started directly; otherwise preparing begins and starting waits for
        // onPrepared.
        if (binding.simplePlayer.getInited()) {
            // Starts only while the main activity is resumed, and then pauses the PlayerManager
            // instance.
            if (GSStorePlayerHelper.INSTANCE.isMainActivityResumed()) {
                binding.simplePlayer.start();
                PlayerManager.getInstance().pause();
            }
            // A visible cover means showMusicIcon has not run since the last stopPlayback, so the
            // icon and shade are shown and the cover hidden; this happens even when start was
            // skipped.
            if (binding.bookImage.getVisibility() == VISIBLE) {
                showMusicIcon();
            }
        } else {
            // With no bound item there is no file path, so nothing is prepared.
            if (itemInfo != null) {
                binding.simplePlayer.prepare(itemInfo.getFirstChapterFilePath(),
                        new GSSimplePlayer.SimplePlayerListener() {
                            @Override
                            public void onPrepared() {
                                // The saved mute flag is applied as soon as the player is ready,
                                // so a new card follows the last choice made on any card.
                                binding.simplePlayer.setMute(SpData.getStorePlayerMute());
                                onVideoReady();
                            }
                        });
            }
        }
    }

    public void onVideoReady() {
        // Leaves the cover showing when the helper says this player cannot play, while a web
        // dialog is shown, or while isNeedRefreshShelf is set.
        if (!(GSStorePlayerHelper.INSTANCE.canPlay(binding.simplePlayer) && !GSAppConst.webDialogIsShow()) || GSAppConst.isNeedRefreshShelf) {
            return;
        }
        if (GSStorePlayerHelper.INSTANCE.isMainActivityResumed()) {
            binding.simplePlayer.start();
        }
        // The icon is shown even when the activity was not resumed, and a later resumePlayback
        // then starts the prepared player without calling this again.
        showMusicIcon();
    }

    /**
     * 暂停视频播放
     */
    public void stopPlayback() {
        // Pauses rather than releases, so resumePlayback can start the same player again without
        // preparing it.
        binding.simplePlayer.pause();
        binding.imgMusic.setVisibility(GONE);
        binding.viewBottomBg.setVisibility(GONE);
        binding.bookImage.setVisibility(VISIBLE);
    }

    /**
     * 绑定数据
     */
    public void bindData(List<GSStoreItemInfo> list, GSStoreItemInfo bean, int position) {
        // Binding into a destroyed activity is skipped, so no image load starts for it.
        if (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        // An empty list or a null item leaves the previous data and views as they were.
        if (list == null || list.size() == 0 || bean == null) {
            return;
        }
        this.itemList = list;
        this.itemInfo = bean;
        this.position = position;


        binding.simplePlayer.setStyle(0);
        // Each bind hides the sound icon and bottom shade; the cover's visibility is not changed
        // here.
        binding.imgMusic.setVisibility(GONE);
        binding.viewBottomBg.setVisibility(GONE);
        ImageLoaderUtils.with(getContext()).loadImage(bean.getCover(), binding.bookImage);
        TextViewUtils.setText(binding.tvBookName, bean.getBookName());

        // 显示标签
        List<String> labels = bean.getLabels();
        // The list is captured now, so each bind's posted task shows that bind's labels once
        // llPlayView has been measured.
        binding.llPlayView.post(() -> showLabels(labels));

        reportEvent("1");
    }

    /**
     * 添加标签
     */
    public final void addLabels(int labelWidth, List<String> labels) {
        // Old chips are cleared first, so rebinding never stacks labels.
        binding.labelFlow.clear();
        if (!ListUtils.isEmpty(labels)) {
            binding.labelFlow.setVisibility(VISIBLE);
            //显示横向标签
            TextView textView = new TextView(getContext());

            SkinUtils.setTextColor(textView, R.color.gs_discover_item_flow_text);
            TextViewUtils.setPopRegularStyle(textView, labels.get(0));
            TextViewUtils.setTextSizeDp(textView, 10);
            textView.setIncludeFontPadding(false);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            // 标签最大宽度 = 187dp - 播放区域宽度
            textView.setMaxWidth(DimensionPixelUtil.dip2px(Global.getApplication(), 187) - labelWidth);
            textView.setPadding(
                    DimensionPixelUtil.dip2px(Global.getApplication(), 6),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 6),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2));

            SkinUtils.setBackgroundResource(textView, R.drawable.gs_shape_video_horizontal_label_bg);

            binding.labelFlow.addView(textView);
        } else {
            // INVISIBLE rather than GONE keeps the chip row's space in the layout.
            binding.labelFlow.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置埋点参数
     */
    public void setTrackParams(String paramName, String name, String code, int position,
                               String openType, String pageName, String pageCode,
                               String actionId, String extra) {
        // Parameter names differ from the fields: paramName goes to sourceId, code to sourceTag,
        // position to columnIndex (not the item position), openType to pageId and pageCode to
        // sessionTag.
        this.sourceId = paramName;
        this.sourceName = name;
        this.sourceTag = code;
        this.columnIndex = position;
        this.pageId = openType;
        this.pageName = pageName;
        this.sessionTag = pageCode;

        this.actionId = actionId;
        this.extraInfo = extra;
    }

    public void setMusicIsClose(boolean isClose) {
        // true turns sound on, clears the saved flag, shows the sound-on icon and pauses the
        // PlayerManager instance; false mutes and leaves PlayerManager alone. Example: with the
        // saved flag true, a tap passes true and the card unmutes.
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

    /**
     * 显示控制
     */
    public final void showMusicIcon() {
        binding.imgMusic.setVisibility(VISIBLE);
        binding.viewBottomBg.setVisibility(VISIBLE);
        binding.bookImage.setVisibility(INVISIBLE);
        // The icon follows the saved flag, not musicMuted, so it matches what any card last
        // stored.
        if (SpData.getStorePlayerMute()) {
            binding.imgMusic.setImageResource(R.drawable.gs_ic_video_play_music_close);
        } else {
            binding.imgMusic.setImageResource(R.drawable.gs_ic_video_play_music);
        }
    }
}
