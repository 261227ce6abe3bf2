/*
 * Shows a full-screen award popup with an image, a bonus line and a description, and closes itself
 * on a timer. The layout set in onCreate must be in place before initData looks up the views.
 * setAwardContent fills only the views already found. initListener starts a 2000 ms animator whose
 * last frame calls dismiss().
 */
package com.cynonor.goodfm.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.TextViewUtils

class DialogBonusAward(context: Context, module: String) :
    BaseDialog(context, module, R.style.dialog_transparent) {
    var rootLayout: RelativeLayout? = null
    var awardImage: ImageView? = null
    var bonusText: TextView? = null
    var descText: TextView? = null

    override fun initView() {}
    /**
     * Fields stay null until this runs, and setAwardContent then skips any view still null without
     * an error.
     */
    override fun initData() {
        rootLayout = findViewById<RelativeLayout>(R.id.rlRoot)
        awardImage = findViewById<ImageView>(R.id.ivAward)
        bonusText = findViewById<TextView>(R.id.tvBonus)
        descText = findViewById<TextView>(R.id.tvDesc)
    }

    override fun initListener() {
        startCountDownTime(2000)
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        window.let {
            it?.setGravity(Gravity.TOP)
            it?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            it?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Back presses and outside taps are ignored, so the timer's dismiss() is the only way this
        // class closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }

    /**
     * imageUrl may be null and is passed unchanged to the image loader.
     */
    fun setAwardContent(imageUrl: String?, bonus: String, desc: String) {
        bonusText?.let {
            it.text = bonus
            TextViewUtils.setPopBoldStyle(it)
        }
        descText?.let {
            it.text = desc
            TextViewUtils.setPopMediumStyle(it)
        }
        awardImage?.let {
            ImageLoaderUtils.with(context).loadImage(imageUrl, it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bonus_award)
    }

    // Dismisses the dialog once the animator has counted up to the given duration.
    fun startCountDownTime(durationTime: Long) {
        // Example: durationTime 2000 animates an Int from 0 to 2000 over 2000 ms.
        var animator = ValueAnimator.ofInt(0, durationTime.toInt()).apply {
            duration = durationTime

        }

        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {

                // Dismissal depends on the final frame reporting exactly the end value (2000 in
                // the example), because intermediate frames never match.
                if ((animation.animatedValue as Int) == durationTime.toInt()) {
                    dismiss()
                }
            }

        })
        animator?.start()

    }
}
