// Stand-in for Engage SDK's ContinuationCluster (com.google.android.engage:engage-core), which no registry serves here.
// A cluster of the entities added to its builder, in order.
package com.google.android.engage.common.datamodel;

import com.google.android.engage.books.datamodel.AudiobookEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContinuationCluster {
    private final List<AudiobookEntity> entities;

    private ContinuationCluster(Builder builder) {
        entities = Collections.unmodifiableList(new ArrayList<>(builder.entities));
    }

    public static class Builder {
        private final List<AudiobookEntity> entities = new ArrayList<>();

        public Builder addEntity(AudiobookEntity entity) {
            entities.add(entity);
            return this;
        }

        public ContinuationCluster build() {
            return new ContinuationCluster(this);
        }
    }
}
