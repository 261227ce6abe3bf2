/*
 * Maps a pay error code to a localized message from the module's string resources.
 */
package com.lib.recharge.constant;

import android.content.Context;

import com.lib.recharge.R;

/**
 * User-facing text for the error codes the pay helpers report.
 */
public class RechargeStatusType {

    public static String getErrDes(Context context, int errCode) {
        int res;
        // Codes 36 and 47 share one message. Any code not listed, including negative or unknown
        // ones, gets the generic pay-failure text, so every code yields a message.
        switch (errCode) {
            case 20:
                res = R.string.str_recharge_order_fail;
                break;
            case 35:
                res = R.string.str_fail_google_init;
                break;
            case 36:
            case 47:
                res = R.string.str_fail_google_cannel;
                break;
            case 43:
                res = R.string.str_no_restore;
                break;
            case 44:
                res = R.string.str_fail_consum_done;
                break;
            case 51:
                res = R.string.str_ebanx_un_confirm;
                break;
            case 52:
                res = R.string.str_aptoide_un_confirm;
                break;
            case 54:
                res = R.string.str_recharge_need_confirm;
                break;
            case 49:
                res = R.string.str_order_fail;
                break;
            default:
                res = R.string.str_recharge_pay_fail;
                break;
        }
        // Resolved through the given context, so the text follows that context's current locale.
        return context.getString(res);
    }
}
