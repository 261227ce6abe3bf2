package compat;

/**
 * Called before a span is built from an already loaded Typeface (API 28+). The callers load the font through
 * ResourcesCompat themselves, so there is nothing left to load here.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static void ensureLoaded() {
    }
}
