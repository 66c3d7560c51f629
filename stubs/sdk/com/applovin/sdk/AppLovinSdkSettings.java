package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's settings, not the SDK. */
public final class AppLovinSdkSettings {
}
