/*
 * Groups a key id, begin and expiration dates, a Message and a mutable version.
 */
package com.lib.player.bean

data class DrmBean(
        val com_key_id: String,
        var version: Int,
        val begin_date: String,
        val expiration_date: String,
        val message: Message
)
