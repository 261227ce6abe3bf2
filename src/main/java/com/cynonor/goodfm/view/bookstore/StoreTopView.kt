/*
 * A store header with a TabLayout and a search icon, which restyles tabs as they are selected or
 * unselected. The tab listener is attached once during construction and only acts on tabs that
 * have a custom view, which must contain tabName and tabBottom. The selected tab's index is kept
 * in selectedPosition. Callers wire the search icon through setRightOnclickListener or reach the
 * views through rightView and tabLayout.
 */
package com.cynonor.goodfm.view.bookstore

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.cynonor.goodfm.R
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.ItemStoreTopViewBinding
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.utils.TextViewUtils

// TabLayout
class StoreTopView : ConstraintLayout {

    var binding: ItemStoreTopViewBinding? = null
    /**
     * Updated only when a tab with a custom view is selected, and stays 0 until then.
     */
    var selectedPosition = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initTabListener() {
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are ignored, and a custom view lacking tabName or
                // tabBottom throws on the non-null assertions.
                if (tab.customView != null) {
                    val tabView = tab.customView!!.findViewById<TextView>(R.id.tabName)!!
                    // A selected tab gets 18dp text, bold weight, a visible bottom bar and the
                    // select color.
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    tabView.setContentDescription(StringUtil.getStrWithResId(R.string.str_help_store_channel))
                    tab.customView!!.findViewById<View>(R.id.tabBottom)!!
                        .setVisibility(VISIBLE)
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            Global.getApplication(), SkinUtils.getTargetRes2(R.color.store_tab_color_select).let {
                                // A skin lookup that returns 0 means no resource was found, so the
                                // base color id is used instead.
                                if (it!=0) it else R.color.store_tab_color_select
                            }
                        )
                    )
                    TextViewUtils.setPopBoldStyle(tabView)
                    selectedPosition = tab.getPosition()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val tabView = tab.customView!!.findViewById<TextView>(R.id.tabName)!!
                    // An unselected tab goes back to 16dp text, medium weight, a hidden bottom bar
                    // that still keeps its space, and the default color.
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    tab.customView!!.findViewById<View>(R.id.tabBottom)!!
                        .setVisibility(INVISIBLE)
                    TextViewUtils.setPopMediumStyle(tabView)
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            Global.getApplication(),SkinUtils.getTargetRes2(R.color.store_tab_color_def).let {
                                if (it!=0) it else R.color.store_tab_color_def
                            }
                        )
                    )
                }
            }
        })
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_store_top_view, this, true
        )
        // The listener is attached right after inflation, so tabs added later are styled only when
        // selection events fire for them.
        initTabListener()
    }

    val rightView: ImageView?
        get() = binding?.ivSearch
    val tabLayout: TabLayout?
        get() = binding?.tabLayout

    /**
     * 设置右侧搜索按钮点击事件
     *
     * @param onClickListener
     */
    fun setRightOnclickListener(onClickListener: View.OnClickListener?) {
        // Passing null removes the click listener from the search icon.
        binding?.ivSearch?.setOnClickListener(onClickListener)
    }
}
