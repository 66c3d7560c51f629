/*
 * Keeps the ad that preload receives and shows it once; show does nothing when no ad is preloaded.
 */
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.belladex.stubs.AdScreen;

/** Stand-in of the AppLovin SDK's rewarded video, not the SDK: preloads one ad and shows it once on the AdScreen. */
public final class AppLovinIncentivizedInterstitial {

    private final AppLovinSdk sdk;
    private AppLovinAd preloaded;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(sdk);
    }

    public void setUserIdentifier(String userId) {
        AdScreen.record("AppLovinIncentivizedInterstitial.setUserIdentifier " + userId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad) {
                preloaded = ad;
                listener.adReceived(ad);
            }

            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdClickListener clickListener) {
        AppLovinAd ad = preloaded;
        if (ad != null) {
            preloaded = null;
            // Playback always ends at 100 percent, fully watched, and the reward listener goes
            // unused, unlike AppLovin's SDK.
            AdScreen.show(() -> displayListener.adDisplayed(ad), () -> clickListener.adClicked(ad),
                    () -> displayListener.adHidden(ad), () -> playbackListener.videoPlaybackEnded(ad, 100, true));
        }
    }
}
