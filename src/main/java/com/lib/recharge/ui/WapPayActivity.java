package com.lib.recharge.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbefen.pay.BaseObserver2;
import com.lanbefen.pay.RechargeRequest;
import com.lanbefen.pay.WapPayJsBridge;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.utils.PayLog;

import java.util.HashMap;

/**
 * Shows an order's pay page. When the page says it is done (rechargeDone, or notifyPaypalStatus
 * with the PayPal ids), the order is put to the server's notify, and the server's answer goes out
 * in the "com.lib.recharge.ebanx.update" broadcast (extra "notifyInfo"): the NotifyInfo when the
 * server confirms the order, else null. The page's word alone never counts as paid.
 */
public class WapPayActivity extends Activity {
    private static final String ACTION_UPDATE = "com.lib.recharge.ebanx.update";

    private WebView webView;
    private String orderId;
    private String payCode;
    private boolean backForbidden;
    private boolean notifying;

    /**
     * payCode is the pay way the order was made for ("4" Ebanx, "7" Aptoide, "8" the other
     * pages).
     */
    public static void launch(Activity activity, String url, String orderId, String payCode) {
        Intent intent = new Intent(activity, WapPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("orderId", orderId);
        intent.putExtra("code", payCode);
        activity.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        orderId = getIntent().getStringExtra("orderId");
        payCode = getIntent().getStringExtra("code");

        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The page calls window.WebApi.rechargeDone() / forbidBack() / notifyPaypalStatus(json).
        webView.addJavascriptInterface(new WapPayJsBridge(this, webView), "WebApi");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * From the page script (a WebView thread).
     */
    public void rechargeDone() {
        notifyServer(null, null);
    }

    /**
     * From the page script: while paying, back does nothing.
     */
    public void forbidBack() {
        backForbidden = true;
    }

    /**
     * From the page script, with the PayPal ids of the payment.
     */
    public void notifyPaypalStatus(String ppId, String ppToken) {
        notifyServer(ppId, ppToken);
    }

    private synchronized void notifyServer(String ppId, String ppToken) {
        if (notifying) {
            return;
        }
        notifying = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", payCode);
        if (!TextUtils.isEmpty(ppId)) {
            params.put("ppId", ppId);
        }
        if (!TextUtils.isEmpty(ppToken)) {
            params.put("ppToken", ppToken);
        }
        RechargeRequest.getInstance();
        RechargeRequest.submitNotify(params, new BaseObserver2<NotifyInfo>() {
            @Override
            public void onSuccess(NotifyInfo data) {
                sendUpdate(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                PayLog.d("WapPayActivity notify fail " + code + " " + msg);
                sendUpdate(null);
            }
        }, getPackageName());
    }

    /**
     * Addressed to this package: the pay helpers' receiver is not exported. Runs on the main
     * thread (where the request answers), then closes the page.
     */
    private void sendUpdate(NotifyInfo notifyInfo) {
        Intent intent = new Intent(ACTION_UPDATE);
        intent.setPackage(getPackageName());
        intent.putExtra("notifyInfo", notifyInfo);
        getApplicationContext().sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (backForbidden) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        // Leaving the page still asks the server, so the pay flow gets its answer (unpaid unless
        // the order was paid).
        notifyServer(null, null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
