/*
 * Hosts a web page inside this fragment's WebView. initData reads "url" and "layerId" from the
 * arguments, sets up a WebManager on the bound WebView, and then calls configureWeb. configureWeb
 * adds the URL-encoded common header to the url as the "json" value and installs the page clients.
 * loadData shows the loading state and loads that rewritten url, and onPageFinished hides the
 * loading state again. So initData has to run before loadData. The lifecycle overrides switch the
 * WebView's layer type on pause and resume, and ask the WebManager to destroy the WebView on
 * destroy.
 */
package com.cynonor.goodfm.ui.home.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentStoreWebBinding;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.viewmodels.WebViewModel;
import com.cynonor.goodfm.web.WebManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StoreWebFragment extends BaseFragment<FragmentStoreWebBinding, WebViewModel> {
    public WebManager webManager;
    /**
     * Filled from the "url" argument in initData, then replaced in configureWeb by the version
     * that carries the "json" header value; loadPage loads whatever this holds at that point.
     */
    public String url;
    public String layerId;

    /**
     * Must run after the url argument is read. The clients set here replace any Chrome or view
     * client that webManager.init() may have installed on the same WebView, because
     * setWebChromeClient and setWebViewClient keep only the last client given.
     */
    private void configureWeb() {

        String jsonHeader = Global.getCommonHeader();
        try {
            // UTF-8 support is required on every Java platform, so the catch is not expected to
            // run; if it did, the unencoded header would be passed on below.
            jsonHeader = URLEncoder.encode(jsonHeader, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = StringUtil.putUrlValue(url, "json", jsonHeader);

        binding.commonWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Most callbacks here only log and defer to the default WebViewClient behaviour; the ones
        // that act are onPageFinished, onReceivedError and shouldOverrideUrlLoading.
        binding.commonWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                LogUtils.d("doUpdateVisitedHistory");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished");
                super.onPageFinished(view, url);
                // The only place the loading state started in loadData is hidden.
                binding.statusView.hideView();
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.d("onReceivedError");
                // Stops the current load; the status view is not touched here.
                view.stopLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.d("onReceivedSslError");
                // The default WebViewClient handling of an SSL error cancels the load.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LogUtils.d("shouldInterceptRequest");
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The fragment's own url field is what gets passed to the default handling here,
                // not the url parameter of this callback.
                return super.shouldOverrideUrlLoading(view, StoreWebFragment.this.url);
            }
        });
    }

    private void loadPage() {
        WebView wv = binding.commonWeb;
        // Loads the url as rewritten by configureWeb; the same WebView and url are then handed to
        // the analytics helper.
        wv.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(wv, url);
    }

    @Override
    public int getVariableId() {
        return BR.webViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_web;
    }

    @Override
    public boolean needsSkinBackground() {
        return false;
    }

    @Override
    public WebViewModel createViewModel() {
        return getFragmentViewModel(WebViewModel.class);
    }

    public void updateLayerState(int layerId, boolean toMusic, boolean isRefresh) {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
            layerId = getArguments().getString("layerId");
        }
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        // The empty string and null are passed on to WebManager as given.
        webManager = new WebManager((BaseActivity) getActivity(), binding.commonWeb, "", null);
        webManager.init();

        // Called after webManager.init() so that the clients set in configureWeb are the ones in
        // place when loadPage runs.
        configureWeb();
    }

    @Override
    public void initViewLayout() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The loading state stays visible until onPageFinished calls hideView.
        binding.statusView.showLoading();
        loadPage();
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webManager is still null if initData never ran, hence the check.
        if (webManager != null) {
            webManager.destroyWebview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("onPause");
        // While paused, the WebView is switched to a software layer; onResume switches it back to
        // a hardware layer.
        binding.commonWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume");
        binding.commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        updateLayerState(3, false, true);
    }
}
