/*
 * A horizontal seek bar drawn straight onto the canvas as a track line, a progress line from the
 * left inset to thumbX, and a round thumb. Sizes and colors are read once at construction, and the
 * paints are built from them. onLayout fixes the insets and the track length, which touch handling
 * and setProgress both use to convert between pixel x and a 0–100 value. Down, move and up events
 * move the thumb and report progress, with the raw event, to an OnProgressListener. While dragging
 * is off, touches are still consumed but change nothing, and the disabled colors are drawn.
 */
package com.cynonor.shorts.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cynonor.goodfm.R

class GSExoProgressView : View {
    /**
     * debug
     */
    private val TAG = GSExoProgressView::class.java.simpleName

    private var mContext: Context? = null

    /**
     * 背景线
     */
    private var trackPaint: Paint? = null

    /**
     * 进度线
     */
    private var progressPaint: Paint? = null

    /**
     * 滑动按钮
     */
    private var thumbPaint: Paint? = null

    /**
     * 进度线长度
     */
    private var trackWidth = 0f

    /**
     * 滑块位置
     */
    private var thumbX = 0f

    /**
     * view宽度
     */
    private var viewWidth = 0

    /**
     * view高度
     */
    private var viewHeight = 0

    /**
     * 进度条左侧距离
     */
    private var leftPadding = 0

    /**
     * 进度条右侧距离
     */
    private var rightPadding = 0

    /**
     * 滑块半径
     */
    private var thumbRadius = 0

    /**
     * 进度条高度
     */
    private var strokeWidth = 0

    /**
     * 背景色
     */
    private var trackColor = 0

    /**
     * 进度条颜色
     */
    private var progressColor = 0

    /**
     * 滑块颜色
     */
    private var thumbColor = 0

    /**
     * 次级进度条颜色
     */
    private var secondaryColor = 0

    /**
     * 禁用进度条颜色
     */
    private var disabledProgressColor = 0

    /**
     * 禁用滑块颜色
     */
    private var disabledThumbColor = 0

    /**
     * 禁用背景色
     */
    private var disabledTrackColor = 0
    private var listener: OnProgressListener? = null
    /**
     * Set from epvDragEnabled or by setDrag; onDraw and setMotionProgress both read it on every
     * call.
     */
    private var isDragEnabled = true

    /**
     * With no attributes, readAttributes takes its else branch and uses the 10dp defaults.
     */
    constructor(context: Context?) : super(context) {
        readAttributes(this.context, null)
        initPaints()
    }

    /**
     * JvmOverloads also generates the (Context, AttributeSet) constructor that layout inflation
     * calls.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
        initPaints()
    }

    /**
     * 拖动开关
     * @param dragEnabled
     */
    fun setDrag(dragEnabled: Boolean) {
        isDragEnabled = dragEnabled
        invalidate()
    }

    interface OnProgressListener {
        /**
         * 进度变化回调
         * @param progress
         */
        fun onProgressChanged(progress: Int, event: MotionEvent)
    }

    /**
     * 读取exoProgressView属性
     * @param attrs
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        val resources = context.resources
        // These resource colors are only defaults; any epv color attribute below replaces them.
        trackColor = resources.getColor(R.color.color_20_ffffff)
        progressColor = resources.getColor(R.color.color_text_title)
        thumbColor = resources.getColor(R.color.color_text_title)
        secondaryColor = resources.getColor(com.lib.ads.R.color.white)
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.exoProgressView)
            isDragEnabled = attributes.getBoolean(R.styleable.exoProgressView_epvDragEnabled, true)
            // Both dimensions fall back to 10dp, converted to pixels with dpToPx.
            thumbRadius = attributes.getLayoutDimension(
                R.styleable.exoProgressView_epvThumbRadius, dpToPx(
                    context, 10f
                )
            )
            strokeWidth = attributes.getLayoutDimension(
                R.styleable.exoProgressView_epvStrokeWidth, dpToPx(
                    context, 10f
                )
            )
            trackColor =
                attributes.getColor(R.styleable.exoProgressView_epvTrackColor, trackColor)
            progressColor =
                attributes.getColor(R.styleable.exoProgressView_epvProgressColor, progressColor)
            thumbColor = attributes.getColor(R.styleable.exoProgressView_epvThumbColor, thumbColor)
            secondaryColor =
                attributes.getColor(R.styleable.exoProgressView_epvSecondaryColor, secondaryColor)
            // The disabled colors default to the enabled ones, so leaving these attributes unset
            // keeps progress and thumb looking the same when dragging is off.
            disabledProgressColor = attributes.getColor(
                R.styleable.exoProgressView_epvProgressDisabledColor, progressColor
            )
            disabledThumbColor = attributes.getColor(
                R.styleable.exoProgressView_epvThumbDisabledColor, thumbColor
            )
            disabledTrackColor = attributes.getColor(
                R.styleable.exoProgressView_epvTrackDisabledColor, secondaryColor
            )
            // The TypedArray is handed back only after every read and must not be used after this
            // point.
            attributes.recycle()
        } else {
            isDragEnabled = true
            thumbRadius = dpToPx(context, 10f)
            strokeWidth = dpToPx(context, 10f)
            disabledProgressColor = progressColor
            disabledThumbColor = thumbColor
            disabledTrackColor = secondaryColor
        }
    }

    /**
     * Track and progress share the stroke width and round caps, while the thumb is fill-only.
     * Progress and thumb colors set here are reassigned by onDraw on every frame.
     */
    private fun initPaints() {
        // 初始化画笔
        trackPaint = Paint()
        trackPaint?.color = trackColor
        trackPaint?.style = Paint.Style.FILL_AND_STROKE
        trackPaint?.isAntiAlias = true
        trackPaint?.strokeCap = Paint.Cap.ROUND
        trackPaint?.strokeWidth = strokeWidth.toFloat()

        progressPaint = Paint()
        progressPaint?.color = progressColor
        progressPaint?.style = Paint.Style.FILL_AND_STROKE
        progressPaint?.isAntiAlias = true
        progressPaint?.strokeCap = Paint.Cap.ROUND
        progressPaint?.strokeWidth = strokeWidth.toFloat()

        thumbPaint = Paint()
        thumbPaint!!.isAntiAlias = true
        thumbPaint!!.color = thumbColor
        thumbPaint!!.style = Paint.Style.FILL
    }

