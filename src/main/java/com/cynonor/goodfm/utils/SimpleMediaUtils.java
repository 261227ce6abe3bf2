/*
 * Wraps one MediaPlayer that streams a URL on the music stream and forwards prepare and completion
 * events to a single listener. The constructor creates the player; playUrl resets it and prepares
 * it asynchronously. The prepared and completion callbacks reach SimpleMediaListener only after
 * setListener has registered them on the player. After release, playUrl and restart do nothing.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

public class SimpleMediaUtils {

    public SimpleMediaUtils(Context context) {
        initPlayer(context);
    }

    public MediaPlayer mediaPlayer;

    public final void initPlayer(Context context) {
        try {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        } catch (Exception e) {
            // If creating the player fails, the error is logged and mediaPlayer may stay null; the
            // later null checks then skip the rest.
            Log.e("mMediaPlayer", " init error", e);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        }

    }

    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Resetting returns the player to idle so the next playUrl can set a new source. Returning
        // false tells MediaPlayer the error was not handled, so it also calls the completion
        // listener.
        mediaPlayer.reset();
        return false;
    }

    public final void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    public final void onMediaPrepared(MediaPlayer mp) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public void playUrl(String url) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // stop and reset clear any previous source, since setDataSource needs the idle state.
            // prepareAsync returns at once; readiness arrives through onMediaPrepared, and
            // starting playback is left to the listener.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("mediaPlayer set dataSource error");

        }
    }

    public void restart() {
        if (mediaPlayer == null) {
            return;
        }
        // Replays from the beginning; this assumes the player is already prepared.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    public SimpleMediaListener listener;

    public void setListener(SimpleMediaListener listener) {
        this.listener = listener;
        if (mediaPlayer != null) {
            // The player callbacks are attached only here, so without a setListener call no
            // prepared or completion events are forwarded.
            mediaPlayer.setOnCompletionListener((mp) -> onCompletion(mp));
            mediaPlayer.setOnPreparedListener((mp) -> onMediaPrepared(mp));
        }
    }

    public interface SimpleMediaListener{
        void onCompletion();
        void onPrepared();
    }
}
