package com.cynonor.goodfm.engage

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The periodic job MainViewModel schedules every 12 hours: publishes the recommendation, featured
 * and continuation clusters to the Entertainment Space.
 */
class GoodFMPublishClusters(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        GoodFMPublishClustersHelper.instance.publishRecommendationClusters()
        GoodFMPublishClustersHelper.instance.publishFeaturedCluster()
        GoodFMPublishClustersHelper.instance.publishContinuationCluster()
        return Result.success()
    }
}
