/*
 * Feeds a ViewPager2 with a newly created GSVideoPlayerFragment for each page. Each fragment gets
 * its chapter, page position, share URL, playIndex and start chapter id as arguments. The list
 * starts empty, so no pages appear until setChapters is called.
 */
package com.cynonor.shorts.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.db.entity.Chapter
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.shorts.player.GSVideoPlayerFragment

import java.util.ArrayList

class GSVideoPlayerPagerAdapter(
    mActivity: BaseActivity<*, *>,
    private val playIndex: Long,
    private val startChapterId: String
) : FragmentStateAdapter(mActivity) {

    private var chapterList: ArrayList<Chapter> = ArrayList()

    private var shareUrl = ""

    fun setChapters(mData: ArrayList<Chapter>, flag: Boolean, shareUrl: String) {
        this.shareUrl = shareUrl
        // Keeps the caller's list itself, and the flag argument is not read.
        chapterList = mData
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = GSVideoPlayerFragment()
        val data = Bundle()
        if (position < chapterList.size) {
            val chapterPre: Chapter = chapterList[position]
            val nextPos: Int = position + 1
            // Links each chapter to the one after it before saving it, so the page for position 2
            // of 5 carries chapter 3 as nextChapter, while the last page gets no nextChapter set
            // here.
            if (nextPos < chapterList.size) {
                chapterPre.nextChapter = chapterList[nextPos]
            }
            data.putSerializable("chapter", chapterList[position])
        }
        // A position past the list still gets a fragment, just without a chapter argument.
        data.putInt("position", position)
        data.putString("shareUrl", shareUrl)
        data.putLong("playIndex", playIndex)
        data.putString("startChapterId", startChapterId)
        fragment.setArguments(data)
        return fragment
    }

    override fun getItemCount(): Int {
        return if (!ListUtils.isEmpty(chapterList)) chapterList.size else 0
    }

}
