package com.cynonor.shorts.cache

import android.annotation.SuppressLint
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * Load control of the episode player: playback starts after 500 ms of buffered video (1 s after a
 * stall) and up to 30 s are kept ahead, so a short episode starts quickly.
 */
@SuppressLint("UnsafeOptInUsageError")
class GSBufferingLoadManager : DefaultLoadControl(
    DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
    5000, 30000, 500, 1000,
    C.LENGTH_UNSET, true, 0, false
)
