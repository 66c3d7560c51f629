package com.google.android.gms.ads;

import android.content.Context;

import com.belladex.stubs.AdScreen;

/** Stand-in of the Google Mobile Ads SDK's interstitial, not the SDK: loads and shows on the AdScreen. */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdScreen.load(() -> {
            loaded = true;
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(3 /* no fill */), adUnitId);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            AdScreen.show(adListener::onAdOpened, adListener::onAdLeftApplication, adListener::onAdClosed, () -> { });
        }
    }
}
