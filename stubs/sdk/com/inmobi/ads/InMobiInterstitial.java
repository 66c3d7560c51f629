/*
 * Both maps passed to the listener are always empty here, while the SDK fills them with the ad's
 * parameters and reward values.
 */
package com.inmobi.ads;

import android.content.Context;

import com.belladex.stubs.AdScreen;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the InMobi SDK's interstitial (and rewarded) ad, not the SDK: loads and shows
 * through AdScreen, reporting to the listener it was built with.
 */
public final class InMobiInterstitial {

    private final long placementId;
    private final InterstitialAdListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        AdScreen.load(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this);
        }, () -> listener.onAdLoadFailed(this, new InMobiAdRequestStatus()),
                InMobiSdk.accountId, String.valueOf(placementId));
    }

    public void show() {
        if (ready) {
            ready = false;
            AdScreen.show(() -> listener.onAdDisplayed(this),
                    () -> listener.onAdInteraction(this, new HashMap<>()),
                    () -> listener.onAdDismissed(this),
                    () -> listener.onAdRewardActionCompleted(this, new HashMap<>()));
        }
    }

    /** The callbacks this stand-in makes. */
    public interface InterstitialAdListener {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus requestStatus);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdDismissed(InMobiInterstitial ad);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);
    }
}
