/*
 * Shows the rewards web page in a WebView inside a data-bound fragment and turns load failures
 * into a retryable error view. initData builds the page URL, fitting the WebView with chrome and
 * page clients, loads the page and, when there is network, starts a countdown that bounds the load
 * time. The fields loadError, errorShown, countdownJob and errorJob link the callbacks: a page
 * start clears loadError, a load error or the countdown ending sets it, and onPageFinished reads
 * it to show either the page or the error view. Bus events run a stored JavaScript callback in the
 * page, rebuild and reload the URL, or reload the page. hostActivity must be set in onAttach
 * before initData runs.
 */
package com.cynonor.goodfm.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.FragmentHomeRewardsBinding
import com.cynonor.goodfm.log.SensorLog
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.ui.dialog.DialogCommonTwo
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.NetworkUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.WebUtils
import com.cynonor.goodfm.viewmodels.HomeRewardsViewModel
import com.cynonor.goodfm.web.WebManager
import com.cynonor.shorts.helper.GSErrorHelper
import com.cynonor.shorts.utils.countDownCoroutine
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class HomeRewardsFragment : BaseFragment<FragmentHomeRewardsBinding, HomeRewardsViewModel>() {

    /**
     * Assigned in onAttach by casting the context, so attaching to an activity that is not a
     * BaseActivity throws ClassCastException.
     */
    private lateinit var hostActivity: BaseActivity<*, *>
    /**
     * Empty until buildUrl runs; the first load, each retry and event 90009 all load this value.
     */
    private var url : String = ""
    private lateinit var webManager: WebManager
    private var webView: WebView? = null


    /**
     * Name of a page JavaScript function set through setCallbackStr; bus events call it only when
     * it is non-empty.
     */
    private var callbackStr : String? = null

    /**
     * Reset at each page start, set by onReceivedError or the countdown ending, and read in
     * onPageFinished.
     */
    private var loadError = false
    /**
     * Non-null while a countdown runs; createCountdownTimer starts one only when this is null, so
     * every cancel also nulls it.
     */
    private var countdownJob: Job? = null
    /**
     * True once the error view is shown; it makes resumeWeb retry and stops showNetError from
     * starting a second retry countdown.
     */
    private var errorShown = false
    private val countdownTime = 15
    private var errorJob: Job? = null

    override fun getVariableId(): Int {
        return BR.homeRewardsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_rewards
    }

    override fun initViewLayout() {

    }

    override fun createViewModel(): HomeRewardsViewModel {
        return getFragmentViewModel(HomeRewardsViewModel::class.java)
    }

    override fun initData() {

        webManager = WebManager(hostActivity, binding.commonWeb, "rewards", null)
        webManager.init()
        // Must run before loading because url starts empty.
        buildUrl()
        initWeb()
        // webView stays null until initWeb assigns it, so initWeb must run first; the same URL is
        // also passed to the analytics helper.
        webView?.let {
            it.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(it, url)
        }
        initExtra()

        binding.statusView.setClickSetListener {
            clickErrorRetry()
        }

        binding.statusView.setNetErrorClickListener {
            clickErrorRetry()
        }

        // With no network the error view appears at once and no countdown starts.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            showNetError()
        } else {
            createCountdownTimer()
        }

    }

    private fun initWeb() {
        webView = binding.commonWeb
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        webView?.setOnLongClickListener { v ->
            v.isHapticFeedbackEnabled = false
            true
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {

                consoleMessage?.message()?.let {
                    // Matching is case-sensitive; any message containing "Error" is reported as
                    // type "4" with code -999 and the page URL.
                    if (it.contains("SyntaxError")
                            || it.contains("ReferenceError")
                            || it.contains("RangeError")
                            || it.contains("TypeError")
                            || it.contains("URIError")
                            || it.contains("EvalError")
                            || it.contains("Error")
                    ) {
                        reportWebError(it, "4", url, -999)
                    }
                }

                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                // Progress of 98 or more counts as done; at 97 the bar stays visible showing 97
                // with the loading animation playing.
                if (newProgress >= 98) {
                    binding.progressBar.visibility = View.GONE
                    hideLoading()
                } else {
                    if (binding.progressBar.visibility != View.VISIBLE) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    showLoading()
                    binding.progressBar.progress = newProgress
                }
                super.onProgressChanged(webView, newProgress)
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.d("onPageStarted")
                // Cleared at each start so a failure from an earlier attempt does not mark this
                // load as failed.
                loadError = false
            }

            override fun shouldInterceptRequest(
                    view: WebView?, url: String,
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            override fun onReceivedError(
                    view: WebView?, errorCode: Int,
                    description: String, failingUrl: String
            ) {
                LogUtils.d("onReceivedError_" + description + " url:" + failingUrl)
                // Loading stops and the flag is set so that onPageFinished shows the error view
                // instead of the page.
                view?.stopLoading()
                loadError = true
                reportWebError(description, "3", failingUrl, errorCode)
            }

            override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?,
                    error: SslError?
            ) {
                LogUtils.d("onReceivedSslError")
                // Leaves the SSL error to the default WebViewClient handling, which cancels the
                // request.
                super.onReceivedSslError(view, handler, error)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                LogUtils.d("doUpdateVisitedHistory")
            }

            override fun onPageFinished(view: WebView?, url: String) {
                LogUtils.d("onPageFinished")
                super.onPageFinished(view, url)
                // Skips touching views once the activity is destroyed.
                if (CheckUtils.activityIsDestroy(activity)) {
                    return
                }
                binding.progressBar.visibility = View.GONE
                hideLoading()
                // On success the status view is hidden, errorShown is cleared and the error retry
                // countdown is cancelled.
                if (loadError) {
                    showNetError()
                } else {
                    binding.statusView.hideView()
                    errorShown = false
                    errorJob?.cancel()
                }
                // The load countdown is cancelled and nulled on either outcome, so the next
                // createCountdownTimer can start a new one.
                countdownJob?.cancel()
                countdownJob = null
            }

            override fun shouldOverrideUrlLoading(view: WebView?, webUrl: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * Drops the query before logging; "page.html?json=abc" becomes "page.html", while an empty URL
     * or one without "?" passes unchanged.
     */
    private fun reportWebError(description: String, type: String, failingUrl: String, errorCode: Int){
        var url = failingUrl
        if(!TextUtils.isEmpty(url) && url.contains("?")){
            url = url.substring(0, url.indexOf("?"))
        }
        SensorLog.getInstance()
                .webError(description, type, url, errorCode)
    }

    private fun initExtra() {

    }

    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.loadingView.playAnimation()
    }

    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
        binding.loadingView.cancelAnimation()
    }

    /**
     * resumeWeb passes true, which keeps errorShown set, so a failure while the error view is up
     * starts no new retry countdown; status view clicks clear it.
     */
    fun clickErrorRetry(isClickSet : Boolean = false){
        createCountdownTimer()
        showLoading()
        // Undoes the INVISIBLE state set by showNetError.
        webView?.visibility =View.VISIBLE
        webView?.let {
            it.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(it, url)
        }
        if(!isClickSet){
            errorShown = false
        }

    }

    fun clickRewards(){
        if (LogUtils.isDebuggable()) {
            LogUtils.d("clickRewards")
        }

          webView?.let {
              // Runs the page function "handleFirstRequestDataCallback" through WebUtils.
              WebUtils.callWebByJs(activity, it, "handleFirstRequestDataCallback")
          }
    }

    // Treats the page as failed and stops loading if it has not finished before the countdown ends.
    fun createCountdownTimer() {
        // The null check keeps countdowns from overlapping; when one ends, stopping the load with
        // loadError set makes onPageFinished treat the load as failed.
        if (countdownJob == null) {
            countdownJob = countDownCoroutine(
                    duration = countdownTime,
                    scope = MainScope(),
                    onEnd = {
                        loadError = true
                        getWebView()?.stopLoading()
                    }
            )
        }
    }

    fun getWebView(): WebView? {
        return webView
    }

    fun buildUrl() {
        // The common header is URL-encoded as UTF-8 and set as the "json" value of the sign URL;
        // if encoding throws, the raw header is used.
        var header = Global.getCommonHeader()
        try {
            header = URLEncoder.encode(header, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        url = StringUtil.putUrlValue(Global.getSignUrl(), "json", header)
        LogUtils.d("url : $url")
    }

    fun pauseWeb() {
        webView?.onPause()
    }

    fun resumeWeb() {
        webView?.onResume()
        // Retries on return only while the error view is shown.
        if (errorShown) {
           clickErrorRetry(true)
        }
    }

    override fun loadData() {

    }

    override fun initListener() {

    }

    public fun showNetError() {
        // Does nothing once the host activity is destroyed.
        if (CheckUtils.activityIsDestroy(hostActivity)) {
            return
        }
        webView?.visibility = View.INVISIBLE
        binding.statusView.showNetError(
                resources
                        .getString(R.string.str_net_err), resources.getString(R.string.str_try_again)
        )
        // The retry countdown starts only on the first failure, after the view is tagged with the
        // fragment name; errorJob is kept so a later successful load can cancel it.
        if (!errorShown) {
            binding.statusView.tag = getFragmentName()
            errorJob = GSErrorHelper.startRetryCountdown(binding.statusView)
        }
        errorShown = true
    }

    override fun onBusEvent(event: BusEvent?) {
        if (LogUtils.isDebuggable()) {
            LogUtils.d("dealWithAction isVisible : $isVisible, callbackStr : $callbackStr, action : ${event!!.type}")
        }
        // Types not listed here are ignored.
        when (event!!.type) {
            10002 -> {
                if (!TextUtils.isEmpty(callbackStr)) WebUtils.callWebByJs(hostActivity, webView, callbackStr.toString())
            }

            10051 -> {
                // A null balance reaches the page as the string "null", since toString on a null
                // Int? yields that.
                val balance = event.data as Int?
                if (!TextUtils.isEmpty(callbackStr)) WebUtils.callWebByJs(hostActivity, webView, callbackStr.toString(), balance.toString(), SpData.getCurrencyCode())
                // Cleared so the callback runs once per setCallbackStr.
                callbackStr = ""
            }

            10072 -> {
                if (!TextUtils.isEmpty(callbackStr)) WebUtils.callWebByJs(hostActivity, webView, callbackStr.toString())
            }

            90009 -> {
                // Rebuilds the URL so a changed common header is used, then loads it on the main
                // thread and makes the WebView visible again.
                buildUrl()
                NRSchedulers.main {
                    webView?.visibility = View.VISIBLE
                    webView?.let {
                        it.loadUrl(url)
                        SensorsDataAutoTrackHelper.loadUrl2(it, url)
                    }
                }
            }
            10080 -> {
                LogUtils.d("reload.")
                NRSchedulers.main {
                    // Reloads the current page without rebuilding url.
                    webView?.reload()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostActivity = context as BaseActivity<*, *>
    }

    override fun onDestroy() {
        // Cancelled so the countdown cannot stop loading or set loadError after the fragment is
        // destroyed.
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("onPause")
        // Pause and resume are forwarded to the WebView so it follows the fragment lifecycle.
        pauseWeb()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume")
        resumeWeb()
    }

    public fun setCallbackStr(callbackStr : String){
        this.callbackStr = callbackStr
    }

}
