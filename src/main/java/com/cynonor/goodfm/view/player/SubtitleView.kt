/*
 * Shows the current subtitle line of a playing track with a karaoke-style highlight, rotates a
 * background image once per group of subtitles, and shows a promotion or member badge. Callers
 * bind images and subtitles, then drive playback with start, pause, resume, setSpeed and
 * updateCurrentDuration. Each of these re-syncs through refreshSubtitle, which finds the subtitle
 * for the position and starts a fill animation across its time span. When that span ends, a
 * countdown animator waits out the gap before the next subtitle and then steps forward by index.
 * All timing state lives in shared fields, and every animator duration is divided by speed.
 */
package com.cynonor.goodfm.view.player

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lib.player.PlayerManager
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.AppContext
import com.cynonor.goodfm.R
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.ViewSubtitleBinding
import com.cynonor.goodfm.manager.MemberManager
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpannableStringUtils
import com.cynonor.goodfm.utils.StringUtil

class SubtitleView :ConstraintLayout
{
    private var mBinding: ViewSubtitleBinding? = null
    private var valueAnimator :ValueAnimator ?= null
    private var valueCountDownAnimator : ValueAnimator ?= null
    // Index of the subtitle after the one being shown, or of the first subtitle after the position
    // when none matches. refreshSubtitle passes nextIndex - 1 to getImageIndex.
    private var nextIndex:Int =0 // 当前分句索引
    // Milliseconds already played inside the current subtitle when it was found by position. It
    // stays 0 when the subtitle was reached by stepping forward.
    private var offsetTime : Long = 0
    private var subtitleDuration :Long = 0
    private var mCurrentContent : String ?= ""// 当前分句
    private var subtitles : List<SubtitleInfo> ?=null
    private var images : Array<out String> ?=null
    private var percent : Float =0f
    private var isPlaying : Boolean = false
    private var speed : Float = 1.0f

    private var imageIndex: Int = -1
    // With 3, subtitles 0 to 2 share one image and 3 to 5 the next. For example, subtitle 7 with 4
    // images falls in group 2 and shows image 2.
    private var groupNum: Int = 3 // 字幕条数多少，组成一组字幕展示一次背景图
    // Image index queued while a fade is running. It is loaded once the show animation reaches
    // full alpha.
    private var tempImageIndex: Int = -1
    // True from the start of a fade-out until the matching fade-in finishes.
    private var isChangeImage: Boolean = false
    // Captured before setPromotionView can replace the mark with the VIP drawable, so the
    // promotion case can restore it.
    private var defaultMark: Drawable? = null


