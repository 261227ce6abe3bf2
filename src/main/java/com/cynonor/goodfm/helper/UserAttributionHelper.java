/*
 * Routes an attributed user to the matching player and records the user type. dealBookAttribution
 * opens the shorts video player for uType 5, or for English the audio player, closing the other
 * player. It then calls updateUType, which stores the type in SpData, Global, currentUType and the
 * sensor log. Afterward it posts bus event 90001 when a user id exists and splashDataReady is set.
 */
package com.cynonor.goodfm.helper;

import android.text.TextUtils;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.shorts.player.GSVideoPlayerActivity;

public class UserAttributionHelper {
    public static volatile int currentUType = -1;
    public static volatile boolean splashDataReady;
    public static volatile boolean gsPlayerEntered;


    public static void dealBookAttribution(BaseActivity activity, String bookId, int uType, long chapterId) {
        if (CheckUtils.activityIsDestroy(activity)) return;
        // Stays 1 for every uType other than 5, so only 1 or 5 is ever recorded from here.
        int tempUserType = 1;
        //shorts
        if (uType == 5) {
            JumpPageUtils.launchVideoPlayerActivity(activity, bookId, "" + chapterId, true, "");
            activity.finishFirstAndClear(PlayerActivity.class.getSimpleName());
            tempUserType = 5;
        } else {
            // Set for every non-shorts uType, even when the language is not "en" and no player
            // opens.
            gsPlayerEntered = true;
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                PlayerLoad.openPlayer(activity, bookId, chapterId, false);
                activity.finishFirstAndClear(GSVideoPlayerActivity.class.getSimpleName());

            }

        }
        String variableChannelCode = SpData.getVariableChannelCode();
        // The type is updated only when the channel code is non-null and contains neither GFWEB
        // nor FPAGE.
        if (variableChannelCode != null && !variableChannelCode.contains("GFWEB") && !variableChannelCode.contains("FPAGE")) {
            updateUType(tempUserType);
        }
    }

    public static boolean isShortsType() {
        return SpData.getUserFrom() == 5;
    }

    private static void refreshSplashData() {
        if (TextUtils.isEmpty(SpData.getUserId())) return;
        if (!splashDataReady) return;
        RxBus.getDefault().post(new BusEvent(90001));
    }

    public static int updateUType(int uType) {
        int curUserType = SpData.getUserFrom();
        // The equality check comes before the range check, and values of 0 or below leave the
        // state unchanged. Any other positive value except 5 is stored as 1; for example, uType 3
        // with stored 5 becomes 1.
        if (curUserType == uType) {
            LogUtils.med("[User Type] uType have not changed！");
            return curUserType;
        }
        if (uType <= 0) return curUserType;
        if (uType == 5) {
            SpData.setUserFrom(5);
            Global.updateUType(5);
            currentUType = 5;

        } else {
            SpData.setUserFrom(1);
            Global.updateUType(1);
            currentUType = 1;
        }
        SensorLog.getInstance().updateUType();
        // Refreshes the splash data only when a user id exists and splashDataReady has been set
        // elsewhere.
        refreshSplashData();
        return currentUType;


    }
}
