/*
 * Describes one entry by an image Int, content text, an arrow flag and a text colour Int.
 */
package com.cynonor.goodfm.model

import java.io.Serializable

class PlayerMoreBean(var image: Int, var content: String, var isShowArrow: Boolean, var textColor: Int) :
    Serializable {
    constructor(image: Int, content: String, isShowArrow: Boolean) :
            this(image, content, isShowArrow, 0)

    /**
     * Supplying a colour means no arrow, and any omitted value falls back to false or 0.
     */
    constructor(image: Int, content: String, textColor: Int) :
            this(image, content, false, textColor)

    constructor(image: Int, content: String) :
            this(image, content, false, 0)

    companion object {
        private const val serialVersionUID: Long = -2255787276843812796L
    }
}
