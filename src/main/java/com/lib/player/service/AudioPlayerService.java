/*
 * Runs audio playback as a media browser service: one ExoPlayer with only an audio renderer, a
 * media session, a foreground media notification and a tree of browsable items for media clients.
 * Registered PlayerListener objects, held by the local AudioPlayerBinder, receive player state,
 * progress, errors and timer ticks. Browse, search and play-by-id requests go only to the first
 * listener. Audio focus changes arrive as messages on AudioPlayerFocusHandler, which pauses and
 * resumes through the shared audioFocusLost and resumeAfterFocus flags. A 500 ms main-looper loop
 * drives progress reports, long-buffering detection and the sleep timer countdown. onCreate must
 * build the binder before the session, because the session manager is handed the binder.
 */
package com.lib.player.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.lib.player.PlayerListener;
import com.lib.player.PlayerManager;
import com.lib.player.R;
import com.lib.player.bean.NotifyCationBean;
import com.lib.player.manager.AudioAndFocusManager;
import com.lib.player.manager.AudioSessionManager;
import com.lib.player.manager.BufferingLoadManager;
import com.lib.player.utils.PlayerLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound two ways: media browser clients get the MediaBrowserServiceCompat binder, and in-process
 * code gets AudioPlayerBinder to register listeners and call playback methods directly.
 */
public class AudioPlayerService extends MediaBrowserServiceCompat {

    /*user get  root*/
    public final static String MEDIA_ID_ROOT = "goodfm_media_root_id";
    /**
     * Root returned to callers that fail the package check; onLoadChildren answers it with an
     * empty list, so such clients can connect but browse nothing.
     */
    public final static String MEDIA_ID_EMPTY_ROOT = "@empty@";

    /**
     * Ids of the browsable subtrees that buildRootItems lists under the root; onLoadChildren
     * routes each id to its own loader.
     */
    public final static String MEDIA_ID_BOOK_STORE = "goodfm_book_store";
    public final static String MEDIA_ID_RECENTLY = "goodfm_recently";
    public final static String MEDIA_ID_BOOK_GENRES = "goodfm_book_genres";
    public final static String MEDIA_ID_LIBRARY = "goodfm_library";

    /**
     * Requests and abandons audio focus; it reports focus changes back through focusHandler.
     */
    public AudioAndFocusManager audioAndFocusManager;
    /**
     * Receives focus-change messages from audioAndFocusManager and pauses or resumes this service.
     */
    public AudioPlayerFocusHandler focusHandler;

    /**
     * Owns the media session: its token, metadata, playback state, queue item id and error state.
     */
    public AudioSessionManager audioSessionManager;
    /**
     * Checks whether a browsing client may see the real root; it is built from an XML allow-list
     * in initSession.
     */
    public PackageValidator packageValidator;


    /**
     * Created first in onCreate, because initSession passes it to AudioSessionManager and every
     * listener dispatch in this class reads it.
     */
    public AudioPlayerBinder binder;

    public NotificationManager notificationManager;
    /**
     * Rebuilt on each buildNotification call; startForegroundNotification builds the Notification
     * from it, so it must be set first.
     */
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;

    /*检测耳机拔出广播*/
    public AudioEventReceiver noisyReceiver;
    /**
     * Filled by the AudioEventReceiver constructor, so it must exist before that receiver is
     * created.
     */
    public IntentFilter noisyFilter;

    /**
     * Drives the 500 ms loop that reports progress, counts buffering ticks and runs the sleep
     * timer.
     */
    public Handler progressHandler;
    /**
     * True after startForegroundNotification and false after stopForegroundNotification; it gates
     * the noisy-audio receiver and notification refreshes in dispatchPlayingChanged.
     */
    public boolean isForeground = false;

    public ExoPlayer player;
    /**
     * Built by createPlayerListener; onDestroy removes it before it releases the player.
     */
    public Player.Listener playerListener;
    /**
     * Default parameters applied to trackSelector in initPlayer; setTrackParameters can later
     * replace them.
     */
    public DefaultTrackSelector.Parameters trackParameters;
    public DefaultTrackSelector trackSelector;
    /**
     * Not read or written anywhere else in this class; queues go straight into the player through
     * setQueue and insertQueue.
     */
    public List<MediaSource> mediaSources = new ArrayList<>();

    /**
     * Set by prepareQueue and cleared on a player error; the play/pause notification button
     * resumes when it is true and otherwise goes through startPlayback, which prepares the player
     * again.
     */
    public boolean prepared = false;
    //sleep
    public boolean sleepTimerActive = false;
    /**
     * Remaining sleep time in ms, or -1 when the timer is off; the progress loop counts it down by
     * 500 for each tick.
     */
    public int sleepTimerMillis = -1;

    /**
     * Notification id used both for startForeground and for cancelling the notification.
     */
    public final static int NOTIFY_ID = 291;
    /**
     * This service's own copy of the now-playing info; updateNotifyInfo copies fields into it, and
     * startPlayback and STATE_READY push it to the session metadata.
     */
    public NotifyCationBean notifyInfo;

    /*跳转 action*/
    public PendingIntent sessionActivity;

    /**
     * Handles the broadcasts sent by the notification action buttons.
     */
    public ButtonBroadcastReceiver buttonReceiver;

    /*内容类型*/
    public int contentType = 0;

    /**
     * When true, the browse root answers with a null result instead of its children.
     */
    public boolean childrenUnavailable = false;

    /**
     * Time of the last pause report sent to listeners; used to throttle pause reports to one per
     * second.
     */
    public long lastPauseTime = 0;

    /**
     * Last state seen by onPlaybackStateChanged, one of the Player.STATE_ constants; tickBuffering
     * reads it.
     */
    public int playbackState = 0;
    /**
     * Format of the first track of the first track group, saved when onTracksChanged reports
     * supported audio.
     */
    public Format audioFormat;

