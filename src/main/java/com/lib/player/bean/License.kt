/*
 * Holds a mutable persistence flag plus start and expiration datetimes as strings.
 */
package com.lib.player.bean

data class License(
        var allow_persistence: Boolean,
        val expiration_datetime: String,
        val start_datetime: String
)
