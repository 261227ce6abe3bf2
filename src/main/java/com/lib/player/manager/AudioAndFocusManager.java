/*
 * Keeps a media session whose media-button presses go to MediaButtonIntentReceiver, and asks for
 * and gives up audio focus for playback. The constructor stores the handler and then builds the
 * session, so audioManager is set before requestAudioFocus or abandonAudioFocus can run. Focus
 * changes come back through focusListener, which only forwards each change to the handler as
 * message 1001 with the change code in arg1; reacting to it is left to whoever owns that handler.
 * releaseMediaSession does not give up focus, so focus and session are released by separate calls.
 */
package com.lib.player.manager;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.lib.player.receiver.MediaButtonIntentReceiver;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import compat.AudioFocusRequestBuilders;

/**
 * 音频焦点Manager
 */

public class AudioAndFocusManager {
    /**
     * 媒体按钮事件连接器
     */
    public MediaSessionCompat mediaSession;
    /**
     * Target of every focus-change message; focusListener reads it on each change, so it must be
     * non-null once focus has been requested.
     */
    public Handler handler;
    public ComponentName componentName;
    public AudioManager audioManager;
    public PendingIntent pendingIntent;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d("AudioAndFocusManager", "focusChange: focusChange=" + focusChange);
            // 1001: 焦点变化消息
            handler.obtainMessage(1001, focusChange, 0)
                    .sendToTarget();

        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioAndFocusManager(Context context, Handler handler) {
        this.handler = handler;
        initMediaSession(context);
    }

    /**
     * 舍弃焦点
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void abandonAudioFocus() {
        if (focusListener != null) {
            int focus = audioManager.abandonAudioFocus(focusListener);
            // The result is only logged; callers get nothing back either way.
            boolean success = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == focus;
            Log.d("AudioAndFocusManager", "abandonAudioFocus: result=" + success);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void initMediaSession(Context context) {
        mediaSession = new MediaSessionCompat(context, "AudioAndFocusManager");
        mediaSession.setActive(true);
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Explicit component in this package, so the media-button broadcast built below is
        // addressed to MediaButtonIntentReceiver alone; DONT_KILL_APP in the next call keeps the
        // running process alive while the component is enabled.
        componentName = new ComponentName(context.getPackageName(), MediaButtonIntentReceiver.class.getName());
        //启用媒体按钮接收器
        context.getPackageManager()
                .setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(componentName);
        // The tracking helper is called before and after getBroadcast with the same context,
        // request code 0, intent and flags as the real call, so all three calls must change
        // together.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, mediaButtonIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this intent and request code 0
        // and creates a new one; FLAG_IMMUTABLE stops the receiver of the PendingIntent from
        // changing it.
        pendingIntent = PendingIntent
                .getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent
                        .FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, mediaButtonIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mediaSession.setMediaButtonReceiver(pendingIntent);
    }

    /**
     * 释放MediaSession
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void releaseMediaSession() {
        if(mediaSession != null){
            mediaSession.setActive(false);
            mediaSession.release();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void requestAudioFocus() {
        // On O and above focus is asked for through an AudioFocusRequest from the compat builder
        // with the same listener; older levels use the stream-based call for STREAM_MUSIC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = AudioFocusRequestBuilders.newBuilder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(focusListener).build();
            int focus = audioManager.requestAudioFocus(request);
            boolean success = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == focus;
            // Only a granted result is logged on this path; any other result passes silently.
            if(success){
                Log.d("AudioAndFocusManager", "requestAudioFocus:true ");
            }
        } else {
            if (focusListener != null) {
                int focus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager
                        .AUDIOFOCUS_GAIN);
                boolean success = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == focus;
                Log.d("AudioAndFocusManager", "requestAudioFocus: " + success);
            }

        }
    }
}
