/*
 * Exposes the standard library's COROUTINE_SUSPENDED marker through a public getter, with the
 * suppressed visibility errors letting this file reach internal stdlib members; the private inline
 * helper's body only throws NotImplementedError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package intrinsics

import kotlin.NotImplementedError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
val COROUTINE_SUSPENDED: Any
    get() = CoroutineSingletons.COROUTINE_SUSPENDED

@SinceKotlin("1.3")
@InlineOnly
private suspend inline fun <T> suspendCoroutineUninterceptedOrReturn(function: (Continuation<T>) -> Any?): T {
    throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
}
