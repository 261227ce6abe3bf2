/*
 * Last step of the notification image chain: when the banner bitmap loads, it posts the
 * notification through the owning service with the thumbnail it was handed. On any failure it
 * still posts one, dropping only the banner. The context, bean and service come from the
 * NotificationImageTarget that started the load.
 */
package com.cynonor.goodfm.push;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BannerImageTarget extends CustomTarget<Bitmap> {
    public final NotificationImageTarget notificationTarget;
    public final  Bitmap thumbnail;

    public BannerImageTarget(NotificationImageTarget notificationTarget,Bitmap thumbnail) {
        this.notificationTarget = notificationTarget;
        this.thumbnail=thumbnail;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        try {
            // If posting with the banner throws, the catch posts once more without the banner but
            // keeps the thumbnail.
            notificationTarget.service.showNotification(notificationTarget.context, notificationTarget.bean, thumbnail, resource);
        }catch (Throwable e){
            notificationTarget.service.showNotification(notificationTarget.context, notificationTarget.bean,thumbnail, null);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        notificationTarget.service.showNotification(notificationTarget.context, notificationTarget.bean,thumbnail, null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
