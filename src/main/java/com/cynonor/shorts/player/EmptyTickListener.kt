package com.cynonor.shorts.player

/**
 * Empty Int listener used by [GSVideoPlayerFragment.countDown].
 */
internal val EmptyTickListener: (Int) -> Unit = {}
