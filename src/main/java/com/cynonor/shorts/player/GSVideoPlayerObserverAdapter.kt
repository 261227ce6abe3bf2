/*
 * Wraps a Kotlin function as a LiveData Observer, and onChanged forwards each value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.cynonor.shorts.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class GSVideoPlayerObserverAdapter(
    @JvmField
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (!(other is Observer<*> && other is FunctionAdapter)) false else functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
