package spans;

import android.graphics.Typeface;
import android.os.Build;
import android.text.style.TypefaceSpan;

import androidx.annotation.RequiresApi;

/** A span that draws text in the given Typeface (API 28+). */
public final class TypefaceSpanUtils {

    private TypefaceSpanUtils() {
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
