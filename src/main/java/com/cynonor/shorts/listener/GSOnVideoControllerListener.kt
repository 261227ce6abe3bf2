package com.cynonor.shorts.listener

/**
 * Callbacks a video controller fires for its play, pause, next and previous actions.
 */
interface GSOnVideoControllerListener {
    fun onPlay()
    fun onPause()
    fun onNext()
    fun onPrevious()
}
