/*
 * Shows a "more like this" list of records on the detail screen, using a layout inflated through
 * data binding when the view is constructed. setRecommendData ignores a null or empty list,
 * leaving the title and list untouched. Otherwise it sets the section title and gives the records
 * to a TagSearchAdapter that is created once and reused. The adapter is built from the context
 * cast to BaseActivity, so the view must be hosted by such an activity.
 */
package com.cynonor.goodfm.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.TagSearchAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.ViewDetailRecommendBinding
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.StringUtil

class DetailRecommendView : ConstraintLayout {

    private var binding: ViewDetailRecommendBinding? = null
    private var adapter: TagSearchAdapter? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_detail_recommend, this, true
        )

        initLayout()
    }

    private fun initLayout() {

    }

    /**
     * The title and its 24dp top margin are set again on each call that has records; the adapter
     * gets the new list through setData with the fixed extra arguments shown.
     */
    fun setRecommendData(list: List<RecordsBean>?) {
        if (list == null || list.isEmpty()) return

        binding?.title?.setTitle(StringUtil.getStrWithResId(R.string.str_more_like_this))
        binding?.title?.setTitleMargins(0, DimensionPixelUtil.dip2px(context, 24), 0, 0)

        if (adapter == null) {
            adapter = TagSearchAdapter(context as BaseActivity<*, *>)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.rcRecommend?.layoutManager = layoutManager
            binding?.rcRecommend?.adapter = adapter
        }
        adapter?.setData(list, "", 0, true)
    }
}
