/*
 * Plays a prompt voice after a countdown, unless the global AppConst.promptVoiceStopped flag is
 * set while it is waiting. On each tick and at the finish the flag is checked; if it is set, the
 * host activity's voiceUnlockCount is reset to 0 and nothing plays. Otherwise the activity's
 * shared SimpleMediaUtils plays the model's voice URL, with a PromptVoiceListener attached that
 * holds this timer, and a tracking event is logged.
 */
package com.cynonor.goodfm.ui.home;

import android.os.CountDownTimer;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.PromptVoiceEventModel;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SimpleMediaUtils;

public class PromptVoiceCountDownTimer extends CountDownTimer {
    public final MainActivity mainActivity;
    public final PromptVoiceEventModel model;

    public PromptVoiceCountDownTimer(MainActivity mainActivity, long millisInFuture,
                                     long countDownInterval, PromptVoiceEventModel model) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
        this.model = model;
    }

    @Override
    public void onFinish() {
        // The flag can be set after the last tick, so it is checked again here before any playback
        // starts.
        if (AppConst.promptVoiceStopped) {
            mainActivity.voiceUnlockCount = 0;
            return;
        }

        LogUtils.d("Tiger startCountDownToPlayVoice -> start play PromptVoice.");

        // start play PromptVoice
        if (mainActivity.mediaUtils == null) {
            // The media helper is created lazily and stored on the activity, so every timer shares
            // it. The listener is replaced on each finish so that completion events reach this
            // timer's model.
            mainActivity.mediaUtils = new SimpleMediaUtils(mainActivity);
        }
        mainActivity.mediaUtils.setListener(new PromptVoiceListener(this));
        mainActivity.mediaUtils.playUrl(model.getPromptVoicePath());
        // The chapter index is logged one-based (index 0 is logged as 1), together with how many
        // repeats have already been counted in voiceUnlockCount.
        NRTrackLog.INSTANCE.logRechargeVoiceTip(model.getBookId(), model.getChapterId(), model.getIndex() + 1, model.getPromptVoicePath(), model.isBalanceEnough(), model.getInterval(), model.getTimes(), model.isAutoUnlock(), mainActivity.voiceUnlockCount);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConst.promptVoiceStopped) {
            mainActivity.voiceUnlockCount = 0;
            cancel();
        }
    }
}
