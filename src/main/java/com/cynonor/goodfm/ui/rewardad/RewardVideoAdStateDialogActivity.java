/*
 * Shows a dialog-styled activity that reports the outcome of a rewarded video ad in one of four
 * states, chosen by the int extra passed to lunch. lunch packs the book id, state and source into
 * the intent. initData reads them back, switchState fills the shared views for that state, and
 * logShow records an exposure. The close button and the two action buttons branch on mCurrentState
 * and on RewardVideoAdHelper.INSTANCE.isMotivationStatusOne(); they may start another ad or
 * relaunch this same activity in a follow-up state before finishing the current instance. Every
 * exposure and click goes through log, which sends the state, the source module and the current
 * motivation video ad config to NRTrackLog.
 */
package com.cynonor.goodfm.ui.rewardad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.GFAdHelper;
import com.cynonor.goodfm.ad.RewardVideoAdHelper;
import com.cynonor.goodfm.ad.model.AdConfig;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ActivityRewardVideoAdStateDialogBinding;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.viewmodels.RewardVideoAdStateViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

/**
 * 奖励型广告状态弹窗
 */
public class RewardVideoAdStateDialogActivity extends BaseActivity<ActivityRewardVideoAdStateDialogBinding, RewardVideoAdStateViewModel> {

    /**
     * Extra keys shared by lunch, which writes them, and initData, which reads them; if one side
     * changes without the other, initData falls back to its defaults.
     */
    private static final String KEY_REWARD_VIDEO_AD_STATE = "rewardVideoADState";
    private static final String KEY_BOOK_ID = "bookId";
    private static final String KEY_FROM = "from";
    /**
     * 激励广告弹窗状态
     */
    public interface RewardVideoADState {
        int STATE_SUCCESS = 1;//领取成功
        int STATE_GIVE_UP = 2;//放弃
        int STATE_TRY_LATER = 3;//稍后再试
        int STATE_MAX_LIMIT = 4;//达到每日组数上限
    }

    /**
     * Stays success until initData overwrites it from the intent. The click handlers read it, and
     * log sends it as popType, so it must be set before logShow runs.
     */
    private int mCurrentState = RewardVideoADState.STATE_SUCCESS;
    private String mBookId = "";
    /**
     * Source value passed on unchanged to showRewardVideo and getAdPositionName; it is 0 when the
     * intent lacks it.
     */
    private int mFrom = 0;

    /**
     * Starts a new instance in the given state. Passing 0 as the exit animation means the calling
     * screen gets no exit animation while this one fades in. The close and main buttons also call
     * this on their own instance to move from success to give-up or max-limit, so the caller may
     * be an instance that finishes right after.
     */
    public static void lunch(Activity activity,String bookId, int rewardVideoADState,int from) {
        Intent intent = new Intent(activity, RewardVideoAdStateDialogActivity.class);
        intent.putExtra(KEY_BOOK_ID,bookId);
        intent.putExtra(KEY_REWARD_VIDEO_AD_STATE, rewardVideoADState);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
        //淡入
        activity.overridePendingTransition(android.R.anim.fade_in,0);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_video_ad_state_dialog;
    }

    @Override
    public int getBindingVariableId() {
        return 41;
    }

