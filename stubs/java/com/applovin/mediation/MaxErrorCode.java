// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.mediation;

public interface MaxErrorCode {
    /** No ad network had an ad for the request. */
    int NO_FILL = 204;
    /** A full-screen ad was shown before it was ready. */
    int FULLSCREEN_AD_NOT_READY = -24;
}
