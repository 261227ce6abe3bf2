// Stand-in for Engage SDK's PublishStatusRequest (com.google.android.engage:engage-core), which no registry serves here.
// Carries what its builder was given to AppEngagePublishClient.
package com.google.android.engage.service;

public class PublishStatusRequest {
    final int statusCode;

    private PublishStatusRequest(Builder builder) {
        statusCode = builder.statusCode;
    }

    public static class Builder {
        private int statusCode;

        public Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public PublishStatusRequest build() {
            return new PublishStatusRequest(this);
        }
    }
}
