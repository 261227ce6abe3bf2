/*
 * Shows a centered, content-sized dialog with a single reset action, which notifies the optional
 * listener and then dismisses.
 */
package com.cynonor.goodfm.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseDialog

class DialogSleepMode protected constructor() : BaseDialog(null) {

    private lateinit var mTvReset: TextView
    private var listener: DialogSleepModeListener? = null

    override fun initView() {

    }

    override fun initData() {
        // The !! throws if the layout lacks this view. Because the property is lateinit, initData
        // must run before initListener, or reading mTvReset throws.
        mTvReset = findViewById<TextView>(R.id.tv_reset)!!
    }

    override fun initListener() {
        mTvReset.setOnClickListener {
            listener?.reset()
            dismiss()
        }
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        val window = window
        // Cancelable flags are not set here, so they stay as BaseDialog leaves them.
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sleep_mode)
    }

    interface DialogSleepModeListener {
        fun reset()
    }
}
