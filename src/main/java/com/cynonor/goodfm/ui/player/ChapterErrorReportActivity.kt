/*
 * Lets the user describe a problem with one chapter and submit it. initData reads the chapter from
 * the intent and fills the header. Each edit copies the text into errorDesc and restyles the
 * submit button. Submitting sends book id, chapter id and description to the view model and logs
 * an event. The view model's error state then shows a toast and, on success, closes the screen;
 * chapterInfo and errorDesc are the state these steps share.
 */
package com.cynonor.goodfm.ui.player

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.ActivityChapterErrorReportBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.SimpleChapterInfo
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.player.ChapterErrorReportViewModel

class ChapterErrorReportActivity : BaseActivity<ActivityChapterErrorReportBinding,ChapterErrorReportViewModel>() {


    /**
     * Filled from the "chapterInfo" intent extra and left null when it is absent; while null, the
     * header stays blank and submit neither sends a report nor logs one.
     */
    var chapterInfo :SimpleChapterInfo? = null
    /**
     * Copy of the description field, refreshed after every edit; it stays null until the first
     * edit, and the empty checks treat null as empty.
     */
    var errorDesc: String? = null


    override fun getBindingVariableId(): Int {
        return BR.chapterErrorReportViewModel
    }

    override fun observeViewModel() {
        // true means the report went through, so a success toast shows and the screen closes;
        // false shows a failure toast and keeps the screen open so the user can try again.
        viewModel.getErrorState().observe(this){
            if (it ){
                ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_toast_submit_success))
                finish()
            } else {
                ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_fail))
            }
        }
    }

    override fun initData() {
        if (intent != null) {
            // The nullable cast lets a missing extra become null, but an extra of another type
            // would throw here.
            chapterInfo = intent.getSerializableExtra("chapterInfo") as SimpleChapterInfo?
        }
        // Runs after chapterInfo is set because the header reads it.
        initChapterInfoView()
    }

    override fun initView() {
        super.initView()
        //平板适配
        if (!isPhone) {
            val width: Int = DeviceUtils.getWidthReturnInt()
            val height: Int = DeviceUtils.getHeightReturnInt()
            if (width > height) {
                binding.scrollView.layoutParams.width = height
            }
        }
    }

    override fun setupListeners() {
        // On down and move the parent is told not to intercept, so the multi-line field can scroll
        // its own text inside the scroll view; on up or cancel interception is allowed again.
        // Returning false still lets the field handle the touch.
        binding.etErrorDesc.setOnTouchListener { v, event ->
            val isScrollable = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE;
            v.parent.requestDisallowInterceptTouchEvent(isScrollable);
            false
        }

        binding.etErrorDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                errorDesc = binding.etErrorDesc.text.toString()
                updateSubmitButton()
            }
        })
        // Fast repeat taps are dropped. The button stays clickable even when it is styled gray, so
        // the empty check is done here.
        binding.tvSubmit.setOnClickListener {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(errorDesc)) {
                ToastAlone.showShort(StringUtil.getStrWithResId(R.string.str_toast_fill_content))
            } else {
                if (chapterInfo != null) {
                    viewModel.submitReport(
                        chapterInfo!!.bookId,
                        chapterInfo!!.chapterId,
                        errorDesc
                    )
                }
                // reportError runs its own null check on chapterInfo.
                reportError()
            }
        }
    }

    /**
     * Styling only. An empty description uses the gray look and prefers the skin's resource when
     * SkinUtils returns a non-zero id, falling back to the default otherwise. Text uses the
     * enabled look with no skin lookup.
     */
    fun updateSubmitButton() {
        if (TextUtils.isEmpty(errorDesc)) {
            val enableTheme: Int = SkinUtils.getTargetRes2(R.drawable.shape_bg_btn_gray)
            val enableColorTheme: Int = SkinUtils.getTargetRes2(R.color.color_text_enable_false)
            binding.tvSubmit.setBackgroundResource(
                if (enableTheme != 0) enableTheme else R.drawable.shape_bg_btn_gray
            )
            binding.tvSubmit.setTextColor(
                if (enableColorTheme == 0) ContextCompat.getColor(
                    applicationContext, R.color.color_text_enable_false
                ) else ContextCompat.getColor(applicationContext, enableColorTheme)
            )
        } else {
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_bg_btn_enable)
            binding.tvSubmit.setTextColor(resources.getColor(R.color.color_text_enable_true))
        }
    }

    fun reportError() {
        if (null != chapterInfo) {
            val map: MutableMap<String, Any> = java.util.HashMap()
            map["bookId"] = chapterInfo!!.bookId
            map["chapterId"] = chapterInfo!!.chapterId
            map["currentIndex"] = chapterInfo!!.chapterIndex
            // The template turns the description into a String for the Any-typed map.
            map["exceptionMsg"] = "$errorDesc"
            NRLog.getInstance().logEvent2("cwzjsb", map)
        }
    }

    override fun onBusEvent(event: BusEvent?) {

    }

    fun initChapterInfoView() {
        if (null != chapterInfo) {
            binding.tvBookName.text = chapterInfo!!.bookName
            binding.tvChapterName.text = chapterInfo!!.chapterName
            ImageLoaderUtils.with(this).displayImageWithPlaceholder(chapterInfo!!.bookCover, binding.ivCover, R.drawable.default_cover)
        }

        binding.titleCommonView.setCenterText(StringUtil.getStrWithResId(R.string.str_player_chapter_error))
        // Only the leading asterisk takes the brand color; the label text after it keeps the
        // view's own color.
        binding.tvLabelDesc.text = SpannableStringUtils.getBuilder("*").withForegroundColor(getColor(R.color.color_brand))
            .append(StringUtil.getStrWithResId(R.string.str_label_chapter_error_desc)).build()

        // Three string resources are joined with single spaces, and the color call comes right
        // after the middle segment.
        binding.tvTips.text = SpannableStringUtils.getBuilder(
            StringUtil.getStrWithResId(R.string.str_chapter_error_tips_start)
        )
            .append(" ").append(StringUtil.getStrWithResId(R.string.str_chapter_error_tips_middle))
            .withForegroundColor(getColor(R.color.color_brand))
            .append(" ").append(StringUtil.getStrWithResId(R.string.str_chapter_error_tips_end)).build()
    }

    override fun createViewModel(): ChapterErrorReportViewModel {
       return getActivityViewModel(ChapterErrorReportViewModel::class.java)
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_chapter_error_report
    }
}
