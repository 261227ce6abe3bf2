// Stand-in for the Sobot customer-service SDK's NotificationUtils (com.sobot.chat), which no registry serves here.
package com.sobot.chat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sobot.chat.SobotApi;
import com.sobot.chat.SobotChatActivity;
import com.sobot.chat.api.model.SobotLeaveReplyModel;

public class NotificationUtils {
    private static final String CHANNEL_ID = "sobot_leave_reply";

    /**
     * Posts a notification of a reply to a left message; tapping it opens the leave-message screen.
     */
    public static void createLeaveReplyNotification(Context context, String title, String content, String channelName,
                                                    int notifyId, String companyId, String uid, SobotLeaveReplyModel data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    TextUtils.isEmpty(channelName) ? CHANNEL_ID : channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // This stub ignores companyId, uid and data: the intent carries none of them, so tapping
        // the notification only opens the stub's own leave-message screen, not the particular
        // reply.
        Intent intent = new Intent(context, SobotChatActivity.class);
        intent.putExtra(SobotChatActivity.EXTRA_LEAVE_MESSAGE, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(SobotApi.getNotificationSmallIcon(context))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(notifyId, builder.build());
    }
}
