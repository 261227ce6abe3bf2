/*
 * Picks one store video player to play across a two-level list and keeps that choice in
 * currentPlayingView. refreshFirstCoverPlayer walks the outer vertical list's rows. For each
 * component row it asks getInnerFirstCoverShowPlayer for the first inner item view whose player
 * passes isPlayerVisibleOnScreen. It then stops the previous view before resuming the new one, so
 * only one plays. releasePlayer, pausePlayer, canPlay and checkPlayerVisibility all read that
 * shared field, and releasePlayer is where it is cleared.
 */
package com.cynonor.shorts.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.ui.home.MainActivity
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.shorts.config.GSAppConst
import com.cynonor.shorts.player.GSSimplePlayer
import com.cynonor.shorts.view.discretescrollview.DiscreteScrollLayoutManager
import com.cynonor.shorts.widget.GSVideoPlayHorizontalItemView
import com.cynonor.shorts.widget.GSVideoPlayVerticalItemView
import com.cynonor.shorts.widget.component.GSVideoPlayHorizontalComponent
import com.cynonor.shorts.widget.component.GSVideoPlayVerticalComponent

object GSStorePlayerHelper {
    /**
     * Holds a GSVideoPlayVerticalItemView or GSVideoPlayHorizontalItemView, or null; within this
     * object it is set only by refreshFirstCoverPlayer and cleared only by releasePlayer.
     */
    var currentPlayingView: Any? = null
    /**
     * Returns [first, last] visible adapter positions; either can be RecyclerView.NO_POSITION (-1)
     * when nothing is laid out, which callers detect through index 1.
     */
    fun getVisibleItemRange(manager: LinearLayoutManager): IntArray =
        intArrayOf(
            manager.findFirstVisibleItemPosition(),
            manager.findLastVisibleItemPosition()
        )

    /**
     * 此方法用于 竖向 LinearLayoutManager （第一级）
     * 在第一级刷新或滑动时刷新播放器复用播放器 复用第一级找到的第二级的可用播放器
     */
    fun refreshFirstCoverPlayer(recyclerView: RecyclerView?,isShowed:Boolean = false) {
        // A missing, hidden or fully off-screen outer list returns early and leaves the current
        // player untouched.
        if (recyclerView == null ||
            recyclerView.visibility != View.VISIBLE ||
            !recyclerView.isShown ||
            !recyclerView.getGlobalVisibleRect(Rect())
        ) {
            return
        }
        val firstLayoutManager =
            recyclerView.layoutManager as? LinearLayoutManager
        val range: IntArray? = firstLayoutManager?.let {
            getVisibleItemRange(it)
        }
        if (range == null || range.size < 2 || range[1] < 0) {
            return
        }
        val itemCount: Int = recyclerView.adapter?.itemCount ?: 0
        // Also bails out on an empty adapter or a last visible position past the item count, as
        // can happen with a layout that is stale against the adapter.
        if (itemCount <= 0 || range[1] >= itemCount || range[1] < 0) {
            return
        }
        var foundPlayer: Any? = null
        // Scanning from position 0 relies on findViewByPosition returning null for rows not laid
        // out, so only attached rows are tested; the topmost row that yields a player wins.
        for (i in 0..range[1]) {
            val newView = firstLayoutManager!!.findViewByPosition(i)
            if (newView is GSVideoPlayVerticalComponent) {
                val secondRecyclerVerticalView =
                    newView.recyclerView
                foundPlayer = getInnerFirstCoverShowPlayer(secondRecyclerVerticalView)
                if (foundPlayer != null) {
                    break
                }
            } else if (newView is GSVideoPlayHorizontalComponent) {
                val secondRecyclerVerticalView =
                    newView.recyclerView
                foundPlayer = getInnerFirstCoverShowPlayer(secondRecyclerVerticalView)
                if (foundPlayer != null) {
                    break
                }
            }
        }

        if (foundPlayer != null) {
            // 如果找到了不同的播放器，则切换播放器
            if (currentPlayingView !== foundPlayer) {
                releasePlayer()
                when (foundPlayer) {
                    is GSVideoPlayVerticalItemView -> {
                        foundPlayer.resumePlayback()
                    }

                    is GSVideoPlayHorizontalItemView -> {
                        foundPlayer.resumePlayback()
                    }
                }
                currentPlayingView = foundPlayer
            }else{
                // The same player is resumed again only on an explicit show request, while no web
                // dialog is up and the shelf is not waiting to refresh.
                if(isShowed && !GSAppConst.webDialogIsShow() && !GSAppConst.isNeedRefreshShelf){
                    when (foundPlayer) {
                        is GSVideoPlayVerticalItemView -> {
                            foundPlayer.resumePlayback()
                        }

                        is GSVideoPlayHorizontalItemView -> {
                            foundPlayer.resumePlayback()
                        }
                    }
                }
            }
        } else {
            // 如果没找到播放器，则释放当前播放器
            releasePlayer()
        }
    }
    /**
     * 查找第一个在屏幕内可见的播放器
     */
    fun getInnerFirstCoverShowPlayer(
        recyclerView: RecyclerView?,
        isTwoLevel:Boolean = false
    ): Any? {

        if (recyclerView == null ||
            recyclerView.visibility != View.VISIBLE ||
            !recyclerView.isShown ||
            !recyclerView.getGlobalVisibleRect(Rect())
        ) {
            return null
        }
        // The linear branch accepts only vertical item views, checked from position 0 with the
        // same range guards as the outer scan.
        if(recyclerView.layoutManager is LinearLayoutManager){
            val layoutManager =
                recyclerView.layoutManager as? LinearLayoutManager ?: return null
            val range: IntArray = getVisibleItemRange(layoutManager)
            if (range.size < 2 || range[1] < 0) {
                return null
            }
            val itemCount: Int = recyclerView.adapter?.itemCount ?: 0
            if (itemCount <= 0 || range[1] >= itemCount || range[1] < 0) {
                return null
            }

            for (i in 0..range[1]) {
                val view = layoutManager.findViewByPosition(i)
                if (view is GSVideoPlayVerticalItemView ) {
                    if (isPlayerVisibleOnScreen(view.getSimplePlayer())){
                        return view
                    }
                }
            }
        }else if(recyclerView.layoutManager is DiscreteScrollLayoutManager){
            // The discrete branch looks only at the item at currentPosition, so at most one
            // horizontal view is tested.
            val layoutManager =
                recyclerView.layoutManager as? DiscreteScrollLayoutManager ?: return null
            val view = layoutManager.findViewByPosition(layoutManager.currentPosition)
            if(null !=view && view is GSVideoPlayHorizontalItemView){
                if (isPlayerVisibleOnScreen(view.getSimplePlayer())){
                    return view
                }
            }
        }


        // Any other layout manager, or no qualifying item, yields null.
        return null
    }

