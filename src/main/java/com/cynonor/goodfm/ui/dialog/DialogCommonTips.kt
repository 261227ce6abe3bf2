/*
 * Shows a centered tip dialog with one message and one button. The layout is inflated in onCreate,
 * the two text views are looked up in initData, and the click handler is attached in initListener.
 * Until initData has found the views, setContent writes to null references and does nothing.
 * Pressing the button notifies the optional listener and then dismisses the dialog. The window
 * width adapts to the screen: full width below 600dp, a fixed 400dp otherwise.
 */
package com.cynonor.goodfm.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils

open class DialogCommonTips constructor(
    context: Context, module: String,
    private val cancelable: Boolean
) : BaseDialog(context, module) {

    /**
     * Optional; set through setListener and read only when the button is clicked.
     */
    private var listener: DialogCommonTipsListener? = null
    private var tipsView: TextView? = null
    private var buttonView: TextView? = null
    override fun initView() {

    }

    override fun initData() {
        tipsView = findViewById(R.id.tvTips)
        buttonView = findViewById(R.id.tvBtn)
        TextViewUtils.setPopBoldStyle(buttonView)
        TextViewUtils.setPopMediumStyle(tipsView)
    }

    override fun initListener() {
        // The listener runs before dismissal; with no listener set, the button only dismisses.
        buttonView?.setOnClickListener {
            listener?.onClick()
            dismiss()
        }
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            // Example: a 360dp-wide phone gets MATCH_PARENT, while an 800dp-wide tablet gets 400dp
            // converted to pixels.
            if (DeviceUtils.getScreenWidthDP(window.context) < 600) {
                window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            } else {
                window.attributes.width = DimensionPixelUtil.dip2px(window.context, 400)
            }
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // Cancelability comes from the constructor flag and is applied together with the window
        // sizing.
        setCancelable(cancelable)
    }

    fun setContent(textButton: String, tips: String) {
        buttonView?.text = textButton
        tipsView?.text = tips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_tips)
    }


    interface DialogCommonTipsListener {
        fun onClick()
    }

    fun setListener(listener: DialogCommonTipsListener) {
        this.listener = listener
    }
}
