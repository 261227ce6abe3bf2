/*
 * Tracks, in a shared singleton, the one recommendation view currently shown and drives its
 * player. setCurrentView stops the previous view before starting the new one, while passing null
 * resumes the existing view instead of clearing it. Only the bottom and center recommend views get
 * player calls; a floating banner view is stored as current but is never started, paused or
 * stopped.
 */
package com.cynonor.shorts.helper

import com.cynonor.shorts.player.GSRecommendBookBottomView
import com.cynonor.shorts.player.GSRecommendBookCenterView
import com.cynonor.shorts.view.GSFloatingBannerItemView

object GSBackRecommendHelper {
    /**
     * 当前展示的推荐view
     */
    @JvmField
    var currentView: Any? = null
    /**
     * Pauses without clearing currentView, so a later setCurrentView(null) can resume this same
     * view.
     */
    fun pauseCurrentView() {
        when (currentView) {
            is GSRecommendBookBottomView -> {
                (currentView as GSRecommendBookBottomView).pausePlayer()
            }

            is GSRecommendBookCenterView -> {
                (currentView as GSRecommendBookCenterView).pausePlayer()
            }

            is GSFloatingBannerItemView -> {
            }
        }
    }

    /**
     * 设置当前展示的 Recommend View
     * 规则：传入 null 且已有当前view时，会继续播放当前的view；
     * 否则会释放之前的view，并播放传入的view
     * @param view Recommend View
     */
    fun setCurrentView(view: Any?) {
        if (view == null && currentView != null) {
            when (currentView) {
                is GSRecommendBookBottomView -> {
                    (currentView as GSRecommendBookBottomView).startPlayback()
                }

                is GSRecommendBookCenterView -> {
                    (currentView as GSRecommendBookCenterView).startPlayback()
                }

                is GSFloatingBannerItemView -> {
                }
            }
            return
        }

        // Stopping first keeps two recommend views from playing at once. It also clears
        // currentView, which is then set to the new view below; passing the already-current view
        // stops and restarts it.
        releaseCurrentView()
        when (view) {
            is GSRecommendBookBottomView -> {
                view.startPlayback()
            }

            is GSRecommendBookCenterView -> {
                view.startPlayback()
            }

            is GSFloatingBannerItemView -> {
            }
        }

        // 设置当前View
        currentView = view
    }

    /**
     * 释放当前的 Recommend View
     */
    fun releaseCurrentView() {
        when (currentView) {
            is GSRecommendBookBottomView -> {
                (currentView as GSRecommendBookBottomView).stopPlayback()
            }

            is GSRecommendBookCenterView -> {
                (currentView as GSRecommendBookCenterView).stopPlayback()
            }

            is GSFloatingBannerItemView -> {
            }
        }
        // Cleared after stopping, so a following setCurrentView(null) finds nothing to resume and
        // simply leaves it null.
        currentView = null
    }
}
