/*
 * Shows a full-screen end-of-playback dialog that recommends the first book in endPlayInfo and
 * runs a countdown whose final callback opens that book's player. The constructor formats the
 * recommendation text and inflates the layout. initView starts the countdown, initData styles the
 * current book's name and fills the views, and initListener wires lifecycle pause and resume, the
 * title click, and fling and tap gestures. recommendText is shared: initData adds a font span to
 * it, and each countdown callback rewrites its trailing "（Ns）" suffix. The dismiss override stops
 * the countdown, notifies dismissListener and removes the lifecycle observer.
 */
package com.cynonor.shorts.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseDialog
import com.cynonor.goodfm.config.Global
import com.cynonor.goodfm.databinding.GsDialogEndPlayBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.shorts.model.GSBookEndRecommendModel
import com.cynonor.shorts.model.GSRecordsBean
import com.cynonor.shorts.utils.countDownCoroutine
import kotlinx.coroutines.Job
import spans.TypefaceSpanUtils

/**
 * context must be an AppCompatActivity, and playNext further casts it to BaseActivity.
 * endPlayInfo.recommendBooks must hold at least one entry.
 */
class GSEndPlayDialog(context: Context, val endPlayInfo: GSBookEndRecommendModel, private val dismissListener: DialogInterface.OnDismissListener? ) :
    BaseDialog(context) {

    /**
     * Last value passed to the countdown's first callback, kept so a resume can continue from
     * there instead of restarting at countDownSeconds.
     */
    var countDownSecond = 0
    enum class EndPlayLogType {
        Exposure,
        PlayNext,  // 播放下一集
        ClickBack, // 点击返回键
        Dismiss,
    }

    private val countDownSeconds: Int = 3
    private var recommendText: SpannableStringBuilder

    private var lifecycleObserver: LifecycleEventObserver? = null

    /**
     * Set on ON_PAUSE and never cleared, so every resume after the first pause restarts the
     * countdown.
     */
    private var paused:Boolean = false

    private lateinit var binding: GsDialogEndPlayBinding
    private val activity: AppCompatActivity
    private val recommendBook: GSRecordsBean

    init {
        this.activity = context as AppCompatActivity
        // Only the first recommended book is used, and an empty list throws here.
        recommendBook = endPlayInfo.recommendBooks[0]
        val string =
            activity.resources.getString(R.string.str_end_play_recommend)
        // A null book name becomes an empty string, so String.format still gets its argument.
        recommendText = SpannableStringBuilder(
            String.format(
                string, endPlayInfo.book?.bookName ?: ""
            )
        )
        // The binding is captured by also before its root view is handed to setContentView.
        setContentView(
            (DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.gs_dialog_end_play,
                null,
                false
            ) as GsDialogEndPlayBinding)
            .also { binding = it }.root
        )
    }


    public override fun initView() {
        startCountDown(countDownSeconds)
    }

    public override fun initData() {
        // The window fills the screen. fitWindowToScreen is left empty so this size is not
        // overridden.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (!TextUtils.isEmpty(endPlayInfo.book?.bookName)) {
            // Takes the last occurrence, so the span lands on the inserted name even if the
            // template text also contains it.
            val lastIndex = recommendText.lastIndexOf(endPlayInfo.book!!.bookName)
            val end = lastIndex + endPlayInfo.book!!.bookName.length
            val typeface = ResourcesCompat.getFont(Global.getApplication(), R.font.pop_italic)
            // From API 28 on, a span is built from the bundled font. Older versions fall back to a
            // plain italic StyleSpan, and if the font fails to load nothing is styled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (typeface != null) {
                    val span = TypefaceSpanUtils.createTypefaceSpan(typeface)
                    // The exclusive end keeps the countdown suffix, which is appended after the
                    // name, from taking the font.
                    recommendText.setSpan(
                        span, lastIndex, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                val span = StyleSpan(Typeface.ITALIC)
                recommendText.setSpan(
                    span,  lastIndex, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvTitle.gravity = Gravity.START
        binding.tvMore.gravity =  Gravity.START
        binding.tvRecommend.gravity =  Gravity.START
        binding.tvName.gravity = Gravity.START
        binding.tvRecommend.text = recommendText
        ImageLoaderUtils.with(context).displayImageWithPlaceholder(recommendBook.cover, binding.ivImg, R.drawable.gs_img_hold)
        binding.tvName.text = recommendBook.bookName

    }

    /**
     * The job is cancelled first so a pending countdown callback cannot call playNext on a
     * dismissed dialog.
     */
    override fun dismiss() {
        countDownJob?.cancel()
        super.dismiss()

        dismissListener?.onDismiss(this)

        if(lifecycleObserver!=null){
            activity.lifecycle.removeObserver(lifecycleObserver!!)
        }
    }

    public override fun initListener() {
        lifecycleObserver = LifecycleEventObserver { lifecycleOwner, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    countDownJob?.cancel()
                        paused = true
                }
                Lifecycle.Event.ON_RESUME -> {
                   if(paused){
                       // Continues from the last shown second, for example a pause at 2 resumes
                       // with a 2-second countdown.
                       startCountDown(countDownSecond)
                   }
                }
                else -> {}
            }
        }
        // Registered here and removed in dismiss, so the observer lives only as long as the
        // dialog.
        activity.lifecycle.addObserver(lifecycleObserver!!)

        binding.clTitle.setOnClickListener {
            logEndPlay(EndPlayLogType.ClickBack)
            dismiss()
            // Going back from the title also closes the host activity, not just the dialog.
            activity.finish()
        }
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Swipe up plays the recommended book, swipe down closes the dialog
                    val dY = (e1 ?: return false).y - e2.y
                    if (dY > 0) {
                        playNext()
                    } else {
                        val dY = e2.y - e1.y
                        if (dY > 0) {
                            logEndPlay(EndPlayLogType.Dismiss)
                            dismiss()
                        }
                    }
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // imageTouched is set by the touch listeners below before each event reaches
                    // the detector, so only a tap on the cover plays the recommendation.
                    if (this@GSEndPlayDialog.imageTouched) {
                        playNext()
                        return true
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        // Touches on the background clear the flag, and both listeners return true so they receive
        // the whole gesture.
        binding.screenLayout.setOnTouchListener { view, motionEvent ->
            this.imageTouched = false
            gestureDetector?.onTouchEvent(motionEvent)
            true
        }

        binding.ivImg.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            this.imageTouched = true
            gestureDetector?.onTouchEvent(motionEvent)
            true
        }
    }

    override fun fitWindowToScreen() {
        //重写尺寸
    }

    private var gestureDetector: GestureDetector? = null
    private var imageTouched = false

    /**
     * super.onBackPressed runs first, so the Dismiss event is logged after the dialog starts
     * closing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        logEndPlay(EndPlayLogType.Dismiss)
    }

    fun logEndPlay( logType: EndPlayLogType ) {
        // Exposure and PlayNext share one report path, with code "1" or "2". Back and Dismiss send
        // "4" and "3" only to the track log.
        if (logType == EndPlayLogType.Exposure || logType == EndPlayLogType.PlayNext) {

            // endPlayInfo.book is force-unwrapped here and below, so a null book throws whenever
            // any event is logged.
            NRLog.getInstance().logItemExposure(
                "zztj",
                if (logType == EndPlayLogType.Exposure) "1" else "2",
                "zztj",
                "EndRecommend",
                "0",
                "zztjsj",
                "EndRecommend",
                "0",
                recommendBook.bookId,
                recommendBook.bookName,
                "0",
                "READER",
                endPlayInfo.book!!.bookId,
                TimeUtils.getFormatDate(),
                "",
                recommendBook.bookId,
                recommendBook.moduleId,
                recommendBook.recommendSource,
                recommendBook.sessionId,
                recommendBook.experimentId,
                recommendBook.ext
            )

            NRTrackLog.endPlayLog(
                if (logType == EndPlayLogType.Exposure) "1" else "2",
                recommendBook.bookId,
                recommendBook.bookName,
                endPlayInfo.book!!.bookId,
                endPlayInfo.book!!.bookName
            )
        } else if (logType == EndPlayLogType.ClickBack) {  // 点击了返回键
            NRTrackLog.endPlayLog(
                "4",
                recommendBook.bookId,
                recommendBook.bookName,
                endPlayInfo.book!!.bookId,
                endPlayInfo.book!!.bookName   // 当然播放的本书，非推荐书
            )
        } else if (logType == EndPlayLogType.Dismiss) {
            NRTrackLog.endPlayLog(
                "3",
                recommendBook.bookId,
                recommendBook.bookName,
                endPlayInfo.book!!.bookId,
                endPlayInfo.book!!.bookName   // 当然播放的本书，非推荐书
            )
        }
    }

    /**
     * Opens the player, logs PlayNext and then dismisses, which also stops the countdown that may
     * have called it.
     */
    fun playNext() {
        JumpPageUtils.launchVideoPlayerActivity(
            activity as BaseActivity<*, *>,
            recommendBook.bookId,
            "-1",
            false,
            "zztj"
        )
        logEndPlay(EndPlayLogType.PlayNext )
        dismiss()
    }

    /**
     * Exposure is logged only after super.show returns.
     */
    override fun show() {
        super.show()
        logEndPlay(EndPlayLogType.Exposure )
    }

    private var countDownJob: Job? = null

    /**
     * seconds and a step of 1 go to countDownCoroutine on the activity's lifecycleScope. The first
     * callback rewrites the suffix with each time value, the second only ensures a suffix exists,
     * and the trailing block plays the recommendation.
     */
    fun startCountDown(seconds: Int){
        countDownJob= countDownCoroutine(
            seconds,
            1,
            activity.lifecycleScope, { time ->
                // Replace the previous "（Ns）" suffix, or append one if none is present yet
                if (recommendText.contains("s）") && recommendText.contains("（")) {
                    // Replaces from the last "（" to the end, for example "…（3s）" with time 2
                    // becomes "…（2s）".
                    recommendText.replace(recommendText.lastIndexOf("（"), recommendText.length, "（$time"+"s）")
                } else {
                    recommendText.append("（$time"+"s）")
                }
                binding.tvRecommend.text = recommendText
                countDownSecond = time
            }, { time ->
                if (!recommendText.contains("s）")) {
                    // Appends the full starting value only when no suffix has been written yet.
                    recommendText.append("（$seconds"+"s）")
                }
                binding.tvRecommend.text = recommendText
            }) {
                playNext()
            }
    }
}
