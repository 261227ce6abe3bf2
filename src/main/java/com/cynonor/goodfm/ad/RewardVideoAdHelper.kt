/*
 * Keeps one process-wide copy of the rewarded-video ad state and drives the rewarded-ad flow
 * around the chapter list and the player. applyAdConfig and, after each earned reward,
 * applyMotivationAwardConfig both overwrite the shared fields and restart the cooldown clocks,
 * which use SystemClock.elapsedRealtime. showRewardVideo picks a position name and hands off to
 * showRewardVideoAd. That method shows a loading dialog and plays the ad through AppLovinMob. On
 * an earned reward it requests the award, and the award reply may post a bus event, show a toast
 * and preload the next ad. The addRewardAdToList family rewrites a chapter ArrayList in place,
 * removing the last ad entry and inserting a new one beside a free chapter.
 */
package com.cynonor.goodfm.ad

import android.app.Activity
import android.os.SystemClock
import com.lib.ads.core.AppLovinMob
import com.lib.ads.utils.MainAdsListener
import com.lib.player.PlayerManager
import com.cynonor.goodfm.ad.model.AdConfig
import com.cynonor.goodfm.ad.model.MotivationAwardConfig
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Book
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.manager.MemberManager
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.ui.rewardad.RewardToast
import com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.rxbus.RxBus

/**
 * Being an object, every caller shares this one set of fields for the process lifetime. They hold
 * the defaults below until a config is applied.
 */
object RewardVideoAdHelper {

    // 激励广告状态
    private var motivationVideoStatus: Int = 1

    // 远程配置字段
    var adUnitId: String? = null
    /**
     * Set only by applyAdConfig. The award reply leaves it untouched, so the toast and every log
     * show the count from the last ad config.
     */
    private var awardNum: Int = 0
    private var totalAwardNum: Int = 0
    /**
     * A cooldown in whole minutes, read by getCooldownMinutesLeft and mirrored into GFAdHelper's
     * config by applyMotivationAwardConfig.
     */
    var nextGroupTime: Int = 0
    var balance: Int = 0
    var coins: Int = 0
    var bonus: Int = 0
    /**
     * A cooldown in seconds. It is replaced only when a config carries a positive value.
     */
    var nextGroupSec: Long = 0L
    /**
     * The elapsedRealtime in milliseconds when a config was last applied. 0 means no config has
     * been applied yet.
     */
    var lastRequestTime: Long = 0L
    /**
     * The final answer of shouldShowRewardAd once the member and promotion checks pass.
     */
    var enabled: Boolean = false
    var configId: Int = -1  // 配置ID，初始值-1表示未获取到有效配置

    /**
     * Stays 0 until a positive nextGroupSec arrives. A later config with nextGroupSec 0 does not
     * clear it, so an earlier deadline keeps counting down.
     */
    private var nextGroupDeadline: Long = 0L  // nextGroupSec 对应的绝对截止时刻（elapsedRealtime 毫秒）

    fun getAwardNum(): Int {
        return awardNum
    }

    fun getTotalAwardNum(): Int {
        return totalAwardNum
    }

    fun isMotivationStatusOne(): Boolean {
        return motivationVideoStatus == 1
    }

    fun isMotivationStatusTwo(): Boolean {
        return motivationVideoStatus == 2
    }

    fun isMotivationStatusThree(): Boolean {
        return motivationVideoStatus == 3
    }

    /**
     * 计算广告组剩余冷却分钟数
     * @return 剩余冷却分钟数，已冷却完毕返回0；尚未记录请求时刻时返回 nextGroupTime
     */
    fun getCooldownMinutesLeft(): Int {
        // Until any config has been applied, the whole nextGroupTime is reported, and that is 0
        // before the first config.
        if (lastRequestTime == 0L) {
            return nextGroupTime
        }
        // Integer division floors the elapsed time to whole minutes. For example, 150 s since the
        // last apply gives 2, so with nextGroupTime 5 the result is 3.
        val minutesElapsed =
            ((SystemClock.elapsedRealtime() - lastRequestTime) / 60000).toInt()
        // The check is strict, so at exactly nextGroupTime minutes the subtraction below also
        // gives 0 (5 elapsed of 5 gives 5 - 5 = 0).
        if (minutesElapsed > nextGroupTime) {
            return 0
        }
        return nextGroupTime - minutesElapsed
    }

