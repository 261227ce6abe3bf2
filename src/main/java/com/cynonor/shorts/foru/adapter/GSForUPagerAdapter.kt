/*
 * Feeds a ViewPager2 with one GSVideoItemFragment per recommended chapter. It keeps a list of
 * recommendations and a parallel list of long ids made from each item's hashCode. appendRecommends
 * replaces or extends both lists together, then calls notifyDataSetChanged. FragmentStateAdapter
 * then consults getItemId and containsItem to decide which existing fragments to keep, and calls
 * createFragment to build the arguments for any page it still needs.
 */
package com.cynonor.shorts.foru.adapter

import android.os.Bundle
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.foru.GSVideoItemFragment
import com.cynonor.shorts.model.GSForYouModel

class GSForUPagerAdapter(mFragment: BaseFragment<*, *>, val fullScreen: Boolean) : FragmentStateAdapter(mFragment) {

    /**
     * Kept index-aligned with idList: both are cleared together and appended in the same loop, so
     * position i in one matches position i in the other.
     */
    private var recommends: ArrayList<GSForYouModel.Recomment> = ArrayList()
    private var idList: ArrayList<Long> = ArrayList()

    /**
     * 推荐书籍数据
     */
    fun appendRecommends(info: List<GSForYouModel.Recomment>, isReset: Boolean) {
        // An empty batch returns here, so even a reset with no data leaves the current pages and
        // ids in place.
        if (ListUtils.isEmpty(info)) return
        if (isReset) {
            recommends.clear()
            idList.clear()
        }
        val lastSize = recommends.size
        for (i in info.indices) {
            recommends.add(info[i])
            idList.add(info[i].hashCode().toLong())
            LogUtils.e("推荐数据：" + info[i].book.bookName + " 的第 " + (1 + info[i].chapter.index) + " 章 " + info[i].chapter.chapterName)
        }
        // Runs only when appending added items. It records the position just before the new batch
        // and the cdn of the first new item's chapter; for example, 5 old items plus 3 new gives
        // position 4 and recommends[5]'s cdn.
        if (!isReset && lastSize < recommends.size) {
            GSAppConst.pendingLoginResult = Pair(lastSize - 1, recommends[lastSize].chapter?.cdn ?: "")
        }
        notifyDataSetChanged()
    }

    /**
     * FragmentStateAdapter keeps a saved fragment only while its id is still in idList, so a reset
     * drops the fragments of removed items.
     */
    override fun containsItem(itemId: Long): Boolean {
        if (ListUtils.isEmpty(idList)) return false
        return idList.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = GSVideoItemFragment()
        val args = Bundle()
        if (position < recommends.size) {
            val nextPosition = position + 1
            if (nextPosition < recommends.size) {
                // Before serializing, each item is given the next item's chapter cdn; the last
                // item's field is left as it was.
                recommends[position].nextChapterCdn = recommends[nextPosition].chapter?.cdn
            }
            args.putSerializable("mData", recommends[position])
        }
        args.putInt("position", position)
        args.putBoolean("fullScreen", fullScreen)
        val cid = recommends[position].chapter.id
        args.putLong("cid", cid)
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int {
        return  if (!ListUtils.isEmpty(recommends)) recommends.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Falls back to -1 when the position has no id yet.
        return  if (ListUtils.isEmpty(idList) || idList.size <= position) -1 else idList[position]
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the hashCode of the chapter id, or 0 past the end of the list.
        return  if (position >= recommends.size) 0 else (recommends[position].chapter?.id.hashCode())
    }
}
