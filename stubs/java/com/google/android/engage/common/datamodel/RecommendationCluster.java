// Stand-in for Engage SDK's RecommendationCluster (com.google.android.engage:engage-core), which no registry serves here.
// A cluster of the entities added to its builder, in order.
package com.google.android.engage.common.datamodel;

import com.google.android.engage.books.datamodel.AudiobookEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendationCluster {
    private final String title;
    private final List<AudiobookEntity> entities;

    private RecommendationCluster(Builder builder) {
        title = builder.title;
        entities = Collections.unmodifiableList(new ArrayList<>(builder.entities));
    }

    public static class Builder {
        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        private final List<AudiobookEntity> entities = new ArrayList<>();

        public Builder addEntity(AudiobookEntity entity) {
            entities.add(entity);
            return this;
        }

        public RecommendationCluster build() {
            return new RecommendationCluster(this);
        }
    }
}
