/*
 * Holds mutable flags in a lazily created shared instance, from which isAllowed, isPromptAllowed
 * and isAvailable derive their answers. reset clears isActive, state, isFlag and ready but leaves
 * timestamp and key.
 */
package com.cynonor.goodfm.manager

class MemberManager {
    var state = 0
    var isActive = false
    var isFlag = false
    var ready = false

    var timestamp = 0L
    var key: String = ""

    fun isAllowed(type: Int): Boolean {
        // Needs isActive together with state 1 or 2, and type 1; ready alone is not enough here.
        if (isActive && (state == 1 || state == 2) && type == 1) {
            return true
        }
        return false
    }

    fun reset() {
        isActive = false
        state = 0
        isFlag = false
        ready = false
    }

    fun isPromptAllowed(type: Int): Boolean {
        // Unlike isAllowed, ready alone passes. Example: isActive false, ready true, type 1 gives
        // true here and false from isAllowed.
        val isValid: Boolean = (isActive && (state == 1 || state == 2)) || ready
        if (!isValid) return false
        return type == 1
    }
    fun isAvailable(): Boolean {
        return (isActive && (state == 1 || state == 2)) || ready
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MemberManager()
        }

        // the companion as a static field, for Java callers that write MemberManager.companion
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getInstance(): MemberManager = instance

        // another name for getInstance that callers use
        fun getKey(): MemberManager = instance
    }
}