    /**
     * On API 26 and later the intent carries an extra flag so onStartCommand knows it must post
     * the foreground notification; startup failures are caught and only printed.
     */
    public static void startService(@NonNull Context context) {
        Intent intent = new Intent(context, AudioPlayerService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PlayerLogUtils.e("startForegroundService");
                intent.putExtra("key.startForegroundService", true);
                context.startForegroundService(intent);
            } else {
                PlayerLogUtils.e("startService");
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intents carrying the media browser SERVICE_INTERFACE action get the framework binder; any
     * other intent gets the local AudioPlayerBinder.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        PlayerLogUtils.e("onBind.");
        final String action = intent.getAction();
        if (SERVICE_INTERFACE.equals(action)) {
            return super.onBind(intent);
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Order matters here: the binder must exist before initSession, the player before the progress
     * loop reads it, and the noisy filter is filled while its receiver is built.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        PlayerLogUtils.d("onCreate.");
        binder = new AudioPlayerBinder();
        registerNoisyReceiver();
        registerButtonReceiver();
        initPlayer();
        initSession();
        initProgressHandler();
    }

    /**
     * A service started with startForegroundService must call startForeground shortly after, so
     * for that case the notification is built and posted here before the base class handles the
     * command.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlayerLogUtils.e("onStartCommand.");
        /*唤醒通知栏*/
        try {
            if (intent != null && intent.hasExtra("key.startForegroundService")
                    && intent.getBooleanExtra("key.startForegroundService", false)) {
                PlayerLogUtils.e("onStartCommand. from startForegroundService.");
                refreshNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Listeners are told the sleep timer is at 0 and are then dropped, and removing the pending
     * handler messages ends the 500 ms loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayer();
        unregisterReceiver(noisyReceiver);
        abandonAudioFocus();
        tearDown();

        if (player != null) {
            if (playerListener != null) {
                player.removeListener(playerListener);
            }
            player.stop();
            player.release();
            player = null;
        }

        if (binder != null) {
            for (PlayerListener listener : binder.getListeners()) {
                listener.onSleepTimerChanged(0L);
            }
            binder.getListeners().clear();
        }

        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        if (buttonReceiver != null) {
            unregisterReceiver(buttonReceiver);
        }
    }

    /**
     * All clients get the same hint bundle, with content-style hints and search support; only a
     * client with a non-empty package name that packageValidator accepts gets MEDIA_ID_ROOT, and
     * every other client gets the empty root.
     */
    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        Bundle result = new Bundle();
        //设置browser支持的不同类型媒体项属性值
        result.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        //设置player支持的不同类型媒体项属性值
        result.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        //支持查询功能
        result.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);
        if (packageValidator != null
                && !TextUtils.isEmpty(clientPackageName)
                && packageValidator.isKnownCaller(clientPackageName, clientUid)) {
            return new BrowserRoot(MEDIA_ID_ROOT, result);
        }
        return new BrowserRoot(MEDIA_ID_EMPTY_ROOT, result);
    }

    /**
     * Opening any of the four named subtrees sets contentType to 1. That changes later behaviour
     * elsewhere: queue-end skips become a session error, errors go to the session, and the
     * notification gets no content intent.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (TextUtils.equals(parentId, MEDIA_ID_ROOT)) {
            if (childrenUnavailable) {
                // A null result is reported to the browsing client as an error instead of an empty
                // list.
                result.sendResult(null);
                onBrowseUnavailable();
            } else {
                result.sendResult(buildRootItems());
            }
        } else if (TextUtils.equals(parentId, MEDIA_ID_EMPTY_ROOT)) {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        } else if (TextUtils.equals(parentId, MEDIA_ID_LIBRARY)) {
            contentType = 1;
            loadLibrary(result, parentId);
        } else if (TextUtils.equals(parentId, MEDIA_ID_BOOK_STORE)) {
            contentType = 1;
            loadBookStore(result, parentId);
        } else if (TextUtils.equals(parentId, MEDIA_ID_RECENTLY)) {
            contentType = 1;
            loadRecent(result, parentId);
        } else if (TextUtils.equals(parentId, MEDIA_ID_BOOK_GENRES)) {
            contentType = 1;
            loadGenres(result, parentId);
        } else {
            // Sub-genre ids are recognised by containing "genres" and go to the same loader,
            // without changing contentType. Any other id gets an empty list.
            if (!TextUtils.isEmpty(parentId) && parentId.contains("genres")) {
                loadGenres(result, parentId);
            } else {
                result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
            }
        }
    }


    /**
     * The result is detached at once, so searchBooks or the listener it calls must send the result
     * later.
     */
    @Override
    public void onSearch(@NonNull String query, Bundle extras, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.detach();
        searchBooks(query, extras, result);
    }

    /**
     * Sends the numeric action code to every registered listener; the codes come from
     * ButtonBroadcastReceiver.
     */
    public void notifyPlaybackAction(int type) {
        if (binder != null && binder.getListeners() != null && binder.getListeners().size() > 0) {
            for (PlayerListener listener : binder.getListeners()) {
                listener.onPlaybackAction(type);
            }
        }
    }

    /**
     * Called after the root answers with a null result; this class does nothing in it.
     */
    public void onBrowseUnavailable() {
    }

    //创建render
    public final Renderer[] createRenderers(Handler handler, VideoRendererEventListener videoListener, AudioRendererEventListener audioListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        // Builds only an audio renderer from the default codec selector, so the video, text and
        // metadata outputs passed in go unused and no video, subtitle or metadata renderer exists.
        ArrayList<Renderer> list = new ArrayList<>();
        list.add(new MediaCodecAudioRenderer(this, MediaCodecSelector.DEFAULT, handler, audioListener));
        return list.toArray(new Renderer[0]);
    }

    /**
     * Adapts createRenderers into the factory that initPlayer hands to ExoPlayer.Builder.
     */
    public final RenderersFactory createRenderersFactory() {
        return (RenderersFactory) (handler, videoListener, audioListener, textOutput, metadataOutput) -> createRenderers(handler, videoListener, audioListener, textOutput, metadataOutput);
    }

    /**
     * Detaches the result and hands it to the first listener, which must send it later; with no
     * listener an empty list is sent at once.
     */
    public void loadBookStore(Result<List<MediaBrowserCompat.MediaItem>> result, String parentId) {
        result.detach();
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).loadBookStore(parentId, result);
        } else {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        }
    }

    /**
     * Serves the genres subtree and any sub-genre id passed on by onLoadChildren; only the first
     * listener receives it.
     */
    public void loadGenres(Result<List<MediaBrowserCompat.MediaItem>> result, String parentId) {
        result.detach();
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).loadGenres(parentId, result);
        } else {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        }
    }

    /**
     * Same detach-then-delegate pattern as loadBookStore, for the library subtree.
     */
    public void loadLibrary(Result<List<MediaBrowserCompat.MediaItem>> result, String parentId) {
        result.detach();
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).loadLibrary(parentId, result);
        } else {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        }
    }

    /**
     * Same detach-then-delegate pattern as loadBookStore, for the recently played subtree.
     */
    public void loadRecent(Result<List<MediaBrowserCompat.MediaItem>> result, String parentId) {
        result.detach();
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).loadRecent(parentId, result);
        } else {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        }

    }


    /**
     * Only the first listener handles the query; onSearch has already detached the result.
     */
    public void searchBooks(String query, Bundle extras, Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).loadSearch(query, extras, result);
        }
    }

    /**
     * Forwards a play request from the media session to the first listener only.
     */
    public void notifyPlayFromMediaId(String mediaId) {
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).onPlayFromMediaId(mediaId);
        }
    }

    public void notifyPlayFromSearch(String query) {
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).onPlayFromSearch(query);
        }

    }

    public void notifySkipToQueueItem(long id) {
        if (binder != null && binder.getListeners().size() > 0) {
            binder.getListeners().get(0).onSkipToQueueItem(id);
        }
    }

    /**
     * Reacts to audio-becoming-noisy broadcasts, such as headphones being unplugged, by pausing;
     * Bluetooth headset state changes are only logged.
     */
    public class AudioEventReceiver extends BroadcastReceiver {
        /**
         * Adds its actions to the outer noisyFilter while it is being built, so
         * registerNoisyReceiver registers a filter that already holds both actions.
         */
        public AudioEventReceiver() {
            noisyFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
            noisyFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        }

        /**
         * Does nothing unless the service is in the foreground with its notification.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isForeground) {
                return;
            }
            switch (intent.getAction()) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    PlayerLogUtils.d(">>>>>>>>>>ACTION_CONNECTION_STATE_CHANGED>>> ");
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    PlayerLogUtils.d(">>>>>>>>>>ACTION_AUDIO_BECOMING_NOISY>>> ");
                    if (isPlaying()) {
                        pausePlayback();
                    }
                    break;
            }
        }
    }

    /**
     * Returns -1 when no player exists, so callers can tell that case from a real position of 0.
     */
    public long getCurrentPositionMs() {
        if (player == null) {
            return -1;
        }
        return player.getCurrentPosition();
    }

    public long getDurationMs() {
        if (player == null) {
            return -1;
        }
        return player.getDuration();
    }

    /**
     * Uses ExoPlayer.isPlaying, which is true only while playback is actually moving, not merely
     * requested.
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Does nothing if playback is already moving. Otherwise it pushes notifyInfo to the session,
     * prepares and plays, and asks for audio focus again when focus was given up or lost.
     */
    public void startPlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            return;
        }

        // With an empty queue nothing is prepared; listeners are told that there is nothing to play.
        if (player.getMediaItemCount() == 0) {
            // Each registered listener is told, not just the first.
            if (binder != null && binder.getListeners().size() > 0) {
                for (PlayerListener listener : binder.getListeners()) {
                    listener.onPlayWithEmptyQueue();
                }
            }
        } else {
            audioSessionManager.updateMetadata(notifyInfo);
            prepareQueue();
            player.play();
            audioSessionManager.updatePlaybackState(false);
            if (audioFocusLost) {
                audioAndFocusManager.requestAudioFocus();
            }
        }
    }

    /**
     * Pauses for a transient focus loss. Focus is given up only when asked and not already marked
     * lost, and audioFocusLost is left unchanged.
     */
    @SuppressLint("RestrictedApi")
    public void pauseForFocus(boolean isAbandonAudioFocus) {
        if (player == null) {
            return;
        }
        player.pause();
        audioSessionManager.updatePlaybackState(false);
        if (isAbandonAudioFocus && !audioFocusLost) {
            abandonAudioFocus();
        }
    }

    /**
     * Unlike startPlayback it skips prepare and metadata, and only sets playWhenReady, so it suits
     * a player that is already prepared.
     */
    @SuppressLint("RestrictedApi")
    public void resumePlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            return;
        }

        player.setPlayWhenReady(true);
        audioSessionManager.updatePlaybackState(false);
        if (audioFocusLost) {
            audioAndFocusManager.requestAudioFocus();
        }
    }

    /**
     * Marks the queue as prepared so the play/pause button resumes playback instead of starting
     * over.
     */
    public void prepareQueue() {
        if (player == null) {
            return;
        }
        player.prepare();
        prepared = true;
    }

    /**
     * A user pause: focus is given up once and audioFocusLost is set, so the next startPlayback or
     * resumePlayback asks for focus again.
     */
    @SuppressLint("RestrictedApi")
    public void pausePlayback() {
        if (player == null) {
            return;
        }
        player.pause();
        audioSessionManager.updatePlaybackState(false);
        if (!audioFocusLost) {
            abandonAudioFocus();
            audioFocusLost = true;
        }
    }

    /**
     * Moves to the next item and starts it when there is one. The queue-end branch below depends
     * on contentType.
     */
    public void skipToNext() {

        if (player == null) {
            return;
        }

        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem();
            startPlayback();
        } else {
            // At the end of the queue, browse content puts the media session in an error state
            // with the unlock text. Otherwise listeners get onSkipToNextAtQueueEnd.
            if (contentType == 1) {
                PlayerManager.getInstance().setErrorState(0, this.getString(R.string.str_chapter_need_unlock));
            } else {
                if (binder != null && binder.getListeners().size() > 0) {
                    for (PlayerListener listener : binder.getListeners()) {
                        listener.onSkipToNextAtQueueEnd();
                    }
                }
            }
        }
    }

    /**
     * Mirrors skipToNext, with the queue start in place of the queue end.
     */
    public void skipToPrevious() {
        if (player == null) {
            return;
        }
        if (player.hasPreviousMediaItem()) {
            player.seekToPreviousMediaItem();
            startPlayback();
        } else {
            // At the start of the queue the same error state applies for browse content. Otherwise
            // listeners get onSkipToPreviousAtQueueStart.
            if (contentType == 1) {
                PlayerManager.getInstance().setErrorState(0, this.getString(R.string.str_chapter_need_unlock));
            } else {
                if (binder != null && binder.getListeners().size() > 0) {
                    for (PlayerListener listener : binder.getListeners()) {
                        listener.onSkipToPreviousAtQueueStart();
                    }
                }
            }
        }
    }

    /**
     * Changes speed only; PlaybackParameters(speed) keeps the pitch at its default.
     */
    public void setPlaybackSpeed(float speed) {
        if (player == null) {
            return;
        }
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /**
     * Returns 1.0 when no player exists.
     */
    public float getPlaybackSpeed() {
        return player != null ? player.getPlaybackParameters().speed : 1.0f;
    }

    /**
     * Leaves the foreground and releases both the session and the focus manager's media session;
     * the player itself is not released here.
     */
    public void tearDown() {
        stopForegroundNotification();

        if (audioSessionManager != null) {
            audioSessionManager.release();
        }
        if (audioAndFocusManager != null) {
            audioAndFocusManager.releaseMediaSession();
        }
    }

    /**
     * Copies the text fields and cover from info into notifyInfo, adds the player's current
     * position and duration, then updates the session metadata and rebuilds and posts the
     * notification.
     */
    public void updateNotifyInfo(NotifyCationBean info) {
        if (notifyInfo == null) {
            notifyInfo = new NotifyCationBean();
        }
        notifyInfo.setTitle(info.getTitle());
        notifyInfo.setSubTitle(info.getSubTitle());
        notifyInfo.setCover(info.getCover());
        notifyInfo.setDescription(info.getDescription());
        if (player != null) {
            notifyInfo.setCurrentPosition(player.getCurrentPosition());
            notifyInfo.setDuration(player.getDuration());
        }

        audioSessionManager.updateMetadata(notifyInfo);
        refreshNotification();
    }

    /**
     * Builds and posts the notification, which puts the service into the foreground. Exceptions
     * are caught and printed so a notification failure does not end playback.
     */
    public final void refreshNotification() {
        PlayerLogUtils.e("initNotification.");
        try {
            buildNotification();
            startForegroundNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes into notificationIcons, used to choose each action icon and the small icon.
     */
    private final int notificationPlay = 0;
    private final int notificationPause = 1;
    private final int notificationPrev = 2;
    private final int notificationNext = 3;
    private final int notificationIcon = 4;

    /**
     * Tags carried in the action broadcast's extra; ButtonBroadcastReceiver switches on them, and
     * createActionIntent uses each tag's hash code as the PendingIntent request code.
     */
    public final static String PLAY_STATE_ACTION = "com.cynonor.goodfm.notify.play_state";
    public final static String PREVIOUS_ACTION = "com.cynonor.goodfm.notify.prev";
    public final static String NEXT_ACTION = "com.cynonor.goodfm.notify.next";
    public final static String CLOSE_ACTION = "com.cynonor.goodfm.notify.close";

    /**
     * Notification channel id; createNotificationChannel returns it for the builder.
     */
    public static final String CHANNEL_ID = "audio";

    /**
     * Order must match the index constants above: play, pause, previous, next, status-bar icon.
     */
    public int[] notificationIcons = {
            R.drawable.ic_player_play_n, R.drawable.ic_player_pause_n,
            R.drawable.ic_player_prev_n, R.drawable.ic_player_next_n,
            R.drawable.ic_status_bar_launcher
    };

    /**
     * Creates notificationManager on first use; createNotificationChannel depends on it.
     */
    public final void buildNotification() {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // A tap opens the home activity, found by class name, only while contentType is 0;
        // otherwise, or if the class is missing, the notification has no content intent.
        PendingIntent sessionActivity = null;
        if (contentType == 0) {
            Class activity = null;
            try {
                activity = Class.forName("com.cynonor.goodfm.ui.home.MainActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (activity != null) {
                Intent intent = new Intent(this, activity);
                intent.setAction("player.intent.action.notification.open");
                sessionActivity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }

        // Text and large icon come from the session's current metadata through a controller;
        // without metadata, default resources are used.
        MediaMetadataCompat metadata = new MediaControllerCompat(this, audioSessionManager.getSessionToken()).getMetadata();

        Bitmap bitmap;
        CharSequence title;
        CharSequence subTitle;
        CharSequence description;

        if (metadata != null && metadata.getDescription() != null) {
            MediaDescriptionCompat mediaDescription = metadata.getDescription();

            bitmap = mediaDescription.getIconBitmap();
            title = mediaDescription.getTitle();
            subTitle = mediaDescription.getSubtitle();
            description = mediaDescription.getDescription();
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_cover_small);
            title = getString(R.string.str_player_default_title);
            subTitle = getString(R.string.str_player_default_sub_title);
            description = getString(R.string.str_player_default_desc);
        }

        // The play/pause icon is chosen from isPlaying when the notification is built, so the
        // notification must be rebuilt when playback starts or stops; dispatchPlayingChanged does
        // this while in the foreground.
        notificationBuilder = new NotificationCompat.Builder(this, createNotificationChannel())
                .setSmallIcon(notificationIcons[notificationIcon])
                .setLargeIcon(bitmap)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(title)
                .setContentText(subTitle)
                .setSubText(description)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setGroupSummary(true)
                .setWhen(System.currentTimeMillis())
                .addAction(notificationIcons[notificationPrev], "", createActionIntent(PREVIOUS_ACTION))
                .addAction(isPlaying() ? notificationIcons[notificationPause] : notificationIcons[notificationPlay], "", createActionIntent(PLAY_STATE_ACTION))
                .addAction(notificationIcons[notificationNext], "", createActionIntent(NEXT_ACTION))
                .setContentIntent(sessionActivity)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP));

        // Compact view shows actions 0, 1 and 2, which are previous, play/pause and next in the
        // order they were added above.
        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(audioSessionManager.getSessionToken())
                .setShowActionsInCompactView(0, 1, 2);
        style.setShowCancelButton(true).build();
        notificationBuilder.setStyle(style);
    }


    /**
     * On API 26 and later it creates a low-importance channel with no lights or vibration; it
     * returns the id on every API level, so the builder always gets a channel id.
     */
    public final String createNotificationChannel() {
        NotificationChannel notificationChannel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Voice Novel",
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationChannel.setDescription("play controller");
            notificationChannel.enableLights(false);
            notificationChannel.setBypassDnd(true);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return CHANNEL_ID;
    }

    /**
     * Each tag gets its own request code, tag.hashCode(), so the three button PendingIntents do
     * not replace one another; FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
     */
    public final PendingIntent createActionIntent(String tag) {
        Intent intent = new Intent("com.cynonor.goodfm.action");
        intent.putExtra("com.cynonor.goodfm.action_TAG", tag);
        return PendingIntent.getBroadcast(this, tag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Requires buildNotification to have run first. isForeground is set even when startForeground
     * throws IllegalStateException, because that exception is only printed.
     */
    public final void startForegroundNotification() {
        PlayerLogUtils.e("startForeground.");
        notification = notificationBuilder.build();
        try {
            startForeground(NOTIFY_ID, notification);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        isForeground = true;

    }

    /**
     * Returns early when no notification was ever built, which is the only case where
     * notificationManager is still null.
     */
    public void stopForegroundNotification() {
        if (notificationManager == null)
            return;
        stopForeground(true);
        notificationManager.cancel(NOTIFY_ID);
        isForeground = false;
    }


    /**
     * Holds the listener list that every dispatch in the service walks. Index 0 has a special
     * role: it alone receives browse, search, play-by-id and session-changed calls.
     */
    public class AudioPlayerBinder extends Binder {
        public List<PlayerListener> listeners = new ArrayList<>();

        public List<PlayerListener> getListeners() {
            return listeners;
        }

        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }

        /**
         * Ignores a listener that is already registered, so each listener gets each event once.
         */
        public void addListener(PlayerListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(PlayerListener listener) {
            listeners.remove(listener);
        }
    }

    /**
     * Holds the service weakly, so a queued focus message does not keep the service alive.
     */
    public static class AudioPlayerFocusHandler extends Handler {

        public final WeakReference<AudioPlayerService> ref;

        public AudioPlayerFocusHandler(AudioPlayerService service) {
            ref = new WeakReference<>(service);
        }

        /**
         * Handles only what 1001, with the focus change in arg1. Work runs under a lock on the
         * service class.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AudioPlayerService service = ref.get();
            synchronized (AudioPlayerService.class) {
                if (msg.what == 1001) {
                    switch (msg.arg1) {
                        // A transient loss pauses without giving up focus and sets
                        // resumeAfterFocus, so the next gain restarts playback.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            if (service.isPlaying()) {
                                service.resumeAfterFocus = true;
                                service.pauseForFocus(false);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            service.audioFocusLost = false;
                            if (!service.isPlaying()) {
                                if (service.resumeAfterFocus) {
                                    service.startPlayback();
                                }
                            }
                            service.resumeAfterFocus = false;
                            break;
                        // audioFocusLost is set before pausePlayback, so pausePlayback does not
                        // abandon focus again; resumeAfterFocus is cleared, so a later gain does
                        // not restart playback.
                        case AudioManager.AUDIOFOCUS_LOSS:
                            service.audioFocusLost = true;
                            service.resumeAfterFocus = false;
                            if (service.isPlaying()) {
                                service.pausePlayback();
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Safe to call before initSession, because it does nothing while the manager is null.
     */
    public void abandonAudioFocus() {
        if (audioAndFocusManager != null) {
            audioAndFocusManager.abandonAudioFocus();
        }
    }

    /**
     * Handles the notification buttons. While buttonsDisabled is true, previous, next and
     * play/pause are ignored, but close still works.
     */
    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch reports a fixed action code to all listeners after acting; the code for
            // play/pause depends on the direction taken.
            if (intent.getAction().equals("com.cynonor.goodfm.action")) {
                switch (intent.getStringExtra("com.cynonor.goodfm.action_TAG")) {
                    case NEXT_ACTION:
                        if (buttonsDisabled) return;

                        skipToNext();
                        notifyPlaybackAction(11);
                        break;
                    case PLAY_STATE_ACTION:
                        if (buttonsDisabled) return;

                        if (player.isPlaying()) {
                            pausePlayback();
                            notifyPlaybackAction(16);
                        } else {
                            if (prepared) {
                                resumePlayback();
                            } else {
                                startPlayback();
                            }
                            notifyPlaybackAction(15);
                        }
                        break;
                    case PREVIOUS_ACTION:
                        if (buttonsDisabled) return;

                        skipToPrevious();
                        notifyPlaybackAction(10);
                        break;
                    // Close leaves the foreground and releases the sessions, then pauses and gives
                    // up focus.
                    case CLOSE_ACTION:
                        tearDown();
                        pausePlayback();
                        break;
                }
            }
        }
    }

    public void registerButtonReceiver() {
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cynonor.goodfm.action");
        // Not exported, so broadcasts from other apps are not delivered here. The notification's
        // own PendingIntents still are. RECEIVER_NOT_EXPORTED is honored only from API 33; older
        // versions require a signature permission that only this app holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(buttonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(buttonReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Errors reach the media session only for browse content, where contentType is 1; otherwise
     * they are dropped here.
     */
    public void onError(int errorCode, String errorMessage) {
        if (contentType == 1) {
            if (audioSessionManager != null) {
                audioSessionManager.setErrorState(errorCode, errorMessage);
            }
        }
    }

    /**
     * Stops the player but keeps its queue and resources; onDestroy releases it later.
     */
    public void stopPlayer() {
        if (player == null) {
            return;
        }
        player.stop();
    }

    /**
     * The notification and session state are rebuilt only while in the foreground, so a pause
     * after stopForegroundNotification does not bring the notification back; listeners are told in
     * either case.
     */
    public final void dispatchPlayingChanged(boolean isPlaying) {
        if (isForeground) {
            refreshNotification();
            audioSessionManager.updatePlaybackState(false);
        }

        for (PlayerListener listener : binder.getListeners()) {
            listener.onPlayingStateChanged(isPlaying);
        }
    }

    /**
     * Clears the cdnSwitching and replacingMediaItem flags so the next item transition is reported
     * normally. A new session replaces the queue and starts it; otherwise items are appended.
     */
    public void setQueue(List<MediaSource> items, boolean isNewSession) {
        if (player == null || items == null) return;
        cdnSwitching = false;
        replacingMediaItem = false;
        // Only for browse content and a new session is the first listener handed the media
        // session.
        if (isNewSession) {
            player.setMediaSources(items);
            startPlayback();
        } else {
            player.addMediaSources(items);
        }

        //通知session变化
        if (contentType == 1) {
            if (this.audioSessionManager != null && this.audioSessionManager.getMediaSession() != null) {
                if (binder != null && binder.getListeners().size() > 0) {
                    if (isNewSession) {
                        PlayerLogUtils.e(">>>>>>>>>>setQueueInfo>>>>");
                        binder.getListeners().get(0).onSessionChanged(audioSessionManager.getMediaSession());
                    }
                }
            }
        }

    }

    /**
     * Inserts at index without preparing or starting playback, clearing the same two transition
     * flags as setQueue.
     */
    public void insertQueue(int index, List<MediaSource> items) {
        if (player == null || items == null) return;
        cdnSwitching = false;
        replacingMediaItem = false;
        player.addMediaSources(index, items);
    }

    /**
     * True after playUri swaps in a single item; onMediaItemTransition then skips all reporting
     * until setQueue or insertQueue clears it.
     */
    public boolean replacingMediaItem;

    /**
     * Replaces the whole queue with one item built from the URI; empty URIs are ignored, and
     * nothing is prepared or played here.
     */
    public void playUri(String uri) {
        if (player == null || TextUtils.isEmpty(uri)) return;
        replacingMediaItem = true;
        player.setMediaItem(MediaItem.fromUri(uri));
    }

    /**
     * Example: 15 minutes gives 900000 ms; any value of 0 or less turns the timer off and stores
     * -1. Whole minutes are always multiples of 500, so the 500 ms countdown lands exactly on 0.
     */
    public void setSleepTimer(int min) {
        sleepTimerActive = min > 0;
        if (sleepTimerActive) {
            sleepTimerMillis = min * 60 * 1000;
        } else {
            sleepTimerMillis = -1;
        }
    }

    /**
     * Applies the builder's parameters to the selector that initPlayer created.
     */
    public void setTrackParameters(DefaultTrackSelector.Parameters.Builder builder) {
        trackSelector.setParameters(builder);
    }

    /**
     * The allow-list validator and the session are created first. The session activity is attached
     * and the session activated only when sessionActivity is already set. The focus handler must
     * exist before the focus manager that posts to it. Setting the session token last connects
     * browser clients to this session.
     */
    public void initSession() {
        packageValidator = new PackageValidator(this, R.xml.allowed_media_browser_callers);
        audioSessionManager = new AudioSessionManager(this, null, binder);

        if (sessionActivity != null) {
            audioSessionManager.getMediaSession().setSessionActivity(sessionActivity);
            audioSessionManager.getMediaSession().setActive(true);
        }

        focusHandler = new AudioPlayerFocusHandler(this);
        audioAndFocusManager = new AudioAndFocusManager(this, focusHandler);

        setSessionToken(audioSessionManager.getSessionToken());
    }


    /**
     * Builds the one listener that turns ExoPlayer callbacks into PlayerListener calls and session
     * updates, and registers it on the player; initPlayer calls it once.
     */
    public final void createPlayerListener() {
        playerListener = new Player.Listener() {

            @Override
            public void onCues(List<Cue> list) {
            }

            @Override
            public void onCues(CueGroup cueGroup) {
            }

            // Runs for every batch of player events. Progress is sent only when the duration is
            // not negative, which skips an unknown duration and a missing player.
            @Override
            public void onEvents(Player player, Player.Events events) {
                long duration = getDurationMs();
                long bufferPos = player.getTotalBufferedDuration();
                int progressPer = player.getBufferedPercentage();
                long currentPos = AudioPlayerService.this.player.getCurrentPosition();
                PlayerLogUtils.d(">>>>>>>>>>onEvents>>> ");
                for (PlayerListener listener : binder.getListeners()) {
                    if (duration >= 0) {
                        listener.onProgressUpdated(duration, currentPos, bufferPos, progressPer);
                    }
                }
            }

            // Puts the loading flag into the session's playback state.
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                PlayerLogUtils.d(">>>>>>>>>>onIsLoadingChanged>>> ");
                audioSessionManager.updatePlaybackState(isLoading);
            }

            // Play reports always go out and reset lastPauseTime to 0, so the first pause after
            // playing is never held back.
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                PlayerLogUtils.d(">>>>>>>>>>onIsPlayingChanged>>> ");
                if (isPlaying) {
                    lastPauseTime = 0;
                    dispatchPlayingChanged(true);
                } else {
                    long current = System.currentTimeMillis();
                    // Pause reports go out at most once per second, while play reports always go
                    // out. lastPauseTime moves when a pause report is sent and resets on play, so
                    // several pauses within 1000 ms with no play between yield a single dispatch.
                    if (current - lastPauseTime > 1000) {
                        dispatchPlayingChanged(false);
                        lastPauseTime = current;
                    }
                }
            }

            // The replacingMediaItem check comes before any reporting, so an item swapped in by
            // playUri changes neither the session queue id nor listener indexes.
            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                int index = player.getCurrentWindowIndex();
                int count = player.getMediaItemCount();

                PlayerLogUtils.d(">>>>>>>>>>onMediaItemTransition>>> currentWindowIndex=" + index);
                PlayerLogUtils.d(">>>>>>>>>>onMediaItemTransition>>> mediaItemCount=" + count);
                if (replacingMediaItem) {
                    return;
                }
                // For browse content the session's active queue item follows the new item's media
                // id.
                if (contentType == 1) {
                   if (audioSessionManager != null && mediaItem != null) {
                       audioSessionManager.setActiveQueueItemId(mediaItem.mediaId);
                   }
                }

                // While cdnSwitching is set by removeMediaItemRange or removeOtherMediaItems,
                // moving items around does not reach listeners as index changes.
                if (!cdnSwitching) {
                    for (int i = 0; i < binder.getListeners().size(); i++) {
                        binder.getListeners().get(i).onCurrentIndexChanged(index);
                    }

                    for (int i = 0; i < binder.getListeners().size(); i++) {
                        PlayerListener listener = binder.getListeners().get(i);
                        // Reported only when the new current item is the first in the queue, and
                        // always with true.
                        if(index == 0) {
                            listener.onFirstItemTransition(true);
                        }
                    }
                }
            }

            // Each state change restarts the long-buffering count and checks for a decoder error.
            // Listeners get status codes 0 for idle, 1 for buffering, 2 for ready and 3 for ended,
            // and onPlayerError uses 4.
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                bufferTicks = 0;
                AudioPlayerService.this.playbackState = playbackState;
                if (player != null) {
                    handlePlaybackError(player.getPlayerError());
                }

                PlayerLogUtils.d(">>>>>>>>>>onPlaybackStateChanged>>> state=" + playbackState);
                if (Player.STATE_IDLE == playbackState) {
                    for (PlayerListener eventListener : binder.getListeners()) {
                        eventListener.onPlayStatusChanged(0, null);
                        eventListener.onIsLoadingChanged(false);
                    }
                } else if (Player.STATE_BUFFERING == playbackState) {
                    for (PlayerListener eventListener : binder.getListeners()) {
                        eventListener.onPlayStatusChanged(1, null);
                        eventListener.onIsLoadingChanged(true);
                    }
                } else if (Player.STATE_READY == playbackState) {
                    // Once ready, the duration is known, so the session metadata is refreshed with
                    // the real position and duration.
                    if (notifyInfo != null && player != null && audioSessionManager != null) {
                        notifyInfo.setCurrentPosition(player.getCurrentPosition());
                        notifyInfo.setDuration(player.getDuration());
                        audioSessionManager.updateMetadata(notifyInfo);
                    }
                    for (PlayerListener eventListener : binder.getListeners()) {
                        eventListener.onPlayStatusChanged(2, null);
                        eventListener.onIsLoadingChanged(false);
                    }
                } else if (Player.STATE_ENDED == playbackState) {
                    for (PlayerListener eventListener : binder.getListeners()) {
                        eventListener.onPlayStatusChanged(3, null);
                        eventListener.onIsLoadingChanged(false);
                    }
                    // At the end of the queue focus is given up, but audioFocusLost is left
                    // unchanged.
                    abandonAudioFocus();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                PlayerLogUtils.d(">>>>>>>>>>onPlayWhenReadyChanged>>> ");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                PlayerLogUtils.d(">>>>>>>>>>onPlaybackParametersChanged>>> ");
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int i) {
            }

            // Pauses and clears prepared, so the next play/pause button press goes through
            // startPlayback and prepares again.
            @Override
            public void onPlayerError(PlaybackException playbackException) {
                PlayerLogUtils.d(">>>>>>>>>>v>>> " + playbackException.getMessage());
                if (player != null) {
                    player.pause();
                    prepared = false;
                }
                // Without a cause, the default name and an empty type are reported; with a cause,
                // its class name and string are used.
                String exceptionName = "ExoPlaybackException";
                String exceptionType = "";
                if (playbackException.getCause() != null) {
                    exceptionName = playbackException.getCause().getClass().getName();
                    exceptionType = playbackException.getCause().toString();
                }

                for (PlayerListener eventListener : binder.getListeners()) {
                    eventListener.onPlayStatusChanged(4, playbackException.getMessage());
                    eventListener.onPlayingStateChanged(false);
                    eventListener.onIsLoadingChanged(false);
                    eventListener.onPlayerErrorDetails(exceptionName, exceptionType, playbackException.getErrorCodeName(),playbackException.getMessage());
                }

            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                PlayerLogUtils.d(">>>>>>>>>>onPlayerStateChanged>>> playbackState=" + playbackState);
            }

            @Override
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            }

            @Override
            public void onMetadata(Metadata metadata) {
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                PlayerLogUtils.d(">>>>>>>>>>onPositionDiscontinuity");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                PlayerLogUtils.d(">>>>>>>>>>onTimelineChanged>>> ");
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            }

            // An audio track type that is present but unsupported yields a localized error message
            // for listeners; otherwise the format of the first track in the first group is
            // reported.
            @Override
            public void onTracksChanged(Tracks trackGroups) {
                if (!trackGroups.isTypeSupportedOrEmpty(C.TRACK_TYPE_AUDIO, true)) {
                    PlayerLogUtils.e(">>>>>>>>>>onTracksChanged>>>>>>>>>>playBackError");
                    errorMessage = AudioPlayerService.this.getString(R.string.error_unsupported_audio);

                    if (binder != null && !binder.getListeners().isEmpty()) {
                        for (PlayerListener listener : binder.getListeners()) {
                            listener.onPlayerErrorMessage(errorMessage);
                        }
                    }

                } else {
                    PlayerLogUtils.d(">>>>>>>>>>onTracksChanged>>>>>>>>>>onTracksChanged");

                    if (!trackGroups.getGroups().isEmpty()) {
                        audioFormat = trackGroups.getGroups().get(0).getTrackFormat(0);
                        for (PlayerListener listener : binder.getListeners()) {
                            listener.onFormatChanged(audioFormat);
                        }
                    }
                }
            }


            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
            }

            @Override
            public void onVolumeChanged(float volume) {
            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }
        };

        player.addListener(playerListener);
    }


    /**
     * Last user-facing error text, set by onTracksChanged or handlePlaybackError and read through
     * getErrorMessage.
     */
    public String errorMessage;

    /**
     * Only decoder start-up failures produce a message. Without codec info the message comes from
     * a decoder query failure, a missing secure decoder or a missing decoder for the MIME type.
     * With codec info it names the decoder that failed to start. Other errors set nothing.
     */
    public final void handlePlaybackError(@Nullable PlaybackException error) {
        if (error == null) {
            return;
        }
        PlayerLogUtils.e(">>>>>>>>>>parsePlaybackError>>>>>>>");

        Throwable cause = error.getCause();
//      exo-play 暂时抛出的异常
        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
            MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecRenderer.DecoderInitializationException) cause;

            if (decoderInitializationException.codecInfo == null) {
                if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorMessage = getString(R.string.error_querying_decoders);
                } else if (decoderInitializationException.secureDecoderRequired) {
                    errorMessage = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                } else {
                    errorMessage = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                }
            } else {
                errorMessage = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
            }

            if (binder != null && !binder.getListeners().isEmpty()) {
                for (PlayerListener listener : binder.getListeners()) {
                    listener.onPlayerErrorMessage(errorMessage);
                }
            }


        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setButtonsDisabled(boolean disabled) {
        buttonsDisabled = disabled;
    }

    /**
     * Counts 500 ms ticks spent in STATE_BUFFERING; every playback state change resets it to 0.
     */
    public int bufferTicks = 0;
    /**
     * Set while the queue is trimmed around the current item, so item transitions are not reported
     * to listeners; setQueue and insertQueue clear it.
     */
    public boolean cdnSwitching = false;
    /**
     * When true, the notification's previous, next and play/pause buttons do nothing.
     */
    public boolean buttonsDisabled = false;
    /**
     * Starts true so the first startPlayback or resumePlayback requests audio focus. In this class
     * only AUDIOFOCUS_GAIN sets it false; AUDIOFOCUS_LOSS and abandoning focus on pause set it back.
     */
    public boolean audioFocusLost = true;
    /**
     * Set by a transient focus loss that paused playback; the next focus gain restarts playback
     * only if it is still set.
     */
    public boolean resumeAfterFocus = false;

    /**
     * Called every 500 ms. Listeners hear onLongBuffering when the count reaches 16, 32 and so on,
     * that is about every 8 seconds of unbroken buffering; the count is checked before it is
     * incremented.
     */
    public final void tickBuffering() {
        if (Player.STATE_BUFFERING == playbackState) {
            if (bufferTicks > 0 && bufferTicks % 16 == 0) {
                if (binder != null && !binder.getListeners().isEmpty()) {
                    for (PlayerListener listener : binder.getListeners()) {
                        listener.onLongBuffering(bufferTicks);
                    }
                }
            }
            bufferTicks++;
        }
    }

    /**
     * Returns an array with only an MP4 extractor.
     */
    private static Extractor[] createExtractors() {
        return new Extractor[]{
                new Mp4Extractor()
        };
    }

    public void removeMediaItemRange(int fromIndex, int toIndex) {
        if(player != null){
            cdnSwitching = true;
            // Bounds are clamped to the queue. Example: with 5 items, a call with -2 and 9 removes
            // indexes 0 to 4.
            player.removeMediaItems(Math.max(fromIndex, 0), Math.min(player.getMediaItemCount(), toIndex));
            prepareQueue();
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Sends the position only while playback is moving.
     */
    public final void notifyProgress() {
        if(!player.isPlaying()){return;}
        for(PlayerListener listener: binder.getListeners()){
            listener.onPlaybackPositionChanged(getCurrentPositionMs());
        }
    }

    /**
     * Creates a handler on the main looper that handles message 0 and posts it again every 500 ms;
     * the first message is posted at the end.
     */
    public final void initProgressHandler(){
        progressHandler = new Handler(getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what){
                    case 0:
                        tickBuffering();
                        // The next tick is posted before the rest of the work, so the loop keeps
                        // its 500 ms beat whatever the branches below do.
                        progressHandler.sendEmptyMessageDelayed(0,500);
                        notifyProgress();
                        //定时停止
                        if(sleepTimerActive){
                            // Listeners hear the value before it is reduced. Example: 1000 is
                            // reported, then 500, then 0; with the 0 report they also get playing
                            // false, and playWhenReady is then cleared and the timer turned off.
                            for(PlayerListener listener: binder.getListeners()){
                                listener.onSleepTimerChanged(sleepTimerMillis);
                                if(sleepTimerMillis == 0){
                                    listener.onPlayingStateChanged(false);
                                }
                            }
                            if(sleepTimerMillis > 0){
                                sleepTimerMillis -= 500;
                            }else if(sleepTimerMillis ==0){
                                player.setPlayWhenReady(false);
                                sleepTimerActive = false;
                            }
                        }
                        break;
                }
            }
        };

        progressHandler.sendEmptyMessageDelayed(0,500);
    }

    /**
     * The receiver is constructed inside the call, and its constructor adds the two actions to
     * noisyFilter before registerReceiver reads the filter.
     */
    public final void registerNoisyReceiver(){
        noisyFilter = new IntentFilter();
        registerReceiver(noisyReceiver = new AudioEventReceiver(), noisyFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Builds the player with the audio-only renderers factory, the custom load control and the
     * shared bandwidth meter, then attaches the state listener and an event logger.
     */
    public final void initPlayer(){
        trackParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackParameters);

        player = new ExoPlayer.Builder(this,createRenderersFactory())
                .setLoadControl(new BufferingLoadManager())
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(this))
                .build();

        handlePlaybackError(player.getPlayerError());

        createPlayerListener();

        // playWhenReady is set to true up front, so a later prepare starts playback as soon as the
        // player is ready.
        player.setPlayWhenReady(true);

        player.addAnalyticsListener(new EventLogger(trackSelector));
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * Direction 0 seeks back and any other value seeks forward, starting from the position cut
     * down to a whole second. Example: at 12345 ms, back by 10000 gives 2000; forward by 25000
     * with a 30000 ms duration gives 37000, so the seek goes to 30000.
     */
    public void seekRelative(int direction, long relativePosition) {
        long targetSeek =0;
        if(direction==0){
            targetSeek = (getCurrentPositionMs()/1000)*1000 - relativePosition;
        }else {
            targetSeek = (getCurrentPositionMs()/1000)*1000 + relativePosition;
        }

        // Targets of 0 or less seek to 0, and targets past the end seek to the duration.
        if ( targetSeek <= getDurationMs() && targetSeek > 0) {
            // 向前或者向后
            seekTo(targetSeek);
        } else if(targetSeek>getDurationMs()) {
            // 直接到尾部
            seekTo(getDurationMs());
        } else if(targetSeek <=0 ) {
            // 从头开始播放
            seekTo(0);
        }
        // Playback always starts after the seek, even if it was paused before.
        startPlayback();
    }

    public void seekTo(long pos) {
        if (player == null) {
            return;
        }
        player.seekTo(pos);
    }

    /**
     * Indexes outside 0 to count minus 1 are ignored. A valid seek also starts playback if it is
     * not moving.
     */
    public void seekToItem(int index, long pos){
        if(player == null){return;}
        if (index >= 0 && index <= player.getMediaItemCount() - 1) {
            player.seekTo(index, pos);
            if(!player.isPlaying()){
                player.play();
            }
        }
    }

    /**
     * Keeps only the current item. Example: with 6 items and index 3 current, item 3 moves to
     * position 0 and indexes 1 to 5 are removed. cdnSwitching hides the resulting transitions from
     * listeners.
     */
    public void removeOtherMediaItems() {
        if(player!=null&& player.getMediaItemCount()>1){
            cdnSwitching = true;
            int currentId = player.getCurrentWindowIndex();
            player.moveMediaItems(currentId,currentId+1,0);
            player.removeMediaItems(1,player.getMediaItemCount());
            PlayerLogUtils.d("cdn change : "+" removeAllMediaItemsWithoutCurrent left num:"+player.getMediaItemCount());
        }

    }

    /**
     * Builds four browsable items in a fixed order: home, recently, genres and library. Each icon
     * URI is made from a fixed package authority and the drawable's resource entry name.
     */
    public List<MediaBrowserCompat.MediaItem> buildRootItems() {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        MediaDescriptionCompat bookStore = new MediaDescriptionCompat.Builder()
                .setMediaId(MEDIA_ID_BOOK_STORE)
                .setTitle("Home")
                .setIconUri(Uri.parse("android.resource://com.cynonor.goodfm/drawable/"
                        + getResources().getResourceEntryName(R.drawable.ic_home_p)))
                .build();
        MediaDescriptionCompat recently = new MediaDescriptionCompat.Builder()
                .setMediaId(MEDIA_ID_RECENTLY)
                .setTitle("Recently")
                .setIconUri(Uri.parse("android.resource://com.cynonor.goodfm/drawable/"
                        + getResources().getResourceEntryName(R.drawable.ic_recently_p)))
                .build();
        MediaDescriptionCompat genres = new MediaDescriptionCompat.Builder()
                .setMediaId(MEDIA_ID_BOOK_GENRES)
                .setTitle("Genres")
                .setIconUri(Uri.parse("android.resource://com.cynonor.goodfm/drawable/"
                        + getResources().getResourceEntryName(R.drawable.ic_genres_p)))
                .build();
        MediaDescriptionCompat library = new MediaDescriptionCompat.Builder()
                .setMediaId(MEDIA_ID_LIBRARY)
                .setTitle("Library")
                .setIconUri(Uri.parse("android.resource://com.cynonor.goodfm/drawable/"
                        + getResources().getResourceEntryName(R.drawable.ic_library_p)))
                .build();
        // The FLAG_BROWSABLE flag makes clients open these items as folders, which leads back to
        // onLoadChildren with their ids.
        items.add(new MediaBrowserCompat.MediaItem(bookStore, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        items.add(new MediaBrowserCompat.MediaItem(recently, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        items.add(new MediaBrowserCompat.MediaItem(genres, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        items.add(new MediaBrowserCompat.MediaItem(library, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
        return items;
    }

}
