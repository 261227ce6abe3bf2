/*
 * Callback receiving a PromptVoiceEventModel when a prompt-voice event occurs.
 */
package com.cynonor.goodfm.listener

import com.cynonor.goodfm.model.PromptVoiceEventModel

interface PromptVoiceUnlockListener {
    fun onPromptVoiceEvent(event: PromptVoiceEventModel)
}
