/*
 * Splits track results into one MatchInfo match and a list of non-matching MatchInfo entries, both
 * nullable and null by default, so callers check each before use.
 */
package com.cynonor.goodfm.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class TrackInfo(

    @SerializedName("match")
    var match: MatchInfo? = null,


    @SerializedName("notMatchList")
    var notMatchList: ArrayList<MatchInfo>? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 7168461974577766164L
    }
}
