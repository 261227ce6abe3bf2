// Stand-in for Engage SDK's AppEngagePublishClient (com.google.android.engage:engage-core), which no registry serves
// here. There is no Engage service on this device: the client itself accepts what is published and keeps the
// latest clusters of each type and the latest publish status. Cluster types are numbered here as
// 1 recommendation, 2 continuation, 3 featured.
package com.google.android.engage.service;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class AppEngagePublishClient {
    private static final int TYPE_RECOMMENDATION = 1;
    private static final int TYPE_CONTINUATION = 2;
    private static final int TYPE_FEATURED = 3;

    /** The request last published for each cluster type. */
    private final Map<Integer, Object> published = new HashMap<>();
    private int publishStatusCode;

    public AppEngagePublishClient(Context context) {
    }

    /**
     * The stand-in is always there to accept clusters.
     */
    public Task<Boolean> isServiceAvailable() {
        return Tasks.forResult(Boolean.TRUE);
    }

    public synchronized Task<Void> publishRecommendationClusters(PublishRecommendationClustersRequest request) {
        published.put(TYPE_RECOMMENDATION, request);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> publishContinuationCluster(PublishContinuationClusterRequest request) {
        published.put(TYPE_CONTINUATION, request);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> publishFeaturedCluster(PublishFeaturedClusterRequest request) {
        published.put(TYPE_FEATURED, request);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> deleteClusters(DeleteClustersRequest request) {
        for (Integer type : request.clusterTypes) {
            published.remove(type);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> updatePublishStatus(PublishStatusRequest request) {
        publishStatusCode = request.statusCode;
        return Tasks.forResult(null);
    }
}
