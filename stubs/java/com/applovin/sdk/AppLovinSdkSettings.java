// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
