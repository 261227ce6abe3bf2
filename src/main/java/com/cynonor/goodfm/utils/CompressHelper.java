/*
 * Holds image compression settings (720x960 maximum size, JPEG at quality 80 with ARGB_8888, and a
 * cache folder under the app cache dir) and passes them with a file's URI to
 * BitmapUtil.compressImage, returning the file it produces.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class CompressHelper {

    public static volatile CompressHelper INSTANCE;

    public Context context;
    public String cacheDirPath;
    /**
     * namePrefix and nameSuffix stay null unless a caller assigns them, and are passed through as
     * they are.
     */
    public String namePrefix;
    public String nameSuffix;
    public final  String tag="CompressHelper";
    public float maxWidth=720.0f;
    public float maxHeight=960.0f;

    public Bitmap.CompressFormat format;

    public Bitmap.Config config;

    public int quality=80;

    public CompressHelper(Context context) {
        this.config= Bitmap.Config.ARGB_8888;
        this.format = Bitmap.CompressFormat.JPEG;
        this.context=context;
        this.cacheDirPath =
                context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /**
     * Only the first call's context is kept; later calls get the same instance regardless of the
     * context passed.
     */
    public static CompressHelper getDefault(Context context) {
        if(INSTANCE==null){
            synchronized (CompressHelper.class){
                if(INSTANCE==null){
                    INSTANCE=new CompressHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    public File compress(File image){
        Uri selectedImageUri = Uri.fromFile(image);
        File compressedFile = BitmapUtil.compressImage(context,selectedImageUri,
                maxWidth,
                maxHeight,
                format,
                config,
                quality,
                cacheDirPath,
                namePrefix,
                nameSuffix);
        return compressedFile;
    }

    public static class Builder {
    }
}
