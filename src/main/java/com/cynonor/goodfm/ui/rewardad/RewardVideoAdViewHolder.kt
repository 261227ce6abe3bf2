/*
 * Drives one list row that offers a reward video. onBindView looks up the row's views, sets the
 * click handler and calls updateState, which picks an active or a waiting look from the status
 * checks in RewardVideoAdHelper. When the helper reports seconds until the next group, updateState
 * starts a CountDownTimer through bindTimeData, which counts a seconds label down and then hides
 * it. The card width is fitted to the row after layout through updateWidth. Clicks and exposures
 * are reported as one tracking event with the ad config attached, and a click opens the reward
 * video only when the state checks allow it.
 */
package com.cynonor.goodfm.ui.rewardad

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ad.GFAdHelper
import com.cynonor.goodfm.ad.RewardVideoAdHelper
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.toast.ToastAlone

/**
 * 激励视频展示位 ViewHolder
 */
class RewardVideoAdViewHolder(itemView: View, moduleType: Int,bookId: String?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Passed both to getAdPositionName for tracking and to showRewardVideo on click.
     */
    private var moduleType = moduleType
    /**
     * The view fields stay null until onBindView looks them up (hideTopLine can also set topLine).
     * Every use goes through a safe call, so earlier calls skip the view work.
     */
    private var topLine: View? = null
    private var adLayout: ConstraintLayout? = null
    private var titleText: TextView? = null
    private var countingText: TextView? = null
    private var subTitleText: TextView? = null
    private var leftIcon: ImageView? = null
    private var rightArrow: ImageView? = null
    /**
     * May be null. Tracking then sends an empty string, while showRewardVideo receives the null as
     * it is.
     */
    private  var bookId= bookId
    /**
     * Holds one countdown at a time: bindTimeData cancels it before starting a new one, and
     * onFinish clears it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Caps the card width, in pixels. At a density of 3 this is 696 px, and sideMargin is 36 px.
     */
    private val maxWidth:Int = DimensionPixelUtil.dip2px(itemView.context, 232)//232dp
    private val sideMargin:Int = DimensionPixelUtil.dip2px(itemView.context, 12) //12dp

    fun bindTimeData(seconds: Long) {
        cancelTimer()
        // The shown number comes from counting ticks, not from millisUntilFinished. The extra 900
        // ms lets one more tick arrive before onFinish. The first tick fires at start, so the count
        // begins one second higher. For seconds=3, the text steps 3S, 2S, 1S, 0S, and then the
        // view is hidden.
        timer = object : CountDownTimer(seconds*1000 + 900, 1000) {
            var remainingMilliSeconds =  seconds *1000 + 1000
            override fun onTick(millisUntilFinished: Long) {
                remainingMilliSeconds = remainingMilliSeconds - 1000
                LogUtils.d("onTick: $remainingMilliSeconds")
                // The count drops by exactly 1000 on each tick, so it turns negative (-1000 / 1000
                // = -1) only if a tick arrives after the 0S one. Only then is the label hidden
                // here.
                if (remainingMilliSeconds / 1000 >= 0) { // 秒
                    countingText?.text = (remainingMilliSeconds / 1000).toString() + "S"
                } else {
                    if(countingText!=null)countingText?.visibility = View.GONE
                }
            }
            override fun onFinish() {
                LogUtils.d("onFinish")
                // Hiding here covers the usual end, where no tick took the count below zero.
                // cancelTimer then drops the finished timer.
                if(countingText!=null)countingText?.visibility = View.GONE
                cancelTimer()
            }
        }
        timer?.start()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Looks the view up itself, so this works whether or not onBindView has run. A later
     * onBindView finds the same view but does not make it visible again.
     */
    fun hideTopLine() {
        topLine = itemView.findViewById(R.id.topLine)
        topLine?.visibility = View.GONE
    }

    fun isCurRewardAdState():Boolean{

        // Status three always wins and makes the slot unavailable, even when the cooldown is over.
        // Otherwise the slot is available in status one, or once no cooldown minutes remain.
        val isWaitState = RewardVideoAdHelper.isMotivationStatusThree()
        if(isWaitState){
            return false
        }
        val remaining = RewardVideoAdHelper.getCooldownMinutesLeft()
        return RewardVideoAdHelper.isMotivationStatusOne()||remaining==0

    }

    /**
     * 上报激励视频广告位行为埋点
     * @param action 1=曝光, 2=点击
     */
    fun trackAdAction(action: Int) {
        // These base fields go into every report, and bid falls back to an empty string when
        // bookId is null.
        val params = HashMap<String, Any>()
        params["uid"] = SpData.getUserId()
        params["bid"] = bookId ?: ""
        params["action"] = action
        params["module"] = RewardVideoAdHelper.getAdPositionName(this.moduleType)

        // 拼接广告配置参数
        val config = GFAdHelper.getInstance().getMotivationVideoConfig()
        // Config fields are added only when a config exists. Without one, the report carries just
        // the four base fields.
        config?.let {
            params["ad_unitId"] = it.adUnitId ?: ""
            params["ad_id"] = it.id
            params["ad_awardNum"] = it.awardNum
            params["ad_awardValidDays"] = it.awardValidDays
            params["ad_groupTaskNum"] = it.groupTaskNum
            params["ad_dailyLimitGroups"] = it.dailyLimitGroups
            params["ad_groupInterval"] = it.groupInterval
            params["ad_isEnable"] = it.isEnable
            params["ad_nextGroupTime"] = it.nextGroupTime
            params["ad_motivationVideoStatus"] = it.motivationVideoStatus
        }

        // Exposures and clicks share this one event key and differ only in the action field.
        NRTrackLog.reportTrackMap("ggrkbgdj", params)
    }

    /**
     * 点击激励视频广告位
     */
    fun trackClick() {
        trackAdAction(2)
    }

    /**
     * 曝光激励视频广告位
     */
    fun trackExpose() {
        trackAdAction(1)
    }

    /**
     * The views must be found before the listener and updateState use them, so this lookup comes
     * first.
     */
    fun onBindView() {
        topLine = itemView.findViewById(R.id.topLine)
        adLayout = itemView.findViewById(R.id.clRewardVideoAD)
        leftIcon = itemView.findViewById(R.id.ivRewardVideoAdLeftIcon)
        rightArrow = itemView.findViewById(R.id.ivRewardVideoAdRightArrow)
        titleText = itemView.findViewById(R.id.tvRewardVideoADTitle)
        TextViewUtils.setPopBoldStyle(titleText)
        subTitleText = itemView.findViewById(R.id.tvRewardVideoADSubTitle)
        TextViewUtils.setPopRegularStyle(subTitleText)
        countingText = itemView.findViewById(R.id.tvRewardNextVideoADCounting)
        TextViewUtils.setEucBoldStyle(countingText)

        adLayout?.setOnClickListener(View.OnClickListener {
            // The click is reported before the state checks, so blocked clicks are tracked too.
            trackClick()
            val isCurRewardAdState = isCurRewardAdState()
            val isWaitNextAdState= RewardVideoAdHelper.isMotivationStatusTwo()
            val countingTime=RewardVideoAdHelper.getNextGroupRemainingSeconds()
            if(LogUtils.isDebuggable()) {
                LogUtils.d("RewardAdClick isCurRewardAdState=$isCurRewardAdState, isWaitNextAdState=$isWaitNextAdState, countingTime=$countingTime")
            }
            // The video opens when the slot is available, or in status two once the countdown
            // reads exactly 0. Example: unavailable, status two and 30 s left means blocked with a
            // toast; unavailable and not status two means blocked silently; a negative count in
            // status two is also blocked without a toast.
            if(!isCurRewardAdState&&(!isWaitNextAdState||countingTime!=0L)) {
                //等待状态且倒计时结束：允许点击正常弹出激励视频
                //等待状态且进行中：提示信息
                if(isWaitNextAdState&&countingTime>0) {
                    ToastAlone.showShort(R.string.str_reward_ad_countdown_wait)
                }
                return@OnClickListener
            }
            // The row's context must be an Activity; any other context fails this cast.
            RewardVideoAdHelper.showRewardVideo(itemView.context as Activity, bookId, moduleType)
        })
        updateState()
    }
    /**
     * Width is the row width in pixels, and zero or less leaves the card untouched.
     */
    fun updateWidth(width:Int) {
        // 设置CL宽度
        adLayout?.let {
            if (width>0) {
                // Example at density 3: a 700 px row gives 700 - 72 = 628, which is below 696, so
                // the card becomes 628 px wide. A 1080 px row gives 1008, so the card is capped at
                // 696 px.
                val maxContainerWidth = width-sideMargin*2

                // 根据 item 的宽度更新卡片宽度
                // 逻辑：如果是适配宽度小于232dp，则设置适配宽度；否则设置为232dp
                val lp = it.layoutParams as ConstraintLayout.LayoutParams

                if (maxContainerWidth < maxWidth) {
                    // 场景1：屏幕宽度较小，卡片宽度自适应屏幕(保留原有margin)
                    lp.width = maxContainerWidth
                    // Assigning layoutParams again is what applies the new width.
                    adLayout!!.layoutParams = lp
                } else {
                    // 场景2：屏幕宽度较大，卡片宽度固定为232dp
                    if (lp.width != maxWidth) {
                        lp.width = maxWidth
                        adLayout!!.layoutParams = lp
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateState() {
        // Posted because measuredWidth is usually 0 before the row has been laid out. The check
        // skips the resize if it still is.
        itemView.post {
            val itemViewWidth = itemView.measuredWidth
            if (itemViewWidth>0) {
                updateWidth(itemViewWidth)
            }
        }
        // Status two takes the active look even when the slot is unavailable, so the countdown
        // appears on it.
        if (isCurRewardAdState()||RewardVideoAdHelper.isMotivationStatusTwo()){//isMotivationStatusTwo时会计算时间
            adLayout?.background = itemView.context.getDrawable(R.drawable.shape_reward_video_ad_bg)
            leftIcon?.setImageResource(R.drawable.ic_reward_video_ad_left_icon2)
            rightArrow?.setImageResource(R.drawable.ic_reward_video_ad_right_arrow)
            titleText?.text = StringUtil.getStrWithResId(R.string.str_reward_video_ad_title)
            titleText?.setTextColor(itemView.context.getColor(R.color.color_reward_video_ad_title))
            subTitleText?.setTextColor(itemView.context.getColor(R.color.color_reward_video_ad_sub_title))
            subTitleText?.let {
                val subTitle =StringUtil.getStrWithResId(R.string.str_reward_video_ad_subtitle)
                // The subtitle resource is a format string filled with the total award count. The
                // waiting look fills its own string with cooldown minutes instead.
                it.text = String.format(subTitle, RewardVideoAdHelper.getTotalAwardNum())
            }
            if(RewardVideoAdHelper.isMotivationStatusTwo()){
                val nextGroupTimeLeft=RewardVideoAdHelper.getNextGroupRemainingSeconds()
                if (nextGroupTimeLeft > 0) {
                    countingText?.visibility = View.VISIBLE
                    // The text is set at once, so the full count shows before the first tick.
                    val countingStr = "${nextGroupTimeLeft}S"
                    countingText?.text = countingStr
                    // bindTimeData cancels any running timer first, so binding again restarts the
                    // count rather than stacking timers.
                    bindTimeData(nextGroupTimeLeft)
                }
                else{
                    countingText?.visibility = View.GONE
                }
            }
            else{
                countingText?.visibility = View.GONE
                // Outside status two no countdown is shown, so any timer left from an earlier bind
                // is stopped.
                cancelTimer()
            }
        }else{
            adLayout?.background = itemView.context.getDrawable(R.drawable.shape_reward_video_ad_bg_wait)
            leftIcon?.setImageResource(R.drawable.ic_reward_video_ad_left_icon_wait)
            rightArrow?.setImageResource(R.drawable.ic_reward_video_ad_right_arrow_wait)
            titleText?.text = StringUtil.getStrWithResId(R.string.str_reward_video_ad_title_wait)
            titleText?.setTextColor(itemView.context.getColor(R.color.color_reward_video_ad_wait_title))
            subTitleText?.setTextColor(itemView.context.getColor(R.color.color_reward_video_ad_wait_sub_title))
            subTitleText?.let {
                val subTitle =StringUtil.getStrWithResId(R.string.str_reward_video_ad_subtitle_wait)
                it.text = String.format(subTitle, RewardVideoAdHelper.getCooldownMinutesLeft())
            }
            // The waiting look has no countdown, so a running timer is stopped here as well.
            cancelTimer()
        }
    }

}
