package com.lib.player.drm;

/**
 * Fetches the DRM license for a protected chapter. Called on the DRM session's loading thread, so
 * it may block; null means no license could be obtained.
 */
public interface DrmLoader {
    byte[] requestLicense(String licenseUrl, String sessionId, String bookId, String chapterId);
}
