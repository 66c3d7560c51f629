/*
 * Connects RevMob to the dispatcher. init starts RevMob and turns on testing with ads in test
 * mode. Each requestAd creates a fullscreen ad or a rewarded video for the unit, with a listener
 * that maps RevMob's events to the dispatcher's. Both kinds are stored and shown as
 * RevMobFullscreen.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobTestingMode;
import com.revmob.ads.interstitial.RevMobFullscreen;

/**
 * RevMob (SDK 9): a fullscreen ad, or a rewarded video, per load, each with a listener of its own.
 */
public final class RevMobAdapter extends AdDispatcher {

    private final String appId;
    private RevMob revmob;

    public RevMobAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String appId) {
        super(config, manager, rewardedDelegate);
        this.appId = appId;
    }

    @Override
    public void init(Activity activity) {
        // The session listener is empty, so RevMob's start is not reported; per-ad events come
        // from each load's own listener.
        revmob = RevMob.startWithListener(activity, new RevMobAdsListener() {
        }, appId);
        if (BellaDex.isTestMode()) {
            revmob.setTestingMode(RevMobTestingMode.WITH_ADS);
        }
    }

    @Override
    protected void requestAd(Activity activity, final AdUnit unit, String placementId) {
        // Holds the ad the create call returns, which only exists once its listener does.
        final RevMobFullscreen[] ad = new RevMobFullscreen[1];
        // One listener serves both kinds: received or rewarded-video loaded means loaded, and
        // displayed or rewarded-video started means shown.
        RevMobAdsListener listener = new RevMobAdsListener() {
            public void onRevMobAdReceived() {
                adLoaded(unit, ad[0]);
            }

            public void onRevMobRewardedVideoLoaded() {
                adLoaded(unit, ad[0]);
            }

            public void onRevMobAdNotReceived(String message) {
                adFailed(unit);
            }

            public void onRevMobAdDisplayed() {
                adShown(unit);
            }

            public void onRevMobRewardedVideoStarted() {
                adShown(unit);
            }

            public void onRevMobAdClicked() {
                adClicked(unit);
            }

            public void onRevMobAdDismissed() {
                adClosed(unit);
            }

            public void onRevMobRewardedVideoCompleted() {
                rewardEarned();
            }
        };
        if (unit.getZone().isRewarded()) {
            // The object assigned to ad[0] here is what the listener's load callbacks hand to
            // adLoaded.
            ad[0] = revmob.createRewardedVideo(activity, listener);
        } else {
            ad[0] = revmob.createFullscreen(activity, listener);
        }
    }

    @Override
    protected void presentAd(Activity activity, AdUnit unit, Object ad) {
        // The unit's kind picks the call: showRewardedVideo for a rewarded unit, show for a
        // fullscreen one.
        if (unit.getZone().isRewarded()) {
            ((RevMobFullscreen) ad).showRewardedVideo();
        } else {
            ((RevMobFullscreen) ad).show();
        }
    }
}
