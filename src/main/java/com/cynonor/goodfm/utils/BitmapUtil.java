/*
 * Shrinks an image from a content uri in two decode passes: a bounds-only decode reads its size,
 * then a subsampled decode plus an exact rescale reach the target size before the bitmap is
 * written to a new timestamped file.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes the image at uri, scales it down to fit maxWidth x maxHeight (keeping its aspect), and writes it in format at
     * quality to parentPath as prefix + time + suffix + extension (a null prefix or suffix counts as empty).
     * Returns the written file, or null when the image can't be read or written.
     */
    public static File compressImage(Context context, Uri uri, float maxWidth, float maxHeight, Bitmap.CompressFormat format,
                                     Bitmap.Config config, int quality, String parentPath, String prefix, String suffix) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int width = options.outWidth;
            int height = options.outHeight;
            // A failed bounds decode leaves the sizes non-positive, so the image counts as
            // unreadable.
            if (width <= 0 || height <= 0) {
                return null;
            }
            // Scale is capped at 1, so small images are never enlarged; for example, 4000x3000
            // into 1080x1920 gives min(0.27, 0.64) = 0.27.
            float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
            int sample = 1;
            // Doubles the sample only while the next halving still stays at or above the target,
            // so the decoded bitmap is never smaller than needed: 4000/2 = 2000 is at least 1080,
            // but 4000/4 = 1000 is not, so the sample is 2.
            while (width / (sample * 2) >= width * scale && height / (sample * 2) >= height * scale) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            options.inPreferredConfig = config;
            Bitmap decoded;
            // The stream is opened again because the bounds pass has already consumed the first
            // one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                return null;
            }
            // Max with 1 keeps very small scales from producing a zero-sized bitmap.
            int targetWidth = Math.max(1, Math.round(width * scale));
            int targetHeight = Math.max(1, Math.round(height * scale));
            Bitmap scaled = decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight
                    ? decoded : Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);

            File dir = new File(parentPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            // Any format other than PNG or JPEG gets the .webp extension.
            String extension = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File out = new File(dir, (prefix == null ? "" : prefix) + System.currentTimeMillis() + (suffix == null ? "" : suffix) + extension);
            try (FileOutputStream fos = new FileOutputStream(out)) {
                scaled.compress(format, quality, fos);
            }
            // Recycling scaled only when it is a separate bitmap avoids recycling decoded twice.
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
            return out;
        } catch (Exception e) {
            LogUtils.e("compressImage: " + e.getMessage());
            return null;
        }
    }
}