    /**
     * 获取广告组剩余冷却秒数（基于服务端 nextGroupSec）
     * @return 剩余冷却秒数，已冷却完毕返回0
     */
    fun getNextGroupRemainingSeconds(): Long {
        // Uses the monotonic clock, so wall-clock changes do not move the deadline. Before any
        // deadline is set this value is negative, which yields 0.
        val remainingMs = nextGroupDeadline - SystemClock.elapsedRealtime()
        // Up to and including one second counts as finished, so 1000 ms gives 0. Longer times are
        // truncated, so 2500 ms gives 2.
        return if (remainingMs > 1000L) remainingMs / 1000 else 0L
    }

    /**
     * Unknown codes, including 0, fall through to an empty string.
     */
    fun getAdPositionName(position: Int): String {
        when (position) {
            4 -> {
                return "AD_CHAPTER_LIST_WEB"
            }
            2 -> {
                return "AD_CHAPTER_LIST_READ"
            }
            3 -> {
                return "AD_CHAPTER_LIST_BD"
            }
            1 -> {
                return "AD_CHAPTER_LIST_PLAYER"
            }
            5 -> {
                return "AD_BATCH_UNLOCK"
            }
        }
        return ""
    }

    /**
     * 判断是否展示激励广告
     */
    fun shouldShowRewardAd(book: Book?): Boolean {
        // 会员判断
        if (book != null && MemberManager.getKey().isAllowed(book.member)) {
            // The ad is hidden when the key returned by MemberManager allows the book's member
            // value. A null book skips this check and the next one.
            return false
        }
        // 营销书籍判断
        val promotionInfo = book?.promotionInfo
        // Only promotion type 2 hides the ad, and only while its end time is still ahead of
        // wall-clock milliseconds. An expired promotion falls through.
        if (promotionInfo != null &&
            promotionInfo.promotionType == 2 &&
            System.currentTimeMillis() < promotionInfo.endTime
        ) {
            return false
        }
        // For a null book, or for a book that passes both checks, the result is just the remote
        // flag.
        return enabled
    }

    /**
     * 请求激励广告奖励
     */
    fun getMotivationAward(
        activity: Activity,
        bookId: String?,
        awardType: Int,
        adPosition: String?
    ) {
        // Without a config ID from applyAdConfig the call returns silently and no request is made.
        if (configId == -1) {
            return
        }
        RequestApiLib.getInstance().getMotivationAward(
            configId,
            object : BaseObserver<MotivationAwardConfig>() {
                override fun onNetSuccess(awardConfig: MotivationAwardConfig?) {
                    if (awardConfig != null) {
                        // The reply is applied first, so the event, toast and preload below all
                        // see the updated fields.
                        applyMotivationAwardConfig(awardConfig)
                        // 发送更新激励广告事件状态事件
                        if (awardConfig.motivationVideoStatus >= 2) {
                            // Posted for status values of 2 or more, after the shared fields are
                            // updated.
                            RxBus.getDefault()
                                .post(BusEvent(10105))
                        }
                        // 是否有奖励可发放
                        if (awardConfig.receiveFlag) {
                            // The toast shows getAwardNum, which this reply does not change. The
                            // next ad is preloaded only when the reply allows an award.
                            RewardToast.showShort(getAwardNum())
                            preloadRewardAd(activity, adPosition)
                        }
                    }
                }

                // A failed request leaves every shared field unchanged.
                override fun onNetError(errorCode: Int, codeMsg: String?) {
                    // 不做处理
                }
            })
    }

