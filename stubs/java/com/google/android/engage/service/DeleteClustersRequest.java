// Stand-in for Engage SDK's DeleteClustersRequest (com.google.android.engage:engage-core), which no registry serves
// here. Names the cluster types AppEngagePublishClient.deleteClusters removes.
package com.google.android.engage.service;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeleteClustersRequest {
    final Set<Integer> clusterTypes;

    private DeleteClustersRequest(Builder builder) {
        clusterTypes = Collections.unmodifiableSet(new LinkedHashSet<>(builder.clusterTypes));
    }

    public static class Builder {
        private final Set<Integer> clusterTypes = new LinkedHashSet<>();

        public Builder addClusterType(int clusterType) {
            clusterTypes.add(clusterType);
            return this;
        }

        public DeleteClustersRequest build() {
            return new DeleteClustersRequest(this);
        }
    }
}
