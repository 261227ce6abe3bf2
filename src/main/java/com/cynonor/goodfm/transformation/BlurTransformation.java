/*
 * Glide bitmap transformation that center-crops an image and then blurs it through BlurBitmapUtil.
 * Equality, hash code and the disk cache key all depend only on the class name and radius, so
 * instances with the same radius share cache entries.
 */
package com.cynonor.goodfm.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * 裁切+模糊效果
 */
public class BlurTransformation extends CenterCrop {

    /**
     * Never set in this class; it must be assigned before Glide calls transform, because it is
     * handed on to RenderScript.create.
     */
    public Context context;
    public float radius = 25;

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((BlurTransformation.class.getName() + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return BlurTransformation.class.getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // Center-crops to the target size first, then blurs at half that size with radius (at most
        // 25, the default). A 400x300 target gives a 200x150 bitmap.
        return BlurBitmapUtil.getInstance().blurBitmap(context, bitmap, radius, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }
}
