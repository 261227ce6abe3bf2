/*
 * A circular play/pause button that draws a full background ring, then a progress arc clockwise
 * from twelve o'clock, then a play or pause bitmap in the centre. Styled attributes are read once
 * in init, which then calls applySkin to turn the stored resource ids into colors and bitmaps for
 * the current skin. Geometry (ring bounds, bitmap source and destination rects) is worked out
 * lazily by computeLayout on the first onDraw and cached behind layoutReady. Callers drive the
 * view through max, progress, setPlayStatus and the color and drawable setters, each of which
 * triggers a redraw.
 */
package com.cynonor.goodfm.view.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.cynonor.goodfm.R
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.SkinUtils

import skin.support.widget.SkinCompatSupportable

class PlayProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), SkinCompatSupportable {

    /**
     * A single Paint is reused for the ring, the arc and the bitmaps, so onDraw resets color and
     * stroke width before each shape.
     */
    private val paint: Paint = Paint()
    private var circleColor      // 圆圈的颜色
            = 0

    private var maxValue // 最大进度
            = 0f

    private var progressValue // 当前进度
            = 0f

    /**
     * Zero or negative values are ignored, so max keeps its previous value; onDraw divides by it
     * for the sweep angle.
     */
    var max: Float
        @Synchronized get() = maxValue
        @Synchronized set(max) {
            if (max > 0) {
                maxValue = max
            }
        }

    /**
     * A value above max is clamped to max; for example, with max 100, setting 120 stores 100. The
     * redraw is passed to NRSchedulers.main rather than calling invalidate directly.
     */
    var progress: Float
        @Synchronized get() = progressValue
        @Synchronized set(progress) {
            var progress = progress
            if (progress < 0) {
                progressValue = progress
            }
            if (progress > max) {
                progress = max.toFloat()
            }
            if (progress <= max) {
                progressValue = progress
                NRSchedulers.main(Runnable { invalidate() })
            }
        }
    private var trackStrokeWidth // 圆环的宽度
            = 0f

    private var progressStrokeWidth // 当前进度的环的宽度
            = 0f
    private var showDrawable // 是否显示中间的图片
            = true
    /**
     * 0 draws a stroked ring, 1 a filled disc, 2 both; any other value leaves the paint's style
     * unchanged.
     */
    private val drawStyle // 设置的样式，问环还是实心圆
            : Int
    /**
     * These hold the resource ids read from XML, kept so that applySkin can map them to
     * skin-specific ids again on each skin change.
     */
    private var playResIdAttr = 0
    private var pauseResIdAttr = 0
    private var bgColorAttr = 0
    private var progressColorAttr = 0
    private var endColorAttr = 0
    private var centerX = 0 // 圆心的 x 坐标
    private var radius = 0 // 半径
    private lateinit var oval // 用于定义的圆弧的形状和大小的界限
            : RectF
    private var pauseResId // 要显示的图片
            = 0
    private var playResId = 0
    private lateinit var playBitmap: Bitmap
    private lateinit var pauseBitmap: Bitmap
    private var progressColor = 0
    private var endColor = 0
    private var playing = false

    /**
     * Set only by computeLayout; until then onDraw computes the geometry itself before drawing.
     */
    private var layoutReady = false
    private lateinit var pauseDrawRect: Rect
    private lateinit var playDrawRect: Rect
    private lateinit var playBitmapBounds: Rect
    private lateinit var pauseBitmapBounds: Rect

