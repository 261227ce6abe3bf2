/*
 * Connects script in a WebView page to native screens, payments, sharing, analytics and rewarded
 * ads. init() turns on scripting and registers this object, so every @JavascriptInterface method
 * becomes an entry point that takes a JSON string. Many entry points read fields with optional
 * lookups, so missing keys become empty or zero, and they log parse errors instead of throwing. UI
 * work and screen launches are mostly posted to the main thread, while preference and database
 * work goes to a background scheduler. Results reach the host through setCallback and the event
 * bus. The fields pageSource, baseDialog and adid are shared state that some calls rewrite.
 */
package com.cynonor.goodfm.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lib.ads.core.AppLovinMob;
import com.lib.ads.utils.MainAdsListener;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.ad.AdPositionUtil;
import com.cynonor.goodfm.ad.GFAdHelper;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.helper.NotificationPermHelper;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.ShareUrlModel;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.h5.WebActivity;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.home.store.SecondaryFragment;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BottomTabUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ErrorUtils;
import com.cynonor.goodfm.utils.ExitAppUtils;
import com.cynonor.goodfm.utils.IntentUtils;
import com.cynonor.goodfm.utils.JsonUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.RechargeUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.utils.share.ShareUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebManager extends BaseManager {

    /**
     * Source tag forwarded to subscription, recharge, web launches and page-view logs. toSubscribe
     * overwrites it, so every later call on the same instance carries the new tag.
     */
    private String pageSource;
    /**
     * Passed unchanged into recharge calls and web-activity launches. This class never reads its
     * contents.
     */
    private MatchInfo matchInfo;
    /**
     * Host screen. setCallback, closePage and the title-icon calls branch on whether it is a
     * WebActivity or a MainActivity.
     */
    private BaseActivity mActivity;
    /**
     * Set to null by destroyWebview. init() and closePage dereference it directly, so they belong
     * before teardown.
     */
    private WebView mWebView;
    /**
     * Only the five-argument constructor sets it. closeDialog clears it, after which
     * logExposureClick and dialogWebShow skip their dialog reports.
     */
    private BaseDialog baseDialog;

    /**
     * Last ad unit id received from the page. Both rewarded-ad entry points overwrite it before
     * testing it, so an empty id still replaces the previous value.
     */
    private String adid;

    /**
     * Full-page host. With no dialog, closeDialog does nothing and the dialog reports in
     * logExposureClick and dialogWebShow are skipped.
     */
    public WebManager(BaseActivity activity, WebView webView, String pageSource, MatchInfo matchInfo) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.pageSource = pageSource;
        this.matchInfo = matchInfo;
    }

    /**
     * Dialog host. The page can then dismiss the dialog and send book reports through it.
     */
    public WebManager(BaseActivity activity, WebView webView, BaseDialog baseDialog, String pageSource, MatchInfo matchInfo) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.baseDialog = baseDialog;
        this.pageSource = pageSource;
        this.matchInfo = matchInfo;
    }

    /**
     * Teardown is posted to the main looper because WebView methods must run on the UI thread, and
     * callers of this method may be on another thread.
     */
    public void destroyWebview() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    try {
                        // Detaching from the parent first means destroy() acts on a view that is
                        // no longer in a layout. A failed detach is ignored so the rest of the
                        // teardown still runs.
                        ViewGroup v = (ViewGroup) mWebView.getParent();
                        if (v != null) {
                            v.removeView(mWebView);
                        }
                    }catch (Exception e){

                    }

                    // Loading a blank page replaces the current document, which stops its scripts
                    // before the cache is cleared and the view is destroyed.
                    mWebView.loadUrl("about:blank");
                    WebView webView = mWebView;
                    SensorsDataAutoTrackHelper.loadUrl2(webView,"about:blank");
                    mWebView.clearCache(true);
                    mWebView.freeMemory();
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    // Nulling the field lets the guard above turn a second call into a no-op.
                    mWebView = null;
                    System.gc();
                }
            }
        });
    }

    /**
     * Blanks the page without destroying the view, so the same WebView can load again. The guard
     * reads the field when clear() is called, and the load itself is queued on the main thread by
     * the app scheduler.
     */
    public void clear() {
        if (null != mWebView) {
            NRSchedulers.main(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("about:blank");
                    WebView webView = mWebView;
                    SensorsDataAutoTrackHelper.loadUrl2(webView,"about:blank");
                }
            });
        }
    }

    /**
     * Flattens one level of a JSON object into string values. For example,
     * {"name":"Subscription","n":1} gives name → "Subscription" and n → "1", and a nested object
     * becomes its JSON text. Text that is not a JSON object yields null, which the log methods
     * below treat as "no parameters".
     */
    private HashMap jsonToHashMap(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            HashMap map = new HashMap();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, jsonObject.optString(name));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the subscription-card click report from the page's own JSON. It drops the page's id,
     * then adds the member key as bid, fixed source and action tags, the current pageSource, the
     * member level and a fixed cid of -1. An empty payload sends nothing.
     */
    private void logEventSubsCardClick(String json) {
        if (!TextUtils.isEmpty(json)) {
            HashMap map = JsonUtils.getMap(json);
            map.remove("id");
            map.put("bid", MemberManager.Companion.getInstance().getKey());
            map.put("source", "dy");
            map.put("subsSource", pageSource);
            map.put("cid", -1L);
            map.put("level", SpData.getMemberLevel());
            map.put("action", "2");
            NRTrackLog.INSTANCE.reportMapData("dykpzs", map);
        }
    }

    /**
     * Must run before the page loads. Otherwise scripting stays off and the page cannot find this
     * object under its bridge name.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("deprecation")
    public void init() {
        WebSettings webSettings = mWebView.getSettings();
        // The bridge only works with script execution enabled. DOM and database storage let the
        // page keep its own data across loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A secure page will not load plain-HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Color 0 is fully transparent in ARGB, so the host layout shows through behind the page.
        mWebView.setBackgroundColor(0); // 设置背景色
        mWebView.setFocusable(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(false);
        // WebApi 是页面 JS 调用的对象名
        mWebView.addJavascriptInterface(this, "WebApi");
    }

    /**
     * 打开书籍
     *
     * @param json 书籍json数据
     */
    @JavascriptInterface
    @Override
    public void openBook(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // the page's script calls on the bridge thread: the page opens on the main thread
        NRSchedulers.main(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // type 1 opens the player and type 2 the detail page. Any other type, or an empty
                // bookId, does nothing. bookType 5 goes to the video player under both types.
                int type = jsonObject.optInt("type");
                // 书本id
                String bookId = jsonObject.optString("bookId");
                // 书本类型
                int bookType = jsonObject.optInt("bookType");

                if (TextUtils.isEmpty(bookId)) {
                    return;
                }

                if (type == 1) {
                    //阅读
                    AppConst.textM = "web";
                    if (bookType == 5) {
                        JumpPageUtils.launchVideoPlayerActivity(mActivity, bookId, "", false, "");
                        return;
                    }
                    // The last argument is fixed at true here, while callClient's READER path
                    // computes it from the shelf record.
                    PlayerLoad.openPlayer(mActivity, bookId, 0L, true);
                } else if (type == 2) {
                    //详情
                    if (bookType == 5) {
                        JumpPageUtils.launchVideoPlayerActivity(mActivity, bookId, "", false, "");
                        return;
                    }
                    JumpPageUtils.openBookDetail(mActivity,bookId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 检测用户是否登录
     */
    @JavascriptInterface
    @Override
    public boolean isHasLogin(String s) {
        // Returns false for every input; the argument is not read.
        return false;
    }

    /**
     * 关闭弹窗
     */
    @JavascriptInterface
    @Override
    public void closeDialog(String s) {
        // Dismisses the dialog only if it is still showing, but drops the reference in either
        // case. Repeated calls therefore do nothing, and later dialog reports are skipped.
        if (baseDialog != null) {
            if (baseDialog.isShowing()) {
                baseDialog.dismiss();
            }
            baseDialog = null;
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    @Override
    public void closePage() {
        // A destroyed activity is skipped. Otherwise the work is queued on the view's handler,
        // which runs on the UI thread where WebView navigation is allowed.
        if (!CheckUtils.activityIsDestroy(mActivity)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Page history is used up first, so each call steps back one page until the
                    // first page. Only then is the host closed: the current WebFragment inside
                    // MainActivity, or the WebActivity itself. Any other host is left open.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        if (mActivity instanceof MainActivity) {
                            Fragment fragment = FragmentHelper.getInstance().getCurrentFragment();
                            if (fragment instanceof WebFragment) {
                                ((WebFragment) fragment).finish();
                            }
                        } else if (mActivity instanceof WebActivity) {
                            mActivity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * 打开VIP订阅页
     */
    @JavascriptInterface
    @Override
    public void toSubscribe(String s) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(s);
            // The type picks the source tag and the module-event parameters. An unknown or missing
            // type keeps the current pageSource and logs an empty map.
            String type = jsonObject.optString("type");

            HashMap<String, Object> map = new HashMap<>();
            if (TextUtils.equals("click_claim_task", type)) {
                pageSource = "qdjltc";

                // The task details arrive as a JSON string nested under "map". If that string does
                // not parse, the exception skips both the event log and the page launch.
                String jsonStr = jsonObject.optString("map");
                JSONObject json = new JSONObject(jsonStr);

                // 是否是完成任务
                map.put("isCompleteTask", true);
                // 任务id
                map.put("taskId", json.opt("id"));
                // 任务类型
                map.put("actionType", json.opt("actionType"));
                map.put("memberSendNumber", json.opt("memberSendNumber"));
                map.put("sendNumber", json.opt("sendNumber"));
            } else if (TextUtils.equals("click_vip_banner", type)) {
                pageSource = "qd";
                // 是否是完成任务
                map.put("isCompleteTask", false);
            }

            // Logged on the bridge thread before the launch is posted, so the event is recorded
            // even if the screen never opens.
            NRLog.getInstance().logModuleEvent("signPage", "qkt", null, map);

            NRSchedulers.main(new Runnable() {
                @Override
                public void run() {
                    // Member level "2" opens the coins subscription page and any other level opens
                    // the regular one. Both receive pageSource as just updated above.
                    if (TextUtils.equals(String.valueOf(2), SpData.getMemberLevel())) {
                        JumpPageUtils.launchWeb(mActivity, Global.getSubsCoinsUrl(), pageSource);
                    } else {
                        JumpPageUtils.launchWeb(mActivity, Global.getSubsUrl(), pageSource);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复订阅
     */
    @JavascriptInterface
    @Override
    public void restoreSubscribe(String s) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        // Uses the same level test as toSubscribe. Level "2" restores with type 3 and any other
        // level with type 2, on the main thread.
        NRSchedulers.main(() -> {
            if (TextUtils.equals(String.valueOf(2), SpData.getMemberLevel())) {
                RechargeUtils.restore(mActivity, "22", 3);
            } else {
                RechargeUtils.restore(mActivity, "22", 2);
            }
        });
    }

    /**
     * 登录
     */
    @JavascriptInterface
    @Override
    public void toLogin(String s) {
        // The callback is handed to the host before the login screen opens. The login screen is
        // launched even when the payload fails to parse.
        try {
            JSONObject jsonObject = new JSONObject(s);

            // 回调地址
            String callback = jsonObject.optString("callback");
            if (!TextUtils.isEmpty(callback)) {
                setCallback(callback);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JumpPageUtils.launchLogin(mActivity);
    }

    /**
     * 跳转登录 callback 回调函数
     */
    @JavascriptInterface
    @Override
    public void openLoginPage(String s) {
        // Same steps as toLogin: store any callback, then open login whether or not the payload
        // parsed.
        try {

            JSONObject jsonObject = new JSONObject(s);

            // 回调地址
            String callback = jsonObject.optString("callback");
            if (!TextUtils.isEmpty(callback)) {
                setCallback(callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JumpPageUtils.launchLogin(mActivity);
    }

    /**
     * 打开阅读记录
     */
    @JavascriptInterface
    @Override
    public void openReadRecord(String s) {
        // The argument is not read.
        JumpPageUtils.launchPlayedHistoryPage(mActivity);
    }

    /**
     * 打开充值列表
     */
    @JavascriptInterface
    @Override
    public void openRechargeList(String s) {
        // Same fixed action tag as callClient's RECHARGE_LIST branch.
        JumpPageUtils.launchRecharge(mActivity, "action_type_czlb");
    }

    /**
     * 打开搜索页
     */
    @JavascriptInterface
    @Override
    public void openSearch(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing key opens search with an empty query.
            String key = jsonObject.optString("key", "");
            JumpPageUtils.openSearch(mActivity, key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开签到页
     */
    @JavascriptInterface
    @Override
    public void openToSign(String s) {
        // Same launch source and button report as callClient's SIGN_TASK branch.
        JumpPageUtils.launchSignPage(mActivity, "h5hd");
        SensorLog.getInstance().buttonAction("yyw", 2, "sign");
    }


    /**
     * Reports a page view built from the page's flat JSON, with an optional activity-page view in
     * SensorLog.
     */
    @JavascriptInterface
    @Override
    public void logPv(String json) {
        HashMap<String, Object> hashMap = jsonToHashMap(json);

        String name = "WebActivity";
        String actType = "";

        String bookId = "";
        String bookName = "";
        // The initial defaults survive only a payload that fails to parse. When it parses, any
        // absent key reads as null from the map instead.
        if (null != hashMap) {
            name = (String) hashMap.get("name");
            actType = (String) hashMap.get("act_type");

            bookId = (String) hashMap.get("bookId");
            bookName = (String) hashMap.get("bookName");

            if (!TextUtils.isEmpty(name)) {
                // 订阅页传递source
                if (TextUtils.equals("Subscription", name)) {
                    // Only the Subscription page has the current source tag and member level added
                    // to its parameters.
                    hashMap.put("subsSource", pageSource);
                    hashMap.put("level", SpData.getMemberLevel());
                }
            }
        }
        NRLog.getInstance().logPageView(name, hashMap, null);

        // 神策活动页打点
        if (!TextUtils.isEmpty(actType)) {
            // Sent only when act_type is present; TextUtils.isEmpty also treats a null value as
            // absent.
            SensorLog.getInstance().activityPageView(bookId, bookName, actType);
        }
    }


    @JavascriptInterface
    @Override
    public void logClick(String json) {
        // As in logPv, the placeholders "module" and "zone" are used only when the payload does
        // not parse.
        HashMap<String, Object> hashMap = jsonToHashMap(json);

        String module = "module";
        String zone = "zone";

        if (null != hashMap) {
            module = (String) hashMap.get("module");
            zone = (String) hashMap.get("zone");
        }
        NRLog.getInstance().logModuleEvent(module, zone, null, hashMap);
    }

    @JavascriptInterface
    @Override
    public void logEvent(String json) {
        // The placeholder "event" is used only when the payload does not parse. Otherwise the name
        // comes from the map's "event" key.
        HashMap<String, Object> hashMap = jsonToHashMap(json);

        String eventName = "event";
        if (null != hashMap) {
            eventName = (String) hashMap.get("event");
        }
        NRLog.getInstance().logEvent2(eventName, hashMap);
    }

    /**
     * js上报神策
     */
    @JavascriptInterface
    @Override
    public void logSensor(String json) {
        // Nothing is sent for an empty payload.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // get() throws when eventName is absent, and the catch below handles that. The whole
            // object, eventName included, becomes the event's properties.
            String eventName = (String) jsonObject.get("eventName");
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            SensorLog.getInstance().logEvent(eventName, jsonObject);
        } catch (JSONException e) {
            LogUtils.e("JSONException");
        }
    }

    /**
     * 神策活动页点击上报
     */
    @JavascriptInterface
    @Override
    public void activityPageClick(String json) {
        // Parsed and reported on the main thread. A missing bonus reads as 0 and missing strings
        // as empty.
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String actType = jsonObject.optString("act_type");
                    String taskType = jsonObject.optString("task_type");
                    String taskName = jsonObject.optString("task_name");
                    int bonus = jsonObject.optInt("bonus");
                    String buttonName = jsonObject.optString("button_name");
                    SensorLog.getInstance().activityPageClick(actType, taskType, taskName, bonus, buttonName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到结果上报
     */
    @JavascriptInterface
    @Override
    public void signInResult(String json) {
        // Parsed and reported on a background scheduler. A missing is_success reads as false and a
        // missing bonus as 0.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String actType = jsonObject.optString("act_type");
                    String taskType = jsonObject.optString("task_type");
                    String taskName = jsonObject.optString("task_name");
                    int bonus = jsonObject.optInt("bonus");
                    boolean isSuccess = jsonObject.optBoolean("is_success");
                    SensorLog.getInstance().signInResult(actType, taskType, taskName, bonus, isSuccess);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到成功
     */
    @JavascriptInterface
    @Override
    public void signSuccess(String s) {
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // The sign state is stored before the bus event. Any subscriber that reads these
                // preferences when the event arrives therefore sees a signed state and a zero
                // award.
                SpData.setSignStatus(true);
                SpData.setSignAward(0);
                RxBus.getDefault().post(new BusEvent(10020, 0));
            }
        });
    }

    @JavascriptInterface
    @Override
    public void logExpo(String s) {
        try {
            // Passes the exposure on as an item click under the fixed source "h5hd". Missing
            // fields become empty strings, and the time is formatted on the device at the moment
            // of the call.
            JSONObject jsonObject = new JSONObject(s);

            String locatSecBlock = jsonObject.optString("action");
            // 频道id
            String channelId = jsonObject.optString("channel_id");
            // 频道
            String channelName = jsonObject.optString("channel_name");
            // 频道所在第几位
            String channelPos = jsonObject.optString("channel_pos");
            // 栏目id
            String columnId = jsonObject.optString("column_id");
            // 栏目
            String columnName = jsonObject.optString("column_name");
            // 栏目所在第几位
            String columnPos = jsonObject.optString("column_pos");
            // 内容id
            String contentId = jsonObject.optString("content_id");
            // 内容
            String contentName = jsonObject.optString("content_name");
            // 内容所在第几位
            String contentPos = jsonObject.optString("content_pos");
            // 内容类型
            String contentType = jsonObject.optString("content_type");

            String time = TimeUtils.getFormatDate();

            // The last three arguments are always empty here; only the page fields and the time
            // vary.
            NRLog.getInstance().logItemClick("h5hd", locatSecBlock,
                    channelId, channelName, channelPos,
                    columnId, columnName, columnPos,
                    contentId, contentName, contentPos,
                    contentType, time,
                    "", "",
                    "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开H5  本地浏览器打开
     */
    @JavascriptInterface
    @Override
    public void chooseBrowserOpen(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A missing url reaches the browser launch as an empty string.
            String url = jsonObject.optString("url");
            JumpPageUtils.launchSystemBrowser(mActivity, url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出应用
     */
    @JavascriptInterface
    @Override
    public void exitApp(String s) {
        // The argument is not read; the exit decision belongs to the helper.
        ExitAppUtils.getInstance().onExitRequested(mActivity);
    }

    /**
     * 分享弹窗
     */
    @JavascriptInterface
    @Override
    public void shareWeb(String s) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(s);

            // 分享链接
            String shareUrl = jsonObject.optString("shareUrl");
            // Shares only the link. shareBookTask instead builds text and passes no link.
            ShareUtils.shareSheet(mActivity, null, shareUrl, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    @Override
    public void toAmountRecharge(String s) {
    }

    /**
     * 发起订阅
     */
    @JavascriptInterface
    @Override
    public void submitSubscribe(String s) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(s);
            // 产品id
            String id = jsonObject.optString("id");
            // 商品id
            String productId = jsonObject.optString("productId");
            //订阅活动id
            String activityId = jsonObject.optString("activityId");
            // 等级
            String level = jsonObject.optString("level");

            // The consume reference is the member key, the same value logEventSubsCardClick
            // reports as bid.
            RechargeMoneyInfo moneyInfo = new RechargeMoneyInfo();
            moneyInfo.setId(id);
            moneyInfo.setProductId(productId);
            moneyInfo.setConsumeRefId(MemberManager.Companion.getInstance().getKey());
            moneyInfo.setActivityId(activityId);

            NRSchedulers.main(new Runnable() {
                @Override
                public void run() {
                    // Level "2" subscribes with auto-renew on and source type 3, and level "3"
                    // with auto-renew off and type 6. Both also log the call and the card click.
                    if (level.equals("2") || level.equals("3")) {
                        boolean autoRenew = true;
                        int srcType = 3;
                        if (level.equals("3")) {
                            autoRenew = false;
                            srcType = 6;
                        }

                        RechargeUtils.recharge(mActivity, moneyInfo, "22", autoRenew,
                                pageSource, level, null, matchInfo, "", srcType);

                        NRLog.getInstance().logCallSubscription(s, pageSource, SpData.getMemberLevel());

                        // 订阅卡片点击上报
                        logEventSubsCardClick(s);

                    } else {
                        // Any other level, including a missing one read as "", needs login and
                        // subscribes with auto-renew on and type 2, without a card-click report. A
                        // logged-out user is only sent to login.
                        if (SpData.getLoginStatus()) {
                            // 已登录
                            RechargeUtils.recharge(mActivity, moneyInfo, "22", true,
                                    pageSource, level, null, matchInfo, "", 2);

                            NRLog.getInstance().logCallSubscription(s, pageSource, SpData.getMemberLevel());
                        } else {
                            // 未登录
                            JumpPageUtils.launchLogin(mActivity);
                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void ShareByDirect(String json) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // 分享渠道  FACEBOOK
            String shareTarget = jsonObject.optString("shareTarget");
            // 要分享的链接
            String shareUrl = jsonObject.optString("shareUrl");

            // Matching is exact and case-sensitive. Each of the three target names selects one app
            // package, and any other value, including an empty one, shares nothing.
            switch (shareTarget) {
                case "FACEBOOK":
                    // facebook
                    ShareUtils.shareContent(mActivity, shareUrl, "com.facebook.katana");
                    break;
                case "TWITTER":
                    // Twitter
                    ShareUtils.shareContent(mActivity, shareUrl, "com.twitter.android");
                    break;
                case "WHATSAPP":
                    // Whatsapp
                    ShareUtils.shareContent(mActivity, shareUrl, "com.whatsapp");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享弹窗
     */
    @JavascriptInterface
    @Override
    public void ShareByDialog(String json) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // 要分享的链接
            String shareUrl = jsonObject.optString("shareUrl");
            // Same path as shareWeb: the link alone goes to the system share sheet.
            ShareUtils.shareSheet(mActivity, null, shareUrl, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * html5 执行系统分享
     */
    @JavascriptInterface
    @Override
    public void shareBookTask(String json) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // 书本id
            String bookId = jsonObject.optString("bookId");
            // 书本名字
            String bookName = jsonObject.optString("bookName");
            // 书本封面
            String cover = jsonObject.optString("cover");
            // 书本简介
            String introduction = jsonObject.optString("introduction");

            // The loading dialog is shown before the request and hidden in both the error and the
            // success callbacks, so any completed request removes it.
            mActivity.showLoadingDialog();
            RequestApiLib.getInstance().getShareUrl(bookId, new BaseObserver<ShareUrlModel>() {

                @Override
                public void onNetError(int type, String msg) {
                    mActivity.hideDialogSafely();
                    ErrorUtils.errorToast(type, msg, "");
                }

                @Override
                public void onNetSuccess(ShareUrlModel shareUrlModel) {
                    mActivity.hideDialogSafely();
                    // A null model or empty link ends quietly, after the dialog is already hidden.
                    if (shareUrlModel == null || TextUtils.isEmpty(shareUrlModel.getShareUrl())) {
                        return;
                    }
                    // The localized template takes bookName as its format argument, and the link
                    // goes on its own line. For example: the filled template, a newline, then the
                    // returned link.
                    String shareContent = String.format(StringUtil.getStrWithResId(mActivity, R.string.str_share_tip), bookName);

                    String content = shareContent + "\n" + shareUrlModel.getShareUrl();
                    //系统分享
                    ShareUtils.shareSheet(mActivity, content, null, bookId);
                }
            });

            // Issued right after the share request starts, independent of that request's outcome.
            RequestApiLib.getInstance().prefetchBook(bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开社交媒体主页
     */
    @JavascriptInterface
    @Override
    public void socialMediaTask(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String mediaType = jsonObject.optString("media_type");
            String socialId = jsonObject.optString("socialId");
            String socialMediaUrl = jsonObject.optString("socialMediaUrl");
            // media_type must match one of three exact names. Any other type, or an empty one,
            // opens nothing. Both the id and the URL go to the chosen opener.
            if (!TextUtils.isEmpty(mediaType)) {
                if (mediaType.equals("Facebook")) {
                    IntentUtils.openFBPage(mActivity, socialId, socialMediaUrl);
                } else if (mediaType.equals("Instagram")) {
                    IntentUtils.openInsPage(mActivity, socialId, socialMediaUrl);
                } else if (mediaType.equals("Tiktok")) {
                    IntentUtils.openTTPage(mActivity, socialId, socialMediaUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void logExposureClick(String json) {
        // Only a dialog-hosted page reports. Without a dialog the payload is not even parsed.
        if (baseDialog != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // 书本id
                String bookId = jsonObject.optString("bookId");
                // 书本名字
                String bookName = jsonObject.optString("bookName");
                baseDialog.reportEvent(bookId, bookName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the page's callback name to whatever screen hosts this page: the WebActivity itself,
     * the current WebFragment inside MainActivity, or the rewards tab's fragment when that tab is
     * current. Any other host keeps nothing, and so does a rewards tab with no fragment.
     */
    private void setCallback(String value) {
        LogUtils.d("setCallback");
        if (mActivity instanceof WebActivity) {
            LogUtils.d("setCallback 1");
            ((WebActivity) mActivity).setCallbackStr(value);
        } else if (mActivity instanceof MainActivity) {
            LogUtils.d("setCallback 2");
            Fragment fragment = FragmentHelper.getInstance().getCurrentFragment();
            if (fragment instanceof WebFragment) {
                LogUtils.d("setCallback 3");
                ((WebFragment) fragment).setCallbackStr(value);
            } else {
                LogUtils.d("setCallback 4");
                // 奖励
                if (MainActivity.isCurrentTabRewards()) {
                    if (null != BottomTabUtils.getInstance().getRewardsFragment()) {
                        LogUtils.d("setCallback 5");
                        BottomTabUtils.getInstance().getRewardsFragment().setCallbackStr(value);
                    }
                }
            }
        }
    }

    @JavascriptInterface
    @Override
    public void openMainPage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int tabNum = jsonObject.optInt("tabNum");

            // Switched to the UI thread because it changes tabs and finishes fragments.
            mActivity.runOnUiThread(() -> {
                try {
                    // tabNum 1 moves to tab index 3, but only when the current language is "en".
                    // tabNum 3 moves to index 0, and other values move nothing. Whatever the
                    // value, any current WebFragment is then finished and all fragments are
                    // cleared, so tabNum 2 only clears.
                    switch (tabNum) {
                        case 1:
                            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en")) {
                                JumpPageUtils.launchMain(mActivity, 3);
                            }
                            break;
                        case 3:
                            JumpPageUtils.launchMain(mActivity, 0);
                            break;
                    }
                    Fragment fragment = FragmentHelper.getInstance().getCurrentFragment();
                    if (fragment instanceof WebFragment) {
                        ((WebFragment) fragment).finish();
                    }
                    FragmentHelper.getInstance().clearAllFragments();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public int webViewIsOpenNoti(String json) {
        // 1 when notifications are permitted, 0 otherwise. The permission is read on each call and
        // the argument is not read.
        return NotificationPermHelper.checkNotificationPermission(mActivity) ? 1 : 0;
    }

    /**
     * 跳转到系统设置 开启通知
     */
    @JavascriptInterface
    @Override
    public void OpenAppSetting(String json) {
        // The argument is not read; the helper opens the system notification settings for this
        // app.
        NotificationPermHelper.toSettingNotification(mActivity);
    }

    /**
     * 账号已注销
     */
    @JavascriptInterface
    @Override
    public void isCancelledAccount() {
        try {
            // Runs directly on the bridge thread. In MainActivity only a current WebFragment runs
            // its cancel flow, while a WebActivity reloads its page. Any failure is logged and
            // ignored.
            if (CheckUtils.activityIsDestroy(mActivity)) {
                return;
            }
            if (mActivity instanceof MainActivity) {
                Fragment fragment = FragmentHelper.Companion.getInstance().getCurrentFragment();
                if (fragment instanceof WebFragment) {
                    ((WebFragment) fragment).cancelAccountFlow();
                }
            } else if (mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).refreshPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取签名数据
     */
    @JavascriptInterface
    @Override
    public String getSignHeader(String url) {
        // JS 传入 "" 时视为空
        url = TextUtils.equals(url, "\"\"") ? "" : url;

        // Passes an empty query flag, so the result matches getNewSign(url, "").
        return AppUtils.getH5HeaderData(url, "");
    }

    @JavascriptInterface
    @Override
    public String getNewSign(String url, String onlyQuery) {
        // Same URL normalization as getSignHeader, but the caller's onlyQuery is forwarded instead
        // of an empty string.
        url = TextUtils.equals(url, "\"\"") ? "" : url;
        return AppUtils.getH5HeaderData(url, onlyQuery);
    }

    /**
     * 弹窗网页展示
     */
    @JavascriptInterface
    @Override
    public void dialogWebShow(String json) {
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // POPUP_BOOKS
                    String position = jsonObject.optString("position");

                    // 书本id
                    String bookId = jsonObject.optString("bookId");
                    // 书本名字
                    String bookName = jsonObject.optString("bookName");

                    // The dialog report runs whenever a dialog is attached, before position
                    // decides which event to post.
                    if (null != baseDialog) {
                        baseDialog.reportPageEvent(bookId, bookName);
                    }

                    // Each of the three exact position names posts its own event code. Any other
                    // position, including an empty one, posts nothing.
                    switch (position) {
                        case "POPUP_BOOKS":
                            RxBus.getDefault().post(new BusEvent(10018));
                            break;
                        case "POPUP_LIBRARY":
                            // 书架
                            RxBus.getDefault().post(new BusEvent(10019));
                            break;
                        case "POPUP_MEMBER_BOOKS":
                            RxBus.getDefault().post(new BusEvent(10075));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void showRightTitle(String json) {
        // The argument is not read. The host decides which icon appears: the current WebFragment
        // in MainActivity, or the WebActivity itself.
        NRSchedulers.main(() -> {
            if (null != mActivity) {
                if (mActivity instanceof MainActivity) {
                    Fragment fragment = FragmentHelper.Companion.getInstance().getCurrentFragment();
                    if (fragment instanceof WebFragment) {
                        ((WebFragment) fragment).showQuestionIcon();
                    }
                } else if (mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).showSignRuleIcon();
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void hideRightTitle(String json) {
        // Mirrors showRightTitle with the matching hide call for each host type.
        NRSchedulers.main(() -> {
            if (null != mActivity) {
                if (mActivity instanceof MainActivity) {
                    Fragment fragment = FragmentHelper.Companion.getInstance().getCurrentFragment();
                    if (fragment instanceof WebFragment) {
                        ((WebFragment) fragment).hideTitleRightIcon();
                    }
                } else if (mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).hideSignRuleIcon();
                }
            }
        });
    }

    /**
     * 主动请求广告查看加载广告缓存返回
     */
    @JavascriptInterface
    @Override
    public void startLoadRewardedAdCache(final String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // Overwritten before the empty check, so an empty id clears the last value and stops
            // here without preloading.
            adid = jsonObject.optString("adid");
            String entrance = jsonObject.optString("location");

            if (TextUtils.isEmpty(adid)) {
                return;
            }

            String bonus = jsonObject.optString("bonus");
            // location maps to a placement id, which in turn selects the layout. bonus alone
            // builds the custom data and is also attached to every log call.
            String placementId = AdPositionUtil.getPositionInfo(entrance);
            String layout = AdPositionUtil.getMaxPlacementInfo(placementId);
            String customData = AdPositionUtil.getMaxCustomData(bonus);

            // Preload only logs outcomes. Unlike startPlayRewardedAd it posts no bus events, so
            // the page gets no direct result from it.
            NRSchedulers.main(() -> AppLovinMob.getInstance().preloadAd(mActivity, adid, placementId, layout, customData, new MainAdsListener() {
                @Override
                public void loadErrorWithCode(boolean isPre, int code, String msg) {
                    // Error logs here always pass false for isPre, while the success and revenue
                    // logs pass the library's value.
                    NRTrackLog.INSTANCE.logAdInfo(
                            6,
                            placementId,
                            "REWARD",
                            msg,
                            "",
                            "",
                            false,
                            code + "",
                            "",
                            bonus);
                }

                @Override
                public void failToShow(boolean isPre, int code, String adName, String adId, String msg) {
                    NRTrackLog.INSTANCE.logAdInfo(
                            6,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            false,
                            code + "",
                            "",
                            bonus);
                }

                @Override
                public void rewardedAdOpened(boolean isPre, String adName, String adId, String msg) {

                }

                @Override
                public void rewardedAdClosed(boolean isPre, boolean isFinish, String adName, String adId, String msg) {

                }

                @Override
                public void earnedReward(boolean isPre, String adName, String adId, String msg) {

                }

                @Override
                public void requestAd(int type, String adName, String adId) {
                    // The request log puts the ad unit id in the slot that the other callbacks
                    // fill with the placement id.
                    NRTrackLog.INSTANCE.logAdInfo(
                            0,
                            adId,
                            "REWARD",
                            adName,
                            "",
                            "",
                            false,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void loadSuccess(boolean isPre, String adName, String adId, String msg, String ecpm) {
                    NRTrackLog.INSTANCE.logAdInfo(
                            8,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void clickAd(boolean isPre, String adName, String adId, String msg) {

                }

                @Override
                public void onAdRevenuePaid(boolean isPre, String adName, String adId, String msg, String ecpm) {
                    NRTrackLog.INSTANCE.logAdInfo(9,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }
            }));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主动请求广告并返回播放结果
     */
    @JavascriptInterface
    @Override
    public void startPlayRewardedAd(final String json) {
        // A repeat within the double-click window is dropped before parsing, so it neither
        // replaces adid nor stores a callback.
        if(CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);

            adid = jsonObject.optString("adid");
            // needCacheNext is passed to the play call as its preload flag.
            boolean preloadFlag = jsonObject.optBoolean("needCacheNext");
            String entrance = jsonObject.optString("location");
            String bonus = jsonObject.optString("bonus");
            // 回调地址
            String callback = jsonObject.optString("callback");
            // Stored before the adid check, so the callback is kept even when no ad plays.
            if (!TextUtils.isEmpty(callback)) {
                setCallback(callback);
            }

            if (TextUtils.isEmpty(adid)) {
                return;
            }

            String placementId = AdPositionUtil.getPositionInfo(entrance);
            String layout = AdPositionUtil.getMaxPlacementInfo(placementId);
            String customData = AdPositionUtil.getMaxCustomData(bonus);
            NRSchedulers.main(() -> AppLovinMob.getInstance().playAdVideo(mActivity, adid, placementId, layout, customData, preloadFlag, new MainAdsListener() {

                @Override
                public void loadErrorWithCode(boolean isPre, int code, String msg) {
                    // Load errors 204, 9 and 3 post state 0. Any other code posts state 3, the
                    // same state failToShow uses.
                    if (204 == code ||
                            9 == code ||
                            3 == code) {
                        RxBus.getDefault().post(new BusEvent(10051, 0));
                    } else {
                        RxBus.getDefault().post(new BusEvent(10051, 3));
                    }

                    NRTrackLog.INSTANCE.logAdInfo(
                            6,
                            placementId,
                            "REWARD",
                            msg,
                            "",
                            "",
                            isPre,
                            code + "",
                            "",
                            bonus);
                }

                @Override
                public void failToShow(boolean isPre, int code, String adName, String adId, String msg) {
                    RxBus.getDefault().post(new BusEvent(10051, 3));

                    NRTrackLog.INSTANCE.logAdInfo(
                            6,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            code + "",
                            "",
                            bonus);
                }

                @Override
                public void rewardedAdOpened(boolean isPre, String adName, String adId, String msg) {
                    NRTrackLog.INSTANCE.logAdInfo(
                            2,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void rewardedAdClosed(boolean isPre, boolean isFinish, String adName, String adId, String msg) {
                    // Closing early posts state 2 and logs the early-close action. A finished
                    // close posts nothing here and leaves state 1 to earnedReward.
                    int state = 1;
                    if(!isFinish){
                        state = 2;
                        RxBus.getDefault().post(new BusEvent(10051, state));

                        NRTrackLog.INSTANCE.logAdInfo(
                                4,
                                placementId,
                                "REWARD",
                                msg,
                                adName,
                                adId,
                                isPre,
                                "",
                                "",
                                bonus);
                    } else {
                        NRTrackLog.INSTANCE.logAdInfo(
                                5,
                                placementId,
                                "REWARD",
                                msg,
                                adName,
                                adId,
                                isPre,
                                "",
                                "",
                                bonus);
                    }
                }

                @Override
                public void earnedReward(boolean isPre, String adName, String adId, String msg) {
                    // The state posted when the reward is earned.
                    RxBus.getDefault().post(new BusEvent(10051, 1));
                    NRTrackLog.INSTANCE.logAdInfo(
                            7,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void requestAd(int type, String adName, String adId) {
                    // type 0 logs as action 0 and any other type as 1; for example, type 2 gives
                    // 1.
                    int actionType = type == 0 ? 0 : 1;
                    NRTrackLog.INSTANCE.logAdInfo(
                            actionType,
                            adId,
                            "REWARD",
                            adName,
                            "",
                            "",
                            false,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void loadSuccess(boolean isPre, String adName, String adId, String msg, String ecpm) {
                    NRTrackLog.INSTANCE.logAdInfo(
                            8,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void clickAd(boolean isPre, String adName, String adId, String msg) {
                    NRTrackLog.INSTANCE.logAdInfo(
                            3,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }

                @Override
                public void onAdRevenuePaid(boolean isPre, String adName, String adId, String msg, String ecpm) {
                    NRTrackLog.INSTANCE.logAdInfo(9,
                            placementId,
                            "REWARD",
                            msg,
                            adName,
                            adId,
                            isPre,
                            "",
                            "",
                            bonus);
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新广告配置
     */
    @JavascriptInterface
    @Override
    public void updateAdConfig() {
        // No arguments; the helper fetches the ad configuration again.
        GFAdHelper.getInstance().requestAdConfig();
    }

    /**
     * 订阅样式预览
     */
    @JavascriptInterface
    @Override
    public void initSubscribeStyle(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // 回调地址
            String callback = jsonObject.optString("callback");

            if (!TextUtils.isEmpty(callback)) {
                setCallback(callback);

                // A stored style of 0 is promoted to 1 before posting, so stored 0 posts 1 and
                // stored 2 posts 2. Nothing changes or posts without a callback.
                if (SpData.getMemberSubsStyle() == 0) {
                    SpData.setMemberSubsStyle(1);
                }
                RxBus.getDefault().post(new BusEvent(10051, SpData.getMemberSubsStyle()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void initSubscribeSwitch(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // 回调地址
            String callback = jsonObject.optString("callback");
            if (!TextUtils.isEmpty(callback)) {
                setCallback(callback);

                // Posts 1 only when membership is open and the user is not yet a member, otherwise
                // 0. It uses the same event code as the ad results.
                RxBus.getDefault().post(new BusEvent(10051,
                        SpData.isOpenMember() && !SpData.isUserMember() ? 1 : 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示信息
     */
    @JavascriptInterface
    @Override
    public void toastAlone(String json) {
        // An empty payload or an empty msg shows nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastAlone.showShort(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void callClient(String json) {
        // The work is delayed 200 ms and runs on the main thread. actionType is matched exactly,
        // unknown types do nothing, and any exception inside is logged and swallowed.
        NRSchedulers.mainDelay(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // ACTION_TYPE
                String actionType = jsonObject.optString("actionType");
                // actionId
                String action = jsonObject.optString("action");
                // bookType
                int bookType = jsonObject.optInt("bookType");

                switch (actionType) {
                    case "BOOK":
                        if (bookType == 5) {
                            JumpPageUtils.launchVideoPlayerActivity(this.mActivity, action, "", false, "");
                        } else {
                            JumpPageUtils.openBookDetail(this.mActivity, action);
                        }
                        break;
                    case "PAGE_LIST":
                        // action must contain an underscore. "12_Top" splits into "12" and "Top",
                        // which become the two page arguments; anything after a second underscore
                        // is ignored.
                        if (StringUtil.isEmpty(action) || !action.contains("_")) {
                            break;
                        }
                        final String[] split = action.split("_");
                        if (mActivity != null) {
                            SecondaryFragment.lunch(mActivity, split[0], split[1], null, null);
                        }
                        break;
                    case "RECHARGE":
                        String money = jsonObject.optString("money");
                        String productId = jsonObject.optString("productId");

                        RechargeMoneyInfo info = new RechargeMoneyInfo();
                        String moneyId = jsonObject.optString("moneyId");
                        String activityId = jsonObject.optString("activityId");
                        String payTypeId = jsonObject.optString("payTypeId");
                        info.setId(moneyId);
                        info.setProductId(productId);
                        info.setMoney(money);
                        info.setActivityId(activityId);

                        int type = 1;
                        // payTypeId "1" selects channel "1", and every other value, including a
                        // missing one, selects "2". Both recharge with auto-renew off and source
                        // type 1.
                        if (TextUtils.equals(payTypeId, "1")) {
                            RechargeUtils.recharge(this.mActivity, info, "1", false, pageSource,
                                    SpData.getMemberLevel(), null, matchInfo, "", type);
                        } else {
                            RechargeUtils.recharge(this.mActivity, info, "2", false, pageSource,
                                    SpData.getMemberLevel(), null, matchInfo, "", type);
                        }

                        break;
                    case "SIGN_TASK":
                        // 签到任务
                        JumpPageUtils.launchSignPage(this.mActivity, "h5hd");
                        SensorLog.getInstance().buttonAction("yyw", 2, "sign");
                        break;
                    case "RECHARGE_LIST":
                        // 充值列表
                        JumpPageUtils.launchRecharge(this.mActivity, "action_type_czlb");
                        break;
                    case "DEEPLINK":
                        IntentUtils.openDeepLink(this.mActivity, action, false);
                        break;
                    case "READER":
                        if (TextUtils.isEmpty(action)) {
                            // This return ends only the delayed task, not callClient.
                            return;
                        }
                        // Both static source markers are set before either branch opens a player.
                        AppConst.textF = "activityPage";
                        AppConst.textM = "activityPage";
                        if (bookType == 5) {
                            JumpPageUtils.launchVideoPlayerActivity(this.mActivity, action, "", false, "");
                        } else {
                            // The shelf lookup reads the database, so it runs off the main thread,
                            // and the player is then opened back on the main thread.
                            NRSchedulers.child(() -> {
                                boolean isNoReader = false;
                                // 查询书籍是否在书架
                                Book book = DBUtils.getBookInstance().findShelfBookByBookId(action);
                                // isNoReader is true when the book is not on the shelf or has an
                                // empty readerFrom. It is copied into a final local so the lambda
                                // can capture it.
                                if (book == null || TextUtils.isEmpty(book.readerFrom)) {
                                    isNoReader = true;
                                }
                                boolean finalIsNoReader = isNoReader;
                                NRSchedulers.main(() -> PlayerLoad.openPlayer(this.mActivity, action, 0L, finalIsNoReader));
                            });
                        }
                        break;
                    case "URL":
                        if (TextUtils.isEmpty(action)) {
                            return;
                        }
                        // Opens the link in a WebActivity that carries this page's current
                        // pageSource and matchInfo.
                        JumpPageUtils.launchWebActivity(this.mActivity, action,
                                pageSource, this.matchInfo);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 200);
    }
}