    fun dismissBaseDialog(activity: Activity?) {
        // Only BaseActivity subclasses own the dialog. Other activities are ignored, and a null
        // activity fails the is check.
        if (activity is BaseActivity<*, *>) {
            activity.hideDialogSafely()
        }
    }

    fun resetBaseActivityState(activity: Activity?) {
        if (activity is BaseActivity<*, *>) {
            // Shows the loading dialog. showRewardVideoAd calls this before requesting the ad, and
            // dismissBaseDialog later hides it on failure or when revenue is paid.
            activity.showLoadingDialog()
        }
    }

    fun reserved() {
    }

    /**
     * Returns the index of the first chapter whose isCharge is false. An empty list, or a list
     * where every chapter is charged, gives -1.
     */
    fun findFirstFreeChapter(chapterList: ArrayList<Chapter>): Int {
        for (i in chapterList.indices) {
            val chapter = chapterList[i]
            if (!chapter.isCharge) {
                return i
            }
        }
        return -1
    }

    /**
     * The same search run from the end. For charge flags [true, false, false, true] this returns
     * 2, while the forward search returns 1.
     */
    fun findLastFreeChapter(chapterList: ArrayList<Chapter>): Int {
        for (i in chapterList.indices.reversed()) {
            val chapter = chapterList[i]
            if (!chapter.isCharge) {
                return i
            }
        }
        return -1
    }

    fun addRewardAdToList(chapterList: List<Chapter>, stickLayout: StickyHeaderLayout) {
        // Forward placement: the ad goes in front of the first free chapter.
        addRewardAdToListByMode(chapterList, stickLayout, false)
    }

    fun addRewardAdToListByMode(
        chapterList: List<Chapter>,
        stickLayout: StickyHeaderLayout,
        readReverseChapter: Boolean
    ) {
        addRewardAdToListCore(chapterList, stickLayout, readReverseChapter, 0)
    }

    fun addRewardAdToListAt(
        chapterList: List<Chapter>,
        stickLayout: StickyHeaderLayout,
        target: Int
    ) {
        addRewardAdToListCore(chapterList, stickLayout, false, target)
    }

    fun addRewardAdToListCore(
        chapterList: List<Chapter>,
        stickLayout: StickyHeaderLayout,
        isReverse: Boolean,
        forcePosition: Int
    ) {
        // The list is edited in place, so only an ArrayList is touched. Any other List returns
        // unchanged, without even resetting the ad flags.
        if (chapterList !is ArrayList<*>) {
            return
        }
        val size = chapterList.size

        // 重置广告信息, 记录最后一个激励广告位置
        var lastPosition = -1
        // A single pass clears every chapter's ad flags through resetRewardVideoADInfo and
        // remembers the index of the last ad entry. Only that one entry is removed below.
        for (i in 0 until size) {
            val chapter = chapterList[i]
            if (chapter.isRewardVideoAD) {
                lastPosition = i
            }
            chapter.resetRewardVideoADInfo()
        }
        // 删除旧的激励广告
        if (lastPosition >= 0 && lastPosition < chapterList.size) {
            (chapterList as ArrayList<Chapter>).removeAt(lastPosition)
        }

        // 重新计算广告位置
        val position = if (isReverse) {
            // Reverse mode searches from the end of the list, and forward mode from the start.
            findLastFreeChapter(chapterList as ArrayList<Chapter>)
        } else {
            findFirstFreeChapter(chapterList as ArrayList<Chapter>)
        }

        // If no chapter is free, the old ad has already been removed, no new one is added, and the
        // sticky position is left as it was.
        if (position < 0 || position >= chapterList.size) {
            return
        }

        // 标记广告条目上下相邻的章节
        if (position - 1 >= 0) {
            // Flagged before the insert, while the chapter above still sits at position - 1.
            chapterList[position - 1].isRewardVideoADTopItem = true
        }
        // 插入激励广告条目
        val chapter = Chapter()
        // The new entry is a blank Chapter marked only as an ad. It takes index position and
        // pushes the free chapter to position + 1.
        chapter.isRewardVideoAD = true
        (chapterList as ArrayList<Chapter>).add(position, chapter)
        // After the insert, position + 1 is the free chapter that was found, so this check always
        // holds. Example: a free chapter at index 3 puts the ad at 3, the top flag on 2 and the
        // bottom flag on 4.
        if (position + 1 < chapterList.size) {
            chapterList[position + 1].isRewardVideoADBottomItem = true
        }
        // 设置置顶条目固定位置
        stickLayout.setShowStickItemPosition(position)
    }

