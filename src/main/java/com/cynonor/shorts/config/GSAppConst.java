package com.cynonor.shorts.config;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.cynonor.goodfm.model.AppGlobalModel;

/**
 * Process-wide state held in plain static fields; every caller shares and can overwrite the same
 * values.
 */
public class GSAppConst {

    public static int launchCount;

    // 是否是首次启动
    public static boolean isFirstLaunch;
    public static boolean enableLocalCache = true;
    public static boolean enableAdPreload = true;

    public static AppGlobalModel appGlobalModel;

    public static Long lastActiveTime = 0L;
    // 需要展示通用的二级界面
    public static String webDialogUrl = "";


    /**
     * An empty or null webDialogUrl means no web dialog is pending; any non-empty value counts as
     * one to show.
     */
    public static boolean webDialogIsShow() {
        return !TextUtils.isEmpty(GSAppConst.webDialogUrl);
    }

    // 是否进入书架刷新
    public static Boolean isNeedRefreshShelf = false;
    // 是否进入首页刷新
    public static Boolean isNeedRefreshHome = false;
    // 是否进入我的刷新
    public static Boolean isNeedRefreshMine = false;

    public static Boolean isPayDialogShowing = false;
    // True from the player's onCreate until the end of its first onResume; closing it then skips the exit dialogs.
    public static boolean isPlayerCloseShelf = false;

    // 隐私授权
    public static boolean isAgreePrivacy = false;
    public static boolean isNetworkAvailable = false;

    public static Pair<Integer, String> pendingLoginResult = null;

    public static String userToken = "";
    public static String deviceId = "";

    public static Boolean isAutoPayEnabled = false;
    // Ad-unlock limit type of the last ad configuration (AdConfResponseModel.limitType), sent with short-drama orders and ad logs.
    public static int limitType;

}
