package com.cynonor.shorts.cache

import android.annotation.SuppressLint
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * Load control of the preload player, which never plays: it loads only the first few seconds
 * (3 to 5 s) of the next episode into the cache.
 */
@SuppressLint("UnsafeOptInUsageError")
class GSPreLoadManager : DefaultLoadControl(
    DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
    3000, 5000, 1000, 1000,
    C.LENGTH_UNSET, true, 0, false
)
