package com.cynonor.goodfm.driver;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * An audio output that plays at the pace of the app's clock, as a device's does: it takes sound while its buffer
 * (half a second) has room and plays it out while the track is playing or stopping. Robolectric's own AudioTrack
 * takes any amount at once and counts it as played, so a chapter would end as soon as it is decoded.
 * Tests of playback use it with {@code @Config(shadows = PacedAudioTrack.class)}; the driver's run() moves the clock.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private long written;
    private long played;
    private long lastClock = -1;
    private boolean started;

    @Implementation
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return accept(sizeInBytes);
    }

    @Implementation
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean blocking) {
        return accept(sizeInBytes);
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        advance();
        return (int) played;
    }

    @Implementation
    @Override
    protected void flush() {
        advance();
        // what was queued and not played is dropped
        written = played;
    }

    private synchronized int accept(int sizeInBytes) {
        advance();
        int frame = frameSize();
        long capacity = Math.max(track.getSampleRate() / 2, 1);
        long room = Math.max(0, capacity - (written - played));
        long frames = Math.min(sizeInBytes / frame, room);
        written += frames;
        return (int) (frames * frame);
    }

    private synchronized void advance() {
        long now = SystemClock.uptimeMillis();
        int state = track.getPlayState();
        // a stopped track plays out what it holds; a new one (also "stopped") waits for play()
        started |= state == AudioTrack.PLAYSTATE_PLAYING;
        if (lastClock >= 0 && (state == AudioTrack.PLAYSTATE_PLAYING || started && state == AudioTrack.PLAYSTATE_STOPPED)) {
            played = Math.min(written, played + (now - lastClock) * track.getSampleRate() / 1000);
        }
        lastClock = now;
    }

    private int frameSize() {
        int bytes;
        switch (track.getAudioFormat()) {
            case AudioFormat.ENCODING_PCM_8BIT:
                bytes = 1;
                break;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                bytes = 3;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                bytes = 4;
                break;
            default:
                bytes = 2;
        }
        return Math.max(1, track.getChannelCount() * bytes);
    }
}
