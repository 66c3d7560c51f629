package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's reward listener, not the SDK: the stand-in makes none of its callbacks. */
public interface AppLovinAdRewardListener {
}
