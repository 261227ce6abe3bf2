/*
 * Mutable, nullable strings describing a playable source, each defaulting to empty.
 */
package com.lib.player.bean

class DataSourceBean(
        var title: String? = "",
        var url: String? = "",
        var token: String? = "",

        var certificateUrl: String? = "",
        var licenseUrl: String? = ""
)
