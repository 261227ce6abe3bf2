// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.mediation.nativeAds;

/** The app's layout for a native ad and the ids of its parts. */
public class MaxNativeAdViewBinder {

    protected final int layoutResourceId;
    protected final int titleTextViewId;
    protected final int advertiserTextViewId;
    protected final int bodyTextViewId;
    protected final int iconImageViewId;
    protected final int optionsContentViewGroupId;
    protected final int starRatingContentViewGroupId;
    protected final int mediaContentViewGroupId;
    protected final int callToActionButtonId;

    MaxNativeAdViewBinder(Builder b) {
        layoutResourceId = b.layoutResourceId;
        titleTextViewId = b.titleTextViewId;
        advertiserTextViewId = b.advertiserTextViewId;
        bodyTextViewId = b.bodyTextViewId;
        iconImageViewId = b.iconImageViewId;
        optionsContentViewGroupId = b.optionsContentViewGroupId;
        starRatingContentViewGroupId = b.starRatingContentViewGroupId;
        mediaContentViewGroupId = b.mediaContentViewGroupId;
        callToActionButtonId = b.callToActionButtonId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private int titleTextViewId;
        private int advertiserTextViewId;
        private int bodyTextViewId;
        private int iconImageViewId;
        private int optionsContentViewGroupId;
        private int starRatingContentViewGroupId;
        private int mediaContentViewGroupId;
        private int callToActionButtonId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            advertiserTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconImageViewId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            optionsContentViewGroupId = id;
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            starRatingContentViewGroupId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
