/*
 * Pages a list of BaseFragment instances in a ViewPager through FragmentStatePagerAdapter, and
 * keeps its own FragmentManager to fix up pages by hand. getItemPosition reports every page as
 * gone, so each setFragments call makes the pager drop and rebuild all pages from the new list.
 */
package com.cynonor.shorts.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils

import java.util.ArrayList

class GSEpisodePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(
    fragmentManager
) {
    private var fragments: MutableList<BaseFragment<*, *>> = ArrayList()
    private var fragmentManager: FragmentManager = fragmentManager

    fun setFragments(mFragmentList: List<BaseFragment<*, *>>) {
        if (!ListUtils.isEmpty(fragments)) {
            fragments.clear()
        }
        // Replaces the whole list; the old fragments are not kept.
        fragments.addAll(mFragmentList)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        // After the list shrinks, a page past the new count is also removed here, in a separate
        // transaction that tolerates state loss.
        if (position >= count) {
            val f = `object` as Fragment
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(f).commitAllowingStateLoss()
        }
    }

    override fun getCount(): Int {
        return if (!ListUtils.isEmpty(fragments)) fragments.size else 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may hand back a fragment it kept from earlier rather than the one now
        // held in the list at this position.
        var obj = super.instantiateItem(container, position) as Fragment
        val fragmentTag = obj.tag

        LogUtils.d("播放器： instantiateItem fragmentTag = $fragmentTag")

        //判断是否为当前缓存的fragment实例
        if (obj !== getItem(position)) {
            LogUtils.d("播放器： instantiateItem pos = $position")

            //如果不是的话，对此Fragment重新赋值
            val ft = fragmentManager.beginTransaction()
            //先移除fragment
            ft.remove(obj)
            val fragment = getItem(position)
            // The replacement goes into the pager's own container under the old fragment's tag.
            val itemId = container.id
            //重新添加进去赋值
            ft.add(itemId, fragment, fragmentTag)
            ft.attach(fragment)
            //提交事务
            ft.commitAllowingStateLoss()
            obj = fragment
        }
        return obj
    }
}
