// Stand-in for Engage SDK's PublishFeaturedClusterRequest (com.google.android.engage:engage-core), which no registry serves here.
// Carries what its builder was given to AppEngagePublishClient.
package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.FeaturedCluster;

public class PublishFeaturedClusterRequest {
    final FeaturedCluster featuredCluster;

    private PublishFeaturedClusterRequest(Builder builder) {
        featuredCluster = builder.featuredCluster;
    }

    public static class Builder {
        private FeaturedCluster featuredCluster;

        public Builder setFeaturedCluster(FeaturedCluster featuredCluster) {
            this.featuredCluster = featuredCluster;
            return this;
        }

        public PublishFeaturedClusterRequest build() {
            return new PublishFeaturedClusterRequest(this);
        }
    }
}