    constructor(context: Context) : super(context)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }
    private fun init() {
        setContentView()

    }

    private fun setContentView() {
        mBinding = DataBindingUtil.inflate<ViewSubtitleBinding>(
            LayoutInflater.from(context),
            R.layout.view_subtitle,
            this,
            true
        )
        defaultMark = mBinding?.ivMark?.drawable

        // The colours fade from semi-transparent white at both ends to solid white across the
        // middle of the subtitle background.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                0x66ffffff, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE,
                0x66ffffff
            )
        )


        mBinding?.tvSubtitle?.setBackgroundDrawable(gd)
    }

    // This also resets the image rotation state, so the first refresh after binding always loads
    // an image.
    fun bindData(images:Array<out String> ?,subtitles : List<SubtitleInfo> ?)
    {
        this.images = images
        this.subtitles = subtitles
        imageIndex = -1
        tempImageIndex = -1
        isChangeImage = false
        setPromotionView()
    }

    private fun setPromotionView() {
        // Members get the VIP mark with no ratio text. Promotion type 1 gets the original mark and
        // the formatted reduction percent. Anything else hides the promotion group.
        val hasMember =
            MemberManager.getInstance().isAllowed(PlayerManager.getInstance().member)
        if (hasMember) {
            mBinding?.groupPromotion?.visibility = VISIBLE
            mBinding?.tvReductionRatio?.text = ""
            mBinding?.ivMark?.setImageResource(R.drawable.ic_vip_cover_top2)
            return
        }
        if (AppConst.getCurrentBookPromotionType() == 1) {
            mBinding?.groupPromotion?.visibility = VISIBLE
            mBinding?.ivMark?.setImageDrawable(defaultMark)
            // 设置斜体样式
            mBinding?.tvReductionRatio?.let {textView ->
                val textPaint = textView.paint
                textPaint.typeface =
                    ResourcesCompat.getFont(Global.getApplication(), R.font.pop_semi_bold)
                // A negative skew slants the glyphs to the right, giving a faux italic.
                textPaint.textSkewX = -0.2f
            }

            mBinding?.tvReductionRatio?.let { textView ->
                textView.text = String.format(
                    StringUtil.getStrWithResId(R.string.str_premium_off_short2),
                    AppConst.getCurrentBookReductionRatio().toString() + "%"
                )
            }
        } else {
            mBinding?.groupPromotion?.visibility = GONE
        }
    }

    // Durations are scaled by speed, so a change re-syncs from the given position. An unchanged
    // speed is ignored.
    fun setSpeed(speed: Float,currentDuration:Long)
    {
        if (subtitles.isNullOrEmpty()) return
        if (this.speed == speed)
        {
            return
        }
        this.speed = speed
        refreshSubtitle(currentDuration,true)
    }


    fun updateCurrentDuration(currentDuration: Long)
    {
        if (subtitles.isNullOrEmpty()) return
        refreshSubtitle(currentDuration,true)
    }

    fun start(currentDuration: Long)
    {
        if (subtitles.isNullOrEmpty()) return
        mBinding?.tvSubtitle?.visibility = VISIBLE
        isPlaying = true
        refreshSubtitle(currentDuration,true)
    }
    // Cancels both the fill and the countdown animators. The fill listener also stops itself when
    // isPlaying is false.
    fun pause()
    {
        isPlaying = false
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
        valueCountDownAnimator?.cancel()
        valueCountDownAnimator?.removeAllUpdateListeners()
    }
    fun resume(currentDuration: Long)
    {
        start(currentDuration)
    }
    // Clears subtitles, so start and updateCurrentDuration do nothing until bindData is called
    // again.
    fun release()
    {
        mBinding?.tvSubtitle?.visibility = GONE
        mBinding?.ivImages?.setImageResource(R.drawable.ic_default_banner_375_192)

        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
        valueCountDownAnimator?.cancel()
        valueCountDownAnimator?.removeAllUpdateListeners()
        valueAnimator = null
        valueCountDownAnimator = null
        images = null
        subtitles = null
    }

    // Returns -1 when no new image should be loaded now. This happens when there are no images,
    // when the group's image is already shown, or when a fade is in progress and the index has
    // been queued in tempImageIndex.
    private fun getImageIndex(subtitleIndex: Int): Int {
        // 3条字幕显示相同图片
        var subtitleGroup = getSubtitleGroup(
            if (subtitleIndex < 0) {
                0
            } else {
                subtitleIndex
            }
        )
        if (!images.isNullOrEmpty()) {
            val curImageIndex = subtitleGroup % images!!.size
            if (imageIndex == curImageIndex) {
                return -1
            }

            imageIndex = curImageIndex
            if (isChangeImage) {
                tempImageIndex = curImageIndex
                return -1
            } else {
                return curImageIndex
            }
        }
        return -1
    }

    // Out-of-range indexes fall back to group 0, the first image's group.
    private fun getSubtitleGroup(subtitleIndex: Int): Int {
        if (subtitles == null || subtitleIndex >= subtitles!!.size) {
            return 0
        }

        return subtitleIndex / groupNum
    }

    // The image is requested at 375x192. A recycled bitmap is swapped for the default banner
    // before the fade starts.
    private fun showImages(imageIndex: Int) {
        if (images == null || imageIndex < 0) return
        ImageLoaderUtils.with(AppContext.getInstance()).loadImageBitmap(
            images!![imageIndex],
            R.drawable.ic_default_banner_375_192, 375, 192,
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    var bitmap = resource
                    if (bitmap.isRecycled) {
                        bitmap = BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_default_banner_375_192
                        )
                    }
                    startHideAnim(bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
        )
    }

    // Fades to 0.3 alpha over 600 ms, then startShowAnim swaps in the bitmap. isChangeImage is set
    // right away so getImageIndex queues rather than loads during the fade.
    private fun startHideAnim(bitmap: Bitmap?) {
        if (bitmap == null) return
        val animatorHide = ObjectAnimator.ofFloat(mBinding?.ivImages,"alpha",1f, 0.3f)
        animatorHide.duration = 600
        animatorHide.addUpdateListener {
            val value = it.animatedValue as Float
            if (value == 0.3f) {
                startShowAnim(bitmap)
            }
        }
        animatorHide.start()
        isChangeImage = true
    }

    // After fading back in over 600 ms, any index queued during the fade is loaded, chaining
    // another fade.
    private fun startShowAnim(bitmap: Bitmap?) {
        if (bitmap == null) return
        mBinding?.ivImages?.setImageBitmap(bitmap)
        val animatorShow = ObjectAnimator.ofFloat(mBinding?.ivImages,"alpha", 0.3f, 1f)
        animatorShow.duration = 600
        animatorShow.addUpdateListener {
            val value = it.animatedValue as Float
            if (value == 1f) {
                isChangeImage = false
                if (tempImageIndex != -1) {
                    showImages(tempImageIndex)
                    tempImageIndex = -1
                }
            }
        }
        animatorShow.start()
    }

    // When isReset is true, the subtitle is found by binary search on currentDuration. Otherwise
    // it is taken by index from nextIndex and currentDuration is not used to find it. Either way,
    // nextIndex is updated before the image and timing steps below read it.
    private fun refreshSubtitle(currentDuration: Long,isReset:Boolean) {
        val currentSubtitle = if (isReset || nextIndex < 0) {
            find(currentDuration,subtitles)
        } else {
            findNext(nextIndex, subtitles)
        }
        // After the lookup, nextIndex - 1 is the index of the found subtitle. With no match, it is
        // the one before the next upcoming subtitle, and negative values are treated as 0.
        showImages(getImageIndex(nextIndex - 1))

        if (currentSubtitle == null) {
            mBinding?.tvSubtitle?.text = ""
            subtitleDuration = 0
            offsetTime = 0
            // No subtitle covers the position, so a countdown is scheduled until the next one
            // begins. For example, at 2500 ms with the next starting at 3000 ms and speed 2, the
            // wait is 250 ms.
            if (subtitles != null && nextIndex>=0 && nextIndex<=subtitles!!.size-1 )
            {
                try {
                    if (!TextUtils.isEmpty(subtitles!![nextIndex].point_begin))
                    {
                        startCountDownTime(((subtitles!![nextIndex].point_begin.toLong() - currentDuration)/speed).toLong())
                    }
                }
                catch (e:Exception)
                {
                    e.printStackTrace()
                }
            }
        }
        if (currentSubtitle != null) {
            // A subtitle is now showing, so any pending countdown must stop or it would step
            // forward a second time.
            valueCountDownAnimator?.cancel()
            valueCountDownAnimator?.removeAllUpdateListeners()
            if (currentSubtitle.content != null) {
                mCurrentContent = currentSubtitle.content
            }

            try {

                if (!TextUtils.isEmpty(currentSubtitle.point_begin))
                {
                    val startTime = currentSubtitle.point_begin.toLong()
                    if (!TextUtils.isEmpty(currentSubtitle.point_end))
                    {
                        if (currentSubtitle.point_end.toLong()>startTime)
                        {
                            // For a subtitle spanning 1000 to 3000 ms found at 1500 ms, duration
                            // is 2000 and offset is 500. A span whose end is not after its begin
                            // gets duration 0, and resetView then draws nothing.
                            subtitleDuration = currentSubtitle.point_end.toLong() - startTime
                            offsetTime = if (isReset || nextIndex < 0) {
                                currentDuration - startTime
                            } else {
                                0
                            }
                        }
                        else
                        {
                            subtitleDuration = 0
                            offsetTime = 0
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            resetView()
        }
    }

    /**
     * 按索引取下一条分句
     *
     * @param nextIndex 分句索引
     */
    private fun findNext(nextIndex: Int, subtitles: List<SubtitleInfo>?): SubtitleInfo? {
        // Returns the subtitle at nextIndex and advances the field past it. Past the end it
        // returns null and leaves the field unchanged.
        if (subtitles.isNullOrEmpty() || nextIndex > subtitles.size-1 )
        {
            return null
        }
        this.nextIndex = nextIndex + 1
        return subtitles.get(nextIndex)
    }

    /**
     * 通过位置查找分句，采用2分法查找
     *
     * @param position 播放位置
     */
    fun find(position: Long, subtitles: List<SubtitleInfo>?): SubtitleInfo? {
        if (subtitles.isNullOrEmpty()) return null
        var start = 0
        var end = subtitles!!.size - 1
        while (start <= end) {
            val middle = (start + end) / 2
            val sub = subtitles[middle]
            nextIndex = middle + 1
            try {
                // 起止时间为空时不做处理
                if (TextUtils.isEmpty(sub.point_begin) || TextUtils.isEmpty(sub.point_end))
                {
                    break
                }

                // 字幕在中间范围内，字幕以及TTS播放中
                if (position < sub.point_end.toLong() && position > sub.point_begin.toLong()) {
                    return sub
                    // 字幕在小值范围内，查找更小的值
                } else if (position < sub.point_end.toLong()) {
                    end = middle - 1
                    // 字幕在大值范围内，查找更大的值
                }else if (position > sub.point_begin.toLong()) {
                    // Reached only when the position is at or after this entry's end, so the
                    // search moves right.
                    start = middle + 1
                    // 字幕在字幕起始时间到结束时间节点，字幕以及TTS播放中
                }else if (position >= sub.point_begin.toLong() && position <= sub.point_end.toLong()) {
                    return sub
                }

            }
            catch (e:Exception)
            {
                e.printStackTrace()
                break
            }
        }

        nextIndex = start;
        LogUtils.i("====subtitle nextIndex = start: ${start}")

        return null

    }


    // The wait is shortened by 50 ms, and a wait of zero or less steps to the next subtitle
    // immediately. The animator's own values are not used for display; reaching the final value
    // triggers the step.
    private fun startCountDownTime(countDownTime: Long)
    {

        valueCountDownAnimator?.cancel()
        valueCountDownAnimator?.removeAllUpdateListeners()
        val countDownTime = countDownTime-50
        if (countDownTime<=0)
        {
            // isReset is false, so the 0 position is not used for lookup. The subtitle is taken by
            // index through findNext.
            refreshSubtitle(0,false)
            return
        }
        valueCountDownAnimator = ValueAnimator.ofInt(0, countDownTime.toInt())
        valueCountDownAnimator?.duration = countDownTime
        valueCountDownAnimator?.addUpdateListener {

            val cuValue = it.animatedValue as Int
            if (cuValue == countDownTime.toInt())
            {
                refreshSubtitle(0,false)
            }

        }
        valueCountDownAnimator?.start()

    }

    // Animates in speed-scaled time from offset/speed to duration/speed. With duration 2000,
    // offset 500 and speed 2, the value runs from 250 to 1000 over 750 ms.
    private fun resetView()
    {
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
        if (subtitleDuration<=0) return
        valueAnimator = ValueAnimator.ofFloat(
            *floatArrayOf(
                offsetTime.toFloat() / speed,
                subtitleDuration.toFloat() / speed
            )
        )
        valueAnimator?.duration = ((subtitleDuration - offsetTime)/speed).toLong()
        valueAnimator?.addUpdateListener {

            if (TextUtils.isEmpty(mCurrentContent) || mCurrentContent!!.isEmpty()) {
                return@addUpdateListener
            }
            if (subtitleDuration<=0)
            {
                return@addUpdateListener
            }
            // An exact end value is forced to 100 so the last frame highlights the whole line.
            if (it.animatedValue as Float == subtitleDuration.toFloat() / speed) {
                percent = 100f
            } else {
                // Multiplying by speed converts back to subtitle milliseconds. In the example
                // above, a value of 500 gives 500 × 100 × 2 / 2000 = 50 percent.
                percent = (it.animatedValue as Float).times(100).times(speed)/subtitleDuration
            }

            // The highlighted prefix length is the content length times percent. For example, 20
            // characters at 37.5 percent gives 7. A value of 0 becomes 1, so at least one
            // character is always coloured.
            val endIndex =
                ((mCurrentContent!!.length * percent) / 100).toInt().let {
                    if (it == 0) {
                        1
                    } else if (it > mCurrentContent!!.length) {
                        mCurrentContent!!.length - 1
                    } else {
                        it
                    }
                }
            val str1 = mCurrentContent!!.subSequence(
                0,
                endIndex
            )
            val str2 = mCurrentContent!!.subSequence(endIndex, mCurrentContent!!.length)
            mBinding?.tvSubtitle?.text = SpannableStringUtils.getBuilder(str1)
                .withForegroundColor(Color.parseColor("#EB1450"))
                .append(str2)
                .build()

            if (!isPlaying) {
                it.cancel()
                it.removeAllUpdateListeners()
            }
            // When the fill completes and another subtitle follows, the countdown waits out the
            // gap between the current subtitle's end and the next one's start, scaled by speed.
            // For example, an end at 2000 and a start at 3000 at speed 1 give 1000 ms, or 950 ms
            // after the 50 ms reduction.
            if (percent.toInt() >= 100 && nextIndex>0 && subtitles != null && nextIndex<= subtitles!!.size-1)
            {
                try {

                    if (!TextUtils.isEmpty(subtitles!![nextIndex].point_begin) && !TextUtils.isEmpty(subtitles!![nextIndex].point_end))
                    {
                        var countDownTime = subtitles!![nextIndex].point_begin.toLong()- subtitles!![nextIndex-1].point_end.toLong()
                        countDownTime = (countDownTime/speed).toLong()
                        startCountDownTime(countDownTime)
                    }
                }
                catch (e:Exception)
                {
                    e.printStackTrace()
                }
            }

        }
        valueAnimator?.start()

    }

}
