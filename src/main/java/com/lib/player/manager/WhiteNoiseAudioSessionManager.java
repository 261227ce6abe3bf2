/*
 * Publishes metadata and a PLAYING or PAUSED state to a media session, and turns play, pause and
 * stop commands into calls on WhiteNoiseAudioPlayerService through the binder. The constructor
 * stores context, handler and binder before initMediaSession, so callbacks run on the handler can
 * reach the service as soon as the session is active. No playing, error or queue state is kept:
 * each updatePlaybackState reads isPlaying from the service afresh. release clears the callback
 * before deactivating and releasing the session.
 */
package com.lib.player.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.lib.player.R;
import com.lib.player.bean.NotifyCationBean;
import com.lib.player.service.WhiteNoiseAudioPlayerService;

public class WhiteNoiseAudioSessionManager {

    public MediaSessionCompat mediaSession;
    public WhiteNoiseAudioPlayerService.AudioPlayerBinder playerBinder;
    public final Context context;
    public Handler handler;

    /**
     * Only play, pause and stop are handled here; other commands get the base Callback behaviour.
     */
    public MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {

        // Pauses only while playing, so a pause command while paused is ignored. No playback action
        // is reported here.
        @Override
        public void onPause() {
            if (playerBinder == null) {
                return;
            }
            //是播放状态就暂停
            if (playerBinder.getService().isPlaying()) {
                playerBinder.getService().pausePlayback();
            }
        }

        @Override
        public void onPlay() {
            if (playerBinder == null) {
                return;
            }
            //不是播放状态就开始播放
            if (!playerBinder.getService().isPlaying()) {
                // No playback action is reported after starting.
                playerBinder.getService().startPlayback();
            }
        }

        @Override
        public void onStop() {
            if (playerBinder == null) {
                return;
            }
            // Calls stopPlayback, where AudioSessionManager's onStop calls stopPlayer.
            playerBinder.getService().stopPlayback();
        }

    };

    public final long getPosition() {
        // Reads getCurrentPosition, or 0 when no binder is attached.
        return playerBinder != null ? playerBinder.getService().getCurrentPosition() : 0;
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mediaSession.getSessionToken();
    }

    public final float getSpeed() {
        return playerBinder != null ? playerBinder.getService().getPlaybackSpeed() : 1;
    }

    public WhiteNoiseAudioSessionManager(Context context, Handler handler,
                                         WhiteNoiseAudioPlayerService.AudioPlayerBinder binder) {
        this.context = context;
        this.handler = handler;
        this.playerBinder = binder;
        initMediaSession();
    }

    public boolean isPlaying() {
        return playerBinder != null && playerBinder.getService().isPlaying();
    }

    public void release() {
        // The callback is cleared first so no command reaches the service during teardown.
        mediaSession.setCallback(null);
        mediaSession.setActive(false);
        mediaSession.release();
    }

    public final void initMediaSession() {
        mediaSession = new MediaSessionCompat(context, "WhiteNoiseAudioSessionManager");
        // 设置控制命令手段
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Callbacks arrive on the given handler's thread; activation comes after flags and
        // callback are set.
        mediaSession.setCallback(callback, handler);
        mediaSession.setActive(true);
    }


    public void updateMetadata(NotifyCationBean bean) {
        if (bean == null) {
            // A placeholder bean stands in for null so metadata is still published.
            bean = new NotifyCationBean("title", "content", 0L, 0L, "");
        }
        MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, bean.getTitle());
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, bean.getSubtitle());
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, bean.getSubtitle());
        metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, bean.getDuration());
        // A cover URI wins; otherwise the bean's bitmap is used, or the default cover when that
        // bitmap is null or recycled.
        if (!TextUtils.isEmpty(bean.getCover())) {
            metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, bean.getCover());
        } else {
            Bitmap bitmap = bean.getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_cover_small);
            }
            metaDataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
        }
        mediaSession.setMetadata(metaDataBuilder.build());
    }

    public void updatePlaybackState(Boolean playing) {
        // State comes only from the service, so with no binder this publishes PAUSED at position 0
        // and speed 1; the action set is fixed and no active queue item or error is set.
        int state = isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY
                                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM)
                        .setState(state, getPosition(), getSpeed())
                        .build());
    }
}
