/*
 * Turns the server's answer to StripPayHelper.sendOrderNotify into a final result on the helper's
 * PayListener. A failure with code 3315 gives error 52; any other failure reports status 6 and
 * then error 49. A non-null NotifyInfo is marked result "1", which handlePayError needs for
 * success, tagged with the helper's orderId, and reported after status 5. A null one gives error
 * 49.
 */
package com.lanbefen.pay;

import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.utils.PayLog;

/**
 * @Class StripOrderCallback
 */
public final class StripOrderCallback extends BaseObserver2 {

    private final StripPayHelper helper;

    public StripOrderCallback(StripPayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(int code, String msg) {
        PayLog.d("StripPayHelper_Aptoide server fail");
        if (code == 3315) {
            helper.payListener.onPayResult(new ResultInfo<NotifyInfo>().error(52, helper.activity.getString(R.string.str_aptoide_un_confirm)));
        } else {
            helper.payListener.onStatus(6);
            helper.payListener.onPayResult(new ResultInfo<NotifyInfo>().error(49, helper.activity.getString(R.string.str_order_fail)));
        }
    }

    @Override
    public void onSuccess(Object o) {
        NotifyInfo info = (NotifyInfo) o;
        if (info != null) {
            PayLog.d("StripPayHelper_Aptoide server Success");
            info.result = "1";
            info.orderId = helper.orderId;
            helper.payListener.onStatus(5);
            helper.payListener.onPayResult(new ResultInfo<NotifyInfo>().error(0, helper.activity.getString(R.string.str_success), info));
        } else {
            helper.payListener.onPayResult(new ResultInfo<NotifyInfo>().error(49, helper.activity.getString(R.string.str_order_fail)));
        }
    }
}
