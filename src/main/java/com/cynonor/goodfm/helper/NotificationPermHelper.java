/*
 * Decides when to ask for notification permission and where to send the user. On API 33 and above,
 * it checks and requests POST_NOTIFICATIONS at runtime with request code 3001. Below that, it can
 * only test whether notifications are enabled and open the system settings page. Counters in
 * SpData gate the prompts: the launch number picks the launches on which tips appear, and notify
 * times caps runtime requests at two before the flow falls back to settings.
 */
package com.cynonor.goodfm.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ui.dialog.CenterCommonDialog;
import com.cynonor.goodfm.ui.dialog.DialogCommonTips;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;

public class NotificationPermHelper {

    /**
     * On API 33 and above the runtime grant decides; earlier levels use the app's notification
     * switch. Any Throwable yields false.
     */
    public static boolean checkNotificationPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            } else {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;

    }

    public static void getNotificationPermission(final Activity activity, boolean isRead) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Unless isRead is true, the tip appears only on launches 2, 4 and 6. For example,
            // launch 3 with isRead false returns here.
            if (!isRead && SpData.getLaunchNum() != 2 && SpData.getLaunchNum() != 4 && SpData.getLaunchNum() != 6) {
                return;
            }

            if (SpData.getNotifyTimes() >= 2) return;

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                // The tip date is recorded when the tip is shown, but notify times is incremented
                // only when the user taps it, so dismissing the tip does not count as a request.
                SpData.setGetNotifiedTipsClickDate();
                DialogCommonTips tips = new DialogCommonTips(activity, "sj", true);
                tips.setListener(new DialogCommonTips.DialogCommonTipsListener() {
                    @Override
                    public void onClick() {
                        SpData.setNotifyTimes();
                        //弹框
                        activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3001);
                    }
                });
                tips.show();
                tips.setContent(activity.getString(R.string.str_notify_know), activity.getString(R.string.str_notify_tip));

            }
        }
    }

    public static boolean isNeedShowGetNotifyTips(Context context) {

        return false;
    }

    /**
     * 跳通知栏设置界面或者权限弹框
     */
    public static void gotoRequestNotificationPermission(Activity activity) {
        // After two counted requests, the user is sent to settings. Below API 33 the settings page
        // is always used.
        if (Build.VERSION.SDK_INT >= 33) {
            if (SpData.getNotifyTimes() >= 2) {
                toSettingNotification(activity);
            } else {
                SpData.setNotifyTimes();
                //弹框
                activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3001);

            }

        } else {
            toSettingNotification(activity);
        }
    }


    /**
     * 请求通知权限
     */
    public static void requestNotificationPermission(final Activity activity) {
        // Shown only on launch 3. It tests areNotificationsEnabled on every API level, and cancel
        // does nothing.
        if (SpData.getLaunchNum() != 3) return;
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            SpData.setGetNotifiedTipsClickDate();
            CenterCommonDialog dialog = new CenterCommonDialog(activity, "notification");
            dialog.showContent(StringUtil.getStrWithResId(R.string.str_setting_notification_title),
                    StringUtil.getStrWithResId(R.string.str_setting_notification_desc),
                    StringUtil.getStrWithResId(R.string.str_yes), StringUtil.getStrWithResId(R.string.str_no));
            dialog.setOnCheckListener(new CenterCommonDialog.OnCheckListener() {
                @Override
                public void onConfirm() {
                    toSettingNotification(activity);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * 跳传统通知设置页
     */
    public static void toSettingNotification(Activity activity) {
        Intent intent;
        try {
            intent = new Intent();
            // API 26 and above opens the app's notification page via the package extra. Earlier
            // levels open the app details page addressed by a package: URI. Exceptions from
            // startActivity are caught and printed.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            } else {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 通知权限开关引导弹框
     *
     * @param activity
     * @param type
     */
    private static void tryToShowRequestNotifyPermDialog(Activity activity, int type) {
        // Skipped before launch 2, while the app is in the background, or when
        // isNeedShowGetNotifyTips returns false. type is 1 when the player closes and 2 on a
        // chapter change.
        if (SpData.getLaunchNum() < 2 || AppConst.appInBackground || !isNeedShowGetNotifyTips(activity))
            return;

        JumpPageUtils.launchRequestNotifyPermActivity(activity, type);
    }

    public static void tryToShowRequestNotifyPermDialogWhenClosePlayer(Activity activity) {
        tryToShowRequestNotifyPermDialog(activity, 1);
    }

    public static void tryToShowRequestNotifyPermDialogWhenChangeChapter(Activity activity) {
        tryToShowRequestNotifyPermDialog(activity, 2);
    }
}
