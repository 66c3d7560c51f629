/*
 * Callbacks for ad events, each given an int that identifies the ad type.
 */
package com.belladex.sdk;

public interface BellaDexDelegate {

    void onAdCached(int adType);
    void onAdClicked(int adType);
    void onAdFailToShow(int adType);
    void onAdShown(int adType);
    void onAdSkipped(int adType);
}
