/*
 * Wraps a TabLayout of episode tabs, each using a custom item layout with a title and a separator
 * line. setupWithPager adds the selection listener, links the tabs to a ViewPager and then styles
 * each tab it created. bindTitles restyles tabs that already exist. Title colors for the selected
 * and unselected states come from styled attributes read in the constructor. updateTabStyle
 * applies them, and both binding paths and the listener share it.
 */
package com.cynonor.shorts.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.GsViewEpisodeTabBinding
import com.cynonor.goodfm.utils.ListUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GSEpisodeTabView : FrameLayout {

    lateinit var binding: GsViewEpisodeTabBinding

    /**
     * Starting values only; the constructor always replaces both with the styled attribute or the
     * fallback color resource.
     */
    private var selectedColor: Int = -15203057
    private var unselectedColor: Int = -15203057


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.GnTabLayoutStyle,
        defStyleAttr, 0 )
    selectedColor = ta.getColor(R.styleable.GnTabLayoutStyle_gnTabLayoutTitleSelectedColor, context.resources.getColor(
        R.color.color_100_EB1450))
    unselectedColor = ta.getColor(R.styleable.GnTabLayoutStyle_gnTabLayoutTitleUnSelectedColor, context.resources.getColor(
        R.color.color_100_ABABAB))

    // The TypedArray is recycled once both colors are read, before the layout is inflated.
    ta.recycle()
    initBinding()
}

    fun initBinding() {
        // Every other method reads binding, so this must run first, as the constructor ensures.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.gs_view_episode_tab,
            this,
            true
        )
    }


    /**
     * 绑定标题
     * @param titleList 标题列表
     */
    fun bindTitles(titleList: List<String>, currentPos: Int) {
        binding.customTabLayout.visibility = VISIBLE
        val len = titleList.size
        for (i in 0 until len) {
            // A tab that does not exist yet gives null and is skipped, so titles beyond the tab
            // count are ignored.
            binding.customTabLayout.getTabAt(i)?.apply {
                setCustomView(R.layout.gs_view_episode_tab_item)
                customView?.apply {
                    val tvTitle = findViewById<TextView>(R.id.tabName)!!
                    val tabLine = findViewById<ImageView>(R.id.imgline)!!
                    tvTitle.text = titleList[i]
                    if (currentPos == i) {
                        updateTabStyle(GNTabLayoutStyleType.SELECTED, this)
                    } else {
                        updateTabStyle(GNTabLayoutStyleType.UNSELECTED, this)

                    }

                    // Hides the separator only after the last title; with 3 titles that is at i =
                    // 2, since 2 + 1 == 3.
                    if(i + 1 == titleList.size) tabLine.visibility = GONE else tabLine.visibility = VISIBLE
                }
            }
        }
    }


    fun bindTabListener() {
        // Text colors follow selection changes; reselecting the same tab changes nothing.
        binding.customTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView: View? = tab.customView
                updateTabStyle(GNTabLayoutStyleType.SELECTED, customView)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(GNTabLayoutStyleType.UNSELECTED, tab.customView)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * Any type other than SELECTED gets the unselected color. Each call also forces the title to
     * one line ending in an ellipsis.
     */
    private fun updateTabStyle(type: Int, customView: View?) {
    customView?.apply {
        val tvTitle = findViewById<TextView>(R.id.tabName)!!
        tvTitle.isSingleLine = true
        tvTitle.setEllipsize(TextUtils.TruncateAt.END)
        //处于选中状态
        if (type == GNTabLayoutStyleType.SELECTED) {
            tvTitle.setTextColor(selectedColor)
        } else {
            tvTitle.setTextColor(unselectedColor)
        }
    }
}

    fun setupWithPager(pos: Int, viewPager: ViewPager?, titles: List<String>) {
        // Without a pager nothing changes, not even visibility.
        if (viewPager == null) {
            return
        }
        bindTabListener()
        // setupWithViewPager builds the tabs from the pager, so custom views can only be set after
        // this call.
        binding.customTabLayout.setupWithViewPager(viewPager)
        binding.customTabLayout.visibility = VISIBLE
        // With no titles, the tabs keep the views TabLayout created for them.
        if (ListUtils.isEmpty(titles)) {
            return
        }
        val len = titles.size

        for (i in 0 until len) {
            binding.customTabLayout.getTabAt(i)?.apply {
                setCustomView(R.layout.gs_view_episode_tab_item)
                customView?.apply {
                    val tvTitle = findViewById<TextView>(R.id.tabName)!!
                    val tabLine = findViewById<ImageView>(R.id.imgline)!!
                    tvTitle.text = titles[i]

                    if (pos == i) {
                        updateTabStyle(GNTabLayoutStyleType.SELECTED, this)
                    } else {
                        updateTabStyle(GNTabLayoutStyleType.UNSELECTED, this)
                    }
                    if(i + 1 == titles.size) tabLine.visibility = GONE else tabLine.visibility = VISIBLE
                }

            }
        }
    }
    /**
     * Int codes passed to updateTabStyle.
     */
    private object GNTabLayoutStyleType {
        const val SELECTED = 1
        const val UNSELECTED = 0
    }



}
