package com.google.android.gms.ads.reward;

/** Stand-in of the Google Mobile Ads SDK's rewarded video listener, not the SDK: the callbacks the stand-in makes. */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);
}
