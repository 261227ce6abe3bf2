/*
 * Declares the native side of a WebView page bridge: subclasses implement each action, and most
 * actions take one String from the page, named callBack, that carries the request. Only methods
 * marked @JavascriptInterface can be called from page script on API 17 and later once an instance
 * is added with addJavascriptInterface. The rest are plain abstract methods for native callers.
 */
package com.cynonor.goodfm.web;

import android.webkit.JavascriptInterface;

public abstract class BaseManager {

    @JavascriptInterface
    public abstract void openSearch(String callBack);

    /**
     * Unlike the void actions, this one returns an int to its caller, and it has no script
     * annotation here.
     */
    public abstract int webViewIsOpenNoti(String callBack);

    public abstract void callClient(String callBack);

    @JavascriptInterface
    public abstract void toAmountRecharge(String callBack);

    @JavascriptInterface
    public abstract void closePage();

    /**
     * Returns a boolean, so a script call through the bridge gets the value back synchronously.
     */
    @JavascriptInterface
    public abstract boolean isHasLogin(String callBack);

    public abstract void toSubscribe(String callBack);

    public abstract void submitSubscribe(String callBack);

    public abstract void restoreSubscribe(String callBack);

    public abstract void signSuccess(String callBack);

    public abstract void signInResult(String callBack);

    public abstract void showRightTitle(String callBack);

    public abstract void shareWeb(String callBack);

    public abstract void chooseBrowserOpen(String callBack);

    public abstract void hideRightTitle(String callBack);

    public abstract void initSubscribeStyle(String callBack);

    public abstract void initSubscribeSwitch(String callBack);

    public abstract void logPv(String callBack);

    public abstract void logExpo(String callBack);

    public abstract void logExposureClick(String callBack);

    public abstract void logClick(String callBack);

    public abstract void logEvent(String callBack);

    public abstract void logSensor(String callBack);

    public abstract void toastAlone(String callBack);

    public abstract void ShareByDialog(String callBack);

    public abstract void ShareByDirect(String callBack);

    public abstract void exitApp(String callBack);

    public abstract void dialogWebShow(String callBack);

    public abstract void shareBookTask(String callBack);

    public abstract void closeDialog(String callBack);

    public abstract void OpenAppSetting(String callBack);

    public abstract void isCancelledAccount();

    /**
     * Unlike the callback actions, these return a String and take a data path or method name.
     */
    public abstract String getNewSign(String dataPath, String method);

    public abstract String getSignHeader(String methodName);

    public abstract void openLoginPage(String s);

    @JavascriptInterface
    public abstract void openReadRecord(String s);

    @JavascriptInterface
    public abstract void toLogin(String s);

    @JavascriptInterface
    public abstract void openRechargeList(String s);

    @JavascriptInterface
    public abstract void openToSign(String s);

    public abstract void socialMediaTask(String s);

    public abstract void openBook(String s);

    public abstract void openMainPage(String s);

    public abstract void activityPageClick(String s);

    public abstract void updateAdConfig();

    public abstract void startLoadRewardedAdCache(String s);

    public abstract void startPlayRewardedAd(String s);
}
