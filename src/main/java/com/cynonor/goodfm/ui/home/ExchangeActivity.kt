/*
 * Screen for entering a redeem code: it focuses the input, opens the keyboard shortly after start
 * and passes the code to ExchangeViewModel. The result arrives through exchangeSuccessLiveData,
 * which hides the loading dialog and shows a toast, and on success it closes the screen. A global
 * layout listener raises the content area with a bottom margin while the keyboard is visible. Taps
 * on close and confirm are logged as module events before the screen acts on them.
 */
package com.cynonor.goodfm.ui.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.ActivityExchangeBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.KeyboardUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.ExchangeViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ExchangeActivity : BaseActivity<ActivityExchangeBinding, ExchangeViewModel>() {

    override fun getLayoutId(): Int {
       return R.layout.activity_exchange;
    }

    override fun getBindingVariableId(): Int {
        return BR.exchangeViewModel
    }

    /**
     * Returns false only on API 26 exactly; every other version uses the base class result.
     */
    override fun isNotAndroidO(): Boolean {
        return if (Build.VERSION.SDK_INT== Build.VERSION_CODES.O) {
            false
        } else {
            super.isNotAndroidO()
        }
    }

    override fun initData() {
    }

    override fun createViewModel(): ExchangeViewModel {
return getActivityViewModel(ExchangeViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        TextViewUtils.setPopBoldStyle(binding.tvTitle)
        TextViewUtils.setPopMediumStyle(binding.tvDesc)
        // Focus comes first so that the keyboard call, run 200 ms later on the main thread, has a
        // focused field to attach to.
        binding.etExchangeCode.requestFocus()
        // 延迟弹出软键盘
        NRSchedulers.mainDelay(
            { KeyboardUtils.showKeyboard(binding.etExchangeCode) }, 200
        )
    }

    override fun setupListeners() {
        binding.ivClose.setOnClickListener { v: View ->
            // 监听兑换码界面离开的埋点
            NRLog.getInstance().logModuleEvent("dhm", "dhmdhqx", null, null)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tvOk.setOnClickListener { v: View ->
            if (binding.etExchangeCode.text.toString().length > 0) {
                // The loading dialog shown here is hidden in observeViewModel whatever the
                // outcome.
                showLoadingDialog()
                viewModel.redeemCode(binding.etExchangeCode.text.toString())
                KeyboardUtils.hideKeyboard(binding.etExchangeCode)
                // 用户点击确认兑换埋点
                val extraParam = HashMap<String, Any>()
                // The logged code is read again from the field, so it is the text as typed.
                extraParam["code"] = binding.etExchangeCode.text.toString()
                NRLog.getInstance().logModuleEvent("dhm", "dhmdhqr", null, extraParam)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        listenKeyboardVisibility()
    }

    override fun observeViewModel() {
// Each emitted value ends the loading state; on failure the screen stays open so the user can
// retry.
viewModel.exchangeSuccessLiveData.observe(this, Observer{ success: Boolean ->
        hideDialogSafely()
        if (success) {
            ToastAlone.showShort(getString(R.string.str_exchange_success))
            finish()
        } else {
                ToastAlone.showShort(getString(R.string.str_exchange_failed))
        }
    })
    }

    override fun onBusEvent(busEvent: BusEvent?) {
    }

    // 调整内容区域的底部外边距
    fun setContentBottomMargin(dp: Int) {
        val params =
            binding.clContent.layoutParams as ConstraintLayout.LayoutParams
        // Unchanged margin: no new layout pass, which would call the layout listener again.
        if (params.bottomMargin == DimensionPixelUtil.dip2px(applicationContext, dp)) return
        params.bottomMargin = DimensionPixelUtil.dip2px(applicationContext, dp)
        binding.clContent.setLayoutParams(params)
    }

    private fun listenKeyboardVisibility() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)!!
        // Fires on every layout pass of the content root: a visible keyboard gives a 160 dp margin
        // and a hidden one gives 0.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val isKeyboardVisible: Boolean = KeyboardUtils.isKeyboardShown(rootView)
            if (isKeyboardVisible) {
                setContentBottomMargin(160)
            } else {
                // 键盘隐藏，重置ConstraintLayout的marginBottom
                setContentBottomMargin(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.transparentBar().init()
        // With ADJUST_PAN the window is panned rather than resized when the keyboard shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    companion object {
        /**
         * Opens the screen with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, ExchangeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
