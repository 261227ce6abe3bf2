/*
 * Pairs an id with a usage_policy string; both are required and immutable.
 */
package com.lib.player.bean

data class Inline(
        val id: String,
        val usage_policy: String
)
