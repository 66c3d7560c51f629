package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's ad sizes, not the SDK. */
public final class AppLovinAdSize {

    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
