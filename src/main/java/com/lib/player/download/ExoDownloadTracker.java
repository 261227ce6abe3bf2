/*
 * Queues, pauses, resumes and removes chapter downloads through one DownloadManager, posting each
 * request to the main-thread handler so the manager is only touched there. A new download first
 * goes through a DownloadHelper that resolves the media; for DASH with track info,
 * selectAudioBitrates narrows the audio tracks before the request is added. The manager's change
 * and remove events, plus a self-rescheduling progress tick, feed notifyListeners, which hands
 * every registered Listener the current list with the changed download appended when it is no
 * longer listed.
 */
package com.lib.player.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.lib.player.utils.PlayerLogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Chapter downloads over media3's DownloadManager. A download's id is the caller's key and its
 * data the title. Requests may come from any thread; they are carried out on the main thread.
 * Listeners hear on the main thread whenever a download changes state or is removed, and once a
 * second while something is downloading, so that progress can be shown.
 */
public class ExoDownloadTracker {

    public interface Listener {
        /** The downloads in progress plus the one that just changed (finished or removed ones included). */
        void onDownloadsChanged(List<Download> downloads);
    }

    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    private final DownloadManager downloadManager;
    /**
     * A copy-on-write set lets a listener add or remove listeners during onDownloadsChanged; the
     * loop keeps iterating the set as it was when it began.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs once per interval and posts itself again only while at least one download is in
     * STATE_DOWNLOADING; when none is, it returns without rescheduling, so the ticks stop.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            List<Download> downloads = downloadManager.getCurrentDownloads();
            for (Download download : downloads) {
                if (download.state == Download.STATE_DOWNLOADING) {
                    // No single download changed here, so the listeners get just the manager's
                    // current list.
                    notifyListeners(downloads, null);
                    handler.postDelayed(this, PROGRESS_INTERVAL_MS);
                    return;
                }
            }
        }
    };

    ExoDownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        this.downloadManager = downloadManager;
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, @Nullable Exception finalException) {
                notifyListeners(manager.getCurrentDownloads(), download);
                if (download.state == Download.STATE_DOWNLOADING) {
                    // Removing first keeps one tick pending; each downloading event would
                    // otherwise start another chain and multiply the updates per second.
                    handler.removeCallbacks(progressTick);
                    handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                // A removed download is no longer among the current downloads, so notifyListeners
                // appends it to the list.
                notifyListeners(manager.getCurrentDownloads(), download);
            }
        });
        // A new DownloadManager starts paused.
        handler.post(downloadManager::resumeDownloads);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Resolves the media (for DASH: picks the audio tracks whose bitrate lies in
     * bitrateRange [min, max], inclusive; all of them when none does) and queues the download.
     */
    public void prepareDownload(MediaItem mediaItem, String id, String title, int[] bitrateRange) {
        // Posting to the main thread means the helper is created and prepared there, and its
        // callbacks come back on that thread too.
        handler.post(() -> {
            DownloadHelper helper = DownloadHelper.forMediaItem(context, mediaItem,
                    new DefaultRenderersFactory(context), dataSourceFactory);
            helper.prepare(new DownloadHelper.Callback() {
                @Override
                public void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable) {
                    // Without track info (a progressive file, for example) the helper's default
                    // selection is downloaded as it is.
                    if (tracksInfoAvailable) {
                        selectAudioBitrates(helper, bitrateRange);
                    }
                    // The title is stored as UTF-8 bytes in the request's data, and the caller's
                    // id becomes the download id.
                    downloadManager.addDownload(helper.getDownloadRequest(id, Util.getUtf8Bytes(title)));
                    helper.release();
                }

                @Override
                public void onPrepareError(DownloadHelper helper, IOException e) {
                    PlayerLogUtils.e("download " + id + " cannot be prepared: " + e);
                    helper.release();
                }
            });
        });
    }

    /** A stopped download with this id resumes; otherwise the download is prepared and queued. */
    public void startOrResumeDownload(MediaItem mediaItem, String id, String title, int[] bitrateRange) {
        handler.post(() -> {
            Download existing = null;
            // The loop keeps the last download whose id matches; the manager holds at most one
            // download per id.
            for (Download download : downloadManager.getCurrentDownloads()) {
                if (download.request.id.equals(id)) {
                    existing = download;
                }
            }
            // Only a stopped download is resumed by clearing its stop reason; a missing, queued,
            // running, finished or failed one goes through prepareDownload, which posts once more
            // and adds the request again.
            if (existing != null && existing.state == Download.STATE_STOPPED) {
                downloadManager.setStopReason(id, Download.STOP_REASON_NONE);
            } else {
                prepareDownload(mediaItem, id, title, bitrateRange);
            }
        });
    }

    public void sendAddDownload(MediaItem mediaItem, String id, String title, int[] bitrateRange) {
        startOrResumeDownload(mediaItem, id, title, bitrateRange);
    }

    /** A non-zero reason stops (pauses) the download; Download.STOP_REASON_NONE lets it run again. */
    public void sendSetStopReason(String id, int stopReason) {
        // For example, a reason of 1 pauses the download, and a later call with STOP_REASON_NONE
        // (0) puts it back in the queue.
        handler.post(() -> downloadManager.setStopReason(id, stopReason));
    }

    /**
     * The context argument is not used; removal works by id alone.
     */
    public void sendRemoveDownload(Context context, String id) {
        removeDownload(context, id);
    }

    /** Removes the download and its data. */
    public void removeDownload(Context context, String id) {
        handler.post(() -> downloadManager.removeDownload(id));
    }

    public void removeAllDownloads() {
        handler.post(downloadManager::removeAllDownloads);
    }

    private void notifyListeners(List<Download> current, @Nullable Download changed) {
        // A copy, so that appending the changed download leaves the manager's list untouched.
        List<Download> downloads = new ArrayList<>(current);
        if (changed != null) {
            boolean listed = false;
            for (Download download : current) {
                if (download.request.id.equals(changed.request.id)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                downloads.add(changed);
            }
        }
        for (Listener listener : listeners) {
            listener.onDownloadsChanged(downloads);
        }
    }

    private void selectAudioBitrates(DownloadHelper helper, int[] bitrateRange) {
        // A null range or one with fewer than two values leaves the helper's default track
        // selection in place.
        if (bitrateRange == null || bitrateRange.length < 2) {
            return;
        }
        // Each period gets its own selection. Audio renderers with at least one track in range are
        // disabled in the general parameters and get explicit overrides instead; the other
        // renderers, and audio renderers with no match, keep the defaults.
        for (int period = 0; period < helper.getPeriodCount(); period++) {
            MappingTrackSelector.MappedTrackInfo info = helper.getMappedTrackInfo(period);
            DefaultTrackSelector.Parameters.Builder others =
                    DownloadHelper.getDefaultTrackSelectorParameters(context).buildUpon();
            List<Integer> overridden = new ArrayList<>();
            List<List<DefaultTrackSelector.SelectionOverride>> chosen = new ArrayList<>();
            for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
                if (info.getRendererType(renderer) != C.TRACK_TYPE_AUDIO) {
                    continue;
                }
                TrackGroupArray groups = info.getTrackGroups(renderer);
                List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
                for (int group = 0; group < groups.length; group++) {
                    List<Integer> tracks = new ArrayList<>();
                    for (int track = 0; track < groups.get(group).length; track++) {
                        Format format = groups.get(group).getFormat(track);
                        // For example, with a range of [64000, 128000] and tracks of 48000, 96000
                        // and 128000 bit/s, tracks 1 and 2 are chosen. A format with an unknown
                        // bitrate (-1) falls outside any range whose minimum is zero or more.
                        if (format.bitrate >= bitrateRange[0] && format.bitrate <= bitrateRange[1]) {
                            tracks.add(track);
                        }
                    }
                    if (!tracks.isEmpty()) {
                        int[] trackIndices = new int[tracks.size()];
                        for (int i = 0; i < trackIndices.length; i++) {
                            trackIndices[i] = tracks.get(i);
                        }
                        overrides.add(new DefaultTrackSelector.SelectionOverride(group, trackIndices));
                    }
                }
                if (!overrides.isEmpty()) {
                    // Disabling the renderer in the general parameters keeps that selection from
                    // adding its own audio tracks on top of the overrides.
                    others.setRendererDisabled(renderer, true);
                    overridden.add(renderer);
                    chosen.add(overrides);
                }
            }
            if (!overridden.isEmpty()) {
                // The helper's existing selection is cleared first, since the add calls add to
                // what is already selected.
                helper.clearTrackSelections(period);
                helper.addTrackSelection(period, others.build());
                for (int i = 0; i < overridden.size(); i++) {
                    // chosen.get(i) belongs to overridden.get(i): the two lists are filled
                    // together, one entry per audio renderer that had matches.
                    helper.addTrackSelectionForSingleRenderer(period, overridden.get(i),
                            DownloadHelper.getDefaultTrackSelectorParameters(context), chosen.get(i));
                }
            }
        }
    }
}
