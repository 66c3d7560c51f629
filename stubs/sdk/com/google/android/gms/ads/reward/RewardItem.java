package com.google.android.gms.ads.reward;

/** Stand-in of the Google Mobile Ads SDK's reward item, not the SDK. */
public interface RewardItem {
}
