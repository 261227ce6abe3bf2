// Stand-in for Engage SDK's PublishRecommendationClustersRequest (com.google.android.engage:engage-core), which no
// registry serves here. Carries the clusters its builder was given to AppEngagePublishClient.
package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.RecommendationCluster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishRecommendationClustersRequest {
    final List<RecommendationCluster> recommendationClusters;

    private PublishRecommendationClustersRequest(Builder builder) {
        recommendationClusters = Collections.unmodifiableList(new ArrayList<>(builder.recommendationClusters));
    }

    public static class Builder {
        private final List<RecommendationCluster> recommendationClusters = new ArrayList<>();

        public Builder addRecommendationCluster(RecommendationCluster cluster) {
            recommendationClusters.add(cluster);
            return this;
        }

        public PublishRecommendationClustersRequest build() {
            return new PublishRecommendationClustersRequest(this);
        }
    }
}
