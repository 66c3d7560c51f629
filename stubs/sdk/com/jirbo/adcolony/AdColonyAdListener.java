package com.jirbo.adcolony;

/** Stand-in of the AdColony SDK's ad listener, not the SDK. */
public interface AdColonyAdListener {

    void onAdColonyAdStarted(AdColonyAd ad);

    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