    @Override
    public RewardVideoAdStateViewModel createViewModel() {
        return getActivityViewModel(RewardVideoAdStateViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only phones get the fixed navigation bar colour with light icons; other devices keep
        // what the base class sets.
        if (isPhone) {
            setNavigationBarColor(R.color.color_1E1E22);
            setNavigationBarDarkIcon(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void initView() {
        // Sizes the dialog before the text is styled, so the first layout already uses the tablet
        // width; on phones this call changes nothing.
        changeViewsSize();
        TextViewUtils.setPopSemiBoldStyle(binding.tvStateTitle);
        TextViewUtils.setPopRegularStyle(binding.tvStateSubTitle);
        TextViewUtils.setPopSemiBoldStyle(binding.tvAccountInfoDesc);

        TextViewUtils.setPopSemiBoldStyle(binding.tvAccountCoinCount);
        TextViewUtils.setPopRegularStyle(binding.tvAccountCoins);

        TextViewUtils.setPopSemiBoldStyle(binding.tvAccountBonusCount);
        TextViewUtils.setPopRegularStyle(binding.tvAccountBonus);

        TextViewUtils.setPopSemiBoldStyle(binding.tvActionBtn1);
        TextViewUtils.setPopRegularStyle(binding.tvActionBtn2);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zone 1 is logged with the current state before any relaunch, so the event
                // reports the state the user actually closed.
                logClick(1);
                //领取成功后仍可继续看广告时，关闭改为弹出放弃确认
                if (mCurrentState == RewardVideoADState.STATE_SUCCESS
                        && RewardVideoAdHelper.INSTANCE.isMotivationStatusOne()) {
                    // The give-up instance is started before finish(), so the confirmation
                    // replaces this dialog. In every other case the close button just ends the
                    // dialog.
                    RewardVideoAdStateDialogActivity.lunch(RewardVideoAdStateDialogActivity.this,
                            mBookId, RewardVideoADState.STATE_GIVE_UP,mFrom);
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvActionBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the give-up and try-later states make this button visible, so no other
                // state logs a click here.
                if (mCurrentState == RewardVideoADState.STATE_GIVE_UP) {
                    logClick(3);
                } else if (mCurrentState == RewardVideoADState.STATE_TRY_LATER) {
                    logClick(4);
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvActionBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logClick(2);
                //达到每日最大上限时，点击Okay直接关闭弹窗
                if (mCurrentState != RewardVideoADState.STATE_MAX_LIMIT) {
                    // The main button starts another ad only while the helper reports
                    // isMotivationStatusOne.
                    if (RewardVideoAdHelper.INSTANCE.isMotivationStatusOne()) {
                        //from 为 4 且主页面存在时，用主页面展示广告
                        BaseActivity activity =
                                (mFrom == 4
                                && MainActivity.sMainActivity!=null)?MainActivity.sMainActivity:RewardVideoAdStateDialogActivity.this;
                        // mBookId and mFrom are handed through unchanged, and this dialog still
                        // finishes right after the call.
                        RewardVideoAdHelper.INSTANCE.showRewardVideo(activity, mBookId,mFrom);
                    } else {
                        //无法继续看广告时，提示已达上限
                        if (mCurrentState == RewardVideoADState.STATE_SUCCESS) {
                            // Only the success state escalates to the max-limit dialog; give-up
                            // and try-later simply close when no more ads are allowed.
                            RewardVideoAdStateDialogActivity.lunch(RewardVideoAdStateDialogActivity.this, mBookId,
                                    RewardVideoADState.STATE_MAX_LIMIT,mFrom);
                        }
                    }
                }
                // finish runs on every path, after any relaunch or ad start, so this instance
                // never stays open after the main button is tapped.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation on a tablet swaps width and height, so the width is recomputed. For example,
        // 1920x1080 landscape yields 1080, while 1080x1920 portrait yields 960.
        changeViewsSize();
    }


    @Override
    public boolean isNotAndroidO() {
        // Returns false on API 26 exactly and defers to the base class on every other version.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return false;
        }
        return super.isNotAndroidO();
    }

    /**
     * On non-phone devices, recomputes the dialog width from the screen size and centres the card
     * against the unlock view. The width starts as half the longer side and is replaced by the
     * shorter side when the aspect ratio exceeds 4:3. For example, 1920x1080 first gives 960, then
     * the ratio of 1.78 is above 1.33, so the width becomes 1080. A 1600x1200 screen gives 800
     * and, being exactly 4:3, keeps 800. The screen and dialog size fields written here are
     * inherited from BaseActivity.
     */
    private void changeViewsSize() {
        // 如果是手机就不需要重新设置了
        if (!isPhone) {
            //记录手机宽高
            screenWidth = DeviceUtils.getWidthReturnInt();
            screenHeight = DeviceUtils.getHeightReturnInt();
            //记录dialog宽度
            if (screenWidth > screenHeight) {
                dialogWidth = screenWidth / 2;
            } else {
                dialogWidth = screenHeight / 2;
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.rlRoot.getLayoutParams();
            //宽高比大于 4:3 时取较小的一边作为宽度
            if (((double) screenWidth / (double) screenHeight) > (4.0 / 3.0)) {
                dialogWidth = Math.min(screenWidth, screenHeight);
            }
            lp.width = dialogWidth;
            //居中显示
            lp.topToTop = R.id.unlock;
            lp.bottomToBottom = R.id.unlock;
            binding.rlRoot.setLayoutParams(lp);
            // Swaps in the centred background drawable for the tablet layout; phones keep the
            // background set in the layout.
            binding.rlContent.setBackgroundResource(R.drawable.shape_reward_video_ad_state_dialog_bg_center);
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    protected boolean needFloatingMenu() {
        return false;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Missing extras fall back to success and source 0. getStringExtra returns null when
            // the book id is absent, which replaces the empty-string default.
            mCurrentState = getIntent().getIntExtra(KEY_REWARD_VIDEO_AD_STATE, RewardVideoADState.STATE_SUCCESS);
            mBookId = getIntent().getStringExtra(KEY_BOOK_ID);
            mFrom = getIntent().getIntExtra(KEY_FROM,0);
        }
        // The extras must be read before switchState and logShow run, since both depend on
        // mCurrentState, and log also reads mBookId and mFrom.
        switchState();
        logShow();
    }


    @Override
    public void observeViewModel() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public boolean getFitWindows() {
        return false;
    }

    private void switchState() {
        // A value outside 1 to 4 matches no case and leaves the views as inflated from the layout,
        // while log still reports that raw value as popType.
        switch (mCurrentState) {
            case RewardVideoADState.STATE_SUCCESS:
                showSuccessState();
                break;
            case RewardVideoADState.STATE_GIVE_UP:
                showGiveUpState();
                break;
            case RewardVideoADState.STATE_TRY_LATER:
                showTryLaterState();
                break;
            case RewardVideoADState.STATE_MAX_LIMIT:
                showMaxLimitState();
                break;
        }
    }


    //领取成功
    private void showSuccessState() {
        binding.ivStateIcon.setImageResource(R.drawable.ic_reward_video_ad_state_success);
        // The title embeds the helper's award count through String.format. The coin and bonus
        // counts below are also read from the helper when the dialog is shown, not taken from the
        // intent.
        String title = String.format(StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_success),
                RewardVideoAdHelper.INSTANCE.getAwardNum());
        binding.tvStateTitle.setText(title);
        binding.tvStateTitle.setContentDescription(title);
        binding.tvStateSubTitle.setVisibility(View.GONE);
        //金币展示
        binding.llAccountInfo.setVisibility(View.VISIBLE);
        binding.tvAccountCoinCount.setText(String.valueOf(RewardVideoAdHelper.INSTANCE.getCoins()));
        //赠币展示
        binding.tvAccountBonusCount.setText(String.valueOf(RewardVideoAdHelper.INSTANCE.getBonus()));

        String backStr = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_earn_more_conis);
        binding.tvActionBtn1.setText(backStr);
        binding.tvActionBtn1.setContentDescription(backStr);
        // Success shows a single action, so the second button is hidden; the main button then
        // either starts another ad or leads to the max-limit dialog.
        binding.tvActionBtn2.setVisibility(View.GONE);
    }

    //稍后再试
    private void showTryLaterState() {
        binding.ivStateIcon.setImageResource(R.drawable.ic_reward_video_ad_state_failed);
        String title = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_failed);
        binding.tvStateTitle.setText(title);
        binding.tvStateTitle.setContentDescription(title);

        binding.tvStateSubTitle.setVisibility(View.VISIBLE);
        String subTitle = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_failed_subtitle);
        binding.tvStateSubTitle.setText(subTitle);
        binding.tvStateSubTitle.setContentDescription(subTitle);

        // Failure states hide the coin and bonus block and show both buttons, with the secondary
        // one closing the dialog.
        binding.llAccountInfo.setVisibility(View.GONE);

        String tryAgainStr = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_try_again);
        binding.tvActionBtn1.setText(tryAgainStr);
        binding.tvActionBtn1.setContentDescription(tryAgainStr);

        binding.tvActionBtn2.setVisibility(View.VISIBLE);
        String tryLaterStr = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_try_later);
        binding.tvActionBtn2.setText(tryLaterStr);
        binding.tvActionBtn2.setContentDescription(tryLaterStr);
    }

    //放弃
    private void showGiveUpState() {
        binding.ivStateIcon.setImageResource(R.drawable.ic_reward_video_ad_state_give_up);
        String title = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_give_up_title);
        binding.tvStateTitle.setText(title);
        binding.tvStateTitle.setContentDescription(title);

        binding.tvStateSubTitle.setVisibility(View.VISIBLE);
        String subTitle = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_give_up_subtitle);
        binding.tvStateSubTitle.setText(subTitle);
        binding.tvStateSubTitle.setContentDescription(subTitle);

