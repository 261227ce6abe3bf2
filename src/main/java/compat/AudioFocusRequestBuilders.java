package compat;

import android.media.AudioFocusRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

/** Builder of an audio focus request for the given focus gain, e.g. AudioManager.AUDIOFOCUS_GAIN (API 26+). */
public final class AudioFocusRequestBuilders {

    private AudioFocusRequestBuilders() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static AudioFocusRequest.Builder newBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
