/*
 * A ConstraintLayout of like, collect, episode and share controls that keeps the liked and
 * collected flags in step with their icons and count labels and passes taps on to a
 * GSOnVideoControllerListener. The init block inflates the binding and sets this widget as the
 * click listener of each icon and label, so mBinding is ready before any other method runs.
 * Outside code pushes state in through setInteractionState, setLikeState or setCollectedState,
 * none of which animate. User taps go through onClick, which flips the local state with toggleLike
 * or toggleCollect before telling the listener. Two animation views lie over the icons and hide
 * themselves when their animation ends or is cancelled.
 */
package com.cynonor.shorts.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.GsViewControllerBinding
import com.cynonor.goodfm.utils.CheckDoubleClick
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.shorts.listener.GSOnVideoControllerListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * onClick calls super.onClick first, so the interface's own onClick runs before any of the routing
 * here.
 */
class GSControllerWidget(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    OnClickHapticListener {

    /**
     * Assigned once in initViews from the init block; it is public, so callers can also reach the
     * inflated views directly.
     */
    lateinit var mBinding: GsViewControllerBinding
    private var listener: GSOnVideoControllerListener? = null

    /**
     * Mirrors the star icon: toggleLike flips it, the setters overwrite it, and performLikeClick
     * reads it to decide whether to click.
     */
    var liked = false
    var collected = false

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = GsViewControllerBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.ivLike.setOnClickListener(this)
        mBinding.tvLike.setOnClickListener(this)
        mBinding.ivCollected.setOnClickListener(this)
        mBinding.tvCollected.setOnClickListener(this)
        mBinding.ivEpisode.setOnClickListener(this)
        mBinding.tvEpisode.setOnClickListener(this)
        mBinding.ivShare.setOnClickListener(this)
        mBinding.tvShare.setOnClickListener(this)

        TextViewUtils.setEcaRegularStyle(mBinding.tvLike)
        TextViewUtils.setEcaRegularStyle(mBinding.tvCollected)
        TextViewUtils.setPopRegularStyle(mBinding.tvEpisode)
        TextViewUtils.setPopRegularStyle(mBinding.tvShare)

        // Once the like animation ends or is cancelled, it is hidden, so only ivLike, which was
        // never hidden, stays on screen.
        mBinding.animLike.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mBinding.animLike.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                mBinding.animLike.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })

        // toggleCollect hides ivCollected while the animation plays. This listener brings the icon
        // back when the animation ends or is cancelled; without it, the icon would stay invisible.
        mBinding.animCollect.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mBinding.animCollect.visibility = View.INVISIBLE
                mBinding.ivCollected.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                mBinding.animCollect.visibility = View.INVISIBLE
                mBinding.ivCollected.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })

    }

    fun resetCollected() {
        collected = false
        mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_uncollected)
    }

    /**
     * Goes through performClick, so it takes the full onClick path, with listener call and
     * tracking, and only ever turns a like on, never off.
     */
    fun performLikeClick() {
        if (!liked) {
            mBinding.ivLike.performClick()
        }
    }

    fun setHintVisibility(visibility: Int) {
        mBinding.episodeHint.visibility = visibility
    }

    /**
     * Uncollecting only hides the animation view and does not cancel it, so the end callback may
     * still run later. Collecting sets the collected drawable on the hidden icon, ready for when
     * the listener at 62 shows it again.
     */
    fun toggleCollect() {
        if (collected) {
            collected = !collected
            mBinding.animCollect.visibility = View.INVISIBLE
            mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_uncollected)
        } else {
            collected = !collected
            mBinding.animCollect.visibility = View.VISIBLE
            mBinding.animCollect.playAnimation()

            mBinding.ivCollected.visibility = View.INVISIBLE
            mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_collected)
        }
    }


    /**
     * When unliking, a running animation is cancelled, which also fires the cancel callback that
     * hides it. The flag flips after both branches, so each branch reads the old value.
     */
    fun toggleLike() {
        if (liked) {
            if (mBinding.animLike.isAnimating()) {
                mBinding.animLike.cancelAnimation()
                mBinding.animLike.visibility = View.INVISIBLE
            } else {
                mBinding.animLike.visibility = View.INVISIBLE
            }
            mBinding.ivLike.setImageResource(R.drawable.gs_ic_skit_unstar)
        } else {
            mBinding.animLike.visibility = View.VISIBLE
            mBinding.animLike.playAnimation()
            mBinding.ivLike.setImageResource(R.drawable.gs_ic_skit_star)
        }
        liked = !liked
    }

    /**
     * Leaves both flags and icons as they are. Cancelling animCollect fires its listener, which
     * makes ivCollected visible again.
     */
    fun cancelAnimations() {
        if (mBinding.animLike.isAnimating()) {
            mBinding.animLike.cancelAnimation()
            mBinding.animLike.visibility = View.INVISIBLE
        }

        if (mBinding.animCollect.isAnimating()) {
            mBinding.animCollect.cancelAnimation()
            mBinding.animCollect.visibility = View.INVISIBLE
        }
    }

    /**
     * The count text switches to the caller's string at 1000: 999 shows "999", while 1000 shows
     * inLibraryNumDisplay as given. Negative counts are printed as they are.
     */
    fun setCollectCount(count: Int, inLibraryNumDisplay: String) {
        if (count >= 1000) {
            mBinding.tvCollected.text = inLibraryNumDisplay
        } else {
            mBinding.tvCollected.text = count.toString()
        }
    }

    /**
     * Sets the icon with no animation and leaves animCollect's visibility and any running
     * animation alone.
     */
    fun setCollectedState(isCollected: Boolean, count: Int, inLibraryNumDisplay: String) {
        collected = isCollected
        if (isCollected) {
            mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_collected)
        } else {
            mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_uncollected)
        }
        if (count >= 1000) {
            mBinding.tvCollected.text = inLibraryNumDisplay
        } else {
            mBinding.tvCollected.text = count.toString()
        }
    }

    /**
     * 一次性设置点赞/收藏的完整状态（图标 + 计数文案）。
     *
     * @param isLiked 是否已点赞。
     * @param likeCount 点赞数量。
     * @param praiseCountDisplay 点赞数量达到 1000 时展示的字符串。
     * @param isCollected 是否已收藏。
     * @param collectCount 收藏数量。
     * @param inLibraryNumDisplay 收藏数量达到 1000 时展示的字符串。
     */
    fun setInteractionState(
        isLiked: Boolean,
        likeCount: Int,
        praiseCountDisplay: String,
        isCollected: Boolean,
        collectCount: Int,
        inLibraryNumDisplay: String
    ) {
        // Flags are written directly without animating; an animation already running is not
        // stopped here, so call cancelAnimations first if that matters.
        liked = isLiked
        collected = isCollected

        if (likeCount >= 1000) {
            mBinding.tvLike.text = praiseCountDisplay
        } else {
            mBinding.tvLike.text = likeCount.toString()
        }

        if (collectCount >= 1000) {
            mBinding.tvCollected.text = inLibraryNumDisplay
        } else {
            mBinding.tvCollected.text = collectCount.toString()
        }

        if (isLiked) {
            mBinding.ivLike.setImageResource(R.drawable.gs_ic_skit_star)
        } else {
            mBinding.ivLike.setImageResource(R.drawable.gs_ic_skit_unstar)
        }

        if (isCollected) {
            mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_collected)
        } else {
            mBinding.ivCollected.setImageResource(R.drawable.gs_ic_skit_uncollected)
        }
    }

    /**
     * Uses the same 1000 threshold as the collect count, with praiseCountDisplay as the
     * caller-formatted text.
     */
    fun setLikeCount(count: Int, praiseCountDisplay: String) {
        if(count >= 1000){
            mBinding.tvLike.text = praiseCountDisplay
        } else {
            mBinding.tvLike.text = count.toString()
        }
    }

    /**
     * Non-animated counterpart of toggleLike that also refreshes the count label in the same call.
     */
    fun setLikeState(isLiked: Boolean, count: Int, praiseCountDisplay: String) {
        liked = isLiked
        if(isLiked){
            mBinding.ivLike.setImageResource(R.drawable.gs_ic_skit_star)
        } else {
            mBinding.ivLike.setImageResource(R.drawable.gs_ic_skit_unstar)
        }

        if(count >= 1000){
            mBinding.tvLike.text = praiseCountDisplay
        } else {
            mBinding.tvLike.text = count.toString()
        }
    }


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        // With no listener set, taps change nothing: like and collect do not toggle, and only the
        // tracking call runs.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v.id) {
            // Local state and icon flip before the listener hears of it, so the listener sees the
            // new liked and collected values.
            R.id.iv_like,R.id.tv_like -> {
                toggleLike()
                listener?.onLikeClick()
            }

            R.id.iv_collected,R.id.tv_collected -> {
                toggleCollect()
                listener?.onCollectClick()
            }

            R.id.iv_episode,R.id.tv_episode -> {
                // Episode and share are debounced through CheckDoubleClick, while like and collect
                // are not, so rapid taps on those toggle every time.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                listener?.onEpisodeClick()
            }

            R.id.iv_share,R.id.tv_share -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                listener?.onShareClick()
            }

        }
        // Each exit from onClick, including the early returns above, calls trackViewOnClick
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Only the four icon views are switched. The labels keep their click listeners and can still
     * reach onClick while the icons are disabled.
     */
    fun setEnable(enable: Boolean) {
        if(enable){
            mBinding.ivLike.isClickable = true
            mBinding.ivLike.isEnabled = true
            mBinding.ivCollected.isClickable = true
            mBinding.ivCollected.isEnabled = true
            mBinding.ivEpisode.isClickable = true
            mBinding.ivEpisode.isEnabled = true
            mBinding.ivShare.isClickable = true
            mBinding.ivShare.isEnabled = true
        } else {
            mBinding.ivLike.isClickable = false
            mBinding.ivLike.isEnabled = false
            mBinding.ivCollected.isClickable = false
            mBinding.ivCollected.isEnabled = false
            mBinding.ivEpisode.isClickable = false
            mBinding.ivEpisode.isEnabled = false
            mBinding.ivShare.isClickable = false
            mBinding.ivShare.isEnabled = false
        }
    }

    fun setListener(listener: GSOnVideoControllerListener?) {
        this.listener = listener
    }

    /**
     * margin is taken in dp and turned into pixels. The layout params are changed in place, and
     * ConstraintLayout uses goneBottomMargin only while the view that tvEpisode's bottom is
     * constrained to is GONE.
     */
    fun setMargin(margin: Int) {
        val layoutParams = mBinding.tvEpisode.layoutParams as LayoutParams
        layoutParams.goneBottomMargin = DimensionPixelUtil.dip2px(margin.toFloat())
    }
}
