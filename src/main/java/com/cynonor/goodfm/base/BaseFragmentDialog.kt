/*
 * Dialog base class whose subclass builds its content by calling inflateView with a layout id;
 * that runs initViews, initWidgets, initData and initListener in that order. inflateView must run
 * before onCreateView, which returns the inflated root and throws if mRootView was never set.
 * onCreate applies the dialog style, and onCreateView then adjusts the window's gravity, fill,
 * animation and padding from the stored flags. Lifecycle overrides pass visibility and
 * pause/resume changes to the analytics tracker, and show logs a page event for each dialog except
 * LoadingDialog.
 */
package com.cynonor.goodfm.base

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cynonor.goodfm.R
import com.cynonor.goodfm.log.NRLog
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

abstract class BaseFragmentDialog : DialogFragment() {

    private var matchWidth = false
    private var matchHeight = false
    private var alignTop = false
    private var alignBottom = false
    private var cancelOnTouchOutside = false
    private var module: String = ""
    private lateinit var mRootView: View
    private var animationStyle = 0
    private var pageName: String = ""

    val rootView: View
        get() = mRootView

    /**
     * 初始化布局
     */
    fun inflateView(inflater: LayoutInflater, layoutId: Int) {
        // Any id that is zero or negative is rejected.
        if (layoutId <= 0) {
            throw RuntimeException("the layoutId must be not null")
        }
        // Inflated without a parent; the view is handed to the dialog as its content by
        // onCreateView.
        mRootView = inflater.inflate(layoutId, null)
        initViews()
        initWidgets()
        initData()
        initListener()
    }

    abstract fun initViews()

    abstract fun initWidgets()

    abstract fun initData()

    abstract fun initListener()

    fun setAlignBottom(alignBottom: Boolean) {
        this.alignBottom = alignBottom
    }

    fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
    }

    /**
     * 设置Dialog样式
     */
    open fun setDialogStyle() {
        // Subclasses may override this to use another style; it runs in onCreate, before any view
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.dialog_normal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyle()
    }

    fun setMatchWidth(value: Boolean) {
        matchWidth = value
    }

    fun setModule(module: String) {
        this.module = module
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        dialog?.window?.let { window ->
            val params = window.attributes
            if (alignBottom) {
                // Gravity is assigned rather than combined, so any earlier gravity in the window
                // attributes is replaced.
                params.gravity = Gravity.BOTTOM
            }
            if (alignTop) {
                params.gravity = Gravity.TOP
            }
            if (matchWidth) {
                // A minimum width far larger than any screen, together with FILL_HORIZONTAL, makes
                // the dialog span the full window width.
                mRootView.minimumWidth = 100000
                params.gravity = params.gravity or Gravity.FILL_HORIZONTAL
            }
            if (matchHeight) {
                mRootView.minimumHeight = 100000
                params.gravity = params.gravity or Gravity.FILL_VERTICAL
            }
            if (animationStyle != 0) {
                params.windowAnimations = animationStyle
            }
            // Removes the decor view's default padding so the content can reach the window edges.
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = params
        }
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return mRootView
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from showing or from logging is caught and ignored, so the caller gets no
        // error and the dialog may stay hidden.
        try {
            super.show(manager, tag)
            if (TextUtils.isEmpty(pageName)) {
                // With no page name, the subclass's simple class name is used as the logged page.
                pageName = javaClass.simpleName
            }
            if (!TextUtils.equals("LoadingDialog", pageName)) {
                val map = HashMap<String, Any>()
                map["page"] = pageName
                map["module"] = module
                // Logs event "tczs" with the page name and the module set through setModule, which
                // is empty by default.
                NRLog.getInstance().logEvent2("tczs", map)
            }
        } catch (e: Exception) {
        }
    }

}
