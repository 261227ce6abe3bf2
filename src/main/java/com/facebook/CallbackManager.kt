/*
 * Declares a result callback that takes an activity's request code, result code and optional
 * Intent and returns a Boolean, plus a Factory whose create() supplies a CallbackManagerImpl.
 * ActivityResultParameters bundles those same three values and hand-writes the destructuring,
 * copy, equality, hashing and string members a data class would generate.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

open interface CallbackManager {
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {

        /**
         * Lets Java callers write CallbackManager.Factory.create() without going through INSTANCE.
         */
        @JvmStatic
        public fun create(): CallbackManager {
            return CallbackManagerImpl()
        }
    }

    class ActivityResultParameters public constructor(requestCode: Int, resultCode: Int, data: Intent?) {

        public final val requestCode: Int

        public final val resultCode: Int

        public final val data: Intent?

        init {
            this.requestCode = requestCode
            this.resultCode = resultCode
            this.data = data
        }

        public final operator fun component1(): Int {
            return requestCode
        }

        public final operator fun component2(): Int {
            return resultCode
        }

        public final operator fun component3(): Intent? {
            return data
        }

        /**
         * Each argument defaults to the current value, so callers override only what changes.
         */
        public final fun copy(
            requestCode: Int = this.requestCode,
            resultCode: Int = this.resultCode,
            data: Intent? = this.data
        ): CallbackManager.ActivityResultParameters {
            return CallbackManager.ActivityResultParameters(requestCode, resultCode, data)
        }


        public override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallbackManager.ActivityResultParameters) return false
            if (requestCode != other.requestCode) return false
            if (resultCode != other.resultCode) return false
            // Intents are compared with ==, so two null data values count as equal.
            return if (data != other.data) false else true
        }

        public override fun hashCode(): Int {
            val dataHash: Int = if (data != null) data.hashCode() else 0

            // For example, requestCode 1, resultCode 2 and null data give (1*31+2)*31+0 = 1023.
            return (requestCode * 31 + resultCode) * 31 + dataHash
        }

        public override fun toString(): String {
            return "ActivityResultParameters(requestCode=$requestCode, resultCode=$resultCode, data=$data)"
        }
    }
}
