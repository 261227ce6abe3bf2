/*
 * Handles player events for one PromptVoiceCountDownTimer. Playback starts once the source is
 * prepared. On completion, either another countdown is scheduled through the activity, or the
 * model's unlock listener is fired and the media helper is released.
 */
package com.cynonor.goodfm.ui.home;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SimpleMediaUtils;

public class PromptVoiceListener implements SimpleMediaUtils.SimpleMediaListener {

    public final PromptVoiceCountDownTimer timer;

    public PromptVoiceListener(PromptVoiceCountDownTimer counter) {
        timer = counter;
    }

    @Override
    public void onPrepared() {
        // The URL set in the timer's onFinish only begins playing here, after preparation.
        if (timer.mainActivity.mediaUtils != null)
            timer.mainActivity.mediaUtils.restart();
    }

    @Override
    public void onCompletion() {

        // When the voice has been stopped, the counter is reset and the player is released without
        // calling the unlock listener.
        if (AppConst.promptVoiceStopped) {
            timer.mainActivity.voiceUnlockCount = 0;
            timer.mainActivity.releaseMediaUtils();
            return;
        }


        // voiceUnlockCount counts completed repeats. Starting from 0 with getTimes() == 2, the
        // first completion sets it to 1 and the second to 2, each restarting the countdown. The
        // third completion fails 2 > 2 and unlocks, so the voice plays three times.
        if (timer.model.getTimes() > timer.mainActivity.voiceUnlockCount) {
            // re-start countdown
            timer.mainActivity.voiceUnlockCount++;
            timer.mainActivity.startVoiceCountdown(timer.model);
        } else {
            LogUtils.d("Tiger startCountDownToPlayVoice -> play PromptVoice onCompletion, to unlock.");
            // unlock
            if (timer.model.getPromptVoiceUnlockListener() != null)
                timer.model.getPromptVoiceUnlockListener().onPromptVoiceEvent(timer.model);
            // The player is released only after the unlock callback has run.
            timer.mainActivity.releaseMediaUtils();
        }
    }

}
