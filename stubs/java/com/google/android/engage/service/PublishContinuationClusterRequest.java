// Stand-in for Engage SDK's PublishContinuationClusterRequest (com.google.android.engage:engage-core), which no registry serves here.
// Carries what its builder was given to AppEngagePublishClient.
package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.ContinuationCluster;

public class PublishContinuationClusterRequest {
    final ContinuationCluster continuationCluster;

    private PublishContinuationClusterRequest(Builder builder) {
        continuationCluster = builder.continuationCluster;
    }

    public static class Builder {
        private ContinuationCluster continuationCluster;

        public Builder setContinuationCluster(ContinuationCluster continuationCluster) {
            this.continuationCluster = continuationCluster;
            return this;
        }

        public PublishContinuationClusterRequest build() {
            return new PublishContinuationClusterRequest(this);
        }
    }
}
