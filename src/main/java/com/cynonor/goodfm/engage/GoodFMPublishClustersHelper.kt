/*
 * Publishes this app's content to the Engage service through one AppEngagePublishClient, as
 * continuation, featured and recommendation clusters built from entities that
 * GoodFMEngageDataManager.instance supplies. Each publish method adds every returned entity to a
 * cluster builder and sends a publish request when the list is non-empty; otherwise it sends a
 * status update with code 8 instead. Exceptions raised while building or sending are printed and
 * swallowed, so callers get no failure signal. The login flag from SpData decides whether the
 * continuation cluster is published at all and which title the recommendation cluster gets. One
 * lazily created instance is shared through the companion.
 */
package com.cynonor.goodfm.engage

import android.content.Context
import com.google.android.engage.common.datamodel.ContinuationCluster
import com.google.android.engage.common.datamodel.FeaturedCluster
import com.google.android.engage.common.datamodel.RecommendationCluster
import com.google.android.engage.service.AppEngagePublishClient
import com.google.android.engage.service.DeleteClustersRequest
import com.google.android.engage.service.PublishContinuationClusterRequest
import com.google.android.engage.service.PublishFeaturedClusterRequest
import com.google.android.engage.service.PublishRecommendationClustersRequest
import com.google.android.engage.service.PublishStatusRequest
import com.google.android.gms.tasks.Task
import com.cynonor.goodfm.AppConst
import com.cynonor.goodfm.thread.NRSchedulers
import com.cynonor.goodfm.utils.SpData
import java.util.Random

class GoodFMPublishClustersHelper(context: Context) {

    /**
     * Created once, with the context passed to the constructor; every publish, delete and status
     * call below goes through this client.
     */
    private val publishClient: AppEngagePublishClient = AppEngagePublishClient(context)
    /**
     * The pool that logged-out users' recommendation titles are drawn from, with equal chance for
     * each entry.
     */
    private val clusterTitles: Array<String> = arrayOf(
        "Popular on GoodFM ",
        "Editor's Picks",
        "Best Stories",
        "Trending",
        "Rising Stars",
        "Weekly Feature"
    )

    /**
     * Deletes the published clusters of cluster type 3.
     */
    fun clearClusters() {
        // The request names the single cluster type 3; the returned Task is not observed here.
        publishClient.deleteClusters(
            DeleteClustersRequest.Builder().addClusterType(3).build()
        )
    }

    /**
     * Picks a random title when logged out, a fixed one when logged in.
     */
    private fun pickRecommendationTitle(): String {
        // With six titles, nextInt(6) yields 0 to 5, so each call can return any of the six; a new
        // Random is made on every call.
        if (!SpData.getLoginStatus()) {
            val random = Random()
            val index = random.nextInt(clusterTitles.size)
            return clusterTitles[index]
        }
        return "You Might Like"
    }

    /**
     * The answer arrives asynchronously, so callers must attach a listener to the Task rather than
     * read it directly.
     */
    fun checkServiceAvailable(): Task<Boolean> {
        return publishClient.isServiceAvailable
    }

    /**
     * Rebuilds and publishes the [ContinuationCluster] for a logged-in user.
     */
    fun publishContinuationCluster() {
        try {
            // When logged out, no cluster is built: status code 1 is reported and the entity
            // lookup is skipped.
            if (!SpData.getLoginStatus()) {
                val request =
                    PublishStatusRequest.Builder().setStatusCode(1)
                        .build()
                publishClient.updatePublishStatus(request)
                return
            }
            val clusterBuilder = ContinuationCluster.Builder()
            // Entities are added in list order, so the cluster shows them in the order
            // buildShelfEntities returns them.
            val entities = GoodFMEngageDataManager.instance.buildShelfEntities()
            if (entities.isNotEmpty()) {
                for (element in entities) {
                    clusterBuilder.addEntity(element)
                }
                val request =
                    PublishContinuationClusterRequest.Builder()
                        .setContinuationCluster(clusterBuilder.build())
                        .build()
                publishClient.publishContinuationCluster(request)
            } else {
                val request = PublishStatusRequest.Builder()
                    .setStatusCode(8)
                    .build()
                publishClient.updatePublishStatus(request)
            }
        } catch (e: Exception) {
            // Failures in the data manager, the builders or the client end here and are only
            // printed.
            e.printStackTrace()
        }
    }

    /**
     * Publishes the [FeaturedCluster].
     */
    fun publishFeaturedCluster() {
        try {
            val clusterBuilder = FeaturedCluster.Builder()
            val entities = GoodFMEngageDataManager.instance.getFeaturedEntities()
            if (entities.isNotEmpty()) {
                for (element in entities) {
                    clusterBuilder.addEntity(element)
                }
                val request =
                    PublishFeaturedClusterRequest.Builder().setFeaturedCluster(clusterBuilder.build())
                        .build()
                publishClient.publishFeaturedCluster(request)
            } else {
                val request = PublishStatusRequest.Builder()
                    .setStatusCode(8)
                    .build()
                publishClient.updatePublishStatus(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Publishes the [RecommendationCluster].
     */
    fun publishRecommendationClusters() {
        try {
            val clusterBuilder = RecommendationCluster.Builder()
            val entities = GoodFMEngageDataManager.instance.getRecommendEntities()
            if (entities.isNotEmpty()) {
                for (element in entities) {
                    clusterBuilder.addEntity(element)
                }
                // The title is chosen only once entities exist, and it is set on the builder
                // before build() is called.
                val pick = pickRecommendationTitle()
                val request =
                    PublishRecommendationClustersRequest.Builder()
                        .addRecommendationCluster(clusterBuilder.setTitle(pick).build())
                        .build()
                publishClient.publishRecommendationClusters(request)
            } else {
                val request = PublishStatusRequest.Builder()
                    .setStatusCode(8)
                    .build()
                publishClient.updatePublishStatus(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the ContinuationCluster on a background thread when logged in.
     */
    fun updateContinuationCluster(action: String) {
        if (SpData.getLoginStatus()) {
            // Publishing runs through NRSchedulers.child instead of on the caller's thread; login
            // is checked again inside, so a logout in between leads to status code 1.
            NRSchedulers.child { publishContinuationCluster() }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls share one instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoodFMPublishClustersHelper(AppConst.getApp())
        }

        val instance: GoodFMPublishClustersHelper get() = instanceLazy.value
    }
}
