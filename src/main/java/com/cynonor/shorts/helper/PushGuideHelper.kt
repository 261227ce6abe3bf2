/*
 * Reports whether the app can currently post notifications, choosing the check by platform level.
 */
package com.cynonor.shorts.helper

import android.Manifest
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.utils.PermissionUtils

object PushGuideHelper {

    /** 是否已开启系统通知 */
    val canPostNotifications: Boolean
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 the app's notification switch in system settings decides.
            NotificationManagerCompat.from(AppConst.getApp()).areNotificationsEnabled()
        } else {
            // From API 33, the runtime POST_NOTIFICATIONS permission is checked instead of the
            // settings switch.
            PermissionUtils().checkPermissions(Manifest.permission.POST_NOTIFICATIONS)
        }
}