    /**
     * 应用广告配置
     */
    fun applyAdConfig(config: AdConfig) {
        this.enabled = config.isEnable
        this.motivationVideoStatus = config.motivationVideoStatus
        this.configId = config.id
        this.adUnitId = config.adUnitId
        this.awardNum = config.awardNum
        this.totalAwardNum = config.totalAwardNum
        this.nextGroupTime = config.nextGroupTime
        // Restarts the minute-based cooldown from this call.
        this.lastRequestTime = SystemClock.elapsedRealtime()
        // A zero or negative nextGroupSec keeps the previous value and deadline. Example: 90 s
        // sets the deadline 90000 ms ahead.
        if (config.nextGroupSec > 0) {
            this.nextGroupSec = config.nextGroupSec
            this.nextGroupDeadline = SystemClock.elapsedRealtime() + config.nextGroupSec * 1000L
        }
    }

    /**
     * 应用分发奖励同步的广告配置
     */
    fun applyMotivationAwardConfig(awardConfig: MotivationAwardConfig) {
        // Takes the balance figures from the award reply. awardNum, totalAwardNum, configId and
        // adUnitId keep their values from the last ad config.
        this.balance = awardConfig.balance
        this.coins = awardConfig.coins
        this.bonus = awardConfig.bonus
        this.enabled = awardConfig.isEnable
        this.motivationVideoStatus = awardConfig.motivationVideoStatus
        this.nextGroupTime = awardConfig.nextGroupTime
        this.lastRequestTime = SystemClock.elapsedRealtime()
        // Follows the same positive-only rule as applyAdConfig.
        if (awardConfig.nextGroupSec > 0) {
            this.nextGroupSec = awardConfig.nextGroupSec
            this.nextGroupDeadline =
                SystemClock.elapsedRealtime() + awardConfig.nextGroupSec * 1000L
        }
        // 将状态同步到 GFAdHelper 的 config 中
        GFAdHelper.getInstance().getMotivationVideoConfig()?.let { config ->
            config.isEnable = this.enabled
            // Only enabled, the status and the minute cooldown are mirrored. When
            // getMotivationVideoConfig returns null the let block is skipped.
            config.motivationVideoStatus = this.motivationVideoStatus
            config.nextGroupTime = this.nextGroupTime
        }
    }

