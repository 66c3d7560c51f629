package com.google.android.gms.ads.reward;

import com.belladex.stubs.AdScreen;
import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in of the Google Mobile Ads SDK's rewarded video ad, not the SDK: the one rewarded video of
 * the app, loaded by ad unit id and shown on the AdScreen.
 */
public final class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
        listener = rewardedVideoAdListener;
    }

    public void setUserId(String id) {
        AdScreen.record("RewardedVideoAd.setUserId " + id);
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdScreen.load(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, () -> listener.onRewardedVideoAdFailedToLoad(3 /* no fill */), adUnitId);
    }

    public void show() {
        if (loaded) {
            loaded = false;
            AdScreen.show(listener::onRewardedVideoAdOpened, listener::onRewardedVideoAdLeftApplication,
                    listener::onRewardedVideoAdClosed, () -> listener.onRewarded(new RewardItem() { }));
        }
    }
}
