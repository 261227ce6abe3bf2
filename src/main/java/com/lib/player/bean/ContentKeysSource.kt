/*
 * Holds the inline content-key entries, starting from an empty mutable list.
 */
package com.lib.player.bean

data class ContentKeysSource(
        val inline: MutableList<Inline> = mutableListOf()
)
