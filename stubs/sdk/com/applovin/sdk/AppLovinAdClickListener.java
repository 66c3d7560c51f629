package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's click listener, not the SDK. */
public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
