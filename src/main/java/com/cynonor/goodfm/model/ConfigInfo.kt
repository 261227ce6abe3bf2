/*
 * Wraps an optional CustomConfMap, so the whole config block can be null.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class ConfigInfo(
    var customConfMap: CustomConfMap? = null
): Serializable {
    companion object {
        private const val serialVersionUID = -658234478940747439L
    }
}
