package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's loaded ad, not the SDK. */
public interface AppLovinAd {
}
