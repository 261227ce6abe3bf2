/*
 * Routes system audio broadcasts to the shared PlayerManager. A becoming-noisy broadcast, such as
 * headphones being unplugged, pauses playback. Media-button key presses map to skipping to the
 * previous or next item, or to toggling play and pause.
 */
package com.lib.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.lib.player.PlayerManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics helper is notified of every broadcast before any playback handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        PlayerManager playerManager = PlayerManager.getInstance();
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            playerManager.pause();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only key-down events act, so a press that delivers both down and up events is
            // handled once; a missing key event is ignored.
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        playerManager.skipToPrevious();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        playerManager.skipToNext();
                        break;
                    // The headset hook falls through to the play/pause case, so both toggle based
                    // on the current isPlaying state.
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        if (playerManager.isPlaying()) {
                            playerManager.pause();
                        } else {
                            playerManager.play();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
