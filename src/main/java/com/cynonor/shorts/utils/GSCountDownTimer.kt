package com.cynonor.shorts.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Counts down from duration to 0 in interval steps. For example, duration 5 and interval 2 tick 5,
 * 3 and 1. Interval must be positive. A duration of 0 or less calls onEnd at once and starts no
 * countdown.
 */
fun countDownCoroutine(duration: Int, interval: Int = 1,
                       scope: CoroutineScope,
                       onTick: ((Int) -> Unit)? = null,
                       onStart: ((Int) -> Unit)? = null,
                       onEnd: (() -> Unit)? = null): Job {
    if (interval <= 0) {
        throw IllegalArgumentException("interval can not less than zero")
    }
    if (duration <= 0 ) {
        onEnd?.invoke()
        return Job().apply { complete() }
    }
    return flow {
        for (i in duration downTo 0 step interval) {
            emit(i)
            // The delay also runs after the last tick, so onEnd comes one interval after it.
            delay((interval * 1000).toLong())
        }
    }
        .onEach {
            onTick?.invoke(it)
        }
        .onStart {
            onStart?.invoke(duration)
        }
        .onCompletion {
            // Only a normal finish calls onEnd. Cancelling the job skips it.
            if (it == null) {
                try {
                    onEnd?.invoke()
                } catch (exception: Exception) {
                    // 忽略结束回调中的异常
                }
            }
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}
