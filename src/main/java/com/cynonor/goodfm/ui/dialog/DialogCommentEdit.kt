/*
 * Shows a bottom-anchored comment editor with a text box, a character counter and a star rating,
 * and reports what the user types and rates to an EditResultListener. initData binds the views,
 * forces the sheet open and raises the keyboard after a short delay; initView then fills in the
 * starting text and rating, and initListener wires the counter, the send button and the rating
 * bar, so the views must be bound before either of those runs. Any drag that collapses the sheet
 * hides it, and hiding it dismisses the dialog. applyCompactLayout switches to a smaller variant
 * with no rating.
 */
package com.cynonor.goodfm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.view.toast.ToastAlone
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil

/**
 * content and rating are only the starting values shown by initView; module is passed straight to
 * BaseDialog.
 */
class DialogCommentEdit(
    context: Context,
    private var content: String,
    private var rating: Float,
    module: String
) : BaseDialog(context, module, true) {
    lateinit var mCommentEdit: EditText
    lateinit var mCommentNum: TextView
    lateinit var mCommentRatingBar: AppCompatRatingBar
    private var resultListener: EditResultListener? = null
    /**
     * While true, sending is refused until at least half a star is set; applyCompactLayout turns
     * it off.
     */
    private var ratingRequired = true
    /**
     * Drives the counter text, the over-length toast and, in compact mode, the input length
     * filter; only this class can change it.
     */
    var maxLength = 300
        private set

    /**
     * Looks up editLayout with a non-null assertion, so the content view must already be set.
     */
    fun setupBottomSheet() {
        val bottomSheet = findViewById<View>(R.id.editLayout)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.state = STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 处理状态变化事件
                if (newState == STATE_HIDDEN) {
                    KeyboardUtil.hideKeyboard(mCommentEdit)
                    // 当弹窗完全隐藏时执行的逻辑
                    if (!CheckUtils.activityIsDestroy(context as Activity) && isShowing) {
                        dismiss()
                    }
                } else if (newState == STATE_COLLAPSED || newState == STATE_HALF_EXPANDED) {
                    // 折叠或半展开时直接隐藏弹窗
                    behavior.setState(STATE_HIDDEN)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    fun isTouchOutside(context: Context, event: MotionEvent): Boolean {
        // True only for a press-down outside the slop-widened window bounds, and only once the
        // decor view exists.
        return event.action == MotionEvent.ACTION_DOWN && isOutsideWindow(context, event)
                && window?.peekDecorView() != null
    }

    override fun initView() {
        mCommentEdit.setText(content)
        mCommentRatingBar.setRating(rating)
        // With empty content the counter keeps its layout text; otherwise the cursor goes to the
        // end and, for "Great", the counter reads "5/300".
        if (content.isNotEmpty()) {
            mCommentEdit.setSelection(content.length)
            mCommentNum.text = "${content.length}/$maxLength"
        }
    }

    override fun initData() {
        mCommentEdit = findViewById(R.id.comment_edit)!!
        mCommentNum = findViewById(R.id.comment_num)!!
        mCommentRatingBar = findViewById(R.id.ratingBar)!!

        setupBottomSheet()

        // Focus and keyboard are requested on the main thread 200 ms after the views are bound,
        // not at once.
        NRSchedulers.mainDelay({
            mCommentEdit.requestFocus()
            KeyboardUtil.showKeyboard(mCommentEdit)
        }, 200)
    }

    override fun initListener() {
        mCommentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit reports the current text and rating through onCommentSubmit and then
            // onTextChanged, so the listener sees each draft, not only the final send.
            override fun afterTextChanged(s: Editable) {
                val str = mCommentEdit.text.toString()
                if (!TextUtils.isEmpty(str)) {
                    if (str.length > maxLength) {
                        val substring = StringUtil.getStrWithResId(R.string.str_comment_more_than_100)
                        val format = String.format(substring, maxLength)
                        ToastAlone.showShort(format)
                    }
                }
                getResultListener()?.onCommentSubmit(str, mCommentRatingBar.rating)
                // The counter is capped: 320 characters show "300/300".
                mCommentNum.text = "${Math.min(maxLength, str.length)}/$maxLength"

                getResultListener()?.onTextChanged(str)
            }
        })

        findViewById<TextView>(R.id.comment_send)!!.setOnClickListener {
            // An empty text makes the click do nothing; a rating below 0.5 means no star was
            // chosen.
            if (mCommentEdit.text.toString().isNotEmpty()) {

                if (ratingRequired && mCommentRatingBar.rating < 0.5) {
                    ToastAlone.showShort(R.string.str_comment_rate_least_star)
                    return@setOnClickListener
                }

                // Order is submit, hide the keyboard, onSubmitCompleted, then dismiss.
                resultListener?.onCommentSubmit(
                    mCommentEdit.text.toString(),
                    mCommentRatingBar.rating
                )
                KeyboardUtil.hideKeyboard(mCommentEdit)
                resultListener?.onSubmitCompleted()
                dismiss()
            }
        }

        // A rating change is reported together with the text currently typed.
        mCommentRatingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            resultListener?.onCommentSubmit(mCommentEdit.text.toString(), rating)
        }
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        window?.run {
            setGravity(Gravity.BOTTOM)

            // Below 600 dp of screen width the sheet spans the full width; wider screens get 400
            // dp converted to pixels, and the height always wraps the content.
            if (DeviceUtils.getScreenWidthDP(context) < 600) {
                // 手机宽度
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // 平板显示宽度为400
                val width = DimensionPixelUtil.dip2px(context, 400)
                attributes.width = width
            }
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment_edit)
    }


    /**
     * An outside tap only hides the keyboard here; the event still goes on to the default dialog
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowing && isTouchOutside(context, event)) { // 判断是点击外部区域
            KeyboardUtil.hideKeyboard(mCommentEdit)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Coordinates are relative to the window, and the bounds grow by the touch slop: with a decor
     * width of 1080 and a slop of 16, x = 1090 counts as inside and x = 1100 as outside. With no
     * window the result is true.
     */
    fun isOutsideWindow(context: Context, event: MotionEvent): Boolean {
        val iX = event.x
        val iY = event.y
        var isOutside = true
        window?.let {
            val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
            val decorView = it.decorView
            isOutside =
                iX < -slop || iY < -slop || iX > decorView.width + slop || iY > decorView.height + slop
        }
        return isOutside
    }

    fun setResultListener(listener: EditResultListener) {
        resultListener = listener
    }

    fun getResultListener(): EditResultListener? {
        return resultListener
    }

    @SuppressLint("SetTextI18n")
    fun updateCountDelayed(text: String) {
        // Empty text is ignored; otherwise the counter is set 500 ms later, capped at maxLength.
        if (!TextUtils.isEmpty(text) && mCommentNum != null) {
            NRSchedulers.mainDelay({
                mCommentNum.text = "${Math.min(maxLength, text.length)}/$maxLength"
            }, 500)
        }
    }

    /**
     * 输入框填入文字，并且聚焦
     * @param text
     */
    @SuppressLint("SetTextI18n")
    fun setTextAndFocus(text: String) {
        // The text and cursor are set at once, while the click, the keyboard and the counter
        // follow 2000 ms later on the main thread.
        if (!TextUtils.isEmpty(text) && mCommentEdit != null) {
            mCommentEdit.setText(text)
            mCommentEdit.setSelection(text.length)

            NRSchedulers.mainDelay({
                mCommentEdit.performClick()// 获取焦点
                KeyboardUtil.showKeyboard(mCommentEdit)
                mCommentNum.text = "${Math.min(maxLength, text.length)}/$maxLength"
            }, 2000)
        }
    }

    fun setTitle(title: String?) {
        // A null title leaves the current one unchanged.
        if (title != null) {
            findViewById<TextView>(R.id.tvTitle)!!.text = title
        }
    }

    /**
     * onCommentSubmit fires on every text or rating change as well as on send, onTextChanged on
     * every edit, and onSubmitCompleted only after a successful send.
     */
    interface EditResultListener {
        fun onCommentSubmit(content: String, rating: Float)
        fun onTextChanged(content: String)
        fun onSubmitCompleted()
    }

    // 简洁版布局
    fun applyCompactLayout() {
        // Needs initData to have run, since it uses the bound edit, counter and rating views.
        ratingRequired = false
        findViewById<ConstraintLayout>(R.id.editLayout)!!.setBackgroundColor(
            ContextCompat.getColor(
                context, SkinUtils.getTargetRes2(R.color.color_dialog_bg_level2)
            )
        )
        findViewById<ConstraintLayout>(R.id.editLayout)!!.minHeight =
            DimensionPixelUtil.dip2px(context, 150)
        mCommentEdit.layoutParams.also {
            it.height = DimensionPixelUtil.dip2px(context, 80)
            mCommentEdit.layoutParams = it
        }
        // The counter is reset to "0/300" whatever text is already present.
        maxLength = 300
        mCommentNum.text = "0/$maxLength"
        // The length filter applies to typed and set text alike, so in this mode the text cannot
        // pass maxLength.
        mCommentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mCommentRatingBar.visibility = View.GONE
        findViewById<ImageView>(R.id.close)!!.visibility = View.GONE
        // The divider keeps its space while the close icon, title and rating bar are removed from
        // the layout.
        findViewById<ImageView>(R.id.line)!!.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvTitle)!!.visibility = View.GONE
    }
}
