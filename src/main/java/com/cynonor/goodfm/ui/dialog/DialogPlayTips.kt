/*
 * Shows a top-aligned play tip with the book name, plus a close button whose label counts down
 * before the dialog closes itself after five seconds. setPlayInfo stores the text and logs a
 * display event. Because initData writes the same text, calling setPlayInfo before the views exist
 * still shows the text later. The countdown starts in initListener and ends either through the
 * close button or on finish; both paths drop the timer reference. The back key and outside touches
 * are disabled, so they do not close it.
 */
package com.cynonor.goodfm.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.log.SensorLog
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils

class DialogPlayTips constructor(context: Context, module: String) :
    BaseDialog(context, module, R.style.dialog_normal) {

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var closeView: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept so initData can render text supplied before the views exist; empty until setPlayInfo is
     * called.
     */
    private var bookName = ""
    private var playTips = ""

    override fun initView() {


    }

    override fun initData() {
        titleView = findViewById(R.id.tvTip)
        descView = findViewById(R.id.tvDesc)
        closeView = findViewById(R.id.tvClose)
        TextViewUtils.setPopBoldStyle(titleView)
        TextViewUtils.setPopRegularStyle(descView)
        TextViewUtils.setPopMediumStyle(closeView)
        descView?.text = playTips + " \nBook Name: " + bookName
    }

    override fun initListener() {
        closeView?.setOnClickListener {
            cancelCountDownTime()
            dismiss()
        }
        startCountDownTime(5000)
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        val window = window
        if (window != null) {
            window.setGravity(Gravity.TOP)
            window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // Each cast here requires a BaseActivity context; any other context throws
            // ClassCastException.
            if ((context as BaseActivity<*, *>).isPhone) {
                window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            } else {
                // On larger screens use only part of the width: half in landscape, two thirds otherwise
                if ((context as BaseActivity<*, *>).screenWidth > 0) {
                    // Example: with screenWidth 1200, a device whose width exceeds its height gets
                    // 600, otherwise 800.
                    if (DeviceUtils.getWidthReturnInt() >
                        DeviceUtils.getHeightReturnInt()
                    ) {
                        window.attributes.width = (context as BaseActivity<*, *>).screenWidth / 2
                    } else {
                        window.attributes.width = (context as BaseActivity<*, *>).screenWidth *
                                2 / 3
                    }
                } else {
                    // If screenWidth is zero or negative, the width falls back to full width.
                    window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                }

            }


        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun cancelCountDownTime() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_play_tips)
    }

    /**
     * Shows whole seconds, because millis is integer-divided by 1000, so 4999 becomes 4.
     */
    fun updateCloseText(millis: Long) {
        closeView?.text = String.format(
            StringUtil.getStrWithResId((R.string.str_close_with_count_num)), millis / 1000
        )
    }

    fun setPlayInfo(bookName: String, playTips: String) {
        this.bookName = bookName
        this.playTips = playTips
        descView?.text = playTips + " \nBook Name: " + bookName
        // Logs on every call, including repeated calls and calls made while the dialog is not
        // showing.
        SensorLog.getInstance().logDialogPlayTip("tczs", playTips, this::class.java.simpleName)
    }

    private fun startCountDownTime(durationTime: Long) {
        // Ticks once per second across the given duration.
        countDownTimer = object : CountDownTimer(durationTime, 1000) {
            override fun onFinish() {
                // Clearing the reference makes any later cancelCountDownTime call a no-op.
                cancelCountDownTime()
                // Passing 1000 leaves the label reading 1 as the dialog closes.
                updateCloseText(1000)
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds one second so the label rounds up: with 4800 ms left it shows 5 rather than
                // 4.
                updateCloseText(millisUntilFinished + 1000)
            }

        }.start()
    }
}
