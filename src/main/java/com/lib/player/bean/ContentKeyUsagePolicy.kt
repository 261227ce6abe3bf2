package com.lib.player.bean

/**
 * A named usage policy of a DRM entitlement message; Inline.usage_policy refers to it by name.
 */
data class ContentKeyUsagePolicy(
        val name: String
)
