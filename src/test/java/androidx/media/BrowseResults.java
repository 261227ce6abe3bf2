package androidx.media;

import java.util.function.Consumer;

/**
 * A browse answer as a media browser client receives it: MediaBrowserServiceCompat.Result can only be made in its own
 * package, so the tests get one here that hands what the service sends to the given consumer.
 */
public final class BrowseResults {

    private BrowseResults() {
    }

    public static <T> MediaBrowserServiceCompat.Result<T> to(Consumer<T> onSent) {
        return new MediaBrowserServiceCompat.Result<T>("test") {
            @Override
            void onResultSent(T result) {
                onSent.accept(result);
            }
        };
    }
}