    /**
     * For each stored id, getTargetRes2 returning 0 means the skin has no replacement, so the
     * original id is used. Colors are resolved to ARGB ints here, while the icons are decoded from
     * the chosen drawables, which must be BitmapDrawables or the cast throws ClassCastException.
     */
    override fun applySkin() {
        SkinUtils.checkResourceId(playResIdAttr)
        SkinUtils.checkResourceId(pauseResIdAttr)
        SkinUtils.checkResourceId(bgColorAttr)
        SkinUtils.checkResourceId(progressColorAttr)
        SkinUtils.checkResourceId(endColorAttr)
        if (playResIdAttr != 0) {
            val colorResId = SkinUtils.getTargetRes2(playResIdAttr)
            playResId = if (colorResId == 0) {
                playResIdAttr
            } else {
                //新的皮肤资源Id
                colorResId
            }
        }
        if (pauseResIdAttr != 0) {
            val colorResId = SkinUtils.getTargetRes2(pauseResIdAttr)
            pauseResId = if (colorResId == 0) {
                pauseResIdAttr
            } else {
                //新的皮肤资源Id
                colorResId
            }
        }
        if (bgColorAttr != 0) {
            val colorResId = SkinUtils.getTargetRes2(bgColorAttr)
            circleColor = if (colorResId == 0) {
                ContextCompat.getColor(context, bgColorAttr)
            } else {
                //新的皮肤资源Id
                ContextCompat.getColor(context, colorResId)
            }
        }
        if (progressColorAttr != 0) {
            val colorResId = SkinUtils.getTargetRes2(progressColorAttr)
            progressColor = if (colorResId == 0) {
                ContextCompat.getColor(context, progressColorAttr)
            } else {
                //新的皮肤资源Id
                ContextCompat.getColor(context, colorResId)
            }
        }
        if (endColorAttr != 0) {
            val colorResId = SkinUtils.getTargetRes2(endColorAttr)
            endColor = if (colorResId == 0) {
                ContextCompat.getColor(context, endColorAttr)
            } else {
                //新的皮肤资源Id
                ContextCompat.getColor(context, colorResId)
            }
        }
        playBitmap = (context.resources.getDrawable(playResId) as BitmapDrawable).bitmap
        pauseBitmap = (context.resources.getDrawable(pauseResId) as BitmapDrawable).bitmap
    }

    /**
     * The view's width is used for both axes, so the circle sits in the top width-by-width square.
     * Example: width 100 and progress stroke 8 give centerX 50, radius 46 and an oval from 4 to
     * 96, which keeps the stroke inside the view.
     */
    fun computeLayout() {
        centerX = width / 2
        radius = (centerX - progressStrokeWidth / 2).toInt()
        val left = centerX - radius
        val top = centerX - radius
        val right = centerX + radius
        val bottom = centerX + radius
        oval = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        playBitmap = (context.resources.getDrawable(playResId) as BitmapDrawable).bitmap
        pauseBitmap = (context.resources.getDrawable(pauseResId) as BitmapDrawable).bitmap
        // A square bitmap gets a centred square whose side is the radius, 27..73 for radius 46.
        // Otherwise the rect is stretched vertically by radius*6/100 each side, which is 2 in
        // integer math, giving 25..75.
        pauseDrawRect =
            if (playBitmap.width == playBitmap.height)
                Rect(centerX - radius / 2, centerX - radius / 2, centerX + radius / 2, centerX + radius / 2) else
                Rect(
                    centerX - radius / 2,
                    centerX - radius / 2 - radius * 6 / 100,
                    centerX + radius / 2,
                    centerX + radius / 2 + radius * 6 / 100
                )
        playDrawRect =
            if (pauseBitmap.width == pauseBitmap.height)
                // In the non-square case the play icon is also shifted right by a tenth of the
                // play bitmap's width.
                Rect(centerX - radius / 2, centerX - radius / 2, centerX + radius / 2, centerX + radius / 2) else
                Rect(
                    centerX - radius / 2 + playBitmap.width / 10,
                    centerX - radius / 2 - radius * 6 / 100,
                    centerX + radius / 2 + playBitmap.width / 10,
                    centerX + radius / 2 + radius * 6 / 100
                )
        // The source rects cover the whole bitmap, so drawBitmap scales each full image into its
        // destination rect.
        playBitmapBounds = Rect(0, 0, playBitmap.width, playBitmap.height)
        pauseBitmapBounds = Rect(0, 0, pauseBitmap.width, pauseBitmap.height)

        layoutReady = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Layout is deferred to the first draw because width is only known after measurement;
        // computeLayout is public, so callers can rerun it.
        if (!layoutReady) {
            computeLayout()
        }

        // 画实心圆圈
        paint.color = circleColor
        when (drawStyle) {
            0 -> paint.style = Paint.Style.STROKE

            1 -> paint.style = Paint.Style.FILL

            2 -> paint.style = Paint.Style.FILL_AND_STROKE

            else -> {}
        }
        // The ring uses trackStrokeWidth, while the oval was inset using progressStrokeWidth; both
        // default to 4dp.
        paint.strokeWidth = trackStrokeWidth
        paint.isAntiAlias = true // 消除锯齿
        paint.strokeCap = Paint.Cap.ROUND // 定义线段断电形状为圆头
        canvas.drawArc(oval, 0f, 360f, false, paint)

        // 绘制进度
        paint.strokeWidth = progressStrokeWidth
        // Once progress reaches max, the arc switches from progressColor to endColor.
        if (progress >= max) {
            // 画最后完全的一圈
            paint.color = endColor
        } else {
            paint.color = progressColor
        }
        // The arc starts at -90 degrees, which is the top. Example: progress 25 with max 100 gives
        // a 90-degree sweep to three o'clock.
        canvas.drawArc(oval, -90f, 360 * progress / max, false, paint) // 根据进度画圆弧

        // 绘制中间要显示的图片
        if (playing) {
            // 暂停按钮
            if (showDrawable) {
                canvas.drawBitmap(pauseBitmap, pauseBitmapBounds, pauseDrawRect, paint)
            }
        } else {
            // 播放按钮
            if (showDrawable) {
                canvas.drawBitmap(playBitmap, playBitmapBounds, playDrawRect, paint)
            }
        }
    }

