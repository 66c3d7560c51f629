package com.applovin.sdk;

import com.belladex.stubs.AdScreen;

/** Stand-in of the AppLovin SDK's ad service, not the SDK: loads ads for the SDK key. */
public final class AppLovinAdService {

    private final String sdkKey;

    AppLovinAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        AdScreen.load(() -> listener.adReceived(new AppLovinAd() { }),
                () -> listener.failedToReceiveAd(204 /* no fill */), sdkKey);
    }
}
