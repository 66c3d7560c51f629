/*
 * Connects AppLovin to the dispatcher. init creates the SDK instance for the key, and every load
 * needs it. requestAd preloads an incentivized interstitial or loads the next interstitial ad,
 * reporting success or failure for the unit. presentAd shows what adLoaded stored, with display
 * and click listeners that report shown, closed and clicked for the same unit.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;

/**
 * AppLovin (SDK 6/7): loads ads for the SDK key, an interstitial through the ad service and a
 * rewarded video as an incentivized interstitial; the listeners of each load and show close over
 * the unit.
 */
public final class AppLovinAdapter extends AdDispatcher {

    private final String sdkKey;
    private AppLovinSdk sdk;

    public AppLovinAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String sdkKey) {
        super(config, manager, rewardedDelegate);
        this.sdkKey = sdkKey;
    }

    @Override
    public void init(Activity activity) {
        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), activity);
    }

    @Override
    protected void requestAd(Activity activity, final AdUnit unit, String placementId) {
        // A fresh incentivized interstitial is made for each rewarded load; null marks an
        // interstitial unit and chooses both the load branch below and the ad that gets stored.
        final AppLovinIncentivizedInterstitial rewarded =
                unit.getZone().isRewarded() ? AppLovinIncentivizedInterstitial.create(sdk) : null;
        AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad) {
                // For a rewarded unit the stored ad is the incentivized interstitial, because
                // presentAd shows through it; for an interstitial unit it is the received
                // AppLovinAd.
                adLoaded(unit, rewarded != null ? rewarded : ad);
            }

            public void failedToReceiveAd(int errorCode) {
                adFailed(unit);
            }
        };
        if (rewarded != null) {
            // The user id is set on the rewarded ad before preload, and only when one is
            // configured.
            String userId = BellaDex.getSettings().getUserIdentifier();
            if (userId != null) {
                rewarded.setUserIdentifier(userId);
            }
            rewarded.preload(listener);
        } else {
            sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, listener);
        }
    }

    @Override
    protected void presentAd(Activity activity, final AdUnit unit, Object ad) {
        AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
            public void adDisplayed(AppLovinAd ad) {
                adShown(unit);
            }

            public void adHidden(AppLovinAd ad) {
                adClosed(unit);
            }
        };
        AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
            public void adClicked(AppLovinAd ad) {
                // Qualified because the listener's own adClicked method hides the dispatcher's.
                AppLovinAdapter.this.adClicked(unit);
            }
        };
        if (unit.getZone().isRewarded()) {
            ((AppLovinIncentivizedInterstitial) ad).show(activity, null, new AppLovinAdVideoPlaybackListener() {
                public void videoPlaybackBegan(AppLovinAd ad) {
                }

                // A reward needs the video fully watched; a partial view still closes through
                // adHidden but never calls rewardEarned.
                public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                    if (fullyWatched) {
                        rewardEarned();
                    }
                }
            }, displayListener, clickListener);
        } else {
            // Each show gets a new dialog, which renders the stored ad with this call's listeners.
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, activity);
            dialog.setAdDisplayListener(displayListener);
            dialog.setAdClickListener(clickListener);
            dialog.showAndRender((AppLovinAd) ad);
        }
    }
}
