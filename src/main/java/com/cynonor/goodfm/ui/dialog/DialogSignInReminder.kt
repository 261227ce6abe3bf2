/*
 * Prompts the user to sign in through a sign-in button, with a close icon beside it. Each show
 * call logs an item-click event with action "1". When a listener is present, the sign-in button
 * logs action "2" and a click event, calls onSignIn, and then dismisses. The close icon logs its
 * own click event and dismisses. Click events carry signAward as a string parameter. When hosted
 * by MainActivity in landscape, the close icon gets a 20dp top margin.
 */
package com.cynonor.goodfm.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.ui.home.MainActivity
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import java.util.HashMap

open class DialogSignInReminder protected constructor() :
    BaseDialog(null) {
    private var closeView: ImageView? = null
    private var signInButton: TextView? = null
    private var signInReminderView: TextView? = null

    private var listener: DialogSignInListener? = null

    /**
     * Sent as a string with each click event.
     */
    private var signAward = 0

    override fun initView() {

    }

    override fun initData() {
        closeView = findViewById(R.id.ivClose)
        signInButton = findViewById(R.id.tvGet)
        signInReminderView = findViewById(R.id.tvSignInReminder)
        TextViewUtils.setPopBoldStyle(signInButton)
        TextViewUtils.setPopMediumStyle(signInReminderView)

        // The margin change applies only when the context is MainActivity, the screen is
        // landscape, and the icon's layout params are ConstraintLayout params.
        if (context is MainActivity) {
            if (DeviceUtils.isLandScreen(context as MainActivity))
                closeView?.layoutParams?.run {
                    if (this is ConstraintLayout.LayoutParams) {
                        topMargin = DimensionPixelUtil.dip2px(context, 20)
                    }
                }

        }
    }

    override fun initListener() {
        closeView?.setOnClickListener {
            logClick("qdtxgb")
            dismiss()
        }

        signInButton?.setOnClickListener {
            // Without a listener, neither event is logged and the button only dismisses.
            if (listener != null) {
                logSignInAction("2")
                logClick("qdtxqd")
                listener!!.onSignIn()
            }
            dismiss()
        }
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The back key and outside touches also close the dialog, but without the click event that
        // the close icon logs.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sign_in_reminder)
    }


    /**
     * Builds a fresh map for each event, holding only signAward.
     */
    private fun logClick(name: String) {
        val param: HashMap<String, Any> = HashMap()
        param["signAward"] = signAward.toString()
        NRLog.getInstance().logEvent2(name, param)
    }

    /**
     * All fields are fixed for the sign-in popup except module, action and the current formatted
     * date.
     */
    fun logSignInAction(action: String) {
        NRLog.getInstance()
            .logItemClick(
                module,
                action,
                "qdtc",
                "qdtc",
                "0",
                "qd",
                "Sign",
                "0",
                "qd",
                "Sign",
                "0",
                "SIGN_TASK",
                TimeUtils.getFormatDate(),
                "",
                "",
                ""
            )
    }

    /**
     * The event is logged after super.show(), so it is recorded once per show call.
     */
    override fun show() {
        super.show()
        logSignInAction("1")
    }

    interface DialogSignInListener {
        fun onSignIn()
    }
}
