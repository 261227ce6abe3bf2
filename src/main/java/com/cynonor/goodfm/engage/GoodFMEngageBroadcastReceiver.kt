/*
 * Answers the engage SDK's three publish broadcasts by calling the matching cluster publisher.
 */
package com.cynonor.goodfm.engage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.cynonor.goodfm.thread.NRSchedulers
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class GoodFMEngageBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The analytics hook runs before the null check, so it sees every delivery, including ones
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent == null) return
        // Publishing runs inside NRSchedulers.child. Unknown actions do nothing, and any Throwable
        // is printed and swallowed, so it never escapes the block.
        NRSchedulers.child {
            try {
                if (TextUtils.equals(intent.action, "com.google.android.engage.action.PUBLISH_RECOMMENDATION")) {
                    GoodFMPublishClustersHelper.instance.publishRecommendationClusters()
                } else if (TextUtils.equals(intent.action, "com.google.android.engage.action.PUBLISH_FEATURED")) {
                    GoodFMPublishClustersHelper.instance.publishFeaturedCluster()
                } else if (TextUtils.equals(intent.action, "com.google.android.engage.action.PUBLISH_CONTINUATION")) {
                    GoodFMPublishClustersHelper.instance.publishContinuationCluster()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
