/*
 * Shows a centered help dialog with a title and a description, closed by tapping either the root
 * layout or the close icon. initData binds the views and, on devices that are not phones, resizes
 * the help container by orientation, and initListener then attaches close handlers only to the
 * views that were found. The title and description setters ignore null and do nothing until
 * initData has bound the views.
 */
package com.cynonor.goodfm.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DialogCommonHelp(context: Context, module: String) : BaseDialog(context, module) {
    private var rootLayout: RelativeLayout? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var closeView: ImageView? = null

    override fun initView() {}
    override fun initData() {
        rootLayout = findViewById(R.id.rlRoot)
        titleView = findViewById(R.id.tvTitle)
        descView = findViewById(R.id.tvDesc)
        closeView = findViewById(R.id.ivClose)
        TextViewUtils.setPopSemiBoldStyle(titleView)

        val lp = findViewById<View>(R.id.view_help_container)!!
            .layoutParams as ViewGroup.MarginLayoutParams
        // Phones keep the layout's own size; other devices get two thirds of the screen width, and
        // context is then cast to BaseActivity, so such a context is needed there.
        if (context != null && !DeviceUtils.isPhone(context)) {
            lp.width = DeviceUtils.getWidthReturnInt() * 2 / 3
            // Landscape uses a height of 300 dp and a top margin of 60 dp, portrait 390 dp and 92
            // dp.
            if (DeviceUtils.isLandScreen(context as BaseActivity<*, *>)) {
                lp.height = DimensionPixelUtil.dip2px(Global.getApplication(), 300)
                lp.topMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 60)
            } else {
                lp.height = DimensionPixelUtil.dip2px(Global.getApplication(), 390)
                lp.topMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 92)
            }
        }
    }

    override fun initListener() {
        if (rootLayout != null) {
            // Each close tap dismisses the dialog first and then reports the click to the Sensors
            // analytics helper.
            rootLayout!!.setOnClickListener { v ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        if (closeView != null) {
            closeView!!.setOnClickListener { v ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        val window = window
        if (window != null) {
            // The window is centered and stretched to the display width, and the new attributes
            // are written back so they take effect.
            window.setGravity(Gravity.CENTER)
            val params = window.attributes
            params.width = window.windowManager.defaultDisplay.width
            window.attributes = params
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_help)
    }

    fun setDesc(desc: String?) {
        if (desc != null) {
            descView?.text = desc
        }
    }

    fun getDesc(): String? {
        // Returns null until initData has found the description view.
        return if (descView != null) {
            descView!!.text?.toString()
        } else null
    }

    fun setTitle(desc: String?) {
        if (desc != null) {
            titleView?.text = desc
        }
    }

    fun getTitle(): String? {
        return if (titleView != null) {
            titleView!!.text?.toString()
        } else null
    }
}
