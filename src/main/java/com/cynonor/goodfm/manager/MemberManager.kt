package com.cynonor.goodfm.manager

class MemberManager {
    var state = 0
    var active = false
    var flag = false
    var ready = false

    var timestamp = 0L
    var key: String = ""

    fun isAllowed(type: Int): Boolean {
        // Only active with state 1 or 2 and type 1 qualifies. ready is ignored here, unlike in
        // isPromptAllowed.
        if (active && (state == 1 || state == 2) && type == 1) {
            return true
        }
        return false
    }

    /**
     * timestamp and key keep their values across reset.
     */
    fun reset() {
        active = false
        state = 0
        flag = false
        ready = false
    }

    fun isPromptAllowed(type: Int): Boolean {
        val isValid: Boolean = (active && (state == 1 || state == 2)) || ready
        if (!isValid) return false
        return type == 1
    }
    fun isAvailable(): Boolean {
        return (active && (state == 1 || state == 2)) || ready
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MemberManager()
        }
    }
}
