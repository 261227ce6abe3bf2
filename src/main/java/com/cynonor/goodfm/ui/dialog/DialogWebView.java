/*
 * Hosts a web page inside a cancelable dialog and reports when it is shown and what happens inside
 * it. A caller passes a URL to showWebUrl, which stores the tracking fields, adds the URL-encoded
 * common header and loads the page on the main thread while the dialog is still hidden.
 * showIfReady then shows the dialog once a URL is stored and the activity is alive. The isLoading
 * flag is shared by the loader, the page callbacks and resetWebView, so a load is skipped while
 * another is pending. WebManager sets up and tears down the WebView, and both event paths end in
 * reportDialogEvent.
 */
package com.cynonor.goodfm.ui.dialog;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.model.MatchInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.common.LollipopFixedWebView;
import com.cynonor.goodfm.web.WebManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DialogWebView extends BaseDialog {

    public BaseActivity activity;
    public WebView webView;
    /**
     * Set when a load is posted and cleared on page finish, on a load error and by resetWebView;
     * while it is true, the load that showWebUrl posts is skipped.
     */
    public boolean isLoading;
    public WebManager webManager;
    /**
     * Final URL with the header parameter added; showIfReady treats a non-empty value as ready to
     * show.
     */
    public String loadUrl;

    public String source;
    public String dialogId;
    public String position;
    public String eventKey;
    public String eventValue;
    /**
     * Filled from the title the page reports, and used as the reported page name unless altTitle
     * is set.
     */
    public String pageTitle = "";
    public String sourceId;
    public String altTitle;
    public String extra;
    public String linkId;
    public String extraInfo;

    public MatchInfo matchInfo;

    public DialogWebView(BaseActivity activity, String source, MatchInfo matchInfo, String module) {
        super(activity, R.style.dialog_normal);
        this.activity = activity;
        this.source = source;
        this.matchInfo = matchInfo;
        this.module = module;
        setContentView(R.layout.dialog_web_view);
    }

    @Override
    public void initView() {
        // Needs webView to exist already, since initData creates it; WebManager also receives this
        // dialog, source and matchInfo.
        webManager = new WebManager(activity, webView, this, source, matchInfo);
        webManager.init();

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setHapticFeedbackEnabled(false);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                pageTitle = title;
            }


        });
        // Only onPageFinished and onReceivedError change state here; the other overrides keep the
        // default behaviour.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isLoading = false;
                if (TextUtils.isEmpty(url) || url.contains("about:blank")) {
                    return;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error tears the WebView down through resetWebView, which also clears
                // isLoading.
                resetWebView();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Returning true consumes each long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void initData() {
        FrameLayout flWebContainer = findViewById(R.id.flWebContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built in code and added to the layout's container at full size, and
        // tapping outside or pressing back closes the dialog.
        webView = new LollipopFixedWebView(context);
        flWebContainer.addView(webView, params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hiding the dialog also destroys the WebView through WebManager.
        resetWebView();
    }

    @Override
    public void reportEvent(String eventKey, String eventValue) {
        // In-page events report with part "2"; the showing itself reports with part "1" in
        // showIfReady.
        reportDialogEvent(eventKey, eventValue, "2");
    }

    @Override
    public void reportPageEvent(String eventKey, String eventValue) {
        // These are only stored here; showIfReady passes them to reportDialogEvent when the dialog
        // appears.
        this.eventKey = eventKey;
        this.eventValue = eventValue;
    }

    public boolean isNotShowing() {
        return !isShowing();
    }

    public final void resetWebView() {
        isLoading = false;
        if (webManager != null) {
            webManager.destroyWebview();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void releaseWebView() {
        if (webManager != null) {
            webManager.destroyWebview();
        }
    }

    /**
     * Example: with module empty and position "POPUP_LIBRARY" the result is "sc"; an empty or
     * unlisted position gives "sj", and any non-empty module is returned as it is.
     */
    public final String getOriginTag() {
        //如果优先参数module有值，直接存module的值
        if (!TextUtils.isEmpty(module)) {
            return module;
        }

        //其次根据position来取对应的origin字段
        if (TextUtils.isEmpty(position)) {
            return "sj";
        } else {
            switch (position) {
                case "POPUP_BOOKS":
                default:
                    return "sj";
                case "POPUP_LIBRARY":
                    return "sc";
                case "POPUP_MEMBER_BOOKS":
                    return "hysc";
            }
        }
    }


    public void showWebUrl(String url, String dialogId, String sourceId, String position, String altTitle, String extra, String linkId, String extraInfo) {
        // An empty URL returns before any field is set, so loadUrl keeps its previous value.
        if (TextUtils.isEmpty(url)) return;

        this.dialogId = dialogId;
        this.linkId = linkId;
        this.position = position;
        this.sourceId = sourceId;
        this.altTitle = altTitle;
        this.extra = extra;
        this.extraInfo = extraInfo;

        String header = Global.getCommonHeader();

        try {
            // The platform always supports UTF-8, so the catch is not expected to run; if it did,
            // the header would stay unencoded.
            header = URLEncoder.encode(header, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        LogUtils.d("position : " + position + ", url : " + url);
        // The encoded header goes to StringUtil.putUrlValue under the key "json", and the result
        // is the URL that gets loaded.
        final String activityUrl = StringUtil.putUrlValue(url, "json", header);

        LogUtils.e("activityUrl=" + activityUrl);

        loadUrl = activityUrl;

        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                // The load runs only while the dialog is hidden and no load is pending, so the
                // page is fetched before showIfReady displays it.
                if (isLoading || !isNotShowing()) {
                    return;
                }
                isLoading = true;
                WebView webView = DialogWebView.this.webView;
                String url = loadUrl;
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }
        });
    }

    public final void reportDialogEvent(String eventKey, String eventValue, String eventPart) {
        // Example: a non-empty altTitle replaces the page title, and a non-empty eventKey replaces
        // linkId as the bid; when both are empty, the page title and linkId are used.
        String pageName = pageTitle;
        String bid = linkId;
        if (!TextUtils.isEmpty(altTitle)) {
            pageName = altTitle;
        }

        if (!TextUtils.isEmpty(eventKey)) {
            bid = eventKey;
        }

        LogUtils.d("origin : " + getOriginTag());
        LogUtils.d("position : " + position);
        LogUtils.d("pageSource : " + source);
        // The same origin, part, ids, page name and date go to both the in-house log and the
        // Sensors log; the Sensors log also gets the event value and the trigger date.
        NRLog.getInstance().logItemClick(getOriginTag(), eventPart, "dialog",
                "dialog", "0", "h5tc",
                "H5Dialog", "0", bid,
                pageName, "0", sourceId,
                TimeUtils.getFormatDate(), extra, eventKey, "");

        SensorLog.getInstance().actToastOperation(eventKey, eventValue, extra, getOriginTag(),
                eventPart, "dialog", "dialog", "0", "h5tc", "H5Dialog",
                "0", bid, pageName, "0", sourceId, TimeUtils.getFormatDate(),
                TimeUtils.getTriggerDate());
    }

    public void showIfReady() {
        // Showing needs a live activity, a hidden dialog and a URL stored by showWebUrl; without
        // all three, nothing is shown or recorded.
        if (CheckUtils.activityIsDestroy(activity) || !isNotShowing() || TextUtils.isEmpty(loadUrl)) {
            return;
        }
        show();
        reportDialogEvent(eventKey, eventValue, "1");
        // The dialog id and the current time are saved to SpData only after the dialog is shown.
        SpData.setDialogIds(dialogId);
        SpData.setLeastDialogTime(System.currentTimeMillis());
    }
}
