package com.google.android.gms.ads;

/** Stand-in of the Google Mobile Ads SDK's ad listener, not the SDK: the callbacks the stand-in makes, all no-ops. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
