/*
 * Builds and posts system notifications for incoming push messages and for a "continue playing"
 * reminder. showPush filters a NoticationBean against the user's push switches, then passes one
 * shared builder to a style-specific method chosen by showStyle. The image-based styles download
 * their bitmaps inside a coroutine through getBitmapForUrl before posting. Every path gets its tap
 * action from createPendingIntent. The cached notificationManager and lastBean are shared across
 * calls, so initNotificationManager must run before anything reads the manager.
 */
package com.cynonor.shorts.helper

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cynonor.goodfm.R
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.model.NoticationBean
import com.cynonor.goodfm.push.BadgeUtils
import com.cynonor.goodfm.ui.splash.SplashActivity
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.shorts.config.GSAppConst
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Random
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object PushHelper {
    /**
     * Fixed id for the playback notice, so each repeat replaces the same entry and
     * cancelNotification can remove it; createPendingIntent also treats this value as the playback
     * request code.
     */
    const val NOTIFY_ID = 1111
    /**
     * Set by showPush before any display check. The one-argument createPendingIntent reads it when
     * it builds the tap extra.
     */
    var lastBean: NoticationBean? = null

    /**
     * Cached on first use by initNotificationManager and null until then. Callers that skip that
     * step get silent no-ops.
     */
    var notificationManager: NotificationManager? = null

    fun getNotifyId(): Int {
        return NOTIFY_ID
    }

    fun cancelNotification() {
        notificationManager?.cancel(getNotifyId())
    }

    fun initNotificationManager(context: Context?) {
        // A null context leaves the cache untouched, so later null checks on the manager still
        // return early.
        context?:return
        if (notificationManager == null) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        }
    }

    fun showPush(noticationBean: NoticationBean?) {
        // The gates run in order: global switch, null bean, per-type switches, then the iOS flag.
        // Any one of them drops the message before lastBean changes.
        if (!SpData.getPushSwitch()) return
        if (noticationBean == null) return
        if (noticationBean.isZGType() && !SpData.getPushSwitchZG()) return
        if (noticationBean.isYYType() && !SpData.getPushSwitchYY()) return
        if (noticationBean.isIOS()) return
        // lastBean is recorded even if the builder check below fails later.
        lastBean = noticationBean
        val context: Context = Global.application

        initNotificationManager(context)
        val builder = createBuilder(context)
        val manager = notificationManager
        if (builder == null || manager == null) return

        // Logged before any image download, so a message whose image later fails to load is still
        // counted here.
        trackNotification("1", noticationBean)

        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(soundUri)
        // For example, showStyle 3 with an empty banner posts nothing at all, because only styles
        // outside 1 to 3 go straight to the plain text path.
        when (noticationBean.showStyle) {
            1 -> showNewNormal(context, noticationBean, builder)
            2 -> showCustom(context, noticationBean, builder)
            3 -> showBigImg(context, noticationBean, builder)
            else -> showNormal(context, noticationBean, builder)
        }
    }

    fun showPlay(context: Context, coverUrl: String?, bookName: String?,
                 chapterName: String?) {
        // With no cover there is no fallback layout, and the call ends without a notice.
        if (TextUtils.isEmpty(coverUrl)) return

        initNotificationManager(context)
        val builder = createBuilder(context)
        val manager = notificationManager
        if (builder == null || manager == null) {
            return
        }

        // A new scope is created for each call and no caller cancels it, so the download and the
        // notify step finish on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val sideIcon = getBitmapForUrl(coverUrl, 0)
            // A failed download ends the coroutine quietly.
            sideIcon?:return@launch

            builder
                .setSmallIcon(R.drawable.ic_status_bar_launcher)
                .setColor(context.getColor(R.color.color_brand))
                .setColorized(true)

            val continuePlayViews = RemoteViews(
                context.packageName, R.layout.view_push_continue_play
            )
            if (bookName != null) {
                // The title view id is taken from the player library's R class, so both layouts
                // have to declare that id.
                continuePlayViews.setTextViewText(com.lib.player.R.id.tv_title, bookName)
            }
            if (chapterName != null) {
                val chapterPlaying = context.resources.getString(R.string.str_playing_ep)
                // The chapter name fills the format placeholder in the localized "playing" string.
                val descPlaying = String.format(chapterPlaying, chapterName)
                continuePlayViews.setTextViewText(R.id.tv_sub_title, descPlaying)
            }
            continuePlayViews.setImageViewBitmap(R.id.img_content_pic, sideIcon)
            builder.setCustomContentView(continuePlayViews)
            builder.setCustomBigContentView(continuePlayViews)

            // Passing NOTIFY_ID as the request code sends createPendingIntent down its deep link
            // branch.
            builder.setContentIntent(createPendingIntent(context, getNotifyId()))
            builder.setWhen(System.currentTimeMillis())
            builder.setAutoCancel(true)
            builder.setGroupSummary(false)
            builder.setGroup("Group")
            val id = getNotifyId()
            val build = builder.build()
            manager.notify(id, build)
            PushAutoTrackHelper.onNotify(manager, id, build)
        }
    }

    /**
     * Turns the image loader's callback into a suspending call. It resolves to null on an empty
     * URL, a load failure or a thrown exception, so callers only need a null check. The size value
     * is passed through to getBitmapWithSize unchanged.
     */
    suspend fun getBitmapForUrl(url:String?, size:Int=0):Bitmap? {
        return suspendCancellableCoroutine { continuation ->
            try {
                if (TextUtils.isEmpty(url)) {
                    // Each resume is guarded by isActive, because resuming a continuation twice
                    // throws, and the loader could fire after cancellation.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                } else {
                    ImageLoaderUtils.with(Global.application).getBitmapWithSize(
                        url!!,
                        size,
                        object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                if (continuation.isActive) {
                                    continuation.resume(resource)
                                }
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                if (continuation.isActive) {
                                    continuation.resume(null)
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                // The error is logged and the caller still receives null, so no exception escapes
                // into the launching coroutine.
                NRTrackLog.logMethodCallError(
                    "getBitmapForUrl",
                    "url:$url",
                    "errorName:" + e.javaClass.simpleName + ", errorMsg:" + e.message
                )
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Style 1 shows the thumbnail as the large icon. An empty thumbnail or a failed download posts
     * nothing, and there is no fallback to plain text.
     */
    fun showNewNormal(
        context: Context, noticationBean: NoticationBean, builder: NotificationCompat.Builder
    ) {
        if (TextUtils.isEmpty(noticationBean.thumbnail)) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val largeIcon = getBitmapForUrl(noticationBean.thumbnail, 0)
            largeIcon?:return@launch
            showNormal(context, noticationBean, builder, largeIcon)
        }
    }

    /**
     * Style 3 shows the banner as an expanded big picture, with the same silent skip on an empty
     * banner or a failed download.
     */
    fun showBigImg(
        context: Context, noticationBean: NoticationBean, builder: NotificationCompat.Builder
    ) {
        if (TextUtils.isEmpty(noticationBean.banner)) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = getBitmapForUrl(noticationBean.banner, 0)
            bitmap?:return@launch
            showNormal(context, noticationBean, builder, bitmap, true)
        }
    }

    /**
     * Shared by the plain, thumbnail and banner styles. A bitmap with isBig false becomes the
     * large icon. With isBig true it replaces the text style with a picture style.
     */
    fun showNormal(
        context: Context,
        noticationBean: NoticationBean,
        builder: NotificationCompat.Builder?,
        bitmap: Bitmap? = null, isBig:Boolean = false,
    ) {
        val manager = notificationManager
        if (builder == null || manager == null) {
            return
        }

        // The launcher badge is set to 1, not incremented, however many notices are showing.
        BadgeUtils.setBadgeCount(context, 1)
        var code = 0
        try {
            // toInt keeps only the low 32 bits of the millisecond clock, and the random addition
            // can wrap past Int.MAX_VALUE. This is harmless because the value is used only as a
            // PendingIntent request code.
            code = System.currentTimeMillis().toInt()
            // A distinct request code keeps each notice's PendingIntent separate. Otherwise
            // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notice whose intent
            // matched.
            code += Random().nextInt(100000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        builder.setContentTitle(noticationBean.notiTitle)
        builder.setContentText(noticationBean.content)
        // This sets the default expanded style. The banner branch below replaces it.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(noticationBean.content))
        builder
            .setSmallIcon(R.drawable.ic_status_bar_launcher)
            .setColor(context.getColor(R.color.color_brand))
            .setColorized(true)

        if (bitmap != null) {
            if (isBig) {
                builder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?))
            } else {
                builder.setLargeIcon(bitmap)
            }

        }

        builder.setTicker(noticationBean.content)
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(true)
        // showRule 2 keeps the notification pinned
        if (noticationBean.showRule == 2) {
            builder.setOngoing(true)
        }
        builder.setContentIntent(createPendingIntent(context, code, noticationBean))
        builder.setGroupSummary(false)
        builder.setGroup("Group")
        val notification: Notification = builder.build()
        // FLAG_NO_CLEAR can only be set on the built Notification, not through the builder. That
        // is why it follows build().
        if (noticationBean.showRule == 2) {
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        }
        // A random id in 0 to 99999 gives each push its own slot. A repeated id replaces the
        // earlier notice.
        val id = Random().nextInt(100000)
        manager.notify(id, notification)
        PushAutoTrackHelper.onNotify(manager, id, notification)
    }

    /**
     * Style 2 uses custom collapsed and expanded layouts. It needs both guidePic and thumbnail,
     * and it exits without posting if either is empty or fails to load.
     */
    fun showCustom(
        context: Context, noticationBean: NoticationBean, builder: NotificationCompat.Builder?
    ) {
        if (builder == null
            || notificationManager == null
            || TextUtils.isEmpty(noticationBean.guidePic)
            || TextUtils.isEmpty(noticationBean.thumbnail)
        ) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val sideIcon = getBitmapForUrl(noticationBean.guidePic, 0)
            // The two downloads run one after the other, and both must succeed before anything is
            // posted.
            val contentPic = getBitmapForUrl(noticationBean.thumbnail, 4)
            sideIcon?:return@launch
            contentPic?:return@launch

            BadgeUtils.setBadgeCount(context, 1)
            var requestCode = 0
            try {
                requestCode = System.currentTimeMillis().toInt()
                requestCode += Random().nextInt(100000)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            builder
                .setSmallIcon(R.drawable.ic_status_bar_launcher)
                .setColor(context.getColor(R.color.color_brand))
                .setColorized(true)

            // The collapsed heads-up layout shows title, content and thumbnail. The expanded
            // layout below adds guidePic in the iv_watch_now slot.
            val contentView = RemoteViews(
                context.packageName, R.layout.view_push_content_headsup
            )
            contentView.setTextViewText(com.lib.player.R.id.tv_title, noticationBean.notiTitle)
            contentView.setTextViewText(R.id.tv_sub_title, noticationBean.content)
            contentView.setImageViewBitmap(R.id.img_content_pic, contentPic)
            builder.setCustomContentView(contentView)

            val bigContentView = RemoteViews(
                context.packageName, R.layout.view_push_content
            )
            bigContentView.setTextViewText(com.lib.player.R.id.tv_title, noticationBean.notiTitle)
            bigContentView.setTextViewText(com.lib.player.R.id.tv_content, noticationBean.content)
            bigContentView.setImageViewBitmap(R.id.iv_watch_now, sideIcon)
            bigContentView.setImageViewBitmap(R.id.img_content_pic, contentPic)
            builder.setCustomBigContentView(bigContentView)

            if (noticationBean.showRule == 2) {
                builder.setOngoing(true)
            }
            builder.setContentIntent(createPendingIntent(context, requestCode, noticationBean))
            builder.setTicker(noticationBean.content)
            builder.setWhen(System.currentTimeMillis())
            builder.setAutoCancel(true)

            builder.setGroupSummary(false)
            builder.setGroup("Group")
            val notification: Notification = builder.build()
            if (noticationBean.showRule == 2) {
                notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            }
            val id = Random().nextInt(100000)
            // The null check at the top makes this non-null, because nothing in this object resets
            // the manager to null once it is set.
            notificationManager!!.notify(id, notification)
            PushAutoTrackHelper.onNotify(notificationManager, id, notification)
        }
    }

    /**
     * Tapping opens SplashActivity in one of two ways. The request code equal to NOTIFY_ID (the
     * playback notice) gets a deep link. Any other code carries lastBean as a serialized extra.
     * lastBean is read when this runs.
     */
    fun createPendingIntent(context: Context?, code: Int): PendingIntent {
        return createPendingIntent(context, code, lastBean)
    }

    // Same as above, but the extra carries the given bean instead of lastBean.
    private fun createPendingIntent(context: Context?, code: Int, bean: NoticationBean?): PendingIntent {
        // Whichever branch runs, the activity opened is SplashActivity.
        val intent = Intent(context, SplashActivity::class.java)
        if (code == getNotifyId()) {
            intent.data = Uri.parse("goodfm://openpage?actionType=NOHREF")
            GSAppConst.deviceId = "send"
        } else {
            val bundle = Bundle()
            // The bean goes inside a nested Bundle under "FCM", so the receiving side has to
            // unwrap both keys.
            bundle.putSerializable("notification", bean)
            intent.putExtra("FCM", bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // The analytics helper gets the same code, intent and flags before and after getActivity,
        // so it can tie the PendingIntent to this intent.
        PushAutoTrackHelper.hookIntentGetActivity(context, code, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(
            context, code, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, code, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    // Returns null when the user has switched the "activity" channel off
    fun createBuilder(context:Context):NotificationCompat.Builder? {
        var builder: NotificationCompat.Builder?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            val channelId = "activity"
            val notificationChannel = notificationManager!!.getNotificationChannel(channelId)
            // A channel that does not exist yet still gets a builder. Only an existing channel set
            // to IMPORTANCE_NONE blocks the notice.
            if (notificationChannel != null && notificationChannel.importance ==
                NotificationManager.IMPORTANCE_NONE) {
                return null
            }
            builder = NotificationCompat.Builder(context, channelId)
        } else {
            builder = NotificationCompat.Builder(context)
        }
        return builder
    }

    /**
     * Missing message or parent ids are reported as "0". The version and showInApp values are sent
     * as strings, and the action code is passed through unchanged.
     */
    fun trackNotification(action: String, noticationBean: NoticationBean) {
        var messageId = "0"
        if (noticationBean.messageId != null) {
            messageId = noticationBean.messageId
        }
        var parentId = "0"
        if (noticationBean.parentId != null) {
            parentId = noticationBean.parentId
        }
        NRTrackLog.logNotifyClick(
            action, messageId, parentId, noticationBean.version.toString(), noticationBean.showInApp.toString()
        )
    }

}
