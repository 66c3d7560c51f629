package com.applovin.sdk;

import android.content.Context;

/** Stand-in of the AppLovin SDK (6.x/7.x API), not the SDK: one instance per SDK key. */
public final class AppLovinSdk {

    private final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey) {
        adService = new AppLovinAdService(sdkKey);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
