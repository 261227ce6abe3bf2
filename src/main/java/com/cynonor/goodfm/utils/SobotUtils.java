/*
 * Connects the app to the Sobot customer-service SDK. getLastLeaveReplyMessage fetches the latest
 * leave-message replies and caches them in the static leaveReplies list. It reports their count to
 * a listener and posts a notification only when the newest reply's content differs from the cached
 * first reply. startSobot builds an Information object with user and device details and launches
 * the chat or leave-message screen. It then sets the SDK's language, notification icons and
 * evaluation exit behavior.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodfm.R;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.SobotLeaveMsgFieldModel;
import com.sobot.chat.api.model.SobotLeaveReplyModel;
import com.sobot.chat.api.model.ZhiChiInitModeBase;
import com.sobot.chat.utils.CommonUtils;
import com.sobot.chat.utils.NotificationUtils;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SobotUtils {

    /**
     * Shared across calls. Its first element is compared with each newly fetched first reply so
     * the same reply is not notified twice.
     */
    public static List<SobotLeaveReplyModel> leaveReplies = new ArrayList<>();


    public static void getLastLeaveReplyMessage(final Context context, String customerId, final SobotUnNumListener listener) {
        if (context == null || TextUtils.isEmpty(customerId)) {
            // An empty customer id falls back to the device id from the SDK's CommonUtils.
            customerId = CommonUtils.getDeviceId(context);
        }
        final String cId = customerId;
        // Read before the asynchronous call so the saved company id and uid are ready for the
        // notification in the callback.
        ZhiChiInitModeBase lastCurrentInitMode = (ZhiChiInitModeBase) SharedPreferencesUtil.getObject(context, "sobot_last_current_initModel");
        ZCSobotApi.getLastLeaveReplyMessage(context, cId, messages -> {
            // The callback arrives later, so it stops if the activity is already destroyed; this
            // cast requires context to be an Activity.
            if (CheckUtils.activityIsDestroy((Activity) context)) {
                return;
            }
            if (messages != null && messages.size() > 0) {
                //获取到第一条
                SobotLeaveReplyModel data = messages.get(0);

                // 两次内容一致，不做通知提示
                if (leaveReplies.size() > 0 && !TextUtils.isEmpty(data.replyContent) &&
                        data.replyContent.equals(leaveReplies.get(0).replyContent)) {
                    // When the newest reply is unchanged, the cached count is still reported but
                    // no new notification is posted.
                    if (listener != null) {
                        listener.onUnreadCount(leaveReplies.size());
                    }
                    return;
                }

                if (leaveReplies == null) {
                    leaveReplies = new ArrayList<>();
                } else {
                    leaveReplies.clear();
                }
                // The cache is replaced wholesale by the fetched list, e.g. 3 fetched replies give
                // an unread count of 3.
                leaveReplies.addAll(messages);
                if (listener != null) {
                    listener.onUnreadCount(leaveReplies.size());
                }

                String channelName = ResourceUtils.getResString(context, "sobot_notification_tip_title");
                // Every leave-reply notification uses id 1001. Company id and uid are "" when no
                // init model was saved.
                NotificationUtils.createLeaveReplyNotification(context,
                        data.getTicketTitle(),
                        data.getReplyContent(),
                        channelName,
                        1001, lastCurrentInitMode == null ?
                                "" : lastCurrentInitMode.getCompanyId()
                        , lastCurrentInitMode == null ? "" : lastCurrentInitMode.getUid(), data);
            } else if (listener != null) {
                // A null or empty result reports zero unread replies.
                listener.onUnreadCount(0);
            }
        });
    }

    /**
     * @param type 2:客服留言，其他:客服聊天
     */
    public static void startSobot(Context context, int type) {
        if (context == null) return;
        Information information = new Information();
        // Each extra leave-message field pairs a fixed field id with a value and a field name.
        // Values that may be missing go through getEmptyString, so the SDK receives "" instead of
        // null.
        List<SobotLeaveMsgFieldModel> messageFieldModelList = new ArrayList<>();

        /*品牌*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("5085b01b403e485898e12a724c8594f4", "android", "brand"));
        /*用户id*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("fc4afc6597df48de8e9c5654e1a96784", SpData.getUserId(), "user_id"));
        /*来源APP*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("877d3a83037948318eb42efe48432229", "GF", "source_app"));
        /*系統型號*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("7a8fb39e59a6405fab8ded521839316e", getEmptyString(AppUtils.getModel()), "sys_model"));
        /*設備ID*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("3c9a3e9171d5472bb3f71bcf3d7294af", getEmptyString(AppUtils.getGAID()), "device_id"));
        /*IP地址*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("197120fbb47c4b2f9f73d66314d33c86", getEmptyString(SpData.getIP()), "ip_addr"));
        /*手機品牌*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("ec1682e6ea914de28a9e44fcf16cb91e", getEmptyString(AppUtils.getBrand()), "model"));
        /*網絡類型*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("7f380ce81d7c45e9acddd87b02db177a", NetworkUtils.getInstance().getNetworkTag(), "net_type"));
        /*系統版本*/
        messageFieldModelList.add(new SobotLeaveMsgFieldModel("68c6f77e6d4d444eb7b9ffdf8371dd6a", getEmptyString(AppUtils.getOsVersion()), "sys_version"));

        information.setLeaveParamsExtends(messageFieldModelList);

        /*当前程序的版本号 例：APP 1.0 remark内容放 1.0*/
        information.setPartnerid(SpData.getUserId());
        information.setRemark(AppUtils.getAppVersionName());

        information.setApp_key(LanguageUtils.getSobotKey());
        information.setUser_tels("GoodFM");
        information.setUser_nick(SpData.getUserName());
        information.setUser_name(SpData.getUserName());
        information.setFace(SpData.getUserPfp());

        //前景退到后台进入会话关闭后会弹满意度评价
        information.setShowSatisfaction(false);
        //是否需要进入是系统就弹出机器人引导语（注意：如果在智齿后台消息提醒-》转人工提醒-》转人工机器人提醒开启，这个字段为false也会弹引导语）
        information.setArtificialIntelligence(false);
        information.setArtificialIntelligenceNum(3);
        //设置为true并且仅机器人应答模式：左上角'<'直接关闭聊天窗口
        information.setShowLeftBackPop(true);

        //注入语言
        String language = LanguageUtils.getCurrentLanguage();
        // Any language code that appears within "fil", such as "fil" itself, is replaced by "en"
        // before the locale is set.
        if ("fil".contains(language)) {
            language = "en";
        }
        LogUtils.d("language : " + language);
        information.setLocale(language);
        //是否开启staff模式  默认没开 需要在初始化后进行开启
        information.setService_mode(-1);

        // Type 2 opens the leave-message page directly; any other value opens the chat.
        if(type == 2){
            ZCSobotApi.openLeave(context, information, true);
        } else{
            //启动客服，两种页面，如果ZhiChiConstant.LEAVE_TYPE为true会直接进入留言页面
            SobotApi.startSobotChat(context, information);
        }
        /* 修改语言环境 有两种方式，一种是直接在初始化SDK的时候，在Information中设置
           一种是使用 setInternationalLanguage方法 设置，两种方式一样，setInternationalLanguage是一个单独方法
           libArea参数：当X5、U3、V3版本初始化语种为空时设置语种可以用这个方法单独设置语种
           true:更改当前账号预设语种（故此处slan，llan需同时设置为目标语言）,false:不更改当前账号预设语种
           */
        ZCSobotApi.setInternationalLanguage(context, language, true, false);
        /*启动客服结束*/
        SobotApi.setNotificationFlag(context, true, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        /*评价完成后退出评价页面 如果为false会留在会话中  默认false*/
        SobotApi.setEvaluationCompletedExit(context, true);
    }


    /**
     * 返回源字符窜和“” 避免传递null到客服SDK
     */
    private static String getEmptyString(String sourceStr) {
        return TextUtils.isEmpty(sourceStr) ? "" : sourceStr;
    }

    /**
     * Receives the number of cached leave replies, or 0 when the fetch returns none.
     */
    public interface SobotUnNumListener {
        void onUnreadCount(int num);
    }
}
