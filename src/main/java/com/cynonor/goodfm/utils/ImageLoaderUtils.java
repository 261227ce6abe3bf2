/*
 * Wraps Glide in a static facade. init stores the application context and builds one shared
 * GlideLoader, and the with overloads build a new loader for a given activity, fragment, view or
 * context. A GlideLoader built on a RequestManager applies defaultRequestOptions to it, so its
 * helpers start from full disk caching, high priority and the default placeholder, fallback and
 * error ids, then add their own placeholders, sizes or transformations. Many helpers pass the url
 * through getSmallUri to append a width parameter. The no-argument option builders clone the
 * shared defaults before changing them.
 */
package com.cynonor.goodfm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.transformation.BlurTransformation;

import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 图片加载类
 */
public final class ImageLoaderUtils {
    /**
     * Shared loader created lazily by the no-argument with(); it stays null until a creation
     * attempt succeeds.
     */
    public static GlideLoader glideLoader;
    /**
     * Built during class initialization, before the three resource-id fields below are assigned,
     * so it captures whatever they hold then. Setting those fields later affects only options from
     * later defaultOptions() calls, such as getRoundOptions.
     */
    public static RequestOptions defaultRequestOptions = defaultOptions();
    /**
     * Cache for getRoundOptions, filled on its first call and reused afterwards.
     */
    public static RequestOptions roundOptions = null;

    /**
     * Application context set once by init. The cache helpers, no-argument with(),
     * blurTransformation, getBitmapWithSize and getRoundOptions read it, so init must run before
     * them.
     */
    public static Context context;

    /**
     * 创建默认的加载配置
     **/
    public static RequestOptions defaultOptions() {
        // Each call returns a new options object, so a caller that changes it leaves
        // defaultRequestOptions as it is.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .fallback(fallbackRes)
                .error(errorRes)
                .priority(Priority.HIGH);
        return requestOptions;
    }

    /**
     * Resource ids read by defaultOptions(); see defaultRequestOptions for when they take effect.
     */
    public static int placeholderRes = 0;
    public static int fallbackRes = 0;
    public static int errorRes = 0;

    public static RequestOptions emptyOptions() {
        // Carries none of the shared defaults and starts from Glide's own settings.
        return new RequestOptions();
    }

