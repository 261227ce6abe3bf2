/*
 * Countdown timer whose ticks write the chapter's formatted playDuration into the TextView held
 * weakly by CountDownUtils, skipping the write once that view is gone; onFinish cancels the shared
 * timer.
 */
package com.cynonor.goodfm.utils

import android.os.CountDownTimer
import com.cynonor.goodfm.db.entity.Chapter

class ChapterCountDownTimer protected constructor() : CountDownTimer(0, 0) {
    /**
     * Must be set before the first tick, or onTick throws.
     */
    lateinit var chapter: Chapter

    override fun onTick(millisUntilFinished: Long) {
        LogUtils.i("====" + "PlayListModel: " + chapter.playDuration)
        val reference = CountDownUtils.mViewReference
        val model = if (null == reference) {
            null
        } else {
            reference.get()
        }
        if (model != null) {
            model.text = TimeUtils.getFormatTimeStr(chapter.playDuration)
        }
    }

    override fun onFinish() {
        val timer = CountDownUtils.mCountDownTimer
        if (timer != null) timer.cancel()
    }
}
