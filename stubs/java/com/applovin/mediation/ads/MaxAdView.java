// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.sdk.AppLovinSdkUtils;

/** A banner view; it stays empty, as no banner is ever filled. */
public class MaxAdView extends RelativeLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private String placement;
    private String customData;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    /** No network has a banner: the load fails with no fill. */
    public void loadAd() {
        MaxAdViewAdListener target = listener;
        if (target != null) {
            AppLovinSdkUtils.runOnUiThread(() -> target.onAdLoadFailed(adUnitId,
                    new MaxErrorImpl(MaxErrorCode.NO_FILL, "No Fill")));
        }
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /** After destroy the view reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
