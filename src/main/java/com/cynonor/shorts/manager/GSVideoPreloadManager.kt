/*
 * Warms up an upcoming video by loading it into a single, lazily built ExoPlayer that uses
 * GSPreLoadManager as its load control. Each call replaces that player's media source and prepares
 * it, so only the most recent cdn is buffered.
 */
package com.cynonor.shorts.manager

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.shorts.cache.GSPreLoadManager
import com.cynonor.shorts.cache.GSVideoResourceManager

object GSVideoPreloadManager {
    private var player: ExoPlayer? = null

    @SuppressLint("UnsafeOptInUsageError")
    fun preloadVideo(context: Context, cdn: String?) {

        // The player is built once, from the first caller's context, and reused on every later
        // call.
        if (null == player) {
            DefaultTrackSelector(context)
            player = ExoPlayer.Builder(context).setLoadControl(GSPreLoadManager()).build()
        }
        val mediaSource = GSVideoResourceManager.createMediaSourceFromUrl(context, cdn)
        // If no media source can be made from the cdn, the player keeps its previous source
        // untouched.
        mediaSource?.let {
           LogUtils.e("marlow 下集缓冲中 cdn:${cdn}")
            player!!.setMediaSource(mediaSource)
            player!!.prepare()
        }
    }
}
