/*
 * Shows a star-rating prompt and acts on the submitted rating, logging exposure, submit and close
 * events. initData looks up the views and logs exposure, and initListener wires the clicks and the
 * rating listener, which stores the value in the shared rating field that onClick and trackAction
 * both read. On submit, a rating above 4 branches on the pop model's type: it shows a thanks
 * toast, starts the in-app review flow, or opens the store page. Lower ratings only get the thanks
 * toast. The dialog is full-width and centred, and it can only be left through its own submit or
 * close buttons.
 */
package com.cynonor.goodfm.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar

import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.CommentPopModel
import com.cynonor.goodfm.net.BaseObserver
import com.cynonor.goodfm.net.RequestApiLib
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.GooglePlayCore
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * popModel may be null; then no event is logged, no detail request is sent, and the type branch
 * matches nothing, so a high rating just closes the dialog.
 */
class PraiseDialog(context: Context, module: String, private val popModel: CommentPopModel?) :
    BaseDialog(context, module) , View.OnClickListener {
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var ratingBar: AppCompatRatingBar? = null
    private var submitView: TextView? = null
    private var closeView: ImageView? = null

    /**
     * Holds the last value from the rating bar and is 0 until the user picks stars; toInt
     * truncates it, so any value below 1 reads as zero in onClick and starNum.
     */
    private var rating = 0F

    init {
        setContentView(R.layout.dialog_praise)
    }

    override fun initView() {

    }

    override fun initData() {
        titleView = findViewById(R.id.tvTitle)
        descView = findViewById(R.id.tvDesc)
        ratingBar = findViewById(R.id.praiseRatingBar)
        submitView = findViewById(R.id.tvSubmit)
        closeView = findViewById(R.id.ivClose)
        TextViewUtils.setPopBoldStyle(titleView)
        TextViewUtils.setPopRegularStyle(descView)
        TextViewUtils.setPopMediumStyle(submitView)
        // 点赞弹窗埋点
        trackExposure()
    }

    override fun initListener() {
        submitView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        ratingBar?.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, _ ->
                this.rating = rating
                // Only the background changes with the rating; the button stays clickable at zero,
                // and onClick guards that case.
                if (rating > 0) {
                    submitView?.setBackgroundResource(R.drawable.shape_orange_bg)
                } else {
                    submitView?.setBackgroundResource(R.drawable.shape_orange_trans_30_bg)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
            }
    }

    /**
     * The width comes from the full display width, and disabling cancel on outside touch and back
     * leaves only the dialog's buttons to close it.
     */
    override fun fitWindowToScreen() {
        window?.run {
            setGravity(Gravity.CENTER)
            attributes = attributes.apply {
                width = windowManager.defaultDisplay.width
            }
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Logs exposure first; the detail request by the model's id has empty callbacks, so its
     * outcome never changes the dialog.
     */
    private fun trackExposure() {
        trackAction("expore")
        popModel?.let {
            RequestApiLib.getInstance().getDetailById(
                it.id,
                object :
                    BaseObserver<String>() {
                    override fun onNetSuccess(data: String) {}
                    override fun onNetError(code: Int, msg: String) {}
                })
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvSubmit -> {
                // The early return skips the tracking call at the end of onClick, so the ignored
                // tap is reported here instead; the zero-rating branch below does the same.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // For example, a rating of 0.5 truncates to 0 and shows the prompt toast instead
                // of submitting.
                if (rating.toInt() == 0) {
                    ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_praise_rate))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                var canDismiss = true
                // Only values strictly above 4, such as 4.5 or 5, take the type branch, so 4.0
                // counts as a low rating. A missing, non-numeric or unknown type matches no case,
                // so no toast is shown and the dialog still closes.
                if (rating > 4) {
                    //好评后操作
                    val type = popModel?.type?.toIntOrNull()
                    when (type) {
                        0 -> {
                            ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_praise_thanks))
                        }
                        1 -> {
                            launchGooglePlay()
                            // The dialog stays open during the review flow; the listener in
                            // launchGooglePlay closes it.
                            canDismiss = false
                        }
                        2 -> {
                            // 应用商店app
                            openMarket(context, context.packageName)
                        }
                    }
                } else {
                    ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_praise_thanks))
                }
                // Submit is logged with the final starNum before any dismissal.
                trackAction("submit")
                if (canDismiss)
                    dismiss()
            }
            R.id.ivClose -> {
                trackAction("close")
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Builds a market details URI for the package. When the store app is installed, the intent is
     * pinned to it; otherwise any handler of the scheme may take it. NEW_TASK allows starting from
     * a non-activity context. Any exception is printed and dropped, and the caller still dismisses
     * the dialog.
     */
    private fun openMarket(context: Context, targetPackage: String) {
        try {
            if (TextUtils.isEmpty(targetPackage)) return
            if (DeviceUtils.isAppInstalled(context, "com.android.vending")) {
                val uri: Uri = Uri.parse("market://details?id=" + targetPackage)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.android.vending")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                // 未安装Google Play时不指定包名
                val uri = Uri.parse("market://details?id=" + targetPackage)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog's context is cast to Activity, so it must have been created with one. Both
     * outcomes dismiss only if the activity is alive and the dialog is still showing.
     */
    private fun launchGooglePlay() {
        GooglePlayCore.launchGooglePlay(
            context as Activity,
            object : GooglePlayCore.GooglePlayFlowListener {
                override fun onReviewFailed() {
                    if (!CheckUtils.activityIsDestroy(context as Activity) && isShowing) {
                        dismiss()
                    }
                }

                override fun onReviewCompleted() {
                    if (!CheckUtils.activityIsDestroy(context as Activity) && isShowing) {
                        dismiss()
                    }
                }
            })
    }

    /**
     * Serialises popModel to JSON and reads it back as a map, then sets the action, the integer
     * star count, the module and the chosen model fields before logging. Nothing is logged without
     * a model.
     */
    private fun trackAction(action: String) {
        popModel?.let {
            val map = JsonUtils.getMap(JsonUtils.toString(it))
            map["action"] = action
            map["starNum"] = rating.toInt().toString()
            map["module"] = module
            map["sequence"] = it.sequence
            map["position"] = it.position
            map["type"] = it.type
            map["triggerCondition"] = it.triggerCondition
            map["id"] = it.id
            NRLog.getInstance().logEvent2("hptk", map)
        }
    }
}
