/*
 * Wraps one dynamically registered broadcast receiver for the "com.lib.recharge.ebanx.update"
 * action and passes each received NotifyInfo to an EbanxStatusListener. The receiver's registered
 * flag makes a second register or unregister call do nothing. The pay helpers call register just
 * before opening the payment page and unregister in release.
 */
package com.lanbefen.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.listener.EbanxStatusListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.annotations.NonNull;

public final class RechargeNotifyRegistrar {
    public final Context context;
    /**
     * The receiver copied this listener when it was built, so reassigning the field does not
     * change where broadcasts go.
     */
    public EbanxStatusListener listener;
    public final NotifyReceiver receiver;

    public RechargeNotifyRegistrar(Context context, EbanxStatusListener listener) {
        this.context = context;
        this.listener = listener;
        this.receiver = new NotifyReceiver(listener);
    }

    public final void register() {
        IntentFilter filter = new IntentFilter("com.lib.recharge.ebanx.update");
        if (!receiver.registered) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, but is honored only from
            // API 33; older versions require a signature permission that only this app holds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // With a null handler, onReceive runs on the main thread.
                context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
            // The flag is set only after registration, so a registerReceiver call that throws
            // leaves it false.
            receiver.registered = true;
        }
    }

    public final void unregister() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }

    public final class NotifyReceiver extends BroadcastReceiver {
        public boolean registered;
        public final EbanxStatusListener listener;

        public NotifyReceiver(@NonNull EbanxStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics SDK's receiver hook before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (listener != null && intent != null) {
                // A missing extra yields null, which is still passed on; the pay helpers here do
                // not read it.
                NotifyInfo notifyInfo = (NotifyInfo) intent.getSerializableExtra("notifyInfo");
                listener.onStatusUpdate(notifyInfo);
            }
        }
    }
}
