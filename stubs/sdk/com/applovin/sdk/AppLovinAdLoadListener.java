package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's load listener, not the SDK. */
public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
