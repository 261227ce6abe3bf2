/*
 * Reports whether an ExoPlayer track selector's current mapping has anything for a video or audio
 * track picker to show. The selector overload first fetches the mapped track info and returns
 * false when there is none yet. It then scans renderers until one has at least one track group and
 * a video or audio renderer type.
 */
package com.lib.player.manager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class TrackSelectorManager {

    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Mapped info is null before tracks are known, which is treated as having no content.
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Stops at the first qualifying renderer; zero renderers yields false.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {

                if (showTabForRenderer(mappedTrackInfo, i)) {
                    return true;

            }
        }

        return false;
    }

    private static boolean showTabForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo,int rendererIndex) {
        TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        // A renderer with no track groups has nothing to choose, whatever its type.
        if (rendererTrackGroups.length == 0) {
            return false;
        }

        return isSupportedTrackType(mappedTrackInfo.getRendererType(rendererIndex));
    }

    private static boolean isSupportedTrackType(int trackType) {
        // Only video and audio renderers count; text, metadata and other types return false.
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
            case C.TRACK_TYPE_AUDIO:
                return true;
            default:
                return false;
        }
    }
}
