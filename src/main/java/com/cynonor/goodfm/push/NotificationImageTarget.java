/*
 * First step of loading a notification's images. The thumbnail bitmap arrives here; if the bean
 * has a banner URL, a second load is started with BannerImageTarget, which finishes the posting,
 * and otherwise the notification is posted at once with the thumbnail. A failed load posts a plain
 * notification with neither image. BannerImageTarget reads the public fields.
 */
package com.cynonor.goodfm.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cynonor.goodfm.model.NoticationBean;
import com.cynonor.goodfm.utils.ImageLoaderUtils;

public class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final  NoticationBean bean;
    public final  Context context;
    public final  FCMService service;

    public  NotificationImageTarget(FCMService service,NoticationBean bean, Context context) {
        this.service=service;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        try {
            // An exception from starting the banner load or from posting falls to the catch, which
            // drops both images.
            if (TextUtils.isEmpty(bean.getBanner())) {
                service.showNotification(context, bean, resource, null);
            } else {
                ImageLoaderUtils.with(context).loadBitmap(bean.getBanner(), new BannerImageTarget(this, resource));
            }
        }catch (Throwable e){
            service.showNotification(context, bean, null, null);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        service.showNotification(context, bean, null, null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }


}
