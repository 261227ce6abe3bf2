package com.cynonor.shorts.player;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.cynonor.shorts.cache.GSVideoResourceManager;

/**
 * A small muted-preview video view for store items and exit recommendations: one ExoPlayer drawing
 * into a TextureView, with optional rounded corners. The source goes through the same signed,
 * cached path as the episode player.
 */
public class GSSimplePlayer extends FrameLayout {

    /**
     * Told once the prepared source is ready to play.
     */
    public interface SimplePlayerListener {
        void onPrepared();
    }

    public Context mContext;
    private final TextureView textureView;
    private ExoPlayer player;
    private SimplePlayerListener listener;
    private boolean inited;
    private boolean mute;

    public GSSimplePlayer(@NonNull Context context) {
        this(context, null);
    }

    public GSSimplePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSSimplePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * True once the current source has reached the ready state; stop and release clear it, so the
     * next start prepares again.
     */
    public boolean getInited() {
        return inited;
    }

    /**
     * Loads the url; the listener hears onPrepared the first time it is ready. Nothing plays until
     * start. An url no source can be built for leaves the player idle.
     */
    public void prepare(String url, SimplePlayerListener listener) {
        this.listener = listener;
        inited = false;
        MediaSource mediaSource = GSVideoResourceManager.INSTANCE.createMediaSourceFromUrl(getContext(), url);
        if (mediaSource == null) {
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.setVideoTextureView(textureView);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (playbackState == Player.STATE_READY && !inited) {
                        inited = true;
                        if (GSSimplePlayer.this.listener != null) {
                            GSSimplePlayer.this.listener.onPrepared();
                        }
                    }
                }
            });
        }
        player.setVolume(mute ? 0f : 1f);
        player.setPlayWhenReady(false);
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    public void start() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        inited = false;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        inited = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f);
        }
    }

    /**
     * Rounds the corners by the given radius in pixels; 0 gives square corners.
     */
    public void setStyle(int radius) {
        if (radius <= 0) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
