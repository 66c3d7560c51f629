package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's display listener, not the SDK. */
public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
