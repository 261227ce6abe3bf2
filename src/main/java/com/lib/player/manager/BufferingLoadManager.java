package com.lib.player.manager;

import androidx.media3.exoplayer.DefaultLoadControl;

/**
 * The load control of the audio players: ExoPlayer's default buffering.
 */
public class BufferingLoadManager extends DefaultLoadControl {
    public BufferingLoadManager() {
        super();
    }
}
