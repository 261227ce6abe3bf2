/*
 * A dismissible prompt that inflates its layout into itself and routes two taps to one listener:
 * the close icon calls onClose and the guide area calls onBind. The host sets the listener, the
 * close image and the bonus text after construction.
 */
package com.cynonor.goodfm.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ViewPlayerBindEmailBinding
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils

class PlayBindEmailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewPlayerBindEmailBinding? = null

    private var listener: OnBindEmailViewListener? = null

    /**
     * initView has to run before initListeners, because the click handlers are attached through
     * binding and the safe calls would skip them while it is still null.
     */
    init {
        initView(context)
        initListeners()
    }

    private fun initListeners() {
        // The listener is read at tap time, so one set after construction still gets the event,
        // and taps before that are ignored.
        binding?.ivClose?.setOnClickListener(OnClickListener {
            listener?.onClose()
        })

        binding?.emailGuideLayout?.setOnClickListener(OnClickListener {
            listener?.onBind()
        })
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_player_bind_email,
            this,
            true
        )

        TextViewUtils.setPopMediumStyle(binding?.tvGuideDesc)
    }

    fun setEmailGuideBonus(bonus: Int) {
        binding?.tvGuideDesc?.let {
            // The bonus is passed as a String, so the resource's placeholder has to take a string
            // argument; for example, bonus 50 fills it with "50".
            val initStr = String.format(StringUtil.getStrWithResId(R.string.str_player_email_guide), bonus.toString())
            it.text = initStr
        }
    }

    fun setEmailGuideCloseImage(resId: Int) {
        binding?.ivClose?.setImageResource(resId)
    }

    fun setOnBindEmailViewListener(listener: OnBindEmailViewListener) {
        this.listener = listener
    }

    interface OnBindEmailViewListener {
        fun onBind()
        fun onClose()
    }
}
