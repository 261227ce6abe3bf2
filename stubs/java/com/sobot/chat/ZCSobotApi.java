// Stand-in for the Sobot customer-service SDK's ZCSobotApi (com.sobot.chat), which no registry serves here.
// Customer service is a remote service that cannot be reached here: the stand-in keeps what the app sets,
// opens its own plain screen (SobotChatActivity) and knows of no replies to left messages.
package com.sobot.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.SobotLeaveReplyModel;

import java.util.ArrayList;
import java.util.List;

public class ZCSobotApi {
    static String appKey;
    static String partnerId;
    static String language;
    /** True while a chat screen has been opened and the connection not closed since. */
    static boolean connected;

    /**
     * Told of the replies to the messages the user left.
     */
    public interface LeaveReplyListener {
        void onLeaveReplies(List<SobotLeaveReplyModel> replies);
    }

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
        ZCSobotApi.appKey = appKey;
        ZCSobotApi.partnerId = partnerId;
    }

    public static void closeIMConnection(Context context) {
        connected = false;
    }

    public static void setInternationalLanguage(Context context, String language, boolean isReDownload, boolean isAutoMatch) {
        ZCSobotApi.language = language;
    }

    /**
     * Opens the screen for leaving a message.
     */
    public static void openLeave(Context context, Information information, boolean isShowTicket) {
        openScreen(context, information, true);
    }

    /**
     * No reply can come from the remote service here, so the listener is told of none.
     */
    public static void getLastLeaveReplyMessage(Context context, String customerId, LeaveReplyListener listener) {
        if (listener != null) {
            listener.onLeaveReplies(new ArrayList<>());
        }
    }

    static void openScreen(Context context, Information information, boolean leaveMessage) {
        Intent intent = new Intent(context, SobotChatActivity.class);
        intent.putExtra(SobotChatActivity.EXTRA_INFORMATION, information);
        intent.putExtra(SobotChatActivity.EXTRA_LEAVE_MESSAGE, leaveMessage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        connected = true;
        context.startActivity(intent);
    }
}
