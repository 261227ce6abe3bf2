/*
 * Wraps a nullable list of SubtitleInfo as one Java-serializable object with a fixed version ID.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class SubtitleInfoForLine (
        var subtitles:List<SubtitleInfo>? = null):Serializable {
    companion object {
        private const val serialVersionUID: Long = -2460834938789670323L
    }
}
