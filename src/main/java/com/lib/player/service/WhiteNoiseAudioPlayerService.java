/*
 * Runs a background audio service that loops one media URI through an audio-only ExoPlayer and
 * exposes it to clients through a binder, which also holds their PlayerListener callbacks.
 * Playback commands come from bound clients, from the notification's broadcast buttons and from
 * audio-focus messages, and they end up in startPlayback, resumePlayback or the two pause methods,
 * which keep the player, the media session state and the focus flags in step. Player events come
 * back through one Player.Listener that updates the session and notifies clients, and a one-second
 * main-thread tick drives the sleep timer. The notification is built from the media session's
 * metadata; setNotifyInfo first brings the service to the foreground, and after that each change
 * of playing state rebuilds the notification.
 */
package com.lib.player.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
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
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.lib.player.PlayerListener;
import com.lib.player.R;
import com.lib.player.bean.NotifyCationBean;
import com.lib.player.manager.AudioAndFocusManager;
import com.lib.player.manager.BufferingLoadManager;
import com.lib.player.manager.WhiteNoiseAudioSessionManager;
import com.lib.player.utils.PlayerLogUtils;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WhiteNoiseAudioPlayerService extends Service {
    /**
     * Shared by startForeground and cancel, so the notification that is cancelled is the one
     * posted in the foreground.
     */
    private static final int NOTIFICATION_ID = 292;

    public AudioPlayerFocusHandler focusHandler;
    public AudioAndFocusManager audioAndFocusManager;
    public NoisyAudioReceiver noisyReceiver;
    public IntentFilter receiverFilter;
    public DefaultTrackSelector trackSelector;
    public ExoPlayer player;
    public Handler timerHandler;
    public DefaultTrackSelector.Parameters trackParameters;
    public ButtonBroadcastReceiver buttonReceiver;
    /**
     * Set once the foreground notification has been posted. While it is false, playing-state
     * changes skip the notification and the noisy-audio receiver ignores its broadcasts.
     */
    public boolean isForeground = false;
    public NotifyCationBean notifyBean;
    public WhiteNoiseAudioSessionManager sessionManager;
    public AudioPlayerBinder binder;
    public Notification notification;
    /**
     * True after prepare has been called. The play_state button uses it to choose between resuming
     * a prepared player and a full startPlayback; onPlayerError clears it.
     */
    public boolean prepared = false;
    public boolean sleepTimerActive = false;
    /**
     * Milliseconds left on the sleep timer, or -1 when no timer is set. It is set from whole
     * minutes and counted down in 1000 ms steps, so it is always a whole number of seconds.
     */
    public int sleepTimerRemaining = -1;
    /**
     * Gates only the notification's play_state button. Bound clients that call the playback
     * methods directly are unaffected.
     */
    public boolean controlsEnabled = true;
    public NotificationManager notificationManager;
    public Player.Listener playerListener;
    /**
     * Last state reported by onPlaybackStateChanged, one of the Player.STATE_ constants; it is 0
     * until the first report.
     */
    public int playbackState = 0;
    /**
     * Starts true, so the first startPlayback or resumePlayback requests focus. It is set again
     * when pausePlayback abandons focus or on a permanent loss, and cleared on AUDIOFOCUS_GAIN.
     */
    public boolean focusLost = true;
    /**
     * Marks a pause caused by a transient focus loss, so that the next AUDIOFOCUS_GAIN restarts
     * playback. A permanent loss or a gain clears it.
     */
    public boolean pausedByFocus = false;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Indexed by position: 0 play, 1 pause, 2 previous, 3 next, 4 the small status-bar icon.
     * buildNotification relies on play and pause sitting at 0 and 1 so it can pick one from the
     * playing state.
     */
    public int[] notificationIcons = new int[]{R.drawable.ic_player_play_n, R.drawable.ic_player_pause_n, R.drawable.ic_player_prev_n, R.drawable.ic_player_next_n, R.drawable.ic_status_bar_launcher};

    /**
     * Copies the four fields into a bean owned by the service, then pushes it into the media
     * session before rebuilding. buildNotification takes its title, text and icon from the session
     * metadata through a controller, so the session update has to come first. The refresh also
     * starts the foreground, which makes this the call that first sets isForeground.
     */
    public void setNotifyInfo(NotifyCationBean bean) {
        if (notifyBean == null) notifyBean = new NotifyCationBean();
        notifyBean.setTitle(bean.getTitle());
        notifyBean.setSubtitle(bean.getSubtitle());
        notifyBean.setCover(bean.getCover());
        notifyBean.setDescription(bean.getDescription());
        sessionManager.updateMetadata(notifyBean);
        refreshNotification();
    }

    /**
     * Called from onIsPlayingChanged. The notification is rebuilt only once the service is
     * foreground, so a state change alone never posts the first notification; only setNotifyInfo
     * does that. Every registered client listener is then told the new state.
     */
    public final void dispatchPlayingChanged(boolean isPlaying) {
        //通知
        if (isForeground) {
            refreshNotification();
            sessionManager.updatePlaybackState(false);
        }
        //通知调用
        for (PlayerListener listener : binder.listeners) {
            listener.onNoisePlayingChanged(isPlaying);
        }
    }

    public void setControlsEnabled(boolean enable) {
        controlsEnabled = enable;
    }

    /**
     * Builds from the builder left by buildNotification, so a buildNotification call must come
     * first; refreshNotification keeps that order. The catch absorbs IllegalStateException, which
     * newer Android versions throw when a foreground start is not allowed from the background.
     */
    public final void startForegroundNotification() {
        notification = notificationBuilder.build();
        try {
            startForeground(NOTIFICATION_ID, notification);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        isForeground = true;
    }

    public void stopPlayback() {
        if (player == null) return;
        player.stop();
    }

    public void releaseFocus() {
        if (audioAndFocusManager != null) {
            audioAndFocusManager.abandonAudioFocus();
        }
    }

    /**
     * The method reference matches the RenderersFactory signature, so ExoPlayer calls
     * createRenderers whenever it needs renderers and gets only the audio one.
     */
    public final RenderersFactory createRenderersFactory() {
        return this::createRenderers;
    }

    /**
     * Does nothing until buildNotification has looked up the notification manager, so calling it
     * before any notification was built leaves isForeground unchanged.
     */
    public final void stopForegroundNotification() {
        if (notificationManager != null) {
            stopForeground(true);
            notificationManager.cancel(NOTIFICATION_ID);
            isForeground = false;
        }
    }

    /**
     * Takes minutes and stores milliseconds: 15 becomes 15 × 60000 = 900000. Zero or a negative
     * value turns the timer off and resets the remaining time to -1, which the tick never counts
     * down.
     */
    public void setSleepTimer(int duration) {
        sleepTimerActive = duration > 0;
        if (sleepTimerActive) sleepTimerRemaining = duration * 60000;
        else sleepTimerRemaining = -1;
    }

    /**
     * Returns -1 instead of a position when there is no player, for example after onDestroy has
     * released it.
     */
    public long getCurrentPosition() {
        if (player == null) return -1;
        return player.getCurrentPosition();
    }

    /**
     * Falls back to normal speed 1 when there is no player.
     */
    public float getPlaybackSpeed() {
        return player != null ? player.getPlaybackParameters().speed : 1;
    }

    /**
     * Rebuilds from the current session metadata and playing state, then reposts under the same
     * id, so the posted notification is replaced rather than duplicated.
     */
    public final void refreshNotification() {
        buildNotification();
        startForegroundNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    //初始化定义
    @Override
    public void onCreate() {
        super.onCreate();
        // The binder comes first because the session manager is built with it. The focus handler
        // and focus manager are created inside initSessionManager after the player, and the timer
        // starts last, so its first tick finds the binder and player in place.
        binder = new AudioPlayerBinder(this);
        registerNoisyReceiver();
        registerButtonReceiver();
        initPlayer();
        initSessionManager();
        initTimerHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback, then drops the noisy receiver, focus and session before releasing the
        // player; releasing the session also removes the foreground notification.
        stopPlayback();
        unregisterReceiver(noisyReceiver);
        releaseFocus();
        releaseSession();
        if (player != null) {
            if (playerListener != null) {
                // Detaching the listener before stop and release keeps the state changes they
                // cause from reaching dispatchPlayingChanged and the session during teardown.
                player.removeListener(playerListener);
            }
            player.stop();
            player.release();
            player = null;
        }
        if (binder != null) binder.listeners.clear();
        if (timerHandler != null) {
            // Removing the pending message ends the self-rescheduling one-second tick; otherwise
            // the handler would keep firing on the main looper after destruction.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        if (buttonReceiver != null) {
            unregisterReceiver(buttonReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes the start command to a tracking helper, then returns the superclass's default
        // restart mode.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    // Audio-only player: a single audio renderer.
    public final Renderer[] createRenderers(Handler eventHandler,
                                       VideoRendererEventListener videoRendererEventListener,
                                       AudioRendererEventListener audioRendererEventListener,
                                       TextOutput textRendererOutput,
                                       MetadataOutput metadataRendererOutput) {
        // The video, text and metadata outputs are accepted to fit the factory signature but get
        // no renderer, so no video, cue or metadata output is produced.
        return new Renderer[]{new MediaCodecAudioRenderer(this,
                MediaCodecSelector.DEFAULT,
                eventHandler,
                audioRendererEventListener)};
    }

    /**
     * Used for user pauses, the noisy-audio broadcast and the close button. It publishes a paused
     * state to the session and gives up audio focus, so a later start has to request focus again;
     * the focusLost check keeps focus from being abandoned twice.
     */
    @SuppressLint("RestrictedApi")
    public void pausePlayback() {
        if (player == null) return;
        player.pause();
        sessionManager.updatePlaybackState(false);
        if (!focusLost) {
            releaseFocus();
            focusLost = true;
        }
    }

    /**
     * Same as pausePlayback, but focus is kept unless abandonFocus is true. The transient-loss
     * path passes false, so the service still holds focus and receives the AUDIOFOCUS_GAIN that
     * restarts it.
     */
    @SuppressLint("RestrictedApi")
    public void pausePlaybackForFocus(boolean abandonFocus) {
        if (player == null) return;
        player.pause();
        sessionManager.updatePlaybackState(false);
        if (abandonFocus && !focusLost) {
            releaseFocus();
            focusLost = true;
        }
    }

    /**
     * Full start path: it pushes metadata to the session, prepares, plays, and requests focus only
     * when it is not held. A call while already playing returns at once, so repeated taps do not
     * prepare again.
     */
    public void startPlayback() {
        if (player == null) return;
        if (player.isPlaying()) return;
        sessionManager.updateMetadata(notifyBean);
        prepareplayer();
        player.play();
        sessionManager.updatePlaybackState(false);
        if (focusLost) audioAndFocusManager.requestAudioFocus();
    }

    /**
     * Sets prepared so the play_state button takes the lighter resumePlayback path next time.
     */
    public final void prepareplayer() {
        if (player == null) return;
        player.prepare();
        prepared = true;
    }

    /**
     * Also run by the close button. It ends the foreground notification first, then releases the
     * session manager and the focus manager's media session.
     */
    public void releaseSession() {
        stopForegroundNotification();
        if (sessionManager != null) sessionManager.release();
        if (audioAndFocusManager != null) audioAndFocusManager.releaseMediaSession();
    }

    /**
     * Assumes the player is already prepared, so it only sets playWhenReady. The play_state button
     * calls it only when prepared is true.
     */
    @SuppressLint("RestrictedApi")
    public void resumePlayback() {
        if (player == null) return;
        if (player.isPlaying()) return;
        player.setPlayWhenReady(true);
        sessionManager.updatePlaybackState(false);
        if (focusLost) audioAndFocusManager.requestAudioFocus();
    }


    public void registerButtonReceiver() {
        // All notification buttons share this one action; the tag extra set by createActionIntent
        // tells which button was pressed.
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter buttonFilter = new IntentFilter();
        buttonFilter.addAction("com.cynonor.goodfm.action");
        // The receiver is not exported, so only this app's own senders reach it. The
        // notification's PendingIntents send as the app and still get through. RECEIVER_NOT_EXPORTED
        // is honored only from API 33; older versions require a signature permission that only this app holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(buttonReceiver, buttonFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(buttonReceiver, buttonFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

    }

    /**
     * Every button intent has the same action and differs only in its extra, and PendingIntent
     * matching ignores extras. The action's hashCode is therefore used as the request code, so
     * each button gets its own PendingIntent. FLAG_UPDATE_CURRENT makes a rebuilt notification
     * carry the current extra.
     */
    public final PendingIntent createActionIntent(String action) {
        Intent intent = new Intent("com.cynonor.goodfm.action");
        intent.putExtra("com.cynonor.goodfm.action_TAG", action);
        int reqCode = action.hashCode();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetBroadcast(this, reqCode, intent, flags);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, reqCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, this, reqCode, intent, flags);
        return broadcast;
    }

    /**
     * Replaces the current item with the URI and loops it with REPEAT_MODE_ONE. It does not call
     * prepare; on a player that has not been prepared, startPlayback is what loads and starts it.
     * An empty or null URI is ignored.
     */
    public void playUri(String uri) {
        if (player == null || TextUtils.isEmpty(uri)) return;
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setMediaItem(MediaItem.fromUri(uri));
    }

    /**
     * Has to run after initSessionManager, because it reads metadata through a controller on the
     * session's token.
     */
    public final void buildNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        PendingIntent pendingIntent = null;
        Intent launchIntent = null;
        Class<?> topActivityClass = null;
        try {
            // If the activity class cannot be found, the notification gets no content intent and
            // tapping it opens nothing.
            topActivityClass = Class.forName(MainActivity.class.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (topActivityClass != null) {
            launchIntent = new Intent(this, topActivityClass);
            // The custom action marks activity launches that come from the notification.
            launchIntent.setAction("player.intent.action.notification.open");
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, launchIntent, flags);
            pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, flags);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, launchIntent, flags);
        }

        // Title, subtitle, description and cover are read back from the session rather than from
        // notifyBean, so the notification shows whatever updateMetadata last set.
        MediaControllerCompat controller = new MediaControllerCompat(this, sessionManager.getSessionToken());
        MediaMetadataCompat mediaMetadata = controller.getMetadata();
        MediaDescriptionCompat description = mediaMetadata.getDescription();

        // When not playing this picks icon 0 (play), and when playing icon 1 (pause), so the
        // button shows the action a tap will perform.
        int playPauseIndex = !isPlaying() ? 0 : 1;

        // The order of the actions matters: previous is index 0, play/pause 1 and next 2, matching
        // the compact-view indices set below. Dismissing the notification sends a media-button
        // stop through the delete intent.
        notificationBuilder = new NotificationCompat.Builder(this, createNotificationChannel())
                .setSmallIcon(notificationIcons[4])
                .setLargeIcon(description.getIconBitmap())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setSubText(description.getDescription())
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setGroupSummary(true)
                .setWhen(System.currentTimeMillis())
                .addAction(notificationIcons[2], "", createActionIntent("com.cynonor.goodfm.notify.prev"))
                .addAction(notificationIcons[playPauseIndex], "", createActionIntent("com.cynonor.goodfm.notify.play_state"))
                .addAction(notificationIcons[3], "", createActionIntent("com.cynonor.goodfm.notify.next"))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this,
                                PlaybackStateCompat.ACTION_STOP));
        MediaStyle mediastyle = new MediaStyle();
        // Shows all three actions in the compact view and links the style to the session token, so
        // the system media controls follow the session.
        MediaStyle compactStyle = mediastyle.setMediaSession(sessionManager.getSessionToken())
                .setShowActionsInCompactView(0, 1, 2);
        compactStyle.setShowCancelButton(true).build();
        notificationBuilder.setStyle(compactStyle);
    }

    /**
     * Returns the same id on every version; below API 26 channels do not exist and the id is only
     * handed to the builder. It reads notificationManager, so it depends on buildNotification
     * having set that first. Creating a channel that already exists does not reset the user's
     * settings for it, and low importance keeps the notification silent.
     */
    public final String createNotificationChannel() {
        String channelId = "audio_white_noise";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Voice Novel";
            @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("play controller");
            notificationChannel.enableLights(false);
            notificationChannel.setBypassDnd(true);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return channelId;
    }

    /**
     * The focus handler is handed to the focus manager and holds only a weak reference to the
     * service. startPlayback, resumePlayback and both pause methods use the session manager
     * without a null check, so this must run before any of them.
     */
    public final void initSessionManager() {
        sessionManager = new WhiteNoiseAudioSessionManager(this, null, binder);
        focusHandler = new AudioPlayerFocusHandler(this);
        audioAndFocusManager = new AudioAndFocusManager(this, focusHandler);
    }

    // Ticks every second and counts down the sleep timer while playing.
    public final void initTimerHandler() {
        timerHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                if (message.what != 0) return;
                // Rescheduling comes before the checks, so the loop keeps running while no timer
                // is set or while playback is paused; only onDestroy stops it.
                timerHandler.sendEmptyMessageDelayed(0, 1000);
                if (!sleepTimerActive) return;
                // Time runs down only while audio plays, and listeners get the value before it is
                // decreased. With 1 minute, 60000 reaches 0 after 60 playing ticks, and the 61st
                // tick stops playback through playWhenReady and turns the timer off, leaving the
                // value at 0.
                if (isPlaying()) {
                    for (PlayerListener listener : binder.listeners) {
                        listener.onNoiseSleepTimerChanged(sleepTimerRemaining);
                    }
                    if (sleepTimerRemaining > 0) {
                        sleepTimerRemaining -= 1000;
                    } else if (sleepTimerRemaining == 0) {
                        player.setPlayWhenReady(false);
                        sleepTimerActive = false;
                    }
                }
            }
        };
        timerHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public final void initPlayer() {
        // Default track-selection parameters are applied to the selector, which the EventLogger
        // added below also takes.
        trackParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackParameters);
        player = new ExoPlayer.Builder(this, createRenderersFactory())
                .setLoadControl(new BufferingLoadManager())
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(this))
                .build();
        // The listener is attached before anything is prepared, so no early state change is
        // missed.
        addPlayerListener();
        // With playWhenReady already true, a prepare on its own is enough to start playback once
        // the player is ready.
        player.setPlayWhenReady(true);
        player.addAnalyticsListener(new EventLogger(trackSelector));
    }

    /**
     * The filter has to exist before the receiver is constructed, because NoisyAudioReceiver's
     * constructor adds its actions to receiverFilter. Registering after construction then picks up
     * both actions.
     */
    public final void registerNoisyReceiver() {
        receiverFilter = new IntentFilter();
        noisyReceiver = new NoisyAudioReceiver();

        registerReceiver(noisyReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public class NoisyAudioReceiver extends BroadcastReceiver {
        public BluetoothAdapter bluetoothAdapter;

        public NoisyAudioReceiver() {
            receiverFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            receiverFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Broadcasts are ignored until the service is foreground, so unplugging headphones
            // before setNotifyInfo has run pauses nothing.
            if (!isForeground) return;
            String action = intent.getAction();
            switch (action) {
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    PlayerLogUtils.d(">>>>>>>>>>ACTION_AUDIO_BECOMING_NOISY>>> ");
                    // ACTION_AUDIO_BECOMING_NOISY arrives when audio output is about to switch to
                    // the speaker, for example when headphones are unplugged. Pausing through
                    // pausePlayback also gives up focus.
                    if (isPlaying()) pausePlayback();
                    break;
                // Headset connection changes are only logged.
                case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    PlayerLogUtils.d(">>>>>>>>>>ACTION_CONNECTION_STATE_CHANGED>>> ");
                    break;
            }
        }
    }

    /**
     * Static, with a weak reference, so focus messages waiting in its queue do not keep a
     * destroyed service reachable. It is created on the main thread during onCreate, so its
     * messages are handled there.
     */
    public static class AudioPlayerFocusHandler extends Handler {
        public final WeakReference<WhiteNoiseAudioPlayerService> serviceRef;

        public AudioPlayerFocusHandler(WhiteNoiseAudioPlayerService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WhiteNoiseAudioPlayerService service = serviceRef.get();
            synchronized (WhiteNoiseAudioPlayerService.class) {
                // Only messages with what 1001 are handled, and arg1 carries the AudioManager
                // focus-change constant. Other changes, such as
                // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, match no case and have no effect.
                if (msg.what == 1001) {
                    switch (msg.arg1) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            // Lost focus for an unbounded amount of time:
                            // pause playback.
                            service.focusLost = true;
                            // Clearing pausedByFocus keeps a later gain from restarting playback
                            // after a permanent loss. Because focusLost is already true,
                            // pausePlayback does not abandon focus a second time.
                            service.pausedByFocus = false;
                            if (service.isPlaying()) {
                                service.pausePlayback();
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            // Lost focus for a short time, but we have to stop
                            // playback.
                            if (service.isPlaying()) {
                                // Marks the pause as caused by focus and passes false to keep
                                // focus held, so the gain that resumes playback can still arrive.
                                service.pausedByFocus = true;
                                service.pausePlaybackForFocus(false);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            // Gained focus.
                            service.focusLost = false;
                            if (!service.isPlaying()) {
                                // Restarts only after a transient-loss pause. With focusLost now
                                // false, startPlayback prepares and plays without requesting focus
                                // again.
                                if (service.pausedByFocus)
                                    service.startPlayback();
                            }
                            service.pausedByFocus = false;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Builds the single listener stored in playerListener, so that onDestroy can detach it. Most
     * callbacks only log or call the interface defaults. Four have effects: onIsPlayingChanged
     * feeds dispatchPlayingChanged, onIsLoadingChanged passes the loading flag to the session,
     * onPlaybackStateChanged refreshes metadata or releases focus, and onPlayerError pauses and
     * clears prepared.
     */
    public final void addPlayerListener() {
        playerListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                PlayerLogUtils.d(">>>>>>>>>>onPlayerStateChanged>>> playbackState=" + playbackState);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                PlayerLogUtils.d(">>>>>>>>>>onTimelineChanged>>> ");
            }

            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                // Reads the service's player field, not the callback's, only to log the index and
                // item count.
                int currentIndex = player.getCurrentWindowIndex();
                int mediaItemCount = player.getMediaItemCount();
                PlayerLogUtils.d(">>>>>>>>>>onMediaItemTransition>>> currentWindowIndex=" + currentIndex);
                PlayerLogUtils.d(">>>>>>>>>>onMediaItemTransition>>> mediaItemCount=" + mediaItemCount);
            }

            @Override
            public void onTracksChanged(Tracks trackGroups) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                PlayerLogUtils.d(">>>>>>>>>>onIsPlayingChanged>>> ");
                dispatchPlayingChanged(isPlaying);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                PlayerLogUtils.d(">>>>>>>>>>onIsLoadingChanged>>> ");
                // This is the only call that can pass true to updatePlaybackState; every other
                // call passes false.
                sessionManager.updatePlaybackState(isLoading);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {


            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                PlayerLogUtils.d(">>>>>>>>>>onPlaybackParametersChanged>>> ");
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                // This and the overrides that follow only delegate to the interface defaults,
                // which do nothing, so they add no behaviour.
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                PlayerLogUtils.d(">>>>>>>>>>onPlayWhenReadyChanged>>> ");
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // Stored before the branches, so playbackState follows every reported state,
                // including idle and buffering, which need no other handling.
                playbackState = state;
                PlayerLogUtils.d(">>>>>>>>>>onPlaybackStateChanged>>> state=" + state);
                if (state == Player.STATE_IDLE || state == Player.STATE_BUFFERING) {

                } else if (state == Player.STATE_READY) {
                    // On READY the metadata is pushed again, guarded against a released player or
                    // a session manager that does not exist yet.
                    if (notifyBean != null && player != null && sessionManager != null)
                        sessionManager.updateMetadata(notifyBean);
                } else if (state == Player.STATE_ENDED) {
                    // When playback ends, audio focus is given back.
                    releaseFocus();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                PlayerLogUtils.d(">>>>>>>>>>v>>> " + error.getMessage());
                if (player != null) {
                    // On error the player pauses and prepared is cleared, so the next play_state
                    // tap goes through startPlayback, which prepares again.
                    player.pause();
                    prepared = false;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                PlayerLogUtils.d(">>>>>>>>>>onPositionDiscontinuity");
            }

            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
            }

            @Override
            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
                Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(parameters);
            }

            @Override
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                Player.Listener.super.onAudioAttributesChanged(audioAttributes);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onCues(List<Cue> cues) {
                Player.Listener.super.onCues(cues);
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                Player.Listener.super.onCues(cueGroup);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }
        };

        player.addListener(playerListener);
    }

    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Within the shared action, the close tag tears down the session and pauses, and
            // play_state toggles playback. Any other tag, including the previous and next buttons'
            // tags, matches no case and is ignored.
            if (intent.getAction().equals("com.cynonor.goodfm.action")) {
                String pendingIntentTag = intent.getStringExtra("com.cynonor.goodfm.action_TAG");
                switch (pendingIntentTag) {
                    case "com.cynonor.goodfm.notify.close":
                        // Removes the notification and releases the session first, then pauses and
                        // gives up focus.
                        releaseSession();
                        pausePlayback();
                        break;
                    case "com.cynonor.goodfm.notify.play_state":
                        // A tap is ignored while setControlsEnabled(false) is in effect.
                        if (!controlsEnabled) break;
                        // Three-way toggle: a playing player pauses; a prepared but stopped player
                        // resumes without preparing again; an unprepared one, on the first tap or
                        // after an error, goes through startPlayback.
                        if (player.isPlaying()) pausePlayback();
                        else if (prepared) resumePlayback();
                        else startPlayback();
                        break;
                }
            }

        }
    }

    /**
     * Returned to every client by onBind. It owns the listener list that dispatchPlayingChanged
     * and the sleep-timer tick iterate.
     */
    public class AudioPlayerBinder extends Binder {
        /**
         * Weak, so holding the binder does not keep a destroyed service reachable; getService
         * returns null once the service has been collected.
         */
        public WeakReference<WhiteNoiseAudioPlayerService> serviceRef;
        public List<PlayerListener> listeners = new ArrayList<>();

        public AudioPlayerBinder(WhiteNoiseAudioPlayerService service) {
            serviceRef = new WeakReference<>(service);
        }

        public List<PlayerListener> getListeners() {
            return listeners;
        }


        public WhiteNoiseAudioPlayerService getService() {
            return serviceRef.get();
        }

        public void addListener(PlayerListener listener) {
            // Adding the same listener twice keeps one entry, so it is not called twice per event.
            if (!listeners.contains(listener))
                listeners.add(listener);
        }

        public void removeListener(PlayerListener listener) {
            // Removing a listener that was never added leaves the list unchanged.
            listeners.remove(listener);
        }

    }
}
