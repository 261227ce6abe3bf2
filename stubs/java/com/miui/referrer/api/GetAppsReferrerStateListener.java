package com.miui.referrer.api;

/**
 * Stand-in for the listener interface of Xiaomi's GetApps install-referrer library, which no registry here serves.
 * AppsFlyer uses that library only when its client class is present (it checks by name first), but the JVM verifier,
 * unlike ART, loads the listener type while verifying AppsFlyer's code. The client itself stays absent, so AppsFlyer
 * skips the Xiaomi referrer as it does on a device without the library.
 */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
