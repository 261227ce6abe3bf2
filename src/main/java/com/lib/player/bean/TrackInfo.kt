package com.lib.player.bean

import androidx.media3.common.Format

/**
 * One selectable audio track: its group index and track index within the audio renderer's
 * track groups, and its format.
 */
data class TrackInfo(
        val groupIndex: Int,
        val trackIndex: Int,
        val format: Format
)
