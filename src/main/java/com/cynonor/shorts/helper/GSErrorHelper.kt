/*
 * Gives an error or status view an automatic retry. After a countdown of 10 on the activity's
 * lifecycleScope, the retry button is clicked programmatically, unless the user touches it first.
 * The returned Job also lets the caller cancel the countdown.
 */
package com.cynonor.shorts.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.view.common.StatusView
import com.cynonor.shorts.foru.widget.GSStatusView
import com.cynonor.shorts.utils.countDownCoroutine
import kotlinx.coroutines.Job

object GSErrorHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun startRetryCountdown(view: View): Job {
        // The view's tag only labels the log line written when the retry fires.
        val tag = (view.tag as String?).orEmpty()
        // For status views the retry button is their inner set-button; any other view is itself
        // treated as the button.
        val retryButton: View? = when (view) {
            is GSStatusView -> view.getSetButtonView()
            is StatusView   -> view.getSetButtonView()
            else            -> view
        }

        // ① 启动协程
        val job = countDownCoroutine(
            10,
            scope = (view.context as AppCompatActivity).lifecycleScope,
            onEnd = {
                retryButton?.performClick()
                LogUtils.d("retryAfter10s from:$tag")
            })

        // ② 绑定触摸监听，用户按下立即取消协程
        retryButton?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) job.cancel()
            // Returning false lets the touch continue, so the user's own press still produces the
            // normal click after the countdown is cancelled.
            false
        }

        return job       // 如果调用方想自己控制，也可以再手动 cancel
    }
}
