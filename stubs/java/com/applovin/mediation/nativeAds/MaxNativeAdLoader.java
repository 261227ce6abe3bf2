// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private String placement;
    private String customData;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    /** No network has a native ad: the load fails with no fill and the view is left unrendered. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        MaxNativeAdListener target = listener;
        if (target != null) {
            AppLovinSdkUtils.runOnUiThread(() -> target.onNativeAdLoadFailed(adUnitId,
                    new MaxErrorImpl(MaxErrorCode.NO_FILL, "No Fill")));
        }
    }

    /** Drops a loaded ad; none is ever loaded here. */
    public void destroy(MaxAd ad) {
    }

    /** After destroy the loader reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
