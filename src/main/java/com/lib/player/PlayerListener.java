package com.lib.player;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Format;

import java.util.List;

/**
 * Callbacks from the audio service. Each load method hands over a
 * MediaBrowserServiceCompat.Result. It must be answered once with sendResult, or detached first if
 * the answer comes later.
 */
public interface PlayerListener {
    void loadMediaRoot(String str, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result);
    void loadChildren(String mediaId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result);
    void loadSearchResults(String query, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result);

    void loadChildrenById(String mediaId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result);
    void loadChildrenWithOptions(String mediaId, Bundle options, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result);
    void onPlaybackStarted();
    void onPlaybackStopped();
    void onPlaybackEnded();
    void onPlaybackStateChanged(int state);
    void onPlayingChanged(boolean isPlaying);
    void onIsLoadingChanged(boolean isLoading);
    void onDurationChanged(long duration);
    void onErrorMessage(String message);
    void onErrorWithCode(int errorCode, String message);
    void onShuffleModeChanged(boolean shuffleEnabled);
    void onSessionChanged(MediaSessionCompat session);
    void onMetadataChanged(String title, String artist, String album, String artUri);
    void onTitleChanged(String title);
    void onChildrenChanged(String parentId);
    void onPlayWhenReadyChanged(boolean playWhenReady);
    void onFormatChanged(Format format);
    void onProgressUpdated(long bufferedPosition,long duration,long currentPosition,int percentDone);
    void onSeekPositionChanged(long seekPosition);
    void onAudioSessionChanged(int audioSessionId);
    void onBufferedPositionChanged(long bufferedDuration);
    void onBufferedDurationChanged(long bufferedDuration);
    void onRepeatModeChanged(int repeatMode);
}
