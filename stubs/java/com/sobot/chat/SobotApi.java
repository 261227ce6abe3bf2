// Stand-in for the Sobot customer-service SDK's SobotApi (com.sobot.chat), which no registry serves here.
// See ZCSobotApi: the stand-in keeps what the app sets and opens its own plain screen.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    static boolean notificationFlag;
    /** Small icon of customer-service notifications; 0 for the app's icon. */
    static int notificationSmallIcon;
    static int notificationLargeIcon;
    static boolean evaluationCompletedExit;

    /**
     * Opens the chat screen.
     */
    public static void startSobotChat(Context context, Information information) {
        ZCSobotApi.openScreen(context, information, false);
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
        notificationFlag = flag;
        notificationSmallIcon = smallIcon;
        notificationLargeIcon = largeIcon;
    }

    public static void setEvaluationCompletedExit(Context context, boolean exit) {
        evaluationCompletedExit = exit;
    }

    /**
     * Small icon for customer-service notifications: the one set with setNotificationFlag, else the app's.
     */
    public static int getNotificationSmallIcon(Context context) {
        return notificationSmallIcon != 0 ? notificationSmallIcon : context.getApplicationInfo().icon;
    }
}