    /**
     * 预加载激励广告
     */
    fun preloadRewardAd(activity: Activity, adPosition: String?) {
        // Without a unit ID from the ad config, nothing is preloaded.
        if (adUnitId.isNullOrEmpty()) {
            return
        }
        val placementInfo: String = AdPositionUtil.getMaxPlacementInfo(adPosition)
        // Built on each call, so the custom data carries the award count at preload time.
        val customData: String = AdPositionUtil.getMaxCustomData(getAwardNum())
        AppLovinMob.getInstance().preloadAd(activity, adUnitId, adPosition, placementInfo, customData, object :
            MainAdsListener {
            // This listener only logs requests, loads, errors and revenue. The close, reward,
            // click and open callbacks do nothing.
            override fun requestAd(requestType: Int, name: String?, code: String?) {
                trackRewardAdLog(
                    0,
                    adPosition,
                    name,
                    "",
                    "",
                    false,
                    ""
                )
            }

            override fun loadSuccess(
                isAppLovin: Boolean,
                name: String?,
                code: String?,
                msg: String?,
                obj: String?
            ) {
                trackRewardAdLog(
                    8,
                    adPosition,
                    msg,
                    name,
                    code,
                    isAppLovin,
                    ""
                )
            }

            override fun loadErrorWithCode(
                isAppLovin: Boolean,
                errorCode: Int,
                name: String?
            ) {
                trackRewardAdLog(
                    6, adPosition,
                    name,
                    "",
                    "",
                    false,
                    errorCode.toString()
                )
            }

            override fun rewardedAdClosed(
                isAppLovin: Boolean,
                isEarnedReward: Boolean,
                name: String?,
                code: String?,
                type: String?
            ) {
            }

            override fun failToShow(
                isAppLovin: Boolean,
                errorCode: Int,
                name: String?,
                code: String?,
                currentNetworkName: String?
            ) {
                trackRewardAdLog(
                    6,
                    adPosition,
                    currentNetworkName,
                    name,
                    code,
                    false,
                    errorCode.toString()
                )
            }

            override fun earnedReward(isAppLovin: Boolean, name: String?, code: String?, amount: String?) {
            }

            override fun clickAd(
                isAppLovin: Boolean,
                name: String?,
                code: String?,
                msg: String?
            ) {
            }

            override fun rewardedAdOpened(
                isAppLovin: Boolean,
                name: String?,
                code: String?,
                type: String?
            ) {
            }


            override fun onAdRevenuePaid(
                isAppLovin: Boolean,
                name: String?,
                code: String?,
                networkName: String?,
                revenue: String?
            ) {
                trackRewardAdLog(
                    9,
                    adPosition,
                    networkName,
                    name,
                    code,
                    isAppLovin,
                    ""
                )
            }
        })
    }

    fun preloadChapterRewardAd(activity: Activity) {
        // Uses the same position name that showRewardVideo uses for award types other than 4 and
        // 5.
        preloadRewardAd(activity, "AD_CHAPTER_VIDEO")
    }

    /**
     * 显示激励广告
     */
    fun showRewardVideo(activity: Activity, bookId: String?, awardType: Int) {
        val position: String
        // Award types 4 and 5 get their own position names. Every other value, unknown ones
        // included, falls back to the chapter position.
        when (awardType) {
            4 -> position = "AD_WATCH_VIDEO_NEW"
            5 -> position = "AD_WATCH_VIDEO_BATCH_UNLOCK"
            else -> position = "AD_CHAPTER_VIDEO"
        }
        // isPlaying is read once here, before the ad loads. Its value decides whether the
        // callbacks pause and resume the player.
        showRewardVideoAd(
            activity, bookId, awardType, position,
            PlayerManager.getInstance().isPlaying()
        )
    }

    fun trackRewardAdLog(
        adEvent: Int,
        adPosition: String?,
        name: String?,
        code: String?,
        type: String?,
        isAppLovin: Boolean,
        error: String?
    ) {
        // Every reward-ad log carries the fixed type REWARD and the current award count. Each call
        // site decides which listener values land in the name, code and type fields, and the order
        // differs between callbacks.
        NRTrackLog.logAdInfo(
            adEvent,
            adPosition,
            "REWARD",
            name,
            code,
            type,
            isAppLovin,
            error,
            "",
            getAwardNum().toString()
        )
    }

