/*
 * A full-width 56dp title bar for genre pages, with a title, an optional divider and a search
 * icon. The icon's click goes to a listener that can be set after construction, either through
 * setGenresTopClickListener or through the public property.
 */
package com.cynonor.goodfm.view.bookstore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ItemGenresTopViewBinding
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils

class GenresTopView : ConstraintLayout {

    var binding: ItemGenresTopViewBinding? = null
    var clickListener: GenresTopClickListener? = null

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs once per
     * instance.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun bindClickListeners() {
        // The listener is read at click time, so one set later still receives clicks, and with
        // none set the click does nothing.
        binding?.ivSearch?.setOnClickListener {
            clickListener?.onClick()
        }
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_genres_top_view, this, true
        )
        // Replaces any layout params with full width and a 56dp height, for example 168px at a
        // density of 3.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionPixelUtil.dip2px(context, 56))
        bindClickListeners()
    }


    val rightView: ImageView?
        get() = binding?.ivSearch

    fun setGenresTopClickListener(listener: GenresTopClickListener?) {
        clickListener = listener
    }

    /**
     * 设置分割线显隐
     */
    fun setTopLineVisibility(visibility: Int) {
        binding?.topLine?.visibility = visibility
    }

    /**
     * 设置标题
     */
    fun setTopTitle(title: String?) {
        TextViewUtils.setTextWithPopSemiBold(binding?.tvTitle, title)
    }


    // 回调接口
    interface GenresTopClickListener {
        fun onClick()
    }
}
