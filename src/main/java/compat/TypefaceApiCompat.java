package compat;

/**
 * Called before TypefaceSpan(Typeface) is used; callers check for API 28 (P) themselves, where that
 * constructor exists, so nothing more is needed.
 */
public final class TypefaceApiCompat {

    private TypefaceApiCompat() {
    }

    public static void ensureAvailable() {
    }
}
