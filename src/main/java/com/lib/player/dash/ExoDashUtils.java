package com.lib.player.dash;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.extractor.mp4.PsshAtomUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads DASH manifests for the DRM set-up of a chapter.
 */
public class ExoDashUtils {

    public interface ManifestCallback {
        /** The default key ids (cenc:default_KID) of the manifest, in order, without repeats; empty when it has none. */
        void onManifestLoaded(List<String> defaultIds);
    }

    /**
     * Loads and parses the manifest at uri on the calling thread (so not on the main thread), then
     * hands its default key ids to callback. A failed load throws, e.g. an HTTP 403 gives an
     * exception with the message "Response code: 403".
     */
    public static void loadManifest(DataSource dataSource, Uri uri, ManifestCallback callback) throws IOException {
        DashManifest manifest = DashUtil.loadManifest(dataSource, uri);
        callback.onManifestLoaded(getDefaultIds(manifest));
    }

    /**
     * The manifest parser turns each cenc:default_KID into a common-PSSH scheme data entry that
     * carries the key ids; those ids are collected here as UUID strings.
     */
    private static List<String> getDefaultIds(DashManifest manifest) {
        List<String> ids = new ArrayList<>();
        for (int p = 0; p < manifest.getPeriodCount(); p++) {
            Period period = manifest.getPeriod(p);
            for (AdaptationSet adaptationSet : period.adaptationSets) {
                for (Representation representation : adaptationSet.representations) {
                    Format format = representation.format;
                    DrmInitData drmInitData = format.drmInitData;
                    if (drmInitData == null) {
                        continue;
                    }
                    for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                        DrmInitData.SchemeData schemeData = drmInitData.get(i);
                        if (!C.COMMON_PSSH_UUID.equals(schemeData.uuid) || schemeData.data == null) {
                            continue;
                        }
                        PsshAtomUtil.PsshAtom pssh = PsshAtomUtil.parsePsshAtom(schemeData.data);
                        if (pssh == null || pssh.keyIds == null) {
                            continue;
                        }
                        for (UUID keyId : pssh.keyIds) {
                            String id = keyId.toString();
                            if (!ids.contains(id)) {
                                ids.add(id);
                            }
                        }
                    }
                }
            }
        }
        return ids;
    }
}
