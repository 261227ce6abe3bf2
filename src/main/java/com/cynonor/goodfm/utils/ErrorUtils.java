/*
 * Turns error codes into localized toast messages and shows them through ToastAlone. The
 * ErrorModel variant reads code, msg and resId. It replaces msg with a local string for known
 * codes, keeps msg for 99, and otherwise uses resId or stays silent. The code variants take a
 * fallback description, either as text or as a string resource, and use it for any unlisted code.
 * isPushExpiredWhenClicked reports which codes make a tapped push target unusable.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.StringRes;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.shorts.model.ErrorModel;

/**
 * 错误码工具类
 */
public class ErrorUtils {

    /**
     * 错误码统一提示: model.msg 若服务器没有返回对应提示语， 以model.resId为准
     *
     */
    public static void errorToast(Context context, ErrorModel model) {
        if (model == null || context == null) {
            return;
        }
        int errorCode = model.code;
        String errorTip = model.msg;
        int errorResId = model.resId;
        // Code 998 shows nothing at all.
        if (errorCode == 998) return;
        switch (errorCode) {
            case 104:
            case 1012:
                errorTip = context.getString(R.string.str_des_reg_limit);
                break;
            case 1000:
                errorTip = context.getString(R.string.str_des_reg_fail);
                break;
            case 1007:
                errorTip = context.getString(R.string.str_des_login_fail);
                break;
            case 3000: //书籍id不存在
                errorTip = context.getString(R.string.str_book_find_null);
                break;
            case 3001: //作品下架
                errorTip = context.getString(R.string.str_book_drop);
                break;
            case 4100: //下载每日限制
                errorTip = context.getString(R.string.str_limite_download_error);
                break;
            case 4103: //评论敏感字
                errorTip = context.getString(R.string.str_community_sensitive_words);
                break;
            case 4204:
            case 4205: //评论创建数限制
                errorTip = context.getString(R.string.community_post_count);
                break;
            case 4209: //禁止发帖
                errorTip = context.getString(R.string.community_banned_post);
                break;
            case 4211: //回复每日限制
                errorTip = context.getString(R.string.str_create_post_limit);
                break;
            case 4901:
                errorTip = context.getString(R.string.str_writing_error_tip1);
                break;
            case 12061:
                errorTip = context.getString(R.string.str_writing_error_tip2);
                break;
            case 14011:
                errorTip = context.getString(R.string.str_writing_error_tip3);
                break;
            case 16303: //关注作者限制
                errorTip = context.getString(R.string.community_followers_count);
                break;
            case 110008: //帐号或密码有误,请重新输入
                errorTip = context.getString(R.string.str_des_account_password_error);
                break;

            // For 99 the server's msg is shown unchanged. Every listed code above overrides it.
            case 99:
                break;
            default:
                if (errorResId == 0) { //没有对应的提示资源
                    errorTip = "";
                } else {
                    errorTip = context.getString(errorResId);
                }
                break;
        }
        // A null or empty tip means no toast is shown.
        if (!TextUtils.isEmpty(errorTip))
            ToastAlone.showFailure(errorTip);
    }


    /**
     * 点击通知推送跳转进入界面时，进行错误码统一提示判断
     */
    public static boolean isPushExpiredWhenClicked(int errorCode) {
        // True for exactly five codes. 3000 and 3001 also get local messages in the model variant.
        return errorCode == 3000 || errorCode == 3001
                || errorCode == 4404 || errorCode == 12000
                || errorCode == 12007;

    }

    public static void errorToast(int errorCode, String errorTip, @StringRes int resId) {
        if (AppConst.getApp() == null) return;
        // resId must name an existing string, otherwise getString throws. The resolved text
        // becomes the fallback description.
        String des = AppConst.getApp().getResources().getString(resId);
        errorToast(errorCode, errorTip, des);
    }

    /**
     * 错误码统一提示: model.msg 若服务器没有返回对应提示语， 以customDes为准
     *
     */
    public static boolean errorToast(int errorCode, String errorTip, String customDes) {
        Log.d("ErrorUtils", "code : " + errorCode + ", msg :" + errorTip + ", customDes :" + customDes);
        // Unlike the model variant, an unlisted code shows customDes and ignores errorTip. 3000
        // and 3001 are blanked, so they produce no toast.
        switch (errorCode) {
            case 6:
                errorTip = Global.getApplication().getString(R.string.str_des_reg_fail);
                break;
            case 99:
                break;
            case 104: //注册达到限制, 请稍后再试
                errorTip = Global.getApplication().getString(R.string.str_des_reg_limit);
                break;
            case 1000:
                errorTip = Global.getApplication().getString(R.string.str_des_reg_fail);
                break;
            case 1007:
                errorTip = Global.getApplication().getString(R.string.str_des_login_fail);
                break;
            case 1010: //邮箱已注册
                errorTip = Global.getApplication().getString(R.string.str_email_registered);
                break;
            case 1012: //注册达到限制, 请稍后再试
                errorTip = Global.getApplication().getString(R.string.str_des_reg_limit);
                break;
            case 3000: //未找到小说
            case 3001: //小说未上架
                errorTip = "";
                break;
            case 110008: //帐号或密码有误,请重新输入
                errorTip = Global.getApplication().getString(R.string.str_des_account_password_error);
                break;
            default:
                errorTip = customDes;
                break;
        }
        if (!TextUtils.isEmpty(errorTip))
            ToastAlone.showFailure(errorTip);
        // Always returns true, whether or not a toast was shown.
        return true;
    }

}
