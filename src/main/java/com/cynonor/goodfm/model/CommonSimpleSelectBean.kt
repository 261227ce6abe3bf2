/*
 * Selectable item that carries a value of any type, display text and a description; the
 * two-argument constructor fills the description with an empty string.
 */
package com.cynonor.goodfm.model

class CommonSimpleSelectBean : CommonSelectBean {
    var value: Any
    var content: String
    var desc: String

    constructor(
        value: Any,
        content: String,
    ) : this(value, content, "")

    constructor(
        value: Any,
        content: String,
        desc: String,
    ) : super(false, false) {
        this.value = value
        this.content = content
        this.desc = desc
    }

    companion object {
        private const val serialVersionUID = 5065750838198460142L
    }
}
