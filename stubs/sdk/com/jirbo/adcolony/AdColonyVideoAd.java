package com.jirbo.adcolony;

/** Stand-in of the AdColony SDK's interstitial video ad, not the SDK. */
public final class AdColonyVideoAd extends AdColonyAd {

    public AdColonyVideoAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyVideoAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }

    public void show() {
        play(() -> { });
    }
}