    /**
     * 清空内存缓存
     **/
    public static void clearMemoryCache() {
        try {
            // Glide expects memory clearing on the main thread; any exception is logged and
            // swallowed.
            Glide.get(context).clearMemory();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 清空磁盘缓存
     **/
    public static void clearDiskCache() {
        // Each call starts a new thread and returns at once, so files may still be on disk when
        // this method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //需开启子线程
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 获取磁盘缓存
     */
    public static File getDiskCache() {
        try {
            // Glide's default photo cache directory, or null when the lookup throws.
            return Glide.getPhotoCacheDir(context);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    /**
     * 低内存时调用
     */
    public static void onLowMemory() {
        try {
            // Lets Glide trim its memory cache and bitmap pool; failures are only logged.
            Glide.get(context).onLowMemory();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void init(Context context) {
        // Only the first non-null context is kept and later calls are ignored, so the shared
        // loader stays bound to the application context rather than to an activity.
        if (null == ImageLoaderUtils.context && context != null) {
            ImageLoaderUtils.context = context.getApplicationContext();
            // Builds the shared loader at once, so later with() calls return it instead of
            // creating one.
            ImageLoaderUtils.with();
        }
    }

    /**
     * Unlike the no-argument with(), each overload builds a new GlideLoader around Glide's
     * RequestManager for that component, so its loads follow that component's lifecycle.
     */
    @NonNull
    public static GlideLoader with(@NonNull Context context) {
        return new GlideLoader(Glide.with(context));
    }

    @NonNull
    public static GlideLoader with(@NonNull Activity activity) {
        return new GlideLoader(Glide.with(activity));
    }

    @NonNull
    public static GlideLoader with(@NonNull View view) {
        return new GlideLoader(Glide.with(view));
    }

    @NonNull
    public static GlideLoader with(@NonNull FragmentActivity activity) {
        return new GlideLoader(Glide.with(activity));
    }

    @NonNull
    public static GlideLoader with(@NonNull Fragment fragment) {
        return new GlideLoader(Glide.with(fragment));
    }

    @NonNull
    public static GlideLoader with(@NonNull androidx.fragment.app.Fragment fragment) {
        return new GlideLoader(Glide.with(fragment));
    }

    public static GlideLoader with() {
        // Creation is retried on each call until it succeeds. A failure is logged and null is
        // returned, so callers must handle a null loader.
        if (glideLoader == null) {
            try {
                glideLoader = new GlideLoader(Glide.with(context));
            } catch (Throwable e) {
                LogUtils.e(e.getMessage());
            }
        }
        return glideLoader;
    }

    /**
     * Holds one RequestManager, and each load method skips its work when it is null (getImageFile
     * returns null). The ImageView methods also skip a null view.
     */
    public static final class GlideLoader {
        public RequestManager requestManager;

        public GlideLoader(RequestManager requestManager) {
            this.requestManager = requestManager;
            if (requestManager != null) {
                // Every request from this manager inherits the shared defaults; options given
                // through apply() are layered on top.
                requestManager.applyDefaultRequestOptions(defaultRequestOptions);
            }
        }

        /**
         * 直接加载指定url图片
         **/
        public void displayImage(String url, ImageView view) {
            // Passes no options, so only the manager's defaults apply.
            loadImageWithOptions(url, view, null);
        }

        public void loadImage(String url, ImageView view) {
            displayImage(url, view);
        }

        public void loadImageWithOptions(String url, ImageView view, RequestOptions options) {
            // asBitmap decodes a still bitmap, so an animated source shows only its first frame.
            if (requestManager != null && view != null) {
                if (options != null) {
                    requestManager.asBitmap().load(url).apply(options).into(view);
                } else {
                    requestManager.asBitmap().load(url).into(view);
                }
            }
        }

        /**
         * 直接加载指定url图片Gif
         **/
        public void loadGif(String url, ImageView view) {
            loadGifWithOptions(url, view, null);
        }

        public void loadGifWithOptions(String url, ImageView view, RequestOptions options) {
            // Same flow as loadImageWithOptions but decoded through asGif, so the view can animate
            // the result.
            if (requestManager != null && view != null) {
                if (options != null) {
                    requestManager.asGif().load(url).apply(options).into(view);
                } else {
                    requestManager.asGif().load(url).into(view);
                }
            }
        }


        public void loadBitmap(Bitmap bitmap, ImageView view, RequestOptions options) {
            // A null bitmap is skipped as well, so the view keeps its current image.
            if (requestManager != null && view != null && bitmap != null) {
                if (options != null) {
                    requestManager.load(bitmap).apply(options).into(view);
                } else {
                    requestManager.load(bitmap).into(view);
                }
            }
        }

        public void loadFile(File file, ImageView view, RequestOptions options) {
            // A null file still reaches Glide, which treats a null model with the fallback
            // drawable from the defaults.
            if (requestManager != null && view != null) {
                if (options != null) {
                    requestManager.asBitmap().load(file).apply(options).into(view);
                } else {
                    requestManager.asBitmap().load(file).into(view);
                }
            }
        }

        /**
         * 加载图片并设置占位图
         **/
        @SuppressLint("CheckResult")
        public void displayImageWithPlaceholder(String url, ImageView view, @DrawableRes int defaultResId) {
            if (requestManager != null && view != null) {
                // The chained setters change this new object in place and their return values are
                // ignored, which is why CheckResult is suppressed.
                BaseRequestOptions<RequestOptions> params = new RequestOptions();
                // The id returned by SkinUtils.getTargetRes serves as both the placeholder and the
                // error image.
                int defaultRes = SkinUtils.getTargetRes(defaultResId);
                // PREFER_RGB_565 asks for two bytes per pixel instead of four where possible,
                // which roughly halves bitmap memory.
                params.placeholder(defaultRes).error(defaultRes).format(DecodeFormat.PREFER_RGB_565);
                requestManager.asBitmap().load(url).apply(params).into(view);
            }
        }

        /**
         * 加载封面图并设置默认占位图
         **/
        @SuppressLint("CheckResult")
        public void loadCover(String url, ImageView view) {
            if (requestManager != null && view != null) {
                BaseRequestOptions<RequestOptions> params = new RequestOptions();
                int defaultRes = SkinUtils.getTargetRes(R.drawable.default_cover);
                params.placeholder(defaultRes).error(defaultRes).format(DecodeFormat.PREFER_RGB_565);
                // Requests the server copy with w=400. The attached listener returns false, so
                // Glide handles the result as usual.
                requestManager.asBitmap().load(ImageLoaderUtils.getSmallUri(url, 400)).apply(params)
                        .listener(new GFGlideRequestListener())
                        .into(view);
            }
        }

        @SuppressLint("CheckResult")
        public void loadRoundedCover(String url, ImageView view, int radius) {
            if (requestManager != null && view != null) {
                BaseRequestOptions<RequestOptions> params = new RequestOptions();
                // Unlike loadCover, the placeholder and error ids skip SkinUtils mapping. The
                // radius goes through dip2px before RoundedCorners, which works in pixels.
                params.placeholder(R.drawable.default_cover)
                        .error(R.drawable.default_cover)
                        .transform(new RoundedCorners(DimensionPixelUtil.dip2px(Global.getApplication(), radius)))
                        .format(DecodeFormat.PREFER_RGB_565);
                requestManager.asBitmap().load(ImageLoaderUtils.getSmallUri(url, 400)).apply(params)
                        .into(view);
            }
        }

        /**
         * 加载size
         */
        public void loadResized(String url, ImageView view, int maxWidth) {
            if (requestManager != null && view != null) {
                // A maxWidth of 0 or less leaves the url unchanged; only the manager defaults
                // apply.
                url = ImageLoaderUtils.getSmallUri(url, maxWidth);
                requestManager.asBitmap().load(url).into(view);
            }
        }

        public void loadRounded(String url, ImageView view, int radius, @DrawableRes int defaultRes) {
            // Fixes the width parameter at 400. The radius reaches RoundedCorners in pixels,
            // without dp conversion.
            loadRoundedCorners(url, view, radius, defaultRes, 400);
        }

        /**
         * 加载图片，占位图和错误图使用同一资源
         */
        public void displayImageWithDefault(String url, ImageView view, @DrawableRes int defaultRes) {
            if (requestManager != null && view != null) {
                int defaultResId = SkinUtils.getTargetRes(defaultRes);
                // The placeholder and error set on this builder override the defaults for this
                // request only.
                requestManager.asBitmap().load(url).placeholder(defaultResId).error(defaultResId).into(view);
            }
        }

        public void loadRoundedCorners(String url, ImageView view, int radius, @DrawableRes int defaultRes, int maxWidth) {
            if (requestManager != null && view != null) {
                // RoundedCorners gets the radius in pixels as passed, unlike loadRoundedCover,
                // which converts it first.
                RequestOptions ro = RequestOptions.bitmapTransform(new RoundedCorners(radius));

                int defaultResId = SkinUtils.getTargetRes(defaultRes);
                // The mapped id serves as both the placeholder and the error image, and the url
                // gets a w parameter unless maxWidth is 0 or less.
                requestManager.asBitmap().load(ImageLoaderUtils.getSmallUri(url, maxWidth)).placeholder(defaultResId).error(defaultResId).apply(ro).listener(new GFGlideRequestListener()).into(view);
            }
        }

        public void loadRoundImage(String url, ImageView view, int radius, @DrawableRes final int defaultRes) {
            // maxWidth 0 makes getSmallUri return the url unchanged, so the image is requested
            // without a width parameter.
            loadRoundedCorners(url, view, radius, defaultRes, 0);
        }

        /**
         * The order here is defaultRes before radius, the reverse of loadRoundedCorners; check the
         * call sites when changing either.
         */
        public void loadCornered(String url, ImageView view, @DrawableRes int defaultRes, int radius, int maxWidth, boolean noTopLeft, boolean noTopRight, boolean noBottomLeft, boolean noBottomRight) {
            if (requestManager != null && view != null) {
                // The radius is passed as given; CornerTransform later scales it to the size of
                // the cropped source.
                CornerTransform transformation = new CornerTransform(Global.getApplication(), radius);
                //设置哪个角不要圆角
                transformation.setCorners(noTopLeft, noTopRight, noBottomLeft, noBottomRight);

                // The centre crop to the output aspect ratio is done inside CornerTransform
                // itself.
                RequestOptions ro = RequestOptions.bitmapTransform(transformation);
                int defaultResId = SkinUtils.getTargetRes(defaultRes);
                requestManager.asBitmap().load(ImageLoaderUtils.getSmallUri(url, maxWidth)).placeholder(defaultResId).error(defaultResId).apply(ro).listener(new GFGlideRequestListener()).into(view);
            }
        }

        /**
         * 加载资源
         */
        public void loadResource(int resId, ImageView view) {
            if (requestManager != null && view != null) {
                // The drawable resource is decoded as a GIF through asGif.
                requestManager.asGif().load(resId).into(view);
            }
        }

        /**
         * 下载
         */
        public File getImageFile(String url) {
            if (requestManager == null) return null;
            // downloadOnly fetches the data into Glide's disk cache and yields that File without
            // decoding it.
            Future<File> future = requestManager.downloadOnly().load(url).submit();
            File result = null;
            try {
                // get() blocks until the download ends, so this must not run on the main thread.
                // An execution failure or interruption leaves the result null.
                result = future.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Cancelling in finally means an interrupted wait does not leave the request
                // running.
                future.cancel(true);
            }
            return result;
        }

        /**
         * 加载圆
         */
        public void loadCircle(String url, int defaultRes, int size, Target<Bitmap> target) {
            RequestOptions requestOptions = new RequestOptions();
            // override(size) asks for a size-by-size bitmap, and circleCrop cuts it to a circle.
            // The url below still gets w=400 whatever size is.
            RequestOptions params = requestOptions.placeholder(defaultRes).circleCrop().error(defaultRes).override(size);
            url = ImageLoaderUtils.getSmallUri(url, 400);
            loadIntoTargetWithOptions(url, params, target);
        }

        /**
         * 加载
         *
         * @param url        url
         * @param defaultRes default resource
         * @param target     Bitmap
         */
        public void loadWithTarget(String url, int defaultRes, Target<Bitmap> target) {
            RequestOptions requestOptions = new RequestOptions();
            // The setters return this same object, so the reassignment only keeps the reference.
            requestOptions = requestOptions.placeholder(defaultRes).error(defaultRes);
            url = ImageLoaderUtils.getSmallUri(url, 400);
            loadIntoTargetWithOptions(url, requestOptions, target);
        }

        /**
         * Null params means only the manager defaults apply.
         */
        public final void loadIntoTargetWithOptions(String url, RequestOptions params, Target<Bitmap> target) {
            if (requestManager != null) {
                if (params != null) {
                    requestManager.asBitmap().load(url).apply(params).into(target);
                } else {
                    requestManager.asBitmap().load(url).into(target);
                }
            }
        }

        public void loadBitmap(String url, Target<Bitmap> target) {
            // An empty RequestOptions adds nothing, so this behaves like passing null params.
            loadIntoTargetWithOptions(url, new RequestOptions(), target);
        }

        /**
         * Loads the image at width×height, with defaultRes as placeholder and error image.
         */
        public void loadImageBitmap(String url, @DrawableRes int defaultRes, int width, int height, Target<Bitmap> target) {
            // override fixes the decoded size at width by height pixels instead of the target's
            // own size.
            RequestOptions params = new RequestOptions().placeholder(defaultRes).error(defaultRes).override(width, height);
            loadIntoTargetWithOptions(url, params, target);
        }

        /**
         * A size above 0 rounds the corners of the bitmap by that many dp; 0 keeps the image as it is.
         */
        public void getBitmapWithSize(String url, int size, Target<Bitmap> target) {
            // Example: size 8 gives a corner radius of dip2px(context, 8) pixels. This reads the
            // static context, so init must have run first.
            RequestOptions params = size > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(DimensionPixelUtil.dip2px(context, size))) : null;
            loadIntoTargetWithOptions(url, params, target);
        }

        /**
         * 高斯模糊: center-cropped and blurred by radius (at most 25).
         */
        public void displayBlur(String url, ImageView view, int radius) {
            if (requestManager != null && view != null) {
                // Each call builds a new BlurTransformation carrying the static context and the
                // given radius.
                requestManager.asBitmap().load(url).transform(blurTransformation(radius)).into(view);
            }
        }

        /**
         * 预加载 displayBlur 的模糊图
         */
        @SuppressLint("CheckResult")
        public void preloadBlur(String url, int radius) {
            if (requestManager != null) {
                // preload() without a size loads at the original image size and only fills Glide's
                // caches, with no view involved.
                requestManager.asBitmap().load(url).transform(blurTransformation(radius)).preload();
            }
        }

        private BlurTransformation blurTransformation(int radius) {
            BlurTransformation transformation = new BlurTransformation();
            // Uses the application context stored by init; before init it is null.
            transformation.context = ImageLoaderUtils.context;
            transformation.radius = radius;
            return transformation;
        }

        /**
         * 预加载
         */
        @SuppressLint("CheckResult")
        public void preload(String url) {
            if (requestManager != null) {
                // Fills the caches at original size without showing anything; the caller gets no
                // signal when it finishes.
                requestManager.asBitmap().load(url).preload();
            }
        }

        /**
         * 预加载
         */
        public void preloadWithSize(String url, int size) {
            if (requestManager != null) {
                // Requests the image at size by size pixels, for example 200 by 200, for the cache
                // only.
                requestManager.asBitmap().load(url).preload(size, size);
            }
        }
    }


    /**
     * Returns false in both callbacks, so Glide carries on as usual: it shows the error image on
     * failure and sets the bitmap on success.
     */
    public static class GFGlideRequestListener implements RequestListener<Bitmap> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

    /**
     * Crops the source around its centre to the output aspect ratio at source resolution, paints
     * it as a rounded rectangle, then squares any corner whose flag is true.
     */
    public static class CornerTransform implements Transformation<Bitmap> {
        public BitmapPool bitmapPool;
        /**
         * Radius in output pixels; transform scales it by the ratio of crop height to output
         * height.
         */
        public float radius;

        //分别控制四个角，为true时绘制成直角
        public boolean topLeft, topRight, bottomLeft, bottomRight;

        public CornerTransform(Context context, int radius) {
            // Takes Glide's bitmap pool once, so transform can reuse bitmaps through it and hand
            // results back to it.
            bitmapPool = Glide.get(context).getBitmapPool();
            this.radius = radius;
        }

        @NonNull
        @Override
        public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
            int maxWidth;
            int maxHeight;
            final Bitmap source = resource.get();
            // Finds the largest centred crop with the output aspect ratio. Example: a 300×100
            // source for a 200×100 output gives rate 0.5 and a 300×150 crop, which is taller than
            // the source, so the height clamps to 100 and the width becomes 100×2 = 200.
            if (outWidth > outHeight) {
                float rate = (float) outHeight / (float) outWidth;
                maxWidth = source.getWidth();
                maxHeight = (int) (source.getWidth() * rate);
                if (maxHeight > source.getHeight()) {
                    maxHeight = source.getHeight();
                    maxWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
                }
            } else if (outWidth < outHeight) {
                // Portrait output mirrors the landscape case. Example: a 400×1000 source for a
                // 100×200 output gives 500×1000, which is wider than the source, so it clamps to
                // 400×800.
                float rate = (float) outWidth / (float) outHeight;
                maxHeight = source.getHeight();
                maxWidth = (int) (source.getHeight() * rate);
                if (maxWidth > source.getWidth()) {
                    maxWidth = source.getWidth();
                    maxHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
                }
            } else {
                // A square output takes the shorter source side for both sides.
                maxHeight = maxWidth = Math.min(source.getWidth(), source.getHeight());
            }

            // The bitmap keeps source resolution, so the radius is scaled by crop height over
            // output height. A 200-pixel-high crop for a 100-pixel output turns radius 10 into 20.
            float radius = this.radius * ((float) maxHeight / (float) outHeight);

            // Takes a bitmap of the crop size from the pool, or creates one when the pool yields
            // none.
            Bitmap bitmap = bitmapPool.get(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            //计算中心位置,进行偏移
            int left = 0;
            int top = 0;
            // The offsets centre the crop. For a 300×100 source cropped to 200×100, left is 50 and
            // top is 0.
            if (source.getWidth() != maxWidth || source.getHeight() != maxHeight) {
                left = (source.getWidth() - maxWidth) / 2;
                top = (source.getHeight() - maxHeight) / 2;
            }
            if (left != 0 || top != 0) {
                Matrix matrix = new Matrix();
                // Shifting the shader by the negative offsets makes canvas pixel (0,0) read source
                // pixel (left, top).
                matrix.setTranslate(-left, -top);
                shader.setLocalMatrix(matrix);
            }

            paint.setShader(shader);
            paint.setAntiAlias(true);
            // The whole canvas is first painted with the image as a rounded rectangle. Each
            // flagged corner is then covered by a radius-sized square painted with the same
            // shader, which puts the image back in that corner and makes it square.
            RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
            //先绘制圆角矩形
            canvas.drawRoundRect(rectF, radius, radius, paint);

            //左上角改为直角
            if (topLeft)
                canvas.drawRect(0, 0, radius, radius, paint);
            //右上角改为直角
            if (topRight)
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
            //左下角改为直角
            if (bottomLeft)
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            //右下角改为直角
            if (bottomRight)
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);

            // Wraps the bitmap so Glide can return it to the pool when the resource is released.
            return BitmapResource.obtain(bitmap, bitmapPool);
        }

        /**
         * 控制哪个角不要圆角，传true
         */
        public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
            // The flags are read on each transform call and feed equals and the cache key, so set
            // them before the request is built.
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key is the class name followed by the radius and the four flags. For example,
            // radius 10 with only topLeft set appends 10.0truefalsefalsefalse, so each corner
            // combination is cached separately.
            messageDigest.update((getTransformationId() + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Compares the same radius and flags that make up the cache key; the bitmap pool is
            // not compared.
            return o instanceof CornerTransform && ((CornerTransform) o).radius == radius && ((CornerTransform) o).topLeft == topLeft
                    && ((CornerTransform) o).topRight == topRight && ((CornerTransform) o).bottomLeft == bottomLeft && ((CornerTransform) o).bottomRight == bottomRight;
        }

        @Override
        public int hashCode() {
            // Uses only the class name and the radius, so equal transforms always share a hash,
            // and the flags are told apart only by equals.
            return Util.hashCode(getTransformationId().hashCode(), Util.hashCode(radius));
        }

        public final String getTransformationId() {
            // The runtime class name, so a subclass gets its own id.
            return this.getClass().getName();
        }

    }

    /**
     * 克隆ImageOptions
     */
    public static RequestOptions cloneImageOptions(RequestOptions options) {
        // Null stays null, so the builders below that take options also return null for null
        // input.
        if (options != null) {
            return options.clone();
        }
        return null;
    }


    public static RequestOptions getLoadResOptions(@DrawableRes int defaultImg) {
        // Works on a clone, so the shared defaultRequestOptions already applied to loaders stays
        // unchanged.
        return getLoadResOptions(cloneImageOptions(defaultRequestOptions), defaultImg);
    }

    @SuppressLint("CheckResult")
    public static RequestOptions getLoadResOptions(RequestOptions options, @DrawableRes int defaultImg) {
        // A defaultImg of 0 leaves the options untouched. Placeholder and fallback use the id
        // mapped by SkinUtils.Companion.getTargetRes2, while error keeps the raw id.
        if (options != null && defaultImg != 0) {
            options.placeholder(SkinUtils.Companion.getTargetRes2(defaultImg)).fallback(SkinUtils.Companion.getTargetRes2(defaultImg)).error(defaultImg);
        }
        return options;
    }

    /**
     * 跳过缓存
     * 不进行缓存
     */
    public static RequestOptions skipCacheOptions() {
        // Clones the defaults first, because the one-argument version changes the options it is
        // given.
        return skipCacheOptions(cloneImageOptions(defaultRequestOptions));
    }

    /**
     * 跳过缓存
     * 不进行缓存
     */
    public static RequestOptions skipCacheOptions(RequestOptions options) {
        if (options != null) {
            // Glide's setters normally modify the options in place, so the caller's object also
            // loses disk and memory caching.
            RequestOptions newOptions = options.diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            return newOptions;
        }
        return options;
    }

    public static RequestOptions transformationOptions(Transformation transformation) {
        // Applies the transformation to a clone of the defaults.
        return transformationOptions(cloneImageOptions(defaultRequestOptions), transformation);
    }

    @SuppressLint("CheckResult")
    public static RequestOptions transformationOptions(RequestOptions options, Transformation transformation) {
        if (options != null) {
            try {
                // If the call throws, the error is logged and the options are still returned.
                options.transform(transformation);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
        return options;
    }

    @SuppressLint("CheckResult")
    public static RequestOptions getRoundOptions() {
        // Built once from new defaults plus RoundedCorners, with the radius taken from
        // R.dimen.dp_3 and truncated to int. It needs init to have set context, and every later
        // call returns this same object, so callers must not change it.
        if (roundOptions == null) {
            roundOptions = defaultOptions();
            roundOptions.transform(new RoundedCorners(((int) context.getResources().getDimension(R.dimen.dp_3))));
        }
        return roundOptions;
    }

    /**
     * 返回从服务器端加载的小图的uri
     */
    public static String getSmallUri(String source, int maxWidth) {
        String url;
        // Null or empty sources and widths of 0 or less come back unchanged.
        if (TextUtils.isEmpty(source) || maxWidth <= 0) {
            url = source;
        } else {
            // Example with maxWidth 400: /img/a.jpg becomes /img/a.jpg?w=400, and /img/a.jpg?v=2
            // becomes /img/a.jpg?v=2&w=400. An existing w parameter is not replaced, so a second
            // one is added.
            if (!source.contains("?")) {
                url = source + "?w=" + maxWidth;
            } else {
                url = source + "&w=" + maxWidth;
            }
        }
        return url;
    }

}
