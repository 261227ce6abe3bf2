/*
 * Builds a cold countdown flow in which a flow block emits descending values with a delay before
 * each, and operators wrap it with optional start, tick and end callbacks. Nothing runs until the
 * flow is collected.
 */
package com.cynonor.shorts.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<Int>.countDownCoroutine(
    interval: Int,
    duration: Int
) {
    var index = duration
    // interval must be positive, because a step of zero or less throws. For example, duration 10
    // with interval 3 emits 10, 7, 4, 1, and a negative duration emits nothing.
    for (i in duration downTo 0 step interval) {
        // The delay comes before each emit, so the first value arrives one full interval after the
        // start.
        delay((interval * 1000).toLong())
        emit(index)
        index -= interval
    }
}

/**
 * Counts down from [duration] to 0, reporting start, each tick and a normal end.
 */
internal fun countDownFlow(
    interval: Int,
    duration: Int,
    onTick: ((Int) -> Unit)?,
    onStart: ((Int) -> Unit)?,
    onEnd: (() -> Unit)?
): Flow<Int> =
    flow { countDownCoroutine(interval, duration) }
        .onEach { notifyTick(it, onTick) }
        .onStart { notifyStart(duration, onStart) }
        .onCompletion { notifyEnd(it, onEnd) }

private suspend fun notifyTick(tick: Int, onTick: ((Int) -> Unit)?) {
    if (onTick != null) {
        onTick(tick)
    }
}

private suspend fun notifyStart(duration: Int, onStart: ((Int) -> Unit)?) {
    if (onStart != null) {
        onStart(duration)
    }
}

private suspend fun notifyEnd(catchedThrowable: Throwable?, onEnd: (() -> Unit)?) {
    // onEnd runs only on normal completion, because a cancelled or failed flow passes a non-null
    // throwable here.
    if (catchedThrowable == null && onEnd != null) {
        onEnd()
    }
}
