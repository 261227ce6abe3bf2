// Stand-in for Engage SDK's AudiobookEntity (com.google.android.engage:engage-core), which no registry serves here.
// One audiobook of a cluster, built from the values the app sets.
package com.google.android.engage.books.datamodel;

import android.net.Uri;

import com.google.android.engage.common.datamodel.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudiobookEntity {
    private final String name;
    private final List<Image> posterImages;
    private final List<String> authors;
    private final List<String> narrators;
    private final Uri actionLinkUri;
    private final String description;
    private final Long lastEngagementTimeMillis;
    private final Integer progressPercentComplete;

    private AudiobookEntity(Builder builder) {
        name = builder.name;
        posterImages = Collections.unmodifiableList(new ArrayList<>(builder.posterImages));
        authors = Collections.unmodifiableList(new ArrayList<>(builder.authors));
        narrators = Collections.unmodifiableList(new ArrayList<>(builder.narrators));
        actionLinkUri = builder.actionLinkUri;
        description = builder.description;
        lastEngagementTimeMillis = builder.lastEngagementTimeMillis;
        progressPercentComplete = builder.progressPercentComplete;
    }

    public static class Builder {
        private String name;
        private final List<Image> posterImages = new ArrayList<>();
        private final List<String> authors = new ArrayList<>();
        private final List<String> narrators = new ArrayList<>();
        private Uri actionLinkUri;
        private String description;
        private Long lastEngagementTimeMillis;
        private Integer progressPercentComplete;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder addPosterImage(Image image) {
            posterImages.add(image);
            return this;
        }

        public Builder addAuthor(String author) {
            authors.add(author);
            return this;
        }

        public Builder addNarrator(String narrator) {
            narrators.add(narrator);
            return this;
        }

        public Builder setActionLinkUri(Uri actionLinkUri) {
            this.actionLinkUri = actionLinkUri;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLastEngagementTimeMillis(long lastEngagementTimeMillis) {
            this.lastEngagementTimeMillis = lastEngagementTimeMillis;
            return this;
        }

        public Builder setProgressPercentComplete(int progressPercentComplete) {
            this.progressPercentComplete = progressPercentComplete;
            return this;
        }

        public AudiobookEntity build() {
            return new AudiobookEntity(this);
        }
    }
}
