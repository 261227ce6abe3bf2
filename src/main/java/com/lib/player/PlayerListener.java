/*
 * Declares the listener that PlayerManager and WhiteNoisePlayerManager hand to the audio service
 * binder. It covers browse loads for book store, library, recent, genres, search and a recent
 * placeholder, plus playback, queue, error, progress, sleep-timer and session events.
 */
package com.lib.player;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks from the audio service. Each load method hands over a
 * MediaBrowserServiceCompat.Result. It must be answered once with sendResult, or detached first if
 * the answer comes later. The defaults below answer the load methods with an empty list and ignore
 * every event, so an implementation overrides only what it handles.
 */
public interface PlayerListener {
    /**
     * parentId names the browse node being requested.
     */
    default void loadBookStore(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }
    default void loadLibrary(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }
    default void loadRecent(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    default void loadGenres(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }
    /**
     * Receives the query and the options Bundle of a search request in place of a parent id.
     */
    default void loadSearch(String query, Bundle options, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }
    /**
     * Called for the queue's edges, skipping back at the start, play on an empty queue and
     * skipping past the end; by default nothing happens there.
     */
    default void onSkipToPreviousAtQueueStart() {
    }
    default void onPlayWithEmptyQueue() {
    }
    default void onSkipToNextAtQueueEnd() {
    }
    default void onLongBuffering(int bufferTicks) {
    }
    default void onFirstItemTransition(boolean isPlaying) {
    }
    default void onIsLoadingChanged(boolean isLoading) {
    }
    default void onSkipToQueueItem(long id) {
    }
    default void onPlayFromMediaId(String mediaId) {
    }
    default void onPlayStatusChanged(int playStatus, String errorMessage) {
    }
    default void onPlayingStateChanged(boolean isPlaying) {
    }
    default void onSessionChanged(MediaSessionCompat session) {
    }
    default void onPlayerErrorDetails(String causeName, String cause, String errorCodeName, String message) {
    }
    default void onPlayerErrorMessage(String message) {
    }
    default void onPlayFromSearch(String query) {
    }
    default void onNoisePlayingChanged(boolean isPlaying) {
    }
    default void onFormatChanged(Format format) {
    }
    default void onProgressUpdated(long duration, long currentPosition, long bufferedPosition, int bufferedPercentage) {
    }
    default void onSleepTimerChanged(long remaining) {
    }
    default void onCurrentIndexChanged(int index) {
    }
    default void onPlaybackPositionChanged(long position) {
    }
    default void onNoiseSleepTimerChanged(long remaining) {
    }
    default void onPlaybackAction(int action) {
    }

    /**
     * Takes a query string rather than a parent id, and sends an empty list unless overridden.
     */
    default void loadRecentPlaceholder(String query, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    default void onModeChanged(boolean enabled) {
    }
}
