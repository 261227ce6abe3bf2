/*
 * Hosts a WebView, created in code, that loads a URL passed in launch extras, with a URL-encoded
 * common-header JSON added as the json query value. initView must create webView before initData
 * runs, because initData hands it to WebManager, installs the chrome and page clients, and loads
 * the page. State shared across callbacks lives in fields: url is checked against Global page
 * URLs, callbackStr is a pending JavaScript callback name, and the two file-chooser callbacks stay
 * pending until onActivityResult. Bus events can call page JavaScript, reload the page or close
 * the screen. Lifecycle calls are forwarded to the WebView, which is destroyed in onDestroy.
 */
package com.cynonor.goodfm.ui.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lib.ads.core.AppLovinMob;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ActivityWebBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogCommonTwo;
import com.cynonor.goodfm.utils.AndroidBug5497Workaround;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.PraiseDialogUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.WebUtils;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.LollipopFixedWebView;
import com.cynonor.goodfm.viewmodels.WebViewModel;
import com.cynonor.goodfm.web.WebManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> {

    /**
     * Read from the intent in initData, then rewritten by setupWebView to carry the json query
     * value. Later checks with contains against Global URLs and the permission-origin check all
     * use this rewritten value.
     */
    public String url;

    /**
     * Only the value "sign" changes behaviour: it adds the rule icon listener and the sign
     * page-view log.
     */
    public String targetPage;



    /**
     * Passed to WebManager and logged as signSource for the sign page.
     */
    public String pageSource;


    /**
     * Holds the last non-empty title the page reported.
     */
    public String pageTitle;


    /**
     * Name of a JavaScript function set through setCallbackStr. Event 10002 or 10051 calls it at
     * most once and then clears it to empty.
     */
    public String callbackStr;

    public LollipopFixedWebView webView;

    /**
     * The single-Uri callback serves the openFileChooser overloads and the array callback serves
     * onShowFileChooser. onActivityResult answers and nulls whichever is set.
     */
    public ValueCallback<Uri> fileChooserCallback = null;
    public ValueCallback<Uri[]> fileChooserCallbacks = null;


    public static void launch(Context context, String url, String targetPage, String pageSource, MatchInfo matchInfo) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("targetPage", targetPage);
        intent.putExtra("pageSource", pageSource);
        // initData reads this back with getSerializableExtra and casts it, so it can be absent,
        // which yields null.
        intent.putExtra("tracks", matchInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int getBindingVariableId() {
        return BR.webViewModel;
    }

    @Override
    public WebViewModel createViewModel() {
        return getActivityViewModel(WebViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // Completes the refreshPage flow: the cancelAccount outcome arrives here and decides
        // whether to relaunch the app.
        viewModel.cancelSuccess.observe(this, success -> handleLaunchResult(success));
    }

    @Override
    public boolean isImmersiveStatusDark() {
        return true;
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData() {
        AndroidBug5497Workaround.assistActivity(this);

        Intent intent = getIntent();
        // With no intent the method returns before the title bar is set up and anything is loaded,
        // so the WebView stays blank.
        if (intent == null) return;

        url = intent.getStringExtra("url");
        if (LogUtils.isDebuggable()) {
            LogUtils.d("url : " + url);
        }

        initTopBar();

        targetPage = intent.getStringExtra("targetPage");
        pageSource = intent.getStringExtra("pageSource");
        MatchInfo matchInfo = (MatchInfo) intent.getSerializableExtra("tracks");

        // 初始化WebManager
        WebManager webManager = new WebManager(this, webView, pageSource, matchInfo);
        webManager.init();

        // 初始化WebView（包括WebViewClient/WebChromeClient）
        setupWebView();

        // Must follow setupWebView, which adds the json value to url.
        loadUrl();

        reportSignPage();
    }


    /**
     * 初始化标题栏和状态栏
     */
    public final void initTopBar() {
        // The listener is left null here; setupListeners installs the real back handler.
        binding.reViewed.setLeftIconWithListener(R.drawable.ic_back, null);
        binding.reViewed.setCenterTextColor(R.color.color_white);
        binding.reViewed.setBackgroundColor(getResources().getColor(R.color.color_common_black));
        binding.llWebContainer.setBackgroundColor(CompatUtils.getColor(R.color.color_bg_level1));
        setStatusAndNavBarColor(R.color.color_bg_level1);
        setStatusBarDarkFont(false);
    }

    @Override
    public void initView() {
        // 动态创建WebView
        webView = new LollipopFixedWebView(this);
        // Fills the container. From here until releaseWebView nulls it, webView is non-null.
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.llWebContainer.addView(webView, webViewParams);
    }

    @Override
    public void setupListeners() {
        binding.reViewed.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // 能后退则网页后退，否则关闭页面
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (TextUtils.equals(targetPage, "sign")) {
            binding.reViewed.setRightIconWithListener(R.drawable.ic_qusetion, new TitleCommonView.ClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Calls the page's handleSignRuleCallback function; the icon exists only on
                    // the sign page.
                    WebUtils.callWebByJs(WebActivity.this, webView, "handleSignRuleCallback");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 设置WebView的各种监听器
     * 包括长按、WebChromeClient、WebViewClient
     */
    public final void setupWebView() {
        // Starts empty, so if reading or encoding the header throws, the url still gets a json key
        // with an empty value.
        String json = "";
        try {
            json = Global.getCommonHeader();
            // Encoding keeps JSON characters from breaking the query, e.g. {"a":1} becomes
            // %7B%22a%22%3A1%7D.
            json = URLEncoder.encode(json, "UTF-8");
        } catch (Exception exception) {
            // nothing
        }
        url = StringUtil.putUrlValue(url, "json", json);
        if (LogUtils.isDebuggable()) {
            LogUtils.d("openUrl : " + url);
        }

        // Returning true consumes the long press, so the WebView's own long-press handling such as
        // text selection does not run. Haptic feedback is also turned off.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setHapticFeedbackEnabled(false);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.d( "onConsoleMessage_msg=" + consoleMessage.message());
                String msg = consoleMessage.message();
                // A message containing any of these words is reported with webError "2" and a
                // fixed line of -999 instead of the console line number.
                if (msg.contains("SyntaxError") || msg.contains("ReferenceError") ||
                        msg.contains("RangeError") || msg.contains("TypeError") ||
                        msg.contains("URIError") || msg.contains("EvalError") ||
                        msg.contains("Error")) {
                    reportWebError(msg, "2", url, -999);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @TargetApi(21)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Grants every requested resource only when WebFragment.isPageOrigin accepts the
                // request origin against the loaded url; any other origin is denied outright.
                if (WebFragment.isPageOrigin(url, request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 98 or above the bar is hidden, e.g. 97 shows 97 and 98 hides it. Below that
                // it is made visible again if a new load starts.
                if (newProgress >= 98) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (binding.progressBar.getVisibility() != View.VISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // 处理title
                if (!TextUtils.isEmpty(title)) {
                    LogUtils.d("pageTitle : " + pageTitle);
                    pageTitle = title;
                    binding.reViewed.setSITHText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true obliges the app to call filePathCallback exactly once, which
                // onActivityResult does for OK and canceled results.
                fileChooserCallbacks = filePathCallback;
                openImagePicker();
                return true;
            }

            // These overloads carry no @Override because they are not part of the public
            // WebChromeClient API. They are only reached if the WebView calls them by name, and
            // the accept type and capture hints are ignored.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                fileChooserCallback = valueCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                fileChooserCallback = valueCallback;
                openImagePicker();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                fileChooserCallback = valueCallback;
                openImagePicker();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                LogUtils.d("doUpdateVisitedHistory");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished");
                super.onPageFinished(view, url);
                // Hides the bar on finish too, covering loads whose progress never reaches 98.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.d("onReceivedError");
                // Stops the load and logs the webjzcw event with the failure description and URL.
                view.stopLoading();
                Map<String, Object> params = new HashMap<>();
                params.put("description", description);
                params.put("failingUrl", failingUrl);
                NRLog.getInstance().logEvent2("webjzcw", params);
            }

            /**
             * SSL错误：交由系统默认处理
             * @param view WebView
             * @param handler SslErrorHandler
             * @param error SslError
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.d("onReceivedSslError");
                // The default behaviour cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LogUtils.d("shouldInterceptRequest");
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, WebActivity.this.url);
            }
        });
    }



    public void pauseWebView() {
        if(webView!=null) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if(webView!=null) {
            webView.onResume();
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        // The type codes below are fixed values shared with whoever posts these events.
        if(event == null) return;

        if(LogUtils.isDebuggable()) {
            LogUtils.d("action : " + event.type + ", callbackStr : " + callbackStr);
        }
        if(event.type == 10002) {
            if (!TextUtils.isEmpty(callbackStr)) {
                WebUtils.callWebByJs(this, webView, callbackStr);
            }
            callbackStr = "";
        } else if(event.type == 10051) {
            // The event data must be an Integer. Its value is passed to the callback as a string
            // argument.
            int from =(int) event.getData();
            if(!TextUtils.isEmpty(callbackStr)) {
                WebUtils.callWebByJs(this, webView, callbackStr, from+"");
            }
            callbackStr = "";
        } else if (event.type == 10073) {
            // Closes the screen only when the loaded url is one of the two subscription pages.
            if (url.contains(Global.getSubsUrl()) || url.contains(Global.getSubsCoinsUrl())) {
                finish();
            }
        } else if (event.type == 10080 || event.type == 10072) {
            if (url.contains(Global.getSignUrl()) && webView != null) {
                // The reload runs through NRSchedulers.main rather than directly in this handler.
                NRSchedulers.main(() -> reloadWebView());
            }
        }
    }

    /**
     * 释放WebView资源
     */
    public void releaseWebView() {
        // The view is detached from its parent first, then its memory is freed, its children
        // removed and the view destroyed. Nulling the field makes pause, resume and the back
        // runnable skip it.
        if (webView != null) {
            // 方式1：从父布局中移除
            try {
                if (webView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) webView.getParent();
                    parent.removeView(webView);
                }
            } catch (Exception e) {

            }

            // 方式2：销毁WebView
            webView.freeMemory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;

            System.gc();
        }
        // Runs whether or not a WebView was present.
        AppLovinMob.getInstance().release();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // 0x9001 is the request code openImagePicker uses, linking the picker result to the
            // pending callback.
            if (requestCode == 0x9001) {
                if (fileChooserCallback != null) {
                    // An OK result without data delivers null to the single callback and a
                    // one-element array holding null to the array callback.
                    final Uri result = data == null ? null : data.getData();
                    fileChooserCallback.onReceiveValue(result);
                    fileChooserCallback = null;
                }

                if (fileChooserCallbacks != null) {
                    Uri result = data == null ? null : data.getData();
                    fileChooserCallbacks.onReceiveValue(new Uri[]{result});
                    fileChooserCallbacks = null;
                }
            }
        } else {
            // Only RESULT_CANCELED answers with null; any other non-OK code leaves the callbacks
            // pending.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }

                if (fileChooserCallbacks != null) {
                    fileChooserCallbacks.onReceiveValue(null);
                    fileChooserCallbacks = null;
                }
            }
        }
    }


    /**
     * Always asks for openable images, whatever types the page requested.
     */
    public final void openImagePicker() {
        Intent chooseIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseIntent.addCategory(Intent.CATEGORY_OPENABLE);
        chooseIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(chooseIntent, "Choose"), 0x9001);
    }


    public final void loadUrl() {
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    /**
     * The stored name is consumed by onBusEvent when event 10002 or 10051 arrives.
     */
    public void setCallbackStr(String callbackStr) {
        this.callbackStr = callbackStr;
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back first. Only at its start does the back press reach the praise
        // dialog check or the default handling.
        if(webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // 签到页返回时尝试弹出评价弹窗
            if (!TextUtils.isEmpty(url) && url.contains(Global.getSignUrl())) {
                // On the sign page a praise model for key 3, if one exists, shows a dialog instead
                // of closing; the return skips super.onBackPressed.
                CommentPopModel commentPopModel = PraiseDialogUtils.Companion.findPraiseModel(3);
                if(commentPopModel != null) {
                    PraiseDialogUtils.Companion.showPraiseDialog(this,"signPage", commentPopModel);
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, freeing the WebView and ad resources last.
        releaseWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView();
    }

    /**
     * 签到页埋点
     */
    private void reportSignPage() {
        if(TextUtils.equals(targetPage, "sign")) {
            //埋点
            Map<String, Object> params = new HashMap<>();
            params.put("signSource", pageSource);
            NRLog.getInstance().logPageView("signPage", params,null);
        }
    }

    public final void reportWebError(String msg, String webError, String url, int line) {
        String errUrl = url;
        // Strips the query so errors are grouped by page, e.g. page.html?json=abc becomes
        // page.html; a URL without "?" is reported unchanged.
        if(!TextUtils.isEmpty(errUrl) && url.contains("?")) {
            int index = errUrl.indexOf("?");
            errUrl = url.substring(0, index);
        }
        SensorLog.getInstance().webError(msg, webError, errUrl, line);
    }

    /**
     * ***** 签到页响应方法  **********
     */
    /**
     * 展示right按钮
     */
    public void showSignRuleIcon() {
        binding.reViewed.setRightIcon(R.drawable.ic_qusetion);
    }

    public void hideSignRuleIcon() {
        binding.reViewed.hideRightIcon();
    }

    public void refreshPage() {
        // The dialog shown here is hidden in handleLaunchResult once cancelSuccess reports the
        // cancelAccount outcome.
        showLoadingDialog();
        viewModel.cancelAccount();
    }

    /**
     * 关闭弹框，成功后跳转到首页并关闭当前页面
     *
     * @param isLaunch
     */
    public final void handleLaunchResult(Boolean isLaunch) {
        // The dialog is hidden for both outcomes; only true starts the boot service, opens the
        // main screen and closes this one.
        hideDialogSafely();
        if (isLaunch) {
            JumpPageUtils.startBootService(this);
            JumpPageUtils.launchMain(this);
            finish();
        }
    }

    /**
     * 重新加载
     */
    public final void reloadWebView() {
        // Reloads the current page, whose URL still carries the json value added at setup.
        webView.reload();
    }

}
