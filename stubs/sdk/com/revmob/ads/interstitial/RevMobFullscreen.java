package com.revmob.ads.interstitial;

import com.belladex.stubs.AdScreen;
import com.revmob.RevMobAdsListener;

/**
 * Stand-in of the RevMob SDK's fullscreen ad and rewarded video, not the SDK: loads through
 * AdScreen as it is created and shows there, reporting to its listener.
 */
public final class RevMobFullscreen {

    private final RevMobAdsListener listener;
    private boolean loaded;

    /** Built by the stand-in RevMob; received is the listener's load callback for this kind. */
    public RevMobFullscreen(String appId, RevMobAdsListener listener, Runnable received) {
        this.listener = listener;
        AdScreen.load(() -> {
            loaded = true;
            received.run();
        }, () -> listener.onRevMobAdNotReceived("No ad for app id " + appId), appId);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            AdScreen.show(listener::onRevMobAdDisplayed, listener::onRevMobAdClicked,
                    listener::onRevMobAdDismissed, () -> { });
        }
    }

    public void showRewardedVideo() {
        if (loaded) {
            loaded = false;
            AdScreen.show(listener::onRevMobRewardedVideoStarted, listener::onRevMobAdClicked,
                    listener::onRevMobAdDismissed, listener::onRevMobRewardedVideoCompleted);
        }
    }
}
