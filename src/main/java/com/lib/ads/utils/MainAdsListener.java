/*
 * Callbacks that report each stage of an ad's life to one listener: the request with its retry
 * number, load success or error code, failure to show, click, rewarded open and close, reward
 * earned and paid revenue. Every callback carries the ad unit id, and all but requestAd also carry
 * isHighFloor.
 */
package com.lib.ads.utils;

public interface MainAdsListener {
    void requestAd(int currentRetry, String adUnitId, String adFormat);

    void loadSuccess(boolean isHighFloor, String adPlatform, String adFormat, String adId, String adUnitId);

    void loadErrorWithCode(boolean isHighFloor, int errorCode, String adUnitId);

    void failToShow(boolean isHighFloor, int errorCode, String adType, String adId, String adUnitId);

    void clickAd(boolean isHighFloor, String adType, String adId, String adUnitId);

    void rewardedAdOpened(boolean isHighFloor, String adType, String adId, String adUnitId);

    void rewardedAdClosed(boolean isHighFloor, boolean isReward, String adType, String adId, String adUnitId);

    void earnedReward(boolean isHighFloor, String adType, String adId, String adUnitId);

    void onAdRevenuePaid(boolean isHighFloor, String adType, String adFormat, String adId, String adUnitId);
}
