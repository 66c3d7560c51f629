/*
 * Connects Chartboost to the dispatcher through one delegate set in init. Each callback names a
 * location and goes to the registered unit found by that location and by its kind, interstitial or
 * rewarded video. requestAd caches by location, adLoaded stores the location itself as the ad, and
 * presentAd shows by it. The activity lifecycle and the back button are passed on to Chartboost.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Chartboost (SDK 6.x): caches and shows interstitials and rewarded videos by location, the
 * unit's placement id. Its one delegate names the location.
 */
public final class ChartboostAdapter extends AdDispatcher {

    private final String appId;
    private final String appSignature;

    public ChartboostAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String appId, String appSignature) {
        super(config, manager, rewardedDelegate);
        this.appId = appId;
        this.appSignature = appSignature;
    }

    @Override
    public void init(Activity activity) {
        // Chartboost is started first, then the delegate and custom id are set, and
        // Chartboost.onCreate comes last, after both are in place.
        Chartboost.startWithAppId(activity, appId, appSignature);
        Chartboost.setDelegate(new ChartboostDelegate() {
            public void didCacheInterstitial(String location) {
                // The location string is the stored ad; presentAd casts it back and shows by it.
                adLoaded(findUnit(location, false), location);
            }

            public void didFailToLoadInterstitial(String location, CBImpressionError error) {
                adFailed(findUnit(location, false));
            }

            public void didDisplayInterstitial(String location) {
                adShown(findUnit(location, false));
            }

            public void didClickInterstitial(String location) {
                adClicked(findUnit(location, false));
            }

            public void didDismissInterstitial(String location) {
                adClosed(findUnit(location, false));
            }

            public void didCacheRewardedVideo(String location) {
                adLoaded(findUnit(location, true), location);
            }

            public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
                adFailed(findUnit(location, true));
            }

            public void didDisplayRewardedVideo(String location) {
                adShown(findUnit(location, true));
            }

            public void didClickRewardedVideo(String location) {
                adClicked(findUnit(location, true));
            }

            public void didDismissRewardedVideo(String location) {
                adClosed(findUnit(location, true));
            }

            // The reward count Chartboost passes is ignored; rewardEarned reports the amount from
            // the settings.
            public void didCompleteRewardedVideo(String location, int reward) {
                rewardEarned();
            }
        });
        String userId = BellaDex.getSettings().getUserIdentifier();
        if (userId != null) {
            Chartboost.setCustomId(userId);
        }
        Chartboost.onCreate(activity);
    }

    @Override
    protected void requestAd(Activity activity, AdUnit unit, String placementId) {
        // The unit's kind picks the cache call; both use the placement id, which is the location
        // the delegate callbacks later name.
        if (unit.getZone().isRewarded()) {
            Chartboost.cacheRewardedVideo(placementId);
        } else {
            Chartboost.cacheInterstitial(placementId);
        }
    }

    @Override
    protected void presentAd(Activity activity, AdUnit unit, Object ad) {
        if (unit.getZone().isRewarded()) {
            Chartboost.showRewardedVideo((String) ad);
        } else {
            Chartboost.showInterstitial((String) ad);
        }
    }

    /**
     * Chartboost closes the impression on screen when told of the back button.
     */
    @Override
    protected boolean closeAd() {
        // Chartboost's answer decides dismissUnit: only true clears the shown unit.
        return Chartboost.onBackPressed();
    }

    @Override
    public void onStart(Activity activity) {
        // Each lifecycle call is passed straight through, keeping Chartboost in step with the host
        // activity.
        Chartboost.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }
}
