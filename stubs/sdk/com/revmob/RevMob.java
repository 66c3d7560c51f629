package com.revmob;

import com.belladex.stubs.AdScreen;

import android.app.Activity;

import com.revmob.ads.interstitial.RevMobFullscreen;

/**
 * Stand-in of the RevMob SDK's session, not the SDK: creates fullscreen ads and rewarded videos
 * that load with the app id it was started with.
 */
public final class RevMob {

    private final String appId;

    private RevMob(String appId) {
        this.appId = appId;
    }

    public static RevMob startWithListener(Activity activity, RevMobAdsListener listener, String appId) {
        return new RevMob(appId);
    }

    public void setTestingMode(RevMobTestingMode testingMode) {
        AdScreen.record("RevMob.setTestingMode " + testingMode);
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen(appId, listener, listener::onRevMobAdReceived);
    }

    public RevMobFullscreen createRewardedVideo(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen(appId, listener, listener::onRevMobRewardedVideoLoaded);
    }
}
