package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in of the Google Mobile Ads SDK's entry point, not the SDK. */
public final class MobileAds {

    private static final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd();

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return rewardedVideoAd;
    }
}
