/*
 * Renders an episode-unlock panel showing the price, the coin and bonus balances, an auto-pay
 * toggle and ad-based unlock buttons, and turns each tap into a call on a GSOnUnlockClickListener
 * plus a tracking log. A caller sets the listener first, then calls bindOrderInfo for a full bind,
 * or bindAdUnlock to refresh only the ad section, passing the order data and a LiveData holding a
 * countdown in seconds. Binding stores the chapter, the ad unit id and the countdown, decides
 * which ad button to show, and attaches an observer on the host activity that switches to the
 * plain ad button when the countdown reaches 0. The onClick handler reads adUnitId and
 * adUnlockMode as binding left them, and removeCountdownObserver detaches the countdown when the
 * host is done with it.
 */
package com.cynonor.shorts.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.GsWidgetUnlockEpisodeBinding
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.shorts.model.GSChapterOrderInfo

/**
 * Also acts as the click listener for its own child views, so every button tap ends up in onClick
 * below.
 */
class GSUnLockEpisodeWidget: ConstraintLayout, View.OnClickListener {

    /**
     * Must be set, directly or through setOnUnlockClickListener, before any button is tapped;
     * onClick reads it without a check, and reading an unset lateinit property throws.
     */
    lateinit var unlockListener: GSOnUnlockClickListener

    private lateinit var binding: GsWidgetUnlockEpisodeBinding
    /**
     * Set only by bindOrderInfo and passed to every click log; bindAdUnlock leaves it unchanged.
     */
    private var chapterOrderInfo: GSChapterOrderInfo? = null
    /**
     * First entry of the bound order list, or null when that list was empty or no full bind has
     * happened yet.
     */
    private var chapter: Chapter? = null
    // Passed to the listener on ad unlock: 1 once the per-day countdown has finished, otherwise 0
    private var adUnlockMode = 0

    /**
     * Countdown in seconds owned by the caller; this widget only reads it and observes it.
     */
    private var countDownAdTime: MutableLiveData<Int>? = null
    /**
     * Ad unit passed to the listener on ad taps; it is written only when the ad container is
     * shown.
     */
    private var adUnitId: String = ""

    /**
     * Place labels sent with logUnlockEpisodeClick to tell apart which button was tapped.
     */
    private val adPlace = "AD"
    private val unlockPlace = "UNLOCK"
    private val autoPlace = "AUTOTAG"
    private val closePlace = "CLOSE"


    /**
     * The only constructor takes an AttributeSet, so the widget is built by inflating a layout
     * rather than in code.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    // Shows the remaining countdown time; when it reaches zero the plain ad unlock button is shown again
    private fun observeCountdown() {

        countDownAdTime?.let {
            // The observer is added only when the LiveData has none, so binding the same LiveData
            // again does not stack duplicate observers.
            if(!it.hasObservers()) {
                // The host context must be an AppCompatActivity, otherwise this cast throws;
                // observing with the activity as owner ends the observation when the activity is
                // destroyed.
                val activity = context as AppCompatActivity
                it.observe(activity) { value ->
                    if ((value ?: -2) == 0) {
                        showAdUnlockState()
                    } else {
                        binding.tvAdPerDayCountdownTime.text = TimeUtils.getHHmmssBySecond(value)
                    }
                }
            }
        }
    }

    private fun initView() {
        // Inflates with this as the parent and attaches the result, so the layout's views become
        // children of this ConstraintLayout.
        binding = GsWidgetUnlockEpisodeBinding.inflate(LayoutInflater.from(context), this, true)
        // The root gets a listener as well: a view with a click listener is clickable, so taps on
        // the panel's empty area are consumed here and do not fall through to views underneath.
        binding.unlockRoot.setOnClickListener(this)
        binding.adPerDayUnlockBtn.setOnClickListener(this)
        binding.adUnlockBtn.setOnClickListener(this)
        binding.nowUnlockBtn.setOnClickListener(this)
        binding.autoUnlockBtn.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)

    }

    /**
     * Shows the plain ad button in place of both per-day buttons and sets the mode to 1, which the
     * next tap on that button passes to the listener.
     */
    fun showAdUnlockState() {
        binding.adUnlockBtn.visibility = View.VISIBLE
        binding.tvAdUnlock.text = resources.getString(R.string.str_watch_ads_to_unlock)
        binding.adPerDayUnlockBtn.visibility = View.GONE
        binding.adPerDayCountdownBtn.visibility = View.GONE
        adUnlockMode = 1
    }

