/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications, or hands
 * them to PushHelper. A message goes from onMessageReceived to handlePayload, which parses it,
 * logs a receive event and routes it by message source. dispatchPush then applies the user's push
 * switches and either calls showNotification at once or starts an image load through
 * NotificationImageTarget and BannerImageTarget, which call showNotification back when loading
 * ends. onNewToken keeps the stored client id current. The class has no fields; the token and the
 * switches are read from and written to SpData.
 */
package com.cynonor.goodfm.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.NoticationBean;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.helper.PushHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {


    /**
     * Payloads that are null or lack a non-empty actionType are dropped before parsing. The
     * receive event is logged before routing, so it is recorded even when dispatchPush later
     * filters the message out. Any Throwable from parsing, logging or routing is printed and
     * swallowed.
     */
    public void handlePayload(Context context,JSONObject payload){
        if(payload==null){
            return;
        }
        if(TextUtils.isEmpty(payload.optString("actionType"))){
            return;
        }
        try {
            NoticationBean noticationBean=new Gson().fromJson(payload.toString(), NoticationBean.class);
            trackPushReceive(noticationBean);
            if (noticationBean.getMessageSource() == 2) {
                PushHelper.INSTANCE.showPush(noticationBean);
            } else {
                dispatchPush(context,noticationBean);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Logs event_push_receive with 12 fields for every bean, plus 7 more when messageSource is 2,
     * the same value that handlePayload sends to PushHelper.
     */
    public void trackPushReceive(NoticationBean noticationBean){
        HashMap<String,Object> params = new HashMap<>();
        params.put("push_user_type",noticationBean.getUserType());
        params.put("push_id",noticationBean.getMessageId());
        params.put("push_actionType",noticationBean.getActionType());
        params.put("push_title",noticationBean.getNotiTitle());
        params.put("push_time",noticationBean.getPushTime());
        params.put("push_action",noticationBean.getAction());
        params.put("push_msg_type",noticationBean.getMsgType());
        params.put("push_parent_id",noticationBean.getParentId());
        params.put("push_task_id",noticationBean.getPushTaskId());
        params.put("push_thumbnail",noticationBean.getThumbnail());
        params.put("push_banner",noticationBean.getBanner());
        params.put("push_message_source", noticationBean.getMessageSource());
        if (noticationBean.getMessageSource() == 2) {
            params.put("push_guide_pic", noticationBean.getGuidePic());
            params.put("push_param", noticationBean.getActionParam());
            params.put("push_notify_type", noticationBean.getNotifyType());
            params.put("push_show_style", noticationBean.getShowStyle());
            params.put("push_show_in_app", noticationBean.getShowInApp());
            params.put("push_show_rule", noticationBean.getShowRule());
            params.put("version", noticationBean.getVersion());
        }
        NRTrackLog.INSTANCE.logEvent("event_push_receive",params);
    }



    /**
     * Empty tokens are ignored. SpData is written and onClientIdChanged is called only when the
     * token differs from the stored one, so redelivering the same token does nothing.
     */
    public final void updateClientId(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        if (!TextUtils.equals(clientId, SpData.getFCMClientId())) {
            SpData.setFCMClientId(clientId);
            onClientIdChanged(clientId);
        }
    }

    public final void onClientIdChanged(String clientId) {
    }

    /**
     * 显示消息栏通知
     */
    public final void showNotification(Context context, NoticationBean noticationBean, Bitmap thumbnail, Bitmap banner) {
        if (context == null || noticationBean == null) {
            return;
        }
        Intent intent1 = new Intent(context, SplashActivity.class); //点击通知栏后打开页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification", noticationBean);
        intent1.putExtra("FCM", bundle);
        // NEW_TASK is needed to start an activity from a non-activity context such as this
        // service.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;
        // From Android O on, no builder is made and nothing is posted when the manager is null or
        // the "activity" channel exists with importance NONE; a channel that does not exist yet
        // still gets a builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm != null) {
                NotificationChannel channel = nm.getNotificationChannel("activity");
                if (channel != null) {
                    if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        builder = null;
                    } else {
                        builder = new NotificationCompat.Builder(context, "activity");
                    }
                } else {
                    builder = new NotificationCompat.Builder(context, "activity");
                }
            }
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        if (builder != null && nm != null) {
            // The badge is set to 1 on each post, not incremented.
            BadgeUtils.setBadgeCount(context, 1);
            // Each notification needs its own request code, because PendingIntents whose intents
            // differ only in extras match each other and FLAG_UPDATE_CURRENT would overwrite an
            // earlier notification's bean. The code is the low 32 bits of the time plus 0 to
            // 99999, and overflow only wraps: 2,147,480,000 plus 5,000 gives -2,147,482,296, which
            // is still a valid code.
            int requestCode = 0;
            try {
                requestCode = (int) System.currentTimeMillis();
                requestCode += new Random().nextInt(100000);
            } catch (Exception e) {

            }
            // The analytics hooks receive the same arguments as the real getActivity call, one
            // before it and one after. FLAG_IMMUTABLE states mutability, which Android 12 and
            // later require.
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode,
                    intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent resultIntent = PendingIntent.getActivity(context, requestCode,
                    intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(resultIntent, context, requestCode,
                    intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(noticationBean.getNotiTitle());
            builder.setContentText(noticationBean.getContent());
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setSmallIcon(R.drawable.ic_status_bar_launcher).setColor(context.getColor(R.color.color_brand)).setColorized(true);
            if (thumbnail != null) {
                builder.setLargeIcon(thumbnail);
            }
            // With a banner the expanded view is a big picture; without one it shows the full
            // content text.
            if (banner != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(banner));
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(noticationBean.getContent()));
            }
            builder.setTicker(noticationBean.getContent());
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setContentIntent(resultIntent);
            builder.setGroupSummary(false);
            builder.setGroup("Group");
            // The id is a random 0 to 99999, unrelated to the request code; posting with an id
            // already on screen replaces that notification.
            int notifyId = new Random().nextInt(100000);
            Notification notification = builder.build();
            nm.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(nm, notifyId, notification);
        }
    }


    /**
     * The master switch blocks every push, and ZG and YY beans also need their own switch. Without
     * a thumbnail URL, a text-only notification is posted at once with Global.getApplication() as
     * context. Otherwise it is posted later, when the image load through NotificationImageTarget
     * ends.
     */
    public final void dispatchPush(Context context, NoticationBean noticationBean) {
        if (context == null || noticationBean == null) {
            return;
        }
        if (!SpData.getPushSwitch()) {
            return;
        }
        if (noticationBean.isZGType() && !SpData.getPushSwitchZG()) {
            return;
        }
        if (noticationBean.isYYType() && !SpData.getPushSwitchYY()) {
            return;
        }
        if (TextUtils.isEmpty(noticationBean.getThumbnail())) {
            showNotification(Global.getApplication(), noticationBean, null, null);
        } else {
            ImageLoaderUtils.with(context).
                    loadBitmap(noticationBean.getThumbnail(), new NotificationImageTarget(this, noticationBean, context));
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> params = remoteMessage.getData();
        // Only messages with a payload key in their data are handled; a value that is not valid
        // JSON object text is printed and skipped.
        if (params.containsKey("payload")) {
            String payload = params.get("payload");
            try {
                handlePayload(this, new JSONObject(payload));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        updateClientId(token);
    }


}
