// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {

    /** One rewarded ad per ad unit, as the SDK keeps them. */
    private static final Map<String, MaxRewardedAd> ads = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = ads.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            ads.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** No network has an ad: the load fails with no fill. */
    public void loadAd() {
        MaxRewardedAdListener target = listener;
        if (target != null) {
            AppLovinSdkUtils.runOnUiThread(() -> target.onAdLoadFailed(adUnitId,
                    new MaxErrorImpl(MaxErrorCode.NO_FILL, "No Fill")));
        }
    }

    /** Never true: no load finds an ad. */
    public boolean isReady() {
        return false;
    }

    /** An ad that is not ready fails to show. */
    public void showAd(String placement, String customData) {
        MaxRewardedAdListener target = listener;
        if (target != null) {
            AppLovinSdkUtils.runOnUiThread(() -> target.onAdDisplayFailed(null,
                    new MaxErrorImpl(MaxErrorCode.FULLSCREEN_AD_NOT_READY, "Ad not ready")));
        }
    }
}
