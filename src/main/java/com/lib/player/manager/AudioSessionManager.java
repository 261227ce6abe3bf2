/*
 * Publishes the player's state to a MediaSessionCompat and turns session commands into calls on
 * AudioPlayerService through the binder. The constructor stores context, handler and binder before
 * initMediaSession, so the callback, run on the given handler, can reach the service as soon as
 * the session is active. updatePlaybackState, setActiveQueueItemId and setErrorState each publish
 * a new PlaybackStateCompat built from the shared actions and state fields, and updateMetadata
 * publishes title, artist, duration and cover. setErrorState can narrow actions or set
 * STATE_ERROR, which a delayed refreshPlaybackState later replaces.
 */
package com.lib.player.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.lib.player.R;
import com.lib.player.bean.NotifyCationBean;
import com.lib.player.service.AudioPlayerService;
import com.lib.player.utils.PlayerLogUtils;

/**
 * 回调注册.
 *
 */

public class AudioSessionManager {
    /**
     * Each constant is a single distinct bit and all are present here, so setErrorState can remove
     * one by subtraction, e.g. baseActions - ACTION_SKIP_TO_NEXT clears just that bit.
     */
    public static long baseActions = PlaybackStateCompat.ACTION_STOP |
            PlaybackStateCompat.ACTION_PAUSE |
            PlaybackStateCompat.ACTION_PLAY |
            PlaybackStateCompat.ACTION_REWIND |
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
            PlaybackStateCompat.ACTION_FAST_FORWARD |
            PlaybackStateCompat.ACTION_SEEK_TO |
            PlaybackStateCompat.ACTION_PLAY_PAUSE |
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM |
            PlaybackStateCompat.ACTION_PREPARE;

    public MediaSessionCompat mediaSession;
    /**
     * Advertised actions; starts as baseActions, is narrowed by error codes 100 to 102 and is
     * restored in this class only by code 99.
     */
    public long actions = baseActions;
    public AudioPlayerService.AudioPlayerBinder playerBinder;
    /**
     * Last flag given to updatePlaybackState; refreshPlaybackState and setActiveQueueItemId
     * republish with it.
     */
    public boolean playing;
    public final Context context;
    public long activeQueueItemId;
    /**
     * Last published state; setErrorState keeps it unchanged for codes 99 to 102.
     */
    public int state;
    /**
     * Last error code handled; because it starts at 110, a first setErrorState(110, ...) is
     * dropped by the repeat check.
     */
    public int errorCode = 110;
    public Handler handler;
    public MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {
        // Set by onPrepare once a queue preparation starts. The next onPlay consumes it and calls
        // notifyPlayFromSearch("") instead of toggling playback.
        public boolean prepareRequested;

        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (TextUtils.equals(action, "custom_action_catalog")) {
            }
        }

        @Override
        public void onFastForward() {
            if (playerBinder == null) {
                return;
            }
            // Moves by 30 * 1000 = 30000 ms; onRewind makes the same call with 0 instead of 1 as
            // first argument.
            playerBinder.getService().seekRelative(1, 30 * 1000);
        }

        // Pauses only while playing, so a pause command while paused is ignored. Action 16 is
        // reported after pausing.
        @Override
        public void onPause() {
            if (playerBinder == null) {
                return;
            }
            //是播放状态就暂停
            if (playerBinder.getService().isPlaying()) {
                playerBinder.getService().pausePlayback();
                playerBinder.getService()
                        .notifyPlaybackAction(16);
            }
        }

