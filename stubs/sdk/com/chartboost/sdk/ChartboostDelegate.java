/*
 * The SDK's shouldDisplay and shouldRequest methods, which can veto an impression, are absent
 * here, so no impression is ever vetoed.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/** Stand-in of the Chartboost SDK's delegate, not the SDK: the callbacks the stand-in makes, all no-ops. */
public abstract class ChartboostDelegate {

    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBImpressionError error) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
    }

    public void didDisplayRewardedVideo(String location) {
    }

    public void didClickRewardedVideo(String location) {
    }

    public void didDismissRewardedVideo(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
