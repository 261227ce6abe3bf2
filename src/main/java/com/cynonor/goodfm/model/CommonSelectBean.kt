/*
 * Open base class that gives selectable items a checked flag and an enabled flag, both false
 * unless passed in.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

open class CommonSelectBean(
    var isChecked: Boolean = false,
    var isEnable: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = -1184192481294161451L
    }
}
