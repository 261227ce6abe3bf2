/*
 * Holds the ids and display names of a matched conversation, reply set, series and resource, which
 * Gson fills from JSON keys matching the property names.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so a key missing from the JSON stays an empty string, while an
 * explicit JSON null still gives null.
 */
data class MatchInfo(

    /**
     * 对话标识Id
     */
    @SerializedName("confId")
    var confId: String? = "",

    /**
     * 回复标识id
     */
    @SerializedName("userSetId")
    var userSetId: String? = "",

    @SerializedName("userSetName")
    var userSetName: String? = "",

    /**
     * 系列Id
     */
    @SerializedName("groupId")
    var groupId: String? = "",

    /**
     * 系列标题
     */
    @SerializedName("groupName")
    var groupName: String? = "",

    /**
     * 资源id
     */
    @SerializedName("resourceId")
    var resourceId: String? = "",

    /**
     * 资源标题
     */
    @SerializedName("resourceName")
    var resourceName: String? = ""

) : Serializable {
    companion object {
        /**
         * Keep this fixed unless a field change must stop older Java-serialized copies from
         * loading.
         */
        private const val serialVersionUID: Long = -4861759223080935980L
    }
}
