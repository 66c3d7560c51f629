/*
 * Connects StartApp to the dispatcher. init starts the SDK and builds two StartAppAd objects, so
 * requestAd can pick one by whether the unit's zone is rewarded and load it in the matching mode.
 * The load and display listeners turn StartApp's callbacks into the inherited adLoaded, adFailed,
 * adShown, adClicked and adClosed calls for that unit. A completed video on the rewarded object
 * becomes rewardEarned. init must run before any request, pause or resume, because both ad fields
 * stay null until then.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * StartApp (SDK 3): one StartAppAd for interstitials and one for rewarded videos, loaded and shown
 * with listeners of their own; the rewarded one reports completed videos.
 */
public final class StartAppAdapter extends AdDispatcher {

    private final String developerId;
    private final String appId;
    private StartAppAd interstitialAd;
    private StartAppAd rewardedAd;

    public StartAppAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String developerId, String appId) {
        super(config, manager, rewardedDelegate);
        this.developerId = developerId;
        this.appId = appId;
    }

    @Override
    public void init(Activity activity) {
        StartAppSDK.init(activity, developerId, appId);
        interstitialAd = new StartAppAd(activity);
        rewardedAd = new StartAppAd(activity);
        // The video listener is set once, on the rewarded object only, so videos played through
        // the interstitial object never call rewardEarned.
        rewardedAd.setVideoListener(new VideoListener() {
            public void onVideoCompleted() {
                rewardEarned();
            }
        });
    }

    @Override
    protected void requestAd(Activity activity, final AdUnit unit, String placementId) {
        boolean rewarded = unit.getZone().isRewarded();
        // The StartAppAd itself is what adLoaded receives as the ad, and presentAd later casts it
        // back. Each object is shared by every unit of its kind.
        final StartAppAd ad = rewarded ? rewardedAd : interstitialAd;
        ad.loadAd(rewarded ? StartAppAd.AdMode.REWARDED_VIDEO : StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            public void onReceiveAd(Ad received) {
                adLoaded(unit, ad);
            }

            public void onFailedToReceiveAd(Ad failed) {
                adFailed(unit);
            }
        });
    }

    @Override
    protected void presentAd(Activity activity, final AdUnit unit, Object ad) {
        ((StartAppAd) ad).showAd(new AdDisplayListener() {
            public void adDisplayed(Ad shown) {
                adShown(unit);
            }

            public void adClicked(Ad clicked) {
                // This is qualified with the outer class because, inside the listener, a bare
                // adClicked would resolve to the listener's own adClicked(Ad) method.
                StartAppAdapter.this.adClicked(unit);
            }

            public void adHidden(Ad hidden) {
                adClosed(unit);
            }

            public void adNotDisplayed(Ad notShown) {
            }
        });
    }

    @Override
    public void onPause(Activity activity) {
        // Both objects are paused and resumed together, whichever of them is loaded.
        interstitialAd.onPause();
        rewardedAd.onPause();
    }

    @Override
    public void onResume(Activity activity) {
        interstitialAd.onResume();
        rewardedAd.onResume();
    }
}