        @Override
        public void onPlay() {
            if (playerBinder == null) {
                return;
            }

            // The first play after a prepare only reports an empty search and leaves playback as it
            // is.
            if (prepareRequested) {
                prepareRequested = false;
                playerBinder.getService().notifyPlayFromSearch("");
                return;
            }

            //不是播放状态就开始播放
            if (!playerBinder.getService().isPlaying()) {
                playerBinder.getService().startPlayback();
                playerBinder.getService()
                        .notifyPlaybackAction(15);
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            if (playerBinder == null) {
                return;
            }
            playerBinder.getService().notifyPlayFromMediaId(mediaId);
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            if (playerBinder == null) {
                return;
            }
            PlayerLogUtils.d("====query=" + query);
            //根据搜索焦点从extras中取出对应的查询内容
            query = resolveSearchQuery(query, extras);
            // The resolved query may be empty, or null when the focus matched but its extra was
            // absent.
            playerBinder.getService().notifyPlayFromSearch(query);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
        }

        @Override
        public void onPrepare() {
            // When the service is already prepared the flag is left as it was, so the next onPlay
            // handles playback normally.
            if (!playerBinder.getService().isPrepared()) {
                playerBinder.getService().prepareQueue();
                prepareRequested = true;
            }
        }

        @Override
        public void onPrepareFromSearch(String query, Bundle extras) {
            PlayerLogUtils.d("====query=" + query);
            // Prepares the same queue as onPrepare but ignores the query and leaves
            // prepareRequested unset, so a following onPlay starts playback at once.
            if (!playerBinder.getService().isPrepared()) {
                playerBinder.getService().prepareQueue();
            }
        }

        @Override
        public void onRewind() {
            if (playerBinder == null) {
                return;
            }
            playerBinder.getService().seekRelative(0, 30 * 1000);
        }

        @Override
        public void onSeekTo(long pos) {
            if (playerBinder == null) {
                return;
            }
            playerBinder.getService().seekTo(pos);
        }

        @Override
        public void onSkipToNext() {
            if (playerBinder == null) {
                return;
            }
            playerBinder.getService().skipToNext();
            playerBinder.getService().notifyPlaybackAction(11);
        }

        @Override
        public void onSkipToPrevious() {
            if (playerBinder == null) {
                return;
            }
            playerBinder.getService().skipToPrevious();
            playerBinder.getService()
                    .notifyPlaybackAction(10);
        }

        @Override
        public void onSkipToQueueItem(long id) {
            super.onSkipToQueueItem(id);
            playerBinder.getService().notifySkipToQueueItem(id);
        }

        @Override
        public void onStop() {
            if (playerBinder == null) {
                return;
            }
            playerBinder.getService().stopPlayer();
        }

    };

