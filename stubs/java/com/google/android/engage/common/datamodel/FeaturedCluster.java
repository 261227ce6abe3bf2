// Stand-in for Engage SDK's FeaturedCluster (com.google.android.engage:engage-core), which no registry serves here.
// A cluster of the entities added to its builder, in order.
package com.google.android.engage.common.datamodel;

import com.google.android.engage.books.datamodel.AudiobookEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeaturedCluster {
    private final List<AudiobookEntity> entities;

    private FeaturedCluster(Builder builder) {
        entities = Collections.unmodifiableList(new ArrayList<>(builder.entities));
    }

    public static class Builder {
        private final List<AudiobookEntity> entities = new ArrayList<>();

        public Builder addEntity(AudiobookEntity entity) {
            entities.add(entity);
            return this;
        }

        public FeaturedCluster build() {
            return new FeaturedCluster(this);
        }
    }
}