        binding.llAccountInfo.setVisibility(View.GONE);

        String backStr = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_continus_play_video);
        binding.tvActionBtn1.setText(backStr);
        binding.tvActionBtn1.setContentDescription(backStr);

        binding.tvActionBtn2.setVisibility(View.VISIBLE);
        String giveUpStr = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_give_up);
        binding.tvActionBtn2.setText(giveUpStr);
        binding.tvActionBtn2.setContentDescription(giveUpStr);
    }

    //达到上限
    private void showMaxLimitState() {
        binding.ivStateIcon.setImageResource(R.drawable.ic_reward_video_ad_state_max_limit);
        String title = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_max_limit);
        binding.tvStateTitle.setText(title);
        binding.tvStateTitle.setContentDescription(title);

        binding.tvStateSubTitle.setVisibility(View.VISIBLE);
        String subTitle = String.format(StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_max_limit_subtitle)
                , RewardVideoAdHelper.INSTANCE.getNextGroupTime());
        binding.tvStateSubTitle.setText(subTitle);
        binding.tvStateSubTitle.setContentDescription(subTitle);

        binding.llAccountInfo.setVisibility(View.GONE);

        String okayStr = StringUtil.getStrWithResId(R.string.str_reward_video_ad_state_dialog_okay);
        binding.tvActionBtn1.setText(okayStr);
        binding.tvActionBtn1.setContentDescription(okayStr);

        // Max-limit leaves only the main button, whose handler just closes the dialog in this
        // state.
        binding.tvActionBtn2.setVisibility(View.GONE);
    }

    /**
     * 曝光日志
     */
    private void logShow() {
        // Action 1 with zone -1; because the zone is not positive, log leaves the zone key out of
        // exposure events.
        log(1,-1);
    }

    /**
     * 点击日志
     * 1.右上角X
     * 2.主按钮
     * 3.放弃状态下的第二个按钮
     * 4.稍后再试状态下的第二个按钮
     */
    private void logClick(int zone) {
        log(2,zone);
    }

    /**
     * Builds one tracking event per call, with action 1 for an exposure and 2 for a click. When
     * the motivation video config is null, only uid, bid, action, module, popType and an optional
     * zone are sent.
     */
    private void log(int action, int zone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", SpData.getUserId());
        map.put("bid", mBookId);
        map.put("action", action);
        map.put("module", RewardVideoAdHelper.INSTANCE.getAdPositionName(mFrom));
        //popType	弹窗类型，1：领取成功，2：放弃，3：稍后再试，4：达到上限
        map.put("popType", mCurrentState);
        //曝光时不带点击区域
        if(zone>0)
            map.put("zone", zone);
        //激励视频广告
        AdConfig motivationVideoAdConfig = GFAdHelper.getInstance().getMotivationVideoConfig();
        if(motivationVideoAdConfig!=null) {
            //广告单元 ID
            map.put("ad_unitId", motivationVideoAdConfig.getAdUnitId());
            //广告 ID
            map.put("ad_id", motivationVideoAdConfig.getId());
            //单位任务额度即单次任务获得金额
            map.put("ad_awardNum", motivationVideoAdConfig.getAwardNum());
            //激励额度过期天数
            map.put("ad_awardValidDays", motivationVideoAdConfig.getAwardValidDays());
            //每组任务数量
            map.put("ad_groupTaskNum", motivationVideoAdConfig.getGroupTaskNum());
            //每日组数限制
            map.put("ad_dailyLimitGroups", motivationVideoAdConfig.getDailyLimitGroups());
            //广告组间隔
            map.put("ad_groupInterval", motivationVideoAdConfig.getGroupInterval());
            //广告开关
            map.put("ad_isEnable", motivationVideoAdConfig.isEnable());
            //下一组可用时间
            map.put("ad_nextGroupTime", motivationVideoAdConfig.getNextGroupTime());
            //激励视频状态
            map.put("ad_motivationVideoStatus", motivationVideoAdConfig.getMotivationVideoStatus());
        }
        // The event name is a fixed literal shared by exposure and click events; the action and
        // zone values tell them apart.
        NRTrackLog.INSTANCE.logEvent("ggzttstc",map);
    }

}
