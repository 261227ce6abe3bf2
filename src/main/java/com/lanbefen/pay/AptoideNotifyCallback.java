/*
 * Turns the server's reply to the Aptoide order notification into calls on the owning helper's
 * PayListener. A non-null NotifyInfo is marked with result "1" and the owner's orderId, then
 * status 5 is posted and code 0 is reported with it. A null reply reports 49. On failure, server
 * code 3315 reports 52 without a status change, and any other code posts status 6 and reports 49.
 */
package com.lanbefen.pay;

import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.utils.PayLog;

public final class AptoideNotifyCallback extends BaseObserver2 {
    public final AptoidePayHelper owner;

    public AptoideNotifyCallback(AptoidePayHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // The class extends the raw BaseObserver2, so the reply arrives as Object and is cast
        // here.
        NotifyInfo notifyInfo = (NotifyInfo) result;

        if (notifyInfo != null) {
            PayLog.d("AptoidePayHelper__Aptoide server Success");
            notifyInfo.result = "1";
            notifyInfo.orderId = owner.orderId;
            owner.payListener.onPayStatus(5);
            owner.payListener.onPayResult(new ResultInfo<NotifyInfo>().error(0, owner.activity.getString(R.string.str_success), notifyInfo));
        } else {
            owner.payListener.onPayResult(new ResultInfo<>().error(49, owner.activity.getString(R.string.str_order_fail)));
        }
    }

    @Override
    public final void onFailure(int code, String msg) {

        PayLog.d("AptoidePayHelper__Aptoide server fail");
        String text;
        if (code == 3315) {
            text = owner.activity.getString(R.string.str_aptoide_un_confirm);
            owner.payListener.onPayResult(new ResultInfo<>().error(52, text));
        } else {
            owner.payListener.onPayStatus(6);
            text = owner.activity.getString(R.string.str_order_fail);
            owner.payListener.onPayResult(new ResultInfo<>().error(49, text));
        }
    }
}
