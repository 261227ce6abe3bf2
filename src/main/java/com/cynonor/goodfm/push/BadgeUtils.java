package com.cynonor.goodfm.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * App icon badge. Launchers that support the badge broadcast show the count; on others the notification itself
 * is the badge, so nothing else is done there.
 */
public class BadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        if (context == null) {
            return;
        }
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ComponentName component = launch != null ? launch.getComponent() : null;
            if (component == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", Math.max(0, count));
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
            // launchers without badge support
        }
    }

    public static void clearBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }
}
