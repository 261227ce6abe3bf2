/*
 * Hosts the comment list in a fragment bottom sheet that opens expanded, sits at the bottom at
 * full width and is cancelled by an outside tap. initWidgets binds the header views, installs the
 * sheet callback and sizes the list container from the screen dimensions, and setCommentCount
 * needs it to have run first. onCreate reads the module name from the fragment arguments.
 */
package com.cynonor.goodfm.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseFragmentDialog
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.view.swipe.FocusLinearLayout

class DialogCommentsList : BaseFragmentDialog() {
    private lateinit var mTvCommentCount: TextView

    private lateinit var bookCoverView: ImageView
    private lateinit var episodesNameView: TextView
    private lateinit var bookNameView: TextView

    private lateinit var mFlContainer : FocusLinearLayout


    /**
     * Collapsed or half-expanded states are turned straight into hidden, and hidden dismisses the
     * fragment, so any downward drag closes it.
     */
    private fun setupBottomSheet() {
        // 获取 BottomSheet 的视图
        val bottomSheet = rootView.findViewById<View>(R.id.cl_dialog)!!
        // 获取 BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // 设置 BottomSheet 的初始状态为展开
        behavior.state = STATE_EXPANDED

        // 监听 BottomSheet 的状态变化
        behavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == STATE_HIDDEN) {
                    // 当弹窗完全隐藏时执行的逻辑
                    dismissAllowingStateLoss()
                } else if (newState == STATE_COLLAPSED || newState == STATE_HALF_EXPANDED) {
                    // 折叠或半展开时直接隐藏弹窗
                    behavior.setState(STATE_HIDDEN)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun initViews() {
        setAlignBottom(true)
        setMatchWidth(true)
        setCancelOnTouchOutside(true)

    }

    override fun initWidgets() {
        // Each lookup asserts non-null, so every one of these ids must exist in
        // dialog_comment_list.
        mTvCommentCount = rootView.findViewById(R.id.tv_comment_count)!!

        bookCoverView = rootView.findViewById(R.id.iv_book_cover)!!
        episodesNameView = rootView.findViewById(R.id.tv_episodes_name)!!
        bookNameView = rootView.findViewById(R.id.tv_book_name)!!

        mFlContainer = rootView.findViewById(R.id.fl_container)!!

        setupBottomSheet()

        // If height divided by width is at most 1.8888888 the container takes 62% of the screen
        // height, otherwise 74%, with integer truncation: 1920x1080 gives 1190 px, and 2400x1080
        // gives 1776 px. The width is always the full screen width.
        mFlContainer.layoutParams.also {
            val screenHeight = DeviceUtils.getHeightReturnInt()
            val screenWidth = DeviceUtils.getWidthReturnInt()
            val needSetHeight = 1.8888888f >= screenHeight.toFloat() / screenWidth
            if (needSetHeight) {
                it.height = screenHeight * 62 / 100
            } else {
                it.height = screenHeight * 74 / 100
            }
            it.width = screenWidth
            mFlContainer.setLayoutParams(it)

        }


    }

    override fun initData() {
    }

    override fun initListener() {

    }

    fun setCommentCount(title: String) {
        mTvCommentCount.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or missing arguments both give an empty module.
        val module = arguments?.getString("module","")
        setModule(module.orEmpty())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated through the base class before it builds the view.
        inflateView(inflater, R.layout.dialog_comment_list)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    companion object

}
