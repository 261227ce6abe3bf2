package com.cynonor.shorts.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData observer; equal to any observer adapter with the same delegate.
 */
internal class FunctionObserver<T : Any?>(private val function: ( T? ) -> Unit) : Observer<T>, FunctionAdapter {

    /**
     * equals and hashCode both use this delegate.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals( other: Any? ): Boolean {

        // Two adapters wrapping the same function are equal, so a fresh wrapper can remove an
        // observer added earlier.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    }
    override fun onChanged(t: T) {
        function(t)
    }

    override fun hashCode(): Int {

        return getFunctionDelegate().hashCode()

    }

}
