package com.cynonor.shorts.listener

/**
 * Callbacks a video controller fires for its like, episode, share and collect actions.
 */
interface GSOnVideoControllerListener {
    fun onLikeClick()
    fun onEpisodeClick()
    fun onShareClick()
    fun onCollectClick()
}
