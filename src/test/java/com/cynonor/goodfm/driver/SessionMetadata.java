package com.cynonor.goodfm.driver;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A media controller reads what its session last published, as on a device, where both go through the system's
 * session service. Robolectric's controller only returns what a test sets on it, so the player's notification, which
 * takes its title from a controller of the service's session, would show its defaults.
 */
public final class SessionMetadata {

    private static final Map<MediaSession.Token, MediaMetadata> published = new WeakHashMap<>();

    private SessionMetadata() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            synchronized (published) {
                published.put(session.getSessionToken(), metadata);
            }
            reflector(SessionReflector.class, session).setMetadata(metadata);
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        private MediaSession.Token token;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token sessionToken) {
            token = sessionToken;
            super.__constructor__(context, sessionToken);
        }

        @Override
        @Implementation
        protected MediaMetadata getMetadata() {
            MediaMetadata metadata = super.getMetadata();
            if (metadata == null) {
                synchronized (published) {
                    metadata = published.get(token);
                }
            }
            return metadata;
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);
    }
}