    /**
     * Removes every observer that the activity owns on this LiveData and drops the reference, so
     * observeCountdown does nothing until a later bind supplies a LiveData again.
     */
    fun removeCountdownObserver() {
        countDownAdTime?.removeObservers(context as AppCompatActivity)
        countDownAdTime = null
    }



    /**
     * Refreshes only the two balance texts from stored preferences, for example after a purchase.
     */
    fun showBalance() {
        val coins = SpData.getUserCoins()
        val accountBonus = SpData.getUserBonus()
        binding.balanceCoinsNum.text = coins
        binding.balanceBonusNum.text = accountBonus

    }
    /**
     * Updates just the ad section, without the price, the balance, the stored order, the chapter
     * or the exposure log that bindOrderInfo also handles.
     */
    fun bindAdUnlock(
        gsChapterOrderInfo: GSChapterOrderInfo,
        countDownAdTime: MutableLiveData<Int>
    ) {
        // With no order info, nothing changes, not even the stored countdown.
        if (gsChapterOrderInfo.orderInfo == null) {
            return
        }
        this.countDownAdTime = countDownAdTime

        // The ad container appears only when the order allows ad unlock and has a non-empty ad
        // unit id; otherwise it is hidden below.
        if(gsChapterOrderInfo.orderInfo.adUnlock && !TextUtils.isEmpty(gsChapterOrderInfo.orderInfo.adUnitId)) {
            binding.flAdBtnContainer.visibility = View.VISIBLE

            //广告激励任务时间显示
            val adConf = gsChapterOrderInfo.orderInfo.adConfResponse
            // Per-day mode: the per-day button replaces the plain one, and its look then depends
            // on the daily count and on the countdown.
            if(adConf != null && adConf.unlockByDay()) {
                binding.adUnlockBtn.visibility = View.GONE
                binding.adPerDayUnlockBtn.visibility = View.VISIBLE
                binding.adPerDayCountdownBtn.visibility = View.GONE

                val adTotalNum = adConf.adNumUnlock
                val adWatched = adConf.viewedAdNum
                // Ads still needed for this episode; for example 3 required and 1 watched gives 2
                // and the plural text, while exactly 1 picks the singular text.
                val surplusTaskNum = adTotalNum - adWatched
                val taskDesc = if (surplusTaskNum == 1) {
                    String.format(
                        context.getString(R.string.str_watch_ad_unlock_it_per_day),
                        surplusTaskNum.toString()
                    )
                } else {
                    String.format(
                        context.getString(R.string.str_watch_ads_unlock_it_per_day),
                        surplusTaskNum.toString()
                    )
                }

                val viewedChapter = adConf.dayViewedChapter
                val dayLimit = adConf.dayLimit
                // Today's limit is not yet used up, for example 3 of 5 episodes unlocked, so the
                // per-day button is styled as active with the remaining-ads text.
                if (dayLimit > viewedChapter) {
                    binding.adPerDayUnlockBtn.background =
                        resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                    binding.ivAdPerDay.setImageResource(R.drawable.gs_ic_ad_unlock_per_day)
                    binding.tvAdPerDayTitle.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvAdPerDayTitle.text = taskDesc
                    TextViewUtils.setTextSizeDp(
                        binding.tvAdPerDayTitle, 14f
                    )
                    binding.tvWatchToday.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvWatchTodayCount.setTextColor(Color.parseColor("#ffffff"))

                } else {
                    // Limit reached: the countdown decides the state, and a missing value counts
                    // as -2.
                    val countdown = countDownAdTime.value ?: -2
                    // Time is still running, so the countdown button replaces both ad buttons and
                    // the countdown display is logged.
                    if (countdown > 0) {
                        binding.adUnlockBtn.visibility = View.GONE
                        binding.adPerDayUnlockBtn.visibility = View.GONE
                        binding.adPerDayCountdownBtn.visibility = View.VISIBLE

                        NRTrackLog.instance.logAdCountdown(gsChapterOrderInfo, "1")

                        binding.adPerDayCountdownBtn.background =
                            resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                        binding.ivAdPerDayCountdown.setImageResource(R.drawable.ic_ad_unlock_per_day_count)
                        binding.tvAdPerDayCountdownTitle.setTextColor(Color.parseColor("#80ffffff"))
                        binding.tvAdPerDayCountdownTitle.text =
                            resources.getString(R.string.str_next_unlock_time)

                        binding.tvWatchTodayCountdown.setTextColor(Color.parseColor("#80ffffff"))
                        binding.tvWatchTodayCountCountdown.setTextColor(Color.parseColor("#80ffffff"))

                        binding.tvWatchTodayCountCountdown.text = String.format(
                            resources.getString(R.string.str_watch_ad_today_count),
                            viewedChapter,
                            dayLimit
                        )

                    } else if (countdown == 0) {
                        // Countdown finished: the plain ad button is shown and the mode set to 1.
                        showAdUnlockState()
                    } else {
                        // Negative or missing countdown: the per-day button stays visible but
                        // dimmed, with the watch-tomorrow text.
                        binding.adPerDayUnlockBtn.background =
                            resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                        binding.ivAdPerDay.setImageResource(R.drawable.ic_ad_unlock_per_day_count)
                        binding.tvAdPerDayTitle.setTextColor(Color.parseColor("#8c8c8c"))
                        binding.tvAdPerDayTitle.text =
                            resources.getString(R.string.str_watch_ad_tomorrow)

                        binding.tvWatchToday.setTextColor(Color.parseColor("#8c8c8c"))
                        binding.tvWatchTodayCount.setTextColor(Color.parseColor("#8c8c8c"))
                    }
                }

                // Set in every per-day case, from the count of episodes unlocked today and the
                // daily limit.
                binding.tvWatchTodayCount.text = String.format(
                    resources.getString(R.string.str_watch_ad_today_count),
                    viewedChapter,
                    dayLimit
                )
                // Starts live updates of the countdown text, and the switch to the plain button at
                // 0, only in per-day mode.
                observeCountdown()
            } else {
                // Without per-day settings the plain ad button is used with mode 0.
                binding.adPerDayUnlockBtn.visibility = View.GONE
                binding.adUnlockBtn.visibility = View.VISIBLE

                binding.tvAdUnlock.text = resources.getString(R.string.str_watch_ad_unlock_it)
                binding.adUnlockBtn.background = resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                adUnlockMode = 0
            }

            adUnitId = gsChapterOrderInfo.orderInfo.adUnitId

        } else {
            // Hiding the container also hides every ad button inside it.
            binding.flAdBtnContainer.visibility = View.GONE
        }
    }
    /**
     * Full bind: stores the order and countdown, fills the price, the balance and the auto-pay
     * state, then runs the same ad-section logic as bindAdUnlock and logs an exposure of the
     * panel.
     */
    fun bindOrderInfo(
        gsChapterOrderInfo: GSChapterOrderInfo,
        countDownAdTime: MutableLiveData<Int>
    ) {
        if (gsChapterOrderInfo.orderInfo == null) {
            return
        }
        this.chapterOrderInfo = gsChapterOrderInfo
        this.countDownAdTime = countDownAdTime
        // Only the first list item is kept as the chapter; it is cast to Chapter, so any other
        // element type throws here.
        if (!ListUtils.isEmpty(gsChapterOrderInfo.list)) {
            chapter = gsChapterOrderInfo.list?.get(0) as Chapter
        }

        // With auto-pay already on, the toggle button is hidden and only its icon is set to
        // checked; with it off, the button is shown unchecked.
        if(SpData.getAutoPaySwitch()) {
            binding.autoUnlockBtn.visibility = GONE
            binding.autoUnlockIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_auto_checked))
        } else {
            binding.autoUnlockBtn.visibility = VISIBLE
            binding.autoUnlockIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_auto_uncheck))
        }
        // The price shown is the order's total amount as plain text.
        binding.priceNum.text = gsChapterOrderInfo.orderInfo.amountTotal.toString()
        val accountCoins = SpData.getUserCoins()
        val accountBonus = SpData.getUserBonus()
        binding.balanceCoinsNum.text = accountCoins
        binding.balanceBonusNum.text = accountBonus

        if(gsChapterOrderInfo.orderInfo.adUnlock && !TextUtils.isEmpty(gsChapterOrderInfo.orderInfo.adUnitId)) {
            binding.flAdBtnContainer.visibility = View.VISIBLE

            //广告激励任务时间显示
            val adConf = gsChapterOrderInfo.orderInfo.adConfResponse
            if(adConf != null && adConf.unlockByDay()) {
                binding.adUnlockBtn.visibility = View.GONE
                binding.adPerDayUnlockBtn.visibility = View.VISIBLE
                binding.adPerDayCountdownBtn.visibility = View.GONE

                val adTotalNum = adConf.adNumUnlock
                val adWatched = adConf.viewedAdNum
                val surplusTaskNum = adTotalNum - adWatched
                val taskDesc = if (surplusTaskNum == 1) {
                    String.format(
                        context.getString(R.string.str_watch_ad_unlock_it_per_day),
                        surplusTaskNum.toString()
                    )
                } else {
                    String.format(
                        context.getString(R.string.str_watch_ads_unlock_it_per_day),
                        surplusTaskNum.toString()
                    )
                }

                val viewedChapter = adConf.dayViewedChapter
                val dayLimit = adConf.dayLimit
                if (dayLimit > viewedChapter) {
                    binding.adPerDayUnlockBtn.background =
                        resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                    binding.ivAdPerDay.setImageResource(R.drawable.gs_ic_ad_unlock_per_day)
                    binding.tvAdPerDayTitle.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvAdPerDayTitle.text = taskDesc
                    TextViewUtils.setTextSizeDp(
                        binding.tvAdPerDayTitle, 14f
                    )
                    binding.tvWatchToday.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvWatchTodayCount.setTextColor(Color.parseColor("#ffffff"))

                } else {
                    val countdown = countDownAdTime.value ?: -2
                    if (countdown > 0) {
                        binding.adUnlockBtn.visibility = View.GONE
                        binding.adPerDayUnlockBtn.visibility = View.GONE
                        binding.adPerDayCountdownBtn.visibility = View.VISIBLE

                        NRTrackLog.instance.logAdCountdown(gsChapterOrderInfo, "1")

                        binding.adPerDayCountdownBtn.background =
                            resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                        binding.ivAdPerDayCountdown.setImageResource(R.drawable.ic_ad_unlock_per_day_count)
                        binding.tvAdPerDayCountdownTitle.setTextColor(Color.parseColor("#80ffffff"))
                        binding.tvAdPerDayCountdownTitle.text =
                            resources.getString(R.string.str_next_unlock_time)

                        binding.tvWatchTodayCountdown.setTextColor(Color.parseColor("#80ffffff"))
                        binding.tvWatchTodayCountCountdown.setTextColor(Color.parseColor("#80ffffff"))

                        binding.tvWatchTodayCountCountdown.text = String.format(
                            resources.getString(R.string.str_watch_ad_today_count),
                            viewedChapter,
                            dayLimit
                        )

                    } else if (countdown == 0) {
                        showAdUnlockState()
                    } else {
                        binding.adPerDayUnlockBtn.background =
                            resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                        binding.ivAdPerDay.setImageResource(R.drawable.ic_ad_unlock_per_day_count)
                        binding.tvAdPerDayTitle.setTextColor(Color.parseColor("#8c8c8c"))
                        binding.tvAdPerDayTitle.text =
                            resources.getString(R.string.str_watch_ad_tomorrow)

                        binding.tvWatchToday.setTextColor(Color.parseColor("#8c8c8c"))
                        binding.tvWatchTodayCount.setTextColor(Color.parseColor("#8c8c8c"))
                    }
                }

                binding.tvWatchTodayCount.text = String.format(
                    resources.getString(R.string.str_watch_ad_today_count),
                    viewedChapter,
                    dayLimit
                )
                observeCountdown()
            } else {
                binding.adPerDayUnlockBtn.visibility = View.GONE
                binding.adUnlockBtn.visibility = View.VISIBLE

                binding.tvAdUnlock.text = resources.getString(R.string.str_watch_ad_unlock_it)
                binding.adUnlockBtn.background = resources.getDrawable(R.drawable.gs_shape_ad_unlock_bg)
                adUnlockMode = 0
            }

            adUnitId = gsChapterOrderInfo.orderInfo.adUnitId

        } else {
            binding.flAdBtnContainer.visibility = View.GONE
        }

        // Logged once per full bind, after every view has been filled.
        NRTrackLog.instance.logUnlockEpisodeExposure(gsChapterOrderInfo)
    }


    /**
     * Every tap is routed by view id; each branch calls the listener first and then logs with its
     * place label.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Intentionally empty, so taps on the panel background are swallowed.
            R.id.unlockRoot -> {
            }
            // Fast repeat taps are dropped; the per-day button always passes mode 1.
            R.id.adPerDayUnlockBtn -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                unlockListener.onUnlockClick(adUnitId, 1)
                NRTrackLog.instance.logUnlockEpisodeClick(chapter, adPlace, chapterOrderInfo)

            }
            // Passes the mode left by binding: 0 for a normal ad unlock, 1 after
            // showAdUnlockState.
            R.id.adUnlockBtn -> {
                unlockListener.onUnlockClick(adUnitId, adUnlockMode)
                NRTrackLog.instance.logUnlockEpisodeClick(chapter, adPlace, chapterOrderInfo)

            }
            R.id.nowUnlockBtn -> {
                unlockListener.onMoreClick()
                NRTrackLog.instance.logUnlockEpisodeClick(chapter, unlockPlace, chapterOrderInfo)

            }
            // The icon and listener code show the new state while the stored switch still holds
            // the old one; for example, a switch that was on shows unchecked, calls
            // onItemClick(2), is stored as off and is logged as 2.
            R.id.autoUnlockBtn -> {
                if (SpData.getAutoPaySwitch()) {
                    binding.autoUnlockIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_auto_uncheck))

                    unlockListener.onItemClick(2)

                } else {
                    binding.autoUnlockIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_auto_checked))

                    unlockListener.onItemClick(1)

                }
                // Flipped only after the listener call, so the listener still reads the previous
                // value from SpData.
                SpData.setAutoPaySwitch(!SpData.getAutoPaySwitch())

                // Logs the new state: 1 for on, 2 for off.
                NRTrackLog.instance.logAutoUnlockSwitch("gs_order",if(SpData.getAutoPaySwitch()) 1 else 2)
                NRTrackLog.instance.logUnlockEpisodeClick(chapter, autoPlace, chapterOrderInfo)
            }

            // Closing is left to the listener; the widget does not hide itself.
            R.id.imgClose -> {
                unlockListener.onCloseClick()
                NRTrackLog.instance.logUnlockEpisodeClick(chapter, closePlace, chapterOrderInfo)

            }
        }

    }

    /**
     * Setter for the listener; it must run before any tap reaches onClick.
     */
    fun setOnUnlockClickListener(mListener: GSOnUnlockClickListener) {
        unlockListener = mListener
    }
    /**
     * Exposes the private key constant to other code through getBackKey.
     */
    companion object {
        private const val backKey = "BACK"
        fun getBackKey(): String {
            return backKey
        }
    }

}
