/*
 * Receives reward-ad lifecycle callbacks for a video player fragment and logs each one through
 * NRTrackLog as a "REWARD" event, tagged with the book id of the fragment's current chapter and
 * the shared params map. The load-failure, open, close and show-failure callbacks first dismiss
 * the fragment's per-day ad dialog, and the two failures also show an unlock-failed toast while
 * the activity is alive. Opening the ad cancels the supplied job. Earning the reward starts a book
 * lookup whose EarnedRewardObserver carries on with the fragment.
 */
package com.cynonor.shorts.player

import com.lib.ads.utils.MainAdsListener
import com.cynonor.goodfm.R
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.shorts.db.manager.GSBookManager
import kotlinx.coroutines.Job

/**
 * The same params map object goes into every log call, so any change made to it later shows up in
 * later events.
 */
class RewardAdsListener(
    private val fragment: GSVideoPlayerFragment,
    private val job: Job,
    private val adLocation: String?,
    private val params: HashMap<String, Any>
) : MainAdsListener {

    /**
     * The failure code is logged as text in the slot that most other callbacks fill with an empty
     * string, and the source and response id are left blank.
     */
    override fun loadErrorWithCode(adFlag: Boolean, code: Int, adId: String) {
        fragment.dismissAdPerDayDialog()
        // The toast is skipped once the activity is destroyed, but the dialog is still dismissed
        // and the event is still logged either way.
        if (!CheckUtils.activityIsDestroy(fragment.activity)) {
            ToastAlone.showShort(fragment.getString(R.string.str_unlocked_faild2))
        }
        NRTrackLog.instance.logAdInfoWithExtras(
            10,
            adLocation,
            "REWARD",
            adId,
            "",
            "",
            adFlag, "$code",
            fragment.mChapter.bookId,
            params
        )
    }

    override fun rewardedAdClosed(
        adFlag: Boolean,
        isFinished: Boolean,
        adSource: String,
        respondId: String,
        adId: String
    ) {
        fragment.dismissAdPerDayDialog()
        // An ad closed early and one watched to the end differ only in the event code; every other
        // logged field is the same.
        if (!isFinished) {
            NRTrackLog.instance.logAdInfoWithExtras(
                4,
                adLocation,
                "REWARD",
                adId,
                adSource,
                respondId,
                adFlag,
                "",
                fragment.mChapter.bookId,
                params
            )
        } else {
            NRTrackLog.instance.logAdInfoWithExtras(
                5,
                adLocation,
                "REWARD",
                adId,
                adSource,
                respondId,
                adFlag,
                "",
                fragment.mChapter.bookId,
                params
            )
        }
    }

    override fun rewardedAdOpened(adFlag: Boolean, adSource: String, respondId: String, adId: String) {
        fragment.dismissAdPerDayDialog()
        // Cancelling the job once the ad is actually on screen stops the caller's pending work
        // tied to it from going on after the ad has opened.
        job.cancel()
        NRTrackLog.instance.logAdInfoWithExtras(
            2,
            adLocation,
            "REWARD",
            adId,
            adSource,
            respondId,
            adFlag, "",
            fragment.mChapter.bookId,
            params
        )
    }

    /**
     * A show failure is handled like a load failure, except that the ad source and response id are
     * known here and get logged.
     */
    override fun failToShow(
        adFlag: Boolean,
        code: Int,
        adSource: String,
        respondId: String,
        adId: String
    ) {
        fragment.dismissAdPerDayDialog()
        if (!CheckUtils.activityIsDestroy(fragment.activity)) {
            ToastAlone.showShort(fragment.getString(R.string.str_unlocked_faild2))
        }
        NRTrackLog.instance.logAdInfoWithExtras(
            11,
            adLocation,
            "REWARD",
            adId,
            adSource,
            respondId,
            adFlag, "$code",
            fragment.mChapter.bookId,
            params
        )
    }

    override fun onAdRevenuePaid(
        adFlag: Boolean,
        adSource: String,
        respondId: String,
        adId: String,
        location: String
    ) {
        // Logs the location reported by the ad library instead of the constructor's adLocation, as
        // loadSuccess also does.
        NRTrackLog.instance.logAdInfoWithExtras(
            9,
            location,
            "REWARD",
            adId,
            adSource,
            respondId,
            adFlag, "",
            fragment.mChapter.bookId,
            params
        )
    }

    override fun earnedReward(adFlag: Boolean, adSource: String, respondId: String, adId: String) {
        // The reward is applied asynchronously: the current chapter's book is fetched and handed
        // to EarnedRewardObserver, and this listener never sees the result.
        GSBookManager.getInstance().getBook(fragment.mChapter.bookId, EarnedRewardObserver(fragment))
        // Only the log call is posted to the main thread; the book lookup above starts on
        // whichever thread delivered this callback.
        NRSchedulers.main {
            NRTrackLog.instance.logAdInfoWithExtras(
                7,
                adLocation,
                "REWARD",
                adId,
                adSource,
                respondId,
                adFlag, "",
                fragment.mChapter.bookId,
                params
            )
        }
    }

    override fun loadSuccess(
        adFlag: Boolean,
        adSource: String,
        respondId: String,
        adId: String,
        location: String
    ) {
        NRTrackLog.instance.logAdInfoWithExtras(
            8,
            location,
            "REWARD",
            adId,
            adSource,
            respondId,
            adFlag, "",
            fragment.mChapter.bookId,
            params
        )
    }

    /**
     * Reduces the request result to two event codes: 0 stays 0, and any other value, such as 3,
     * becomes 1. adFlag is logged as false because this callback supplies none.
     */
    override fun requestAd(code: Int, adId: String, location: String) {
        NRTrackLog.instance.logAdInfoWithExtras(
            if (code == 0) 0 else 1,
            location,
            "REWARD",
            adId,
            "",
            "",
            false, "",
            fragment.mChapter.bookId,
            params
        )
    }

    override fun clickAd(adFlag: Boolean, adSource: String, respondId: String, adId: String) {
        NRTrackLog.instance.logAdInfoWithExtras(
            3,
            adLocation,
            "REWARD",
            adId,
            adSource,
            respondId,
            adFlag, "",
            fragment.mChapter.bookId,
            params
        )
    }

}