    fun setPlayStatus(playing: Boolean) {
        this.playing = playing
        NRSchedulers.main(Runnable { invalidate() })
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        NRSchedulers.main(Runnable { invalidate() })
    }

    /**
     * Unlike the other setters, this calls invalidate directly instead of going through
     * NRSchedulers.main.
     */
    fun setShowDrawable(show: Boolean) {
        showDrawable = show
        invalidate()
    }

    init {
        // Each attribute has a fallback default, so the view still draws when declared without
        // custom attributes.
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.PlayProgressView)
        playResIdAttr =
            mTypeArray.getResourceId(R.styleable.PlayProgressView_player_progress_play_icon, R.drawable.exo_icon_play)
        pauseResIdAttr = mTypeArray.getResourceId(
            R.styleable.PlayProgressView_player_progress_pause_icon,
            R.drawable.exo_icon_play
        )
        bgColorAttr =
            mTypeArray.getResourceId(R.styleable.PlayProgressView_player_progress_bg, R.color.color_player_btn_bg)
        progressColorAttr = mTypeArray.getResourceId(
            R.styleable.PlayProgressView_player_progress_line_color,
            R.color.color_player_btn_progress
        )
        endColorAttr =
            mTypeArray.getResourceId(R.styleable.PlayProgressView_player_progress_end, R.color.color_player_btn_end)

        trackStrokeWidth = mTypeArray.getDimension(
            R.styleable.PlayProgressView_player_progress_bg_width,
            DimensionPixelUtil.dip2px(context, 4f).toFloat()
        ) // 获取圆弧宽度 默认为 4
        progressStrokeWidth = mTypeArray.getDimension(
            R.styleable.PlayProgressView_player_progress_line_width,
            DimensionPixelUtil.dip2px(context, 4f).toFloat().toFloat()
        ) // 获取圆弧宽度 默认为 4
        // These write the backing fields directly, so the max and progress setter checks are not
        // applied to XML values.
        maxValue = mTypeArray.getFloat(R.styleable.PlayProgressView_player_progress_max, 100f) // 最大进度 默认 100
        progressValue = mTypeArray.getFloat(R.styleable.PlayProgressView_player_progress_progress, 0f) // 当前进度 默认为 0

        drawStyle = mTypeArray.getInt(R.styleable.PlayProgressView_player_progress_drawstyle, 0) // 圆环的样式
        showDrawable =
            mTypeArray.getBoolean(R.styleable.PlayProgressView_player_progress_show_drawable, true) // 是否显示中间图片
        // The TypedArray is recycled before applySkin, which only needs the ids already copied
        // into fields.
        mTypeArray.recycle()
        // This must come last because it reads the *Attr fields set above.
        applySkin()
    }
}