    /**
     * 检查播放器是否在屏幕内显示
     */
    fun isPlayerVisibleOnScreen(player: GSSimplePlayer?): Boolean {
        val activity = player?.mContext as? Activity
        // A destroyed activity gives false before anything is measured.
        if (CheckUtils.activityIsDestroy(activity)) return false
        val visibleRect = Rect()
        player?.getLocalVisibleRect(visibleRect)
        val globalRect = Rect()
        player?.getGlobalVisibleRect(globalRect)
        // The bottom edge is unclipped when the local visible bottom equals the height, and the
        // left edge is unclipped when left is 0; the top must also sit more than 80dp down the
        // screen. Example: a 600px player with its bottom 100px cut off has visibleRect.bottom 500
        // and fails.
        return (player != null
                && player.height == visibleRect.bottom && globalRect.top > DimensionPixelUtil.dip2px(
            activity,
            80
        ) && visibleRect.left == 0)
    }


    /**
     * A store player may start only while it belongs to the current playing view and is on screen.
     */
    fun canPlay(player: GSSimplePlayer?): Boolean {
        // Compares player identity with the current view's player, so a recycled or different
        // player instance cannot start.
        val current = when (val view = currentPlayingView) {
            is GSVideoPlayVerticalItemView -> view.simplePlayer
            is GSVideoPlayHorizontalItemView -> view.simplePlayer
            else -> null
        }
        return player != null && current === player && isPlayerVisibleOnScreen(player)
    }

    /**
     * This calls the item's releasePlayer but keeps currentPlayingView. A later refresh that finds
     * the same view therefore takes the resume-only branch instead of switching.
     */
    fun pausePlayer() {
        if (currentPlayingView is GSVideoPlayVerticalItemView) {
            (currentPlayingView as GSVideoPlayVerticalItemView).releasePlayer()
        } else if (currentPlayingView is GSVideoPlayHorizontalItemView) {
            (currentPlayingView as GSVideoPlayHorizontalItemView).releasePlayer()
        }
    }

    /**
     * True only when the tracked current activity is MainActivity in the RESUMED state.
     */
    fun isMainActivityResumed(): Boolean {
        val activity = BaseActivity.currentActivity
        return activity is MainActivity && activity.lifecycle.currentState ==
                Lifecycle.State.RESUMED
    }
    /**
     * Stops playback and clears the field, so the next refresh treats any player it finds as new
     * and resumes it.
     */
    fun releasePlayer() {
        if (currentPlayingView is GSVideoPlayVerticalItemView) {
            (currentPlayingView as GSVideoPlayVerticalItemView).stopPlayback()
        } else if (currentPlayingView is GSVideoPlayHorizontalItemView) {
            (currentPlayingView as GSVideoPlayHorizontalItemView).stopPlayback()
        }
        currentPlayingView = null
    }

    fun checkPlayerVisibility() {
        // Does nothing when no player is tracked; otherwise it releases a player that has left the
        // visible area, as judged by isPlayerVisibleOnScreen.
        if (currentPlayingView == null)
            return
        if (currentPlayingView is GSVideoPlayVerticalItemView) {
            val itemView = currentPlayingView as GSVideoPlayVerticalItemView
            val player = itemView.simplePlayer
            if (!isPlayerVisibleOnScreen(player)) {
                releasePlayer()
            }
        } else if (currentPlayingView is GSVideoPlayHorizontalItemView) {
            val itemView = currentPlayingView as GSVideoPlayHorizontalItemView
            val player = itemView.simplePlayer
            if (!isPlayerVisibleOnScreen(player)) {
                releasePlayer()
            }
        }
    }
}
