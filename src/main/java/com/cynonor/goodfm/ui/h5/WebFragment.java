/*
 * Hosts a web page inside a fragment that launch adds to the home screen, passing the url, target
 * page, source page and match info as arguments. initData reads those arguments and builds a
 * WebManager over the WebView that preInit created and attached to the container. It then sets up
 * the chrome and view clients, appends an encoded common header to the url as a "json" query
 * value, and loads the page. The clients drive the progress bar and title, report console and load
 * errors, limit permission grants to the page's own origin, and send file requests to a system
 * picker whose result returns through onActivityResult. Back presses, bus events and the view
 * model's cancel result step back in web history, call a page function by its stored name, reload,
 * or close the fragment, while lifecycle callbacks pause, resume and release the WebView.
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
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lib.ads.core.AppLovinMob;
import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ActivityWebBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.CommentPopModel;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogCommonTwo;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.AndroidBug5497Workaround;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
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

public class WebFragment extends BaseFragment<ActivityWebBinding, WebViewModel> {

    /**
     * Page address from the arguments. setupWebView rewrites it with the json query value, and
     * every later check (sign and subscription urls, permission origin, error reports) reads the
     * rewritten value.
     */
    public String url;
    public String targetPage;
    public String pageSource;
    public String pageTitle;
    public LollipopFixedWebView webView;
    /**
     * Name of a page-script function, set through setCallbackStr. onBusEvent invokes it for two
     * event types and then clears it, so each stored callback fires at most once.
     */
    public String callbackStr;

    /**
     * Pending upload callbacks from the WebView. onActivityResult answers whichever one is set and
     * then nulls it, so the page never gets a second answer for the same request.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> fileCallbackArray;
    public WebManager webManager;
    /**
     * Set in onAttach and cleared in onDetach. preInit builds the WebView from it, so preInit
     * needs the fragment to be attached.
     */
    public FragmentActivity fragmentActivity;

    /**
     * The back icon is set with a null listener here; the real left-click handling is attached
     * later in initListener.
     */
    private void setupTitleBar() {
        binding.reViewed.setLeftIconWithListener(R.drawable.ic_back, null);
        binding.reViewed.setCenterTextColor(R.color.color_white);
        binding.llWebContainer.setBackgroundColor(CompatUtils.getColor(R.color.color_bg_level1));
        setStatusAndNavigationBarColor(R.color.color_bg_level1);
        setStatusBarDarkFont(false);
    }

    /**
     * Must run after initData reads url and before loadWebUrl, because it rewrites url. If
     * getCommonHeader throws, json stays empty; if only encoding throws, json keeps the unencoded
     * header. In both cases the value is still appended.
     */
    private void setupWebView() {
        String json = "";
        try {
            json = Global.getCommonHeader();
            // Encoding keeps characters in the header, such as &, = or quotes, from breaking the
            // query string it is placed into.
            json = URLEncoder.encode(json, "UTF-8");
        } catch (Exception e) {
        }
        url = StringUtil.putUrlValue(url, "json", json);
        if (LogUtils.isDebuggable()) {
            LogUtils.d("openUrl : " + url);
        }


        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run, and haptic feedback is turned off for the view.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                view.setHapticFeedbackEnabled(false);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                // The last test is the plain substring "Error", so any message containing it is
                // reported. For example, "TypeError: x is undefined" goes out with code "2" and
                // status -999 against the current page url.
                if (message.contains("SyntaxError") || message.contains("ReferenceError") || message.contains("RangeError")
                        || message.contains("TypeError") || message.contains("URIError")
                        || message.contains("EvalError") || message.contains("Error")) {
                    reportWebError(message, "2", url, -999);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @TargetApi(21)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Grants every requested resource only when the requester's scheme and host match
                // the loaded page url; any other origin is denied.
                if (isPageOrigin(url, request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 98 or above the bar hides; below that it is shown and set. For example, 40
                // shows the bar at 40 and 99 hides it. onPageFinished also hides it in case
                // progress never reaches 98.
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
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                    LogUtils.d("pageTitle : " + pageTitle);
                    // On the sign page on a non-phone device the title goes into the left text
                    // slot; otherwise it goes into the centre text.
                    if (url.contains(Global.getSignUrl()) && getActivity() != null && !DeviceUtils.isPhone(getActivity())) {
                        binding.reViewed.setLeftTv(title);
                    } else {
                        binding.reViewed.setSITHText(title);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileCallbackArray = filePathCallback;
                launchFilePicker();
                return true;
            }

            // These single-Uri overloads carry no @Override. They store the callback in
            // fileCallback and open the same picker as onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                fileCallback = uploadFile;
                launchFilePicker();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                fileCallback = uploadFile;
                launchFilePicker();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                fileCallback = uploadFile;
                launchFilePicker();
            }


        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);
                LogUtils.d("doUpdateVisitedHistory");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished");
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("onPageStarted");
            }

            // Stops the failed load and logs the description and failing url under the event name
            // "webjzcw".
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.d("onReceivedError");
                view.stopLoading();

                HashMap<String, Object> hashMap = new HashMap<>();

                hashMap.put("description", description);
                hashMap.put("failingUrl", failingUrl);
                NRLog.getInstance().logEvent2("webjzcw", hashMap);
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                LogUtils.d("onReceivedSslError");
                if (LogUtils.isDebuggable()) {
                    handler.proceed();
                    return;
                }
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                DialogCommonTwo dialogCommon = new DialogCommonTwo(getActivity());
                // A one-element array lets the click and dismiss lambdas share a mutable flag,
                // since captured locals must be effectively final.
                final boolean[] proceeded = {false};
                dialogCommon.setOnSelectClickListener(() -> {
                    proceeded[0] = true;
                    handler.proceed();
                });
                // Dismiss also fires after the continue button. Posting the check and testing the
                // flag keeps cancel from being called on a handler that has already proceeded.
                dialogCommon.setOnDismissListener(dialog -> webView.post(() -> {
                    if (!proceeded[0]) {
                        handler.cancel();
                    }
                }));
                // Touches outside the dialog do not dismiss it, so the choice comes from the
                // buttons.
                dialogCommon.setCanceledOnTouchOutside(false);
                dialogCommon.showWithTexts(getString(R.string.str_warm_tips), getString(R.string.str_ssl_tips), getString(R.string.str_continue), getString(R.string.str_cancel));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String Url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void reloadPage() {
        webView.reload();
    }

    /**
     * Compares scheme and host case-insensitively and ignores port and path. An https page and an
     * http origin on the same host return false. A null origin or empty url also returns false.
     */
    static boolean isPageOrigin(String url, Uri origin) {
        if (origin == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        String host = page.getHost();
        String scheme = page.getScheme();
        return host != null && host.equalsIgnoreCase(origin.getHost())
                && scheme != null && scheme.equalsIgnoreCase(origin.getScheme());
    }

    /**
     * closeActivity always runs. On success, the boot service starts, main is launched and the
     * fragment finishes. cancelSuccess is unboxed, so it must be non-null.
     */
    private void handleCancelResult(Boolean cancelSuccess) {
        closeActivity();
        if (cancelSuccess) {
            JumpPageUtils.startBootService(getActivity());
            JumpPageUtils.launchMain(getActivity());
            finish();
        }
    }

    /**
     * Loads the page and passes the same url to the analytics helper, so tracking sees exactly
     * what was loaded.
     */
    private void loadWebUrl() {
        String targetUrl = url;
        webView.loadUrl(targetUrl);
        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
    }

    /**
     * Drops the query before reporting. For example, "a/b?json=x" becomes "a/b", which keeps the
     * appended header out of the report. An empty url or one without "?" is passed through
     * unchanged.
     */
    private void reportWebError(String message, String code, String url, int status) {
        String callbackUrl = "";
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            callbackUrl = url;
        } else {
            callbackUrl = url.substring(0, url.indexOf("?"));
        }
        SensorLog.getInstance().webError(message, code, callbackUrl, status);
    }

    /**
     * Only the "sign" target logs a page view, tagged with the page source.
     */
    private void reportSignPage() {
        if (TextUtils.equals(targetPage, "sign")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("signSource", pageSource);
            NRLog.getInstance().logPageView("signPage", hashMap, null);
        }
    }

    /**
     * Opens an image-only chooser. The request code 36865 must match the case in onActivityResult,
     * or the pending callbacks are never answered.
     */
    private void launchFilePicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Choose"), 36865);
    }

    /**
     * context is cast to BaseActivity, so callers must pass one. The argument keys here must match
     * the ones initData and the WebManager setup read back.
     */
    public static void launch(Context context, String url, String targetPage, String sourcePage, MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("targetPage", targetPage);
        bundle.putString("pageSource", sourcePage);
        bundle.putSerializable("tracks", matchInfo);
        FragmentHelper.Companion.getInstance().addFragmentToHome((BaseActivity) context, new WebFragment(), bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int getVariableId() {
        return BR.webViewModel;
    }

    /**
     * The WebView is built in code from the attached activity and fills the container. It must
     * exist before initData, which hands it to WebManager.
     */
    @Override
    public void preInit() {
        webView = new LollipopFixedWebView(fragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.llWebContainer.addView(webView, layoutParams);
    }

    @Override
    public void initViewLayout() {
        // Observes with the fragment as lifecycle owner. The result of cancelAccountFlow arrives
        // here and is handled by handleCancelResult.
        viewModel.cancelSuccess.observe(this, cancelSuccess -> handleCancelResult(cancelSuccess));
    }

    @Override
    public void loadData() {
    }

    /**
     * Always returns false. In order, it goes back in web history if it can; on the sign page,
     * shows the praise dialog if a model is found under key 3; if detached, forwards the back
     * press to the current main activity; otherwise it finishes. Any throwable falls back to the
     * main activity's back press.
     */
    @Override
    public boolean isImmersionEnabled() {
        try {
            if (binding != null && webView.canGoBack()) {
                webView.goBack();
                return false;
            }
            if (!TextUtils.isEmpty(url) && url.contains(Global.getSignUrl())) {
                CommentPopModel praiseModel = PraiseDialogUtils.Companion.findPraiseModel(3);
                if (null != praiseModel) {
                    if (!CheckUtils.activityIsDestroy(fragmentActivity)) {
                        PraiseDialogUtils.Companion.showPraiseDialog((BaseActivity) fragmentActivity, "signPage", praiseModel);
                    }
                    return false;
                }
            }
            if (fragmentActivity == null) {
                if (MainActivity.currentMainActivity != null) {
                    MainActivity.currentMainActivity.onBackPressed();
                    return false;
                }
            }
            finish();
        } catch (Throwable throwable) {
            if (MainActivity.currentMainActivity != null) {
                MainActivity.currentMainActivity.onBackPressed();
            }
        }
        return false;
    }

    /**
     * Called from onDestroy. It destroys the WebManager's WebView when one was created and
     * releases the ad singleton.
     */
    public void releaseWebManager() {
        if (null != webManager) {
            webManager.destroyWebview();
        }
        AppLovinMob.getInstance().release();
    }

    public void hideTitleRightIcon() {
        binding.reViewed.hideRightIcon();
    }

    @Override
    public WebViewModel createViewModel() {
        return getFragmentViewModel(WebViewModel.class);
    }


    /**
     * Only binding is null-checked; webView is assumed to have been created in preInit.
     */
    public void pauseWebView() {
        if (binding != null) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (binding != null) {
            webView.onResume();
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    public void setCallbackStr(String callbackStr) {
        this.callbackStr = callbackStr;
    }

    /**
     * Shows the question icon in the title bar; the right-icon listener is attached in
     * initListener, and only for the sign target.
     */
    public void showQuestionIcon() {
        binding.reViewed.setRightIcon(R.drawable.ic_qusetion);
    }

    /**
     * Hides the loading view before the request. The outcome comes back through cancelSuccess and
     * is handled by handleCancelResult.
     */
    public void cancelAccountFlow() {
        hideLoadingView();
        viewModel.cancelAccount();
    }

    @Override
    public void initData() {
        // Applied before the arguments check, so the layout workaround is active even when no page
        // is loaded.
        AndroidBug5497Workaround.assistActivity(getActivity());

        // Without arguments, url stays null and nothing is set up or loaded.
        if (getArguments() == null) {
            return;
        }
        url = getArguments().getString("url");

        setupTitleBar();

        targetPage = getArguments().getString("targetPage");
        pageSource = getArguments().getString("pageSource");
        if (LogUtils.isDebuggable()) {
            LogUtils.d("url : " + url);
            LogUtils.d("targetPage : " + targetPage + ", pageSource : " + pageSource);
        }

        MatchInfo matchInfo = (MatchInfo) getArguments().getSerializable("tracks");
        // WebManager gets the same WebView, source and match info, and is initialised before the
        // clients are set and the page is loaded.
        webManager = new WebManager((BaseActivity) getActivity(), webView, pageSource, matchInfo);
        webManager.init();

        // Order matters: setupWebView rewrites url, and loadWebUrl then loads the rewritten value.
        setupWebView();

        loadWebUrl();
        reportSignPage();
    }

    @Override
    public void initListener() {
        binding.reViewed.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Posted to the WebView's queue, so the history check runs on the UI thread after
                // any pending WebView work.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only the sign page gets a right icon. Tapping it calls the page function
        // handleSignRuleCallback.
        if (TextUtils.equals(targetPage, "sign")) {
            binding.reViewed.setRightIconWithListener(R.drawable.ic_qusetion, new TitleCommonView.ClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    WebUtils.callWebByJs(getActivity(), webView, "handleSignRuleCallback");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Two event types deliver a result to the stored page callback and then clear it, even when it
     * was empty. One type closes subscription pages, and two others reload the sign page.
     */
    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("action : " + event.type + ", callbackStr : " + callbackStr);
        }
        switch (event.type) {
            case 10002:
                if (!TextUtils.isEmpty(callbackStr)) {
                    WebUtils.callWebByJs(getActivity(), webView, callbackStr);
                }
                callbackStr = "";
                break;
            case 10051:
                // This event's data must be an Integer. It is sent to the page callback as its
                // string form, so an errCode of 5 is passed as "5".
                int errCode = (int) event.getData();
                if (!TextUtils.isEmpty(callbackStr)) {
                    WebUtils.callWebByJs(getActivity(), webView, callbackStr, errCode + "");
                }
                callbackStr = "";
                break;

            case 10073:
                if (url.contains(Global.getSubsUrl()) || url.contains(Global.getSubsCoinsUrl())) {
                    finish();
                }
                break;
            case 10080:
            case 10072:
                if (url.contains(Global.getSignUrl()) && webView != null) {
                    // The reload is scheduled through the main scheduler, so it reaches the
                    // WebView on the UI thread whichever thread delivered the event.
                    NRSchedulers.main(new Runnable() {
                        @Override
                        public void run() {
                            reloadPage();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 36865:
                    if (fileCallback != null) {
                        Uri selectUri = null;
                        if (data == null) {
                            selectUri = null;
                        } else {
                            selectUri = data.getData();
                        }
                        fileCallback.onReceiveValue(selectUri);
                        fileCallback = null;
                    }
                    if (fileCallbackArray != null) {
                        Uri selectUri = null;
                        if (data == null) {
                            selectUri = null;
                        } else {
                            selectUri = data.getData();
                        }
                        fileCallbackArray.onReceiveValue(new Uri[]{selectUri});
                        fileCallbackArray = null;
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (fileCallbackArray != null) {
                fileCallbackArray.onReceiveValue(null);
                fileCallbackArray = null;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws.
        this.fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases the WebView and the ad singleton.
        releaseWebManager();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the fragment.
        pauseWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView together with the fragment.
        resumeWebView();
    }
}
