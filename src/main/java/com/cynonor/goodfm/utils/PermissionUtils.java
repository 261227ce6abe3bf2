package com.cynonor.goodfm.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.AppConst;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public interface OnPermissionListener {
        void onGranted();

        void onDenied();
    }

    private OnPermissionListener listener;

    // True when every named permission is granted to the app.
    public boolean checkPermissions(String... permissions) {
        return checkPermissions(AppConst.getApp(), permissions);
    }

    private static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the media permissions still to ask for; the answer goes to the listener through checkMediaPermission.
     * When nothing is left to ask for, the listener hears onGranted at once.
     */
    public String[] requestPermissions(OnPermissionListener listener) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : mediaPermissions()) {
            if (!checkPermissions(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() && listener != null) {
            listener.onGranted();
        }
        return missing.toArray(new String[0]);
    }

    // Tells the listener whether the media permissions are now granted.
    public void checkMediaPermission(Context context) {
        if (listener == null) {
            return;
        }
        if (checkPermissions(context != null ? context : AppConst.getApp(), mediaPermissions())) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }

    private static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