    fun showRewardVideoAd(
        activity: Activity,
        bookId: String?,
        awardType: Int,
        adPosition: String?,
        pausePlayer: Boolean
    ) {
        // A destroyed activity or a missing unit ID returns before the loading dialog is shown, so
        // no dialog is left open.
        if (CheckUtils.activityIsDestroy(activity) || adUnitId.isNullOrEmpty()) {
            return
        }
        // The dialog stays up until a load error, a show failure or the revenue callback dismisses
        // it.
        resetBaseActivityState(activity)
        val placementInfo: String = AdPositionUtil.getMaxPlacementInfo(adPosition)
        val customData: String = AdPositionUtil.getMaxCustomData(getAwardNum())
        val useMrec = true

        AppLovinMob.getInstance().playAdVideo(
            activity, adUnitId, adPosition, placementInfo, customData, useMrec,
            object : MainAdsListener {
                override fun requestAd(requestType: Int, name: String?, code: String?) {
                    // Request type 0 is logged as event 0. Any other request type is logged as
                    // event 1.
                    val adEvent =
                        if (requestType == 0) 0 else 1
                    trackRewardAdLog(adEvent, adPosition, name, "", "", false, "")
                }

                override fun loadSuccess(
                    isAppLovin: Boolean,
                    name: String?,
                    code: String?,
                    msg: String?,
                    obj: String?
                ) {
                    trackRewardAdLog(
                        8,
                        adPosition,
                        msg,
                        name,
                        code,
                        isAppLovin,
                        ""
                    )
                }

                override fun loadErrorWithCode(
                    isAppLovin: Boolean,
                    errorCode: Int,
                    name: String?
                ) {
                    // Failure paths dismiss the dialog before logging, since no later callback
                    // would hide it.
                    dismissBaseDialog(activity)
                    trackRewardAdLog(
                        6, adPosition,
                        name,
                        "",
                        "",
                        isAppLovin,
                        errorCode.toString()
                    )
                }

                override fun failToShow(
                    isAppLovin: Boolean,
                    errorCode: Int,
                    name: String?,
                    code: String?,
                    currentNetworkName: String?
                ) {
                    dismissBaseDialog(activity)
                    trackRewardAdLog(
                        6,
                        adPosition,
                        currentNetworkName,
                        name,
                        code,
                        isAppLovin,
                        errorCode.toString()
                    )
                }

                override fun rewardedAdOpened(
                    isAppLovin: Boolean,
                    name: String?,
                    accountId: String?,
                    code: String?
                ) {
                    // pausePlayer is captured when the call is made, and showRewardVideo passes
                    // whether the player was playing at that moment. Both close and earned reward
                    // resume playback.
                    if (pausePlayer) {
                        PlayerManager.getInstance().pause()
                    }
                    trackRewardAdLog(
                        2,
                        adPosition,
                        code,
                        name,
                        accountId,
                        isAppLovin,
                        ""
                    )
                }

                override fun rewardedAdClosed(
                    isAppLovin: Boolean,
                    isEarnedReward: Boolean,
                    name: String?,
                    code: String?,
                    type: String?
                ) {
                    if (pausePlayer) {
                        PlayerManager.getInstance().play()
                    }
                    val adEvent =
                        if (isEarnedReward) 5 else 4
                    trackRewardAdLog(
                        adEvent, adPosition, type, name, code, isAppLovin, ""
                    )
                }

                override fun earnedReward(
                    isAppLovin: Boolean,
                    name: String?,
                    openId: String?,
                    code: String?
                ) {
                    if (pausePlayer) {
                        PlayerManager.getInstance().play()
                    }
                    // 激励广告类型
                    getMotivationAward(activity, bookId, awardType, adPosition)
                    // 埋点
                    trackRewardAdLog(
                        7,
                        adPosition,
                        code,
                        name,
                        openId,
                        isAppLovin,
                        ""
                    )
                }

                override fun clickAd(
                    isAppLovin: Boolean,
                    name: String?,
                    code: String?,
                    msg: String?
                ) {
                    trackRewardAdLog(
                        3,
                        adPosition,
                        msg,
                        name,
                        code,
                        isAppLovin,
                        ""
                    )
                }

                override fun onAdRevenuePaid(
                    isAppLovin: Boolean,
                    name: String?,
                    networkName: String?,
                    openId: String?,
                    entryTime: String?
                ) {
                    // The revenue callback is the only success path here that hides the loading
                    // dialog.
                    dismissBaseDialog(activity)
                    trackRewardAdLog(
                        9,
                        adPosition,
                        openId,
                        name,
                        networkName,
                        isAppLovin,
                        ""
                    )
                }

            })
    }
}
