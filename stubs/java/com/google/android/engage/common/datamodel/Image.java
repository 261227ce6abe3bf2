// Stand-in for Engage SDK's Image (com.google.android.engage:engage-core), which no registry serves here.
// An image of an entity: its URI and its size in pixels.
package com.google.android.engage.common.datamodel;

import android.net.Uri;

public class Image {
    private final Uri imageUri;
    private final int imageWidthInPixel;
    private final int imageHeightInPixel;

    private Image(Builder builder) {
        imageUri = builder.imageUri;
        imageWidthInPixel = builder.imageWidthInPixel;
        imageHeightInPixel = builder.imageHeightInPixel;
    }

    public static class Builder {
        private Uri imageUri;
        private int imageWidthInPixel;
        private int imageHeightInPixel;

        public Builder setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder setImageWidthInPixel(int imageWidthInPixel) {
            this.imageWidthInPixel = imageWidthInPixel;
            return this;
        }

        public Builder setImageHeightInPixel(int imageHeightInPixel) {
            this.imageHeightInPixel = imageHeightInPixel;
            return this;
        }

        public Image build() {
            return new Image(this);
        }
    }
}
