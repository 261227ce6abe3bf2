/*
 * Turns the server's reply to the Ebanx order notification into PayListener calls on the owning
 * EbanxPayHelper. A non-null NotifyInfo gets result "1" and the owner's orderId, then status 5 is
 * posted and code 0 is reported with it. A null reply reports 49. Failure code 3314 reports 51
 * with the unconfirmed text and posts no status; any other code posts status 6 and reports 49.
 */
package com.lanbefen.pay;

import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.utils.PayLog;

public final class EbanxNotifyCallback extends BaseObserver2 {
    public final EbanxPayHelper owner;

    public EbanxNotifyCallback(EbanxPayHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // With the raw BaseObserver2 supertype the reply comes in as Object, hence the cast.
        NotifyInfo notifyInfo = (NotifyInfo) result;

        if (notifyInfo != null) {
            PayLog.d("EbanxPayHelper__Ebanx server Success");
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
        PayLog.d("EbanxPayHelper__Ebanx server fail");
        String text;
        if (code == 3314) {
            text = owner.activity.getString(R.string.str_ebanx_un_confirm);
            owner.payListener.onPayResult(new ResultInfo<>().error(51, text));
        } else {
            owner.payListener.onPayStatus(6);
            text = owner.activity.getString(R.string.str_order_fail);
            owner.payListener.onPayResult(new ResultInfo<>().error(49, text));
        }
    }
}
