/*
 * Groups usage policies, an optional key source, license and type; version defaults to 2 unless
 * given.
 */
package com.lib.player.bean

data class Message(
        val content_key_usage_policies: MutableList<ContentKeyUsagePolicy> = mutableListOf(),
        var content_keys_source: ContentKeysSource? = null,
        var license: License? = null,
        var type: String? = null,
        var version: Int = 2
)
