package com.revmob;

/**
 * Stand-in of the RevMob SDK's ad listener, not the SDK: the callbacks the stand-in makes, each
 * doing nothing unless overridden.
 */
public abstract class RevMobAdsListener {

    public void onRevMobAdReceived() {
    }

    public void onRevMobRewardedVideoLoaded() {
    }

    public void onRevMobAdNotReceived(String message) {
    }

    public void onRevMobAdDisplayed() {
    }

    public void onRevMobRewardedVideoStarted() {
    }

    public void onRevMobAdClicked() {
    }

    public void onRevMobAdDismissed() {
    }

    public void onRevMobRewardedVideoCompleted() {
    }
}
