/*
 * Connects Google Mobile Ads to the dispatcher. requestAd starts a load whose listener closes over
 * the unit and turns load, failure, open, leave-application and close into adLoaded, adFailed,
 * adShown, adClicked and adClosed. presentAd later shows what adLoaded stored. init must run
 * first: it fetches the single RewardedVideoAd that every rewarded load reuses, while each
 * interstitial load builds its own InterstitialAd.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * AdMob (Google Mobile Ads, InterstitialAd and RewardedVideoAd): the unit's placement id is the ad
 * unit id. An interstitial has a listener of its own; the app's one rewarded video gets a listener
 * for the unit at each load.
 */
public final class AdMobAdapter extends AdDispatcher {

    /**
     * Shared by all rewarded units and set only in init; it is null before init, so a rewarded
     * requestAd or presentAd needs init to have run.
     */
    private RewardedVideoAd rewardedVideoAd;

    public AdMobAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate) {
        super(config, manager, rewardedDelegate);
    }

    @Override
    public void init(Activity activity) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        String userId = BellaDex.getSettings().getUserIdentifier();
        if (userId != null) {
            rewardedVideoAd.setUserId(userId);
        }
    }

    @Override
    protected void requestAd(Activity activity, final AdUnit unit, String placementId) {
        if (unit.getZone().isRewarded()) {
            // Setting this listener replaces the one from any earlier rewarded load, so from here
            // on rewarded events are reported for this unit.
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                public void onRewardedVideoAdLoaded() {
                    // The stored ad is the shared instance itself; for rewarded units presentAd
                    // ignores it and shows rewardedVideoAd directly.
                    adLoaded(unit, rewardedVideoAd);
                }

                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    adFailed(unit);
                }

                public void onRewardedVideoAdOpened() {
                    adShown(unit);
                }

                // The start of playback is not reported; adShown comes from
                // onRewardedVideoAdOpened.
                public void onRewardedVideoStarted() {
                }

                // Leaving the app is what counts as a click.
                public void onRewardedVideoAdLeftApplication() {
                    adClicked(unit);
                }

                public void onRewardedVideoAdClosed() {
                    adClosed(unit);
                }

                public void onRewarded(RewardItem reward) {
                    rewardEarned();
                }
            });
            rewardedVideoAd.loadAd(placementId, buildRequest());
        } else {
            final InterstitialAd interstitial = new InterstitialAd(activity);
            interstitial.setAdUnitId(placementId);
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    adLoaded(unit, interstitial);
                }

                public void onAdFailedToLoad(int errorCode) {
                    adFailed(unit);
                }

                public void onAdOpened() {
                    adShown(unit);
                }

                public void onAdLeftApplication() {
                    adClicked(unit);
                }

                public void onAdClosed() {
                    adClosed(unit);
                }
            });
            interstitial.loadAd(buildRequest());
        }
    }

    @Override
    protected void presentAd(Activity activity, AdUnit unit, Object ad) {
        if (unit.getZone().isRewarded()) {
            rewardedVideoAd.show();
        } else {
            ((InterstitialAd) ad).show();
        }
    }

    private static AdRequest buildRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Test device ids are read and added only in test mode.
        if (BellaDex.isTestMode()) {
            for (Object deviceId : BellaDex.getTestDeviceIds()) {
                builder.addTestDevice((String) deviceId);
            }
        }
        // The child-directed tag needs all three conditions: the for-children flag on, a non-null
        // list, and an "admob" entry in it. For example, a list holding only "chartboost" leaves
        // the request untagged.
        if (BellaDex.isForChildren() && BellaDex.getForChildrenList() != null
                && BellaDex.getForChildrenList().contains("admob")) {
            builder.tagForChildDirectedTreatment(true);
        }
        return builder.build();
    }
}