    /**
     * 0 without a binder, so a state can still be built.
     */
    public final long getPosition() {
        return playerBinder != null ? playerBinder.getService().getCurrentPositionMs() : 0;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public MediaSessionCompat.Token getSessionToken() {
        return mediaSession.getSessionToken();
    }

    /**
     * Normal speed 1 when no binder is attached.
     */
    public final float getSpeed() {
        return playerBinder != null ? playerBinder.getService().getPlaybackSpeed() : 1;
    }

    /**
     * A non-empty query is replaced by the extra that matches EXTRA_MEDIA_FOCUS, e.g. focus
     * Artists.ENTRY_CONTENT_TYPE returns EXTRA_MEDIA_ARTIST; an unknown or missing focus keeps the
     * query, and an empty or null query becomes an empty string. bundle must be non-null when
     * query is non-empty, and an absent extra makes getString return null.
     */
    public final String resolveSearchQuery(String query, Bundle bundle) {
        if (!TextUtils.isEmpty(query)) {
            String searchFocus = bundle.getString(MediaStore.EXTRA_MEDIA_FOCUS);
            if (TextUtils.equals(searchFocus, MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE)) {
                query = bundle.getString(MediaStore.EXTRA_MEDIA_ARTIST);
            } else if (TextUtils.equals(searchFocus, MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE)) {
                query = bundle.getString(MediaStore.EXTRA_MEDIA_ALBUM);
            } else if (TextUtils.equals(searchFocus, MediaStore.Audio.Genres.ENTRY_CONTENT_TYPE)) {
                query = bundle.getString(MediaStore.EXTRA_MEDIA_GENRE);
            } else if (TextUtils.equals(searchFocus, MediaStore.Audio.Playlists.ENTRY_CONTENT_TYPE)) {
                query = bundle.getString(MediaStore.EXTRA_MEDIA_PLAYLIST);
            } else if (TextUtils.equals(searchFocus, MediaStore.Audio.Media.ENTRY_CONTENT_TYPE)) {
                query = bundle.getString(MediaStore.EXTRA_MEDIA_TITLE);
            }
        } else {
            query = "";
        }
        return query;
    }

    public AudioSessionManager(Context context, Handler handler,
                               AudioPlayerService.AudioPlayerBinder binder) {
        this.context = context;
        this.handler = handler;
        this.playerBinder = binder;
        initMediaSession();
    }

    public boolean isPlaying() {
        return playerBinder != null && playerBinder.getService().isPlaying();
    }

    /**
     * Also recomputes state from the service, which is how STATE_ERROR is cleared after the delay
     * set in setErrorState.
     */
    public final void refreshPlaybackState() {
        updatePlaybackState(playing);
    }

    public void release() {
        // The callback is cleared first so no command reaches the service while the session is
        // torn down.
        mediaSession.setCallback(null);
        mediaSession.setActive(false);
        mediaSession.release();
    }

    public void setActiveQueueItemId(String id) {
        // Empty, null or non-numeric ids give 0: "42" gives 42, "abc" gives 0 because the
        // NumberFormatException is swallowed.
        long queueItemId = 0;
        try {
            if (!TextUtils.isEmpty(id)) {
                queueItemId = Long.parseLong(id);

            }
        } catch (Exception ignored) {
        }
        activeQueueItemId = queueItemId;
        updatePlaybackState(playing);

    }

    public void setErrorState(int errorCode, String errorMessage) {
        //99及以上的自定义错误码 与上次相同时不重复处理
        if (errorCode > 98 && errorCode == this.errorCode) {
            return;
        }
        // Recorded before the branches so a later call with the same code of 99 or more returns
        // early; codes of 98 or less always pass.
        this.errorCode = errorCode;
        if (errorCode == 100) {
            // Each branch starts from baseActions, not from the current actions, so e.g. 100 after
            // 101 allows next again and removes only previous.
            actions = baseActions - PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        } else if (errorCode == 101) {
            actions = baseActions - PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        } else if (errorCode == 102) {
            actions = baseActions - (PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
        } else if (errorCode == 99) {
            actions = baseActions;
        } else {
            // Any other code switches to STATE_ERROR and keeps actions as they were; codes 99 to
            // 102 keep the last state and change only actions and the attached error message.
            state = PlaybackStateCompat.STATE_ERROR;
        }
        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setActions(actions)
                        .setState(state, getPosition(), getSpeed())
                        .setErrorMessage(errorCode, errorMessage)
                        .build());
        // new Handler() binds to the calling thread's Looper, so this must run on a looper thread;
        // after 2000 ms refreshPlaybackState rebuilds state from the service.
        if (state == PlaybackStateCompat.STATE_ERROR) {
            new Handler().postDelayed(() -> AudioSessionManager.this.refreshPlaybackState(), 2000);
        }
    }

    public final void initMediaSession() {
        mediaSession = new MediaSessionCompat(context, "MediaSessionManager");
        // 设置控制命令手段
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Callbacks arrive on the given handler's thread; activation comes last so commands start
        // only once flags and callback are in place.
        mediaSession.setCallback(callback, handler);
        mediaSession.setActive(true);
    }


    public void updateMetadata(NotifyCationBean bean) {
        if (bean == null) {
            // Placeholder bean so metadata is still published when none is given.
            bean = new NotifyCationBean("title", "content", 0L, 0L, "");
        }
        MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, bean.getTitle());
        // The subtitle fills both artist keys.
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, bean.getSubtitle());
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, bean.getSubtitle());
        metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, bean.getDuration());
        // A cover URI takes precedence; only without one is a bitmap used, with the default cover
        // when the bean's bitmap is null or recycled, since a recycled bitmap can no longer be
        // drawn.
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
        // Unboxed here, so playing must be non-null. State follows the service, but a true
        // argument publishes STATE_BUFFERING instead: updatePlaybackState(true) while playing
        // gives BUFFERING, updatePlaybackState(false) gives PLAYING or PAUSED.
        this.playing = playing;
        state = isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        if (playing) {
            state = PlaybackStateCompat.STATE_BUFFERING;
        }
        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setActions(actions)
                        .setActiveQueueItemId(activeQueueItemId)
                        .setState(state, getPosition(), getSpeed())
                        .build());
    }
}
