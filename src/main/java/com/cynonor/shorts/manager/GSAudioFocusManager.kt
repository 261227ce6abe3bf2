/*
 * Wraps AudioManager focus handling for a player. requestFocus asks for full gain, using the
 * builder-based request on API 26+ and the stream-based call below it; abandonFocus releases focus
 * the same way. On API 26+ the built request is kept in a field, because abandoning needs that
 * same object. Focus changes arrive at one shared listener, which posts bus event 50010 on a full
 * or transient loss and otherwise only logs.
 */
package com.cynonor.shorts.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.rxbus.RxBus

/**
 * 音频焦点管理类，负责：
 * 1. 请求与放弃音频焦点
 * 2. 处理焦点变化事件，丢失焦点时通知暂停播放
 */
class GSAudioFocusManager(context: Context) {

    /**
     * Nullable, so every call below goes through ?. and does nothing if the service is
     * unavailable.
     */
    private var audioManager: AudioManager? =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    private var focusRequest: AudioFocusRequest? = null
    companion object {

    }

    /**
     * 请求音频焦点
     */
    fun requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attribution =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            // Accepting delayed gain means the request may return a delayed result, with focus
            // arriving later through the listener as AUDIOFOCUS_GAIN.
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attribution)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build()
            val result = audioManager?.requestAudioFocus(focusRequest!!)
            logFocusResult(result)
        } else {
            val result = audioManager?.requestAudioFocus(
                focusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            logFocusResult(result)
        }
    }

    /**
     * 放弃音频焦点
     */
    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If requestFocus never ran, there is no stored request and nothing is abandoned.
            focusRequest?.let {
                audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            // Below API 26, focus is abandoned by listener instance, matching the one passed to
            // requestAudioFocus.
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * 音频焦点监听器，处理焦点变化事件
     */
    private val focusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // Regaining focus only logs; nothing here resumes playback.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // 焦点被抢占后重新获得
                    LogUtils.e("AudioFocusManager: 抢占后释放 继续播放处理")
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    // 长时间失去焦点，暂停播放
                    LogUtils.e("AudioFocusManager: 超时间丢失焦点 暂停处理")
                    // Permanent and transient loss post the same event, so subscribers cannot tell
                    // them apart from it.
                    RxBus.getDefault().post(BusEvent(50010))
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // 短暂性失去焦点，暂停播放
                    LogUtils.e("AudioFocusManager: 短暂性丢失焦点 暂停处理")
                    RxBus.getDefault().post(BusEvent(50010))
                }

                // Ducking only logs; the volume is left unchanged here.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // 短暂性失去焦点，降低音量处理
                    LogUtils.e("AudioFocusManager: 短暂性丢失焦点 降低音量处理")

                }
            }
        }

    /**
     * Only granted and failed results are logged; a null result (no AudioManager) or a delayed
     * grant prints nothing.
     */
    fun logFocusResult(result: Int?) {
        result?.let { res ->
            when (res) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> LogUtils.e("AudioFocusManager: 抢占焦点成功")
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> LogUtils.e("AudioFocusManager: 抢占焦点失败")
            }
        }
    }
}