    /**
     * 规范thumbx
     */
    private fun clampThumbX() {
        // The bounds come from the last onLayout. Before any layout they are all 0, so thumbX is
        // forced to 0.
        if (thumbX < leftPadding) {
            thumbX = leftPadding.toFloat()
        } else if (thumbX > viewWidth - rightPadding) {
            thumbX = (viewWidth - rightPadding).toFloat()
        }
    }

    /**
     * The track is drawn first, the progress line over it, and the thumb last, all on the vertical
     * center. Round caps extend each line by half the stroke width past its end points.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colors are picked on every frame, so setDrag only needs invalidate to switch them.
        if (isDragEnabled) {
            progressPaint!!.color = progressColor
            thumbPaint!!.color = thumbColor
        } else {
            progressPaint!!.color = disabledProgressColor
            thumbPaint!!.color = disabledThumbColor
        }
        // 绘制背景线
        canvas.drawLine(
            leftPadding.toFloat(),
            (viewHeight / 2).toFloat(),
            (viewWidth - rightPadding).toFloat(),
            (viewHeight / 2).toFloat(),
            trackPaint!!
        )
        // 绘制进度线
        canvas.drawLine(
            leftPadding.toFloat(),
            (viewHeight / 2).toFloat(),
            thumbX,
            (viewHeight / 2).toFloat(),
            progressPaint!!
        )
        // 设置软件渲染
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // 绘制滑块
        canvas.drawCircle(
            thumbX,
            (height / 2).toFloat(),
            thumbRadius.toFloat(),
            thumbPaint!!
        )
    }

    /**
     * Each inset is at least thumbRadius, so the thumb circle stays inside the view at both ends.
     * For example, paddingLeft 8 with thumbRadius 28 gives leftPadding 28.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height
        leftPadding = paddingLeft
        if (paddingLeft < thumbRadius) {
            leftPadding = thumbRadius
        }
        rightPadding = paddingRight
        if (paddingRight < thumbRadius) {
            rightPadding = thumbRadius
        }
        // The clamp is re-run because a new width can leave the thumb past the right end.
        clampThumbX()
        trackWidth = (viewWidth - leftPadding - rightPadding).toFloat()
    }

    /**
     * The width is the spec size whatever its mode. The height asks for the thumb diameter: radius
     * 28 wants 56, which AT_MOST 40 cuts to 40 and an EXACTLY spec replaces.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = thumbRadius * 2
        measureHeight = resolveSize(measureHeight, heightMeasureSpec)
        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * 滑动事件监听
     * @param event
     * @return
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true on down is what makes the view receive the moves and the up that follow.
        // Other actions, such as cancel, go to super.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setMotionProgress(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setMotionProgress(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                setMotionProgress(event)
                return true
            }
            else -> {}
        }
        return super.onTouchEvent(event)
    }

    /**
     * 根据手势move获取进度值并设置界面显示
     * @param event
     */
    fun setMotionProgress(event: MotionEvent) {
        if (!isDragEnabled) {
            return
        }
        // The x position is cut to a whole pixel before clamping.
        thumbX = event.x.toInt().toFloat()
        clampThumbX()
        // Example: leftPadding 30 and viewWidth 330 give trackWidth 270, so a touch at x 165 gives
        // (135 * 100 / 270) = 50.
        val progress = ((thumbX - leftPadding) * 100 / trackWidth).toInt()
        // The up event is reported too, so the last value can arrive twice.
        if (listener != null) {
            listener!!.onProgressChanged(progress, event)
        }
        invalidate()
    }

    /**
     * 设置进度监听监听
     * @param listener
     */
    fun setOnProgressListener(listener: OnProgressListener?) {
        this.listener = listener
    }

    /**
     * 设置进度条进度
     * @param progress
     */
    fun setProgress(progress: Int) {
        // Values outside 0..100 are dropped silently, and the listener is never called from here.
        // Before the first layout, trackWidth and leftPadding are 0, so the thumb lands at 0 and
        // the next onLayout moves it to the left inset.
        if (progress <= 100 && progress >= 0) {
            clampThumbX()
            // This is the inverse of the touch mapping: with trackWidth 270 and leftPadding 30, a
            // progress of 50 gives 50 * 270 / 100 + 30 = 165.
            thumbX = progress * trackWidth / 100 + leftPadding
            invalidate()
        }
    }

    companion object {
        /**
         * 将dp转换为与之相等的px
         * @param context
         * @return px
         */
        fun dpToPx(context: Context?, dipValue: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel: density 2.75 and 10dp give
            // 27.5 + 0.5, which becomes 28. The context must not be null.
            val scale = context!!.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }
    }
}
