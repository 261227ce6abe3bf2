/*
 * Keeps one process-wide payment coordinator that creates a RechargeManager, calls startPay on it
 * and acts as its MainListener. Status strings reported back through onStatusTip update the
 * optional StatusDialog. getInstance lazily builds the singleton with double-checked locking.
 * destroy cancels the current task, dismisses the dialog and clears the instance, so the next
 * getInstance returns a fresh object. Each start method overwrites payTask with a new manager.
 */
package com.lib.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.lib.recharge.listener.MainListener;
import com.lib.recharge.listener.RechargeStatusListener;
import com.lib.recharge.ui.StatusDialog;
import com.lib.recharge.utils.PayLog;
import com.lanbefen.pay.RechargeManager;

import java.util.HashMap;
import java.util.List;

public class MainPay implements MainListener {
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed object.
     */
    public static volatile MainPay instance;

    public StatusDialog statusDialog;

    public RechargeManager payTask;

    public static MainPay getInstance() {
        if (instance == null) {
            synchronized (MainPay.class) {
                if (instance == null) {
                    instance = new MainPay();
                }
            }
        }

        return instance;
    }

    /**
     * Reports whether a coordinator exists without creating one; it returns false again after
     * destroy.
     */
    public static boolean checkIsLive() {
        return instance != null;
    }

    @Override
    public void onStatusTip(String orderStatus) {
        // Status updates are dropped when no dialog exists; startRecharge and
        // startRechargeWithList never create one.
        if (statusDialog != null) {
            statusDialog.updateStatus(orderStatus);
            // Two specific codes also show or hide order tips, after the status text has been
            // updated.
            if (TextUtils.equals("PP_ORDER_TIPS", orderStatus)) {
                statusDialog.showOrderTips();
            } else if (TextUtils.equals("PP_DISMISS_TIPS", orderStatus)) {
                statusDialog.hideTips();
            }
        }
    }

    @Override
    public void destroy() {
        if (payTask != null) {
            payTask.cancelPay();
        }
        dismissStatusDialog();
        payTask = null;
        // Callers still holding the old reference keep using the cleared object, while getInstance
        // builds a new one.
        instance = null;
        Log.d("GooglePayHelper__", "destroy");
    }

    public final void dismissStatusDialog() {
        try {
            if (statusDialog != null) {
                if (statusDialog.isShowing()) {
                    // The dialog is dismissed only if its base context is an Activity that is
                    // neither finishing nor destroyed; a non-Activity base context is dismissed
                    // directly. A failed ContextWrapper cast lands in the generic catch.
                    ContextWrapper contextWrapper = (ContextWrapper) statusDialog.getContext();
                    Context context = contextWrapper.getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            statusDialog.dismiss();
                        }
                    } else {
                        statusDialog.dismiss();
                    }

                }
                statusDialog = null;
            }
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {
            PayLog.d(e.getMessage());
        } finally {
            // The reference is cleared on every path, so the next showStatusDialog always builds a
            // new dialog.
            statusDialog = null;
        }
    }

    public final void showStatusDialog(Context context) {
        // An existing dialog is reused, even if it was created with a different context.
        if (statusDialog == null) {
            statusDialog = new StatusDialog(context);
        }
        statusDialog.show();
    }

    public void startRechargeWithList(Context context,
                                      HashMap<String, String> param,
                                      List<String> payWays,
                                      String orderScene,
                                      RechargeStatusListener listener) {
        // A null context returns silently, and the listener is never called.
        if (context == null) {
            return;
        }

        // Only this variant passes the allowed pay ways and order scene to the manager.
        payTask = new RechargeManager(context, param, payWays, this, listener, orderScene);
        payTask.startPay();
    }

    public void startRechargeWithDialog(Context context,
                                        HashMap<String, String> param,
                                        RechargeStatusListener listener) {
        if (context == null) {
            return;
        }

        showStatusDialog(context);
        payTask = new RechargeManager(context, param, this, listener);
        payTask.startPay();
    }

    public void startRecharge(Context context,
                              HashMap<String, String> param,
                              RechargeStatusListener listener) {
        if (context == null) {
            return;
        }

        payTask = new RechargeManager(context, param, this, listener);
        payTask.startPay();
    }
}
