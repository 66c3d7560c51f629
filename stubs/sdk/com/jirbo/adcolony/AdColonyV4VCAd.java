package com.jirbo.adcolony;

import com.belladex.stubs.AdScreen;

/** Stand-in of the AdColony SDK's V4VC (rewarded) video ad, not the SDK. */
public final class AdColonyV4VCAd extends AdColonyAd {

    public AdColonyV4VCAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyV4VCAd withConfirmationDialog(boolean show) {
        AdScreen.record("AdColonyV4VCAd.withConfirmationDialog " + show);
        return this;
    }

    public AdColonyV4VCAd withResultsDialog(boolean show) {
        AdScreen.record("AdColonyV4VCAd.withResultsDialog " + show);
        return this;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }

    public void show() {
        play(() -> AdColony.v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward()));
    }
}
