package com.jirbo.adcolony;

import com.belladex.stubs.AdScreen;

/**
 * Stand-in of the AdColony SDK's ad, not the SDK: plays the ad of an available zone once on the
 * AdScreen. AdColony has no click event.
 */
public abstract class AdColonyAd {

    final String zoneId;
    AdColonyAdListener listener;

    AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }

    void play(Runnable onComplete) {
        if (AdColony.takeAvailable(zoneId)) {
            AdScreen.show(() -> listener.onAdColonyAdStarted(this), () -> { },
                    () -> listener.onAdColonyAdAttemptFinished(this), onComplete);
        }
    }
}
