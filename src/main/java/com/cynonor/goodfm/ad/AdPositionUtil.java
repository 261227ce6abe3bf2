/*
 * Builds the identifier and custom-data payloads that go with MAX ad requests and tracking events,
 * and translates ad position keys between naming schemes. getAdEId makes a per-call event id from
 * the tail of the stored user id, the current time and four random characters. Each
 * getMaxCustomData variant serializes app version, channel and region values from SpData, plus a
 * fresh event id, into a JSON string; the TracksBean variant adds targeting-match fields.
 * getTracksData returns the same match fields as a map without the app fields, and the two switch
 * methods map position names to MAX placement names.
 */
package com.cynonor.goodfm.ad;

import android.text.TextUtils;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.GsonUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.model.TracksBean;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPositionUtil {

    /**
     * Result is "03" + "gf" + last two characters of the user id + epoch millis + four random
     * alphanumerics + "001"; for example, user id "12345" at millis 1234 with random part "aB3x"
     * gives "03gf451234aB3x001". Two calls in the same millisecond differ only in the random part.
     */
    public static String getAdEId() {
        StringBuilder builder = new StringBuilder();
        // userId后两位
        String userId = "";
        // Null, empty, one- and two-character user ids all leave userId empty, because the check
        // is length greater than 2, so those ids add no user segment.
        if (!TextUtils.isEmpty(SpData.getUserId()) && SpData.getUserId().length() > 2) {
            userId = SpData.getUserId().substring(SpData.getUserId().length() - 2);
        }

        // 时间戳
        long currentTimeMillis = System.currentTimeMillis();

        // 随机生成4位大小写字母(a-z A-Z)和0-9
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // nextInt(62) returns 0..61, which indexes exactly the 62-character alphabet below, so
            // substring(number, number + 1) always stays in range and picks one character.
            int number = new Random().nextInt(62);
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".substring(number, number+1));
        }

        builder.append("03").append("gf").append(userId).append(currentTimeMillis).append(sb).append("001");

        return builder.toString();
    }

    /**
     * Zero-bonus shorthand; the int overload converts the bonus to a String, so the JSON carries
     * "bonus":"0" as a string, not a number.
     */
    public static String getMaxCustomData() {
        return getMaxCustomData(0);
    }

    public static String getMaxCustomData(int bonus) {
        return getMaxCustomData(String.valueOf(bonus));
    }

    /**
     * Any exception from a put or a helper call is printed and swallowed, so the returned string
     * can be a partially filled object, down to "{}" if the first put fails.
     */
    public static String getMaxCustomData(String bonus) {
        JSONObject result = new JSONObject();

        try {
            result.put("appVersion", AppUtils.getAppVersion(Global.getApplication()));
            result.put("channelCode", AppUtils.getChannelCode());
            result.put("variableBid", SpData.getTFBIid());
            result.put("variableChannelCode", SpData.getVariableChannelCode());
            result.put("country", SpData.getProv());
            // Bonus is stored as a JSON string; with org.json, putting a null value removes the
            // key, so a null bonus leaves "bonus" out entirely.
            result.put("bonus", bonus);
            result.put("e_id", getAdEId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Same base fields as the single-argument version, then match fields only when both tracksBean
     * and its match are non-null. Only JSONException is caught here, so a runtime exception from a
     * helper call reaches the caller instead of being swallowed.
     */
    public static String getMaxCustomData(String bonus, TracksBean tracksBean) {
        JSONObject result = new JSONObject();

        try {
            result.put("appVersion", AppUtils.getAppVersion(Global.getApplication()));
            result.put("channelCode", AppUtils.getChannelCode());
            result.put("variableBid", SpData.getTFBIid());
            result.put("variableChannelCode", SpData.getVariableChannelCode());
            result.put("country", SpData.getProv());
            result.put("bonus", bonus);
            result.put("e_id", getAdEId());

            if (tracksBean != null) {
                TracksBean.MatchBean matchBean = tracksBean.getMatch();
                if (matchBean != null) {
                    //命中上报字段
                    result.put("conf_id", matchBean.getConfId());
                    result.put("group_name", matchBean.getGroupName());
                    result.put("group_id", matchBean.getGroupId());
                    result.put("user_set_name", matchBean.getUserSetName());
                    result.put("user_set_id", matchBean.getUserSetId());
                    result.put("resource_id", matchBean.getResourceId());
                    result.put("resource_name", matchBean.getResourceName());
                }

                if (tracksBean.getNotMatchList() != null) {
                    // The list is serialized with Gson first, so not_match_list holds a JSON
                    // string value rather than a nested array.
                    result.put("not_match_list", GsonUtils.toJson(tracksBean.getNotMatchList()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Carries no app, channel or e_id fields. Bonus is always put last, so a null tracksBean
     * yields a map holding only "bonus". HashMap accepts null values, so match getters that return
     * null become null entries.
     */
    public static HashMap<String, Object> getTracksData(String bonus, TracksBean tracksBean) {
        HashMap<String, Object> result = new HashMap<>();

        if (tracksBean != null) {
            TracksBean.MatchBean matchBean = tracksBean.getMatch();
            if (matchBean != null) {
                //命中上报字段
                result.put("conf_id", matchBean.getConfId());
                result.put("group_name", matchBean.getGroupName());
                result.put("group_id", matchBean.getGroupId());
                result.put("user_set_name", matchBean.getUserSetName());
                result.put("user_set_id", matchBean.getUserSetId());
                result.put("resource_id", matchBean.getResourceId());
                result.put("resource_name", matchBean.getResourceName());
            }

            if (tracksBean.getNotMatchList() != null) {
                result.put("not_match_list", GsonUtils.toJson(tracksBean.getNotMatchList()));
            }
        }

        result.put("bonus", bonus);
        return result;
    }

    /**
     * Unknown keys map to an empty placement; a null adPosition throws NullPointerException,
     * because a String switch calls hashCode on it.
     */
    public static String getMaxPlacementInfo(String adPosition) {
        switch (adPosition) {
            case "AD_SIGN_REWARD_DIALOG":
                return "rewarded_check_in_page";
            case "AD_WATCH_VIDEO_DIALOG":
                return "rewarded_results_page";
            case "AD_WATCH_VIDEO_BATCH_UNLOCK":
                return "rewarded_batch_unlock";
            case "AD_CHAPTER_VIDEO":
                return "rewarded_chapter_video";
            case "AD_WATCH_VIDEO_NEW":
                return "rewarded_watch_ad_new";
            case "AD_WATCH_VIDEO":
                return "rewarded_watch_ad";
            case "AD_SIGN_BTN_REWARD":
                return "rewarded_check_in";
            case "AD_PLAYER_COVER":
                return "player_cover";
            case "AD_PLAYER_BANNER":
                return "player_banner";
            default:
                return "";
        }
    }


    /**
     * Several source keys collapse onto one target (sign_btn and cache_sign, video_task and
     * cache_task). Unmatched keys return "", which getMaxPlacementInfo in turn maps to "".
     */
    public static String getPositionInfo(String adPositionV2) {
        switch (adPositionV2) {
            case "sign_btn":
            case "cache_sign":
                return "AD_SIGN_BTN_REWARD";
            case "sign_layer":
                return "AD_SIGN_REWARD_DIALOG";
            case "sign_tasklist_layer":
                return "AD_WATCH_VIDEO_DIALOG";
            case "video_task":
            case "cache_task":
                return "AD_WATCH_VIDEO";
        }

        return "";
    }
}
