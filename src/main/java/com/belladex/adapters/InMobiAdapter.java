/*
 * Connects InMobi to the dispatcher. init starts the SDK with the account id. Each requestAd
 * builds a new InMobiInterstitial for the unit, with a listener that reports load, display,
 * interaction, dismissal and reward. presentAd shows the object that adLoaded stored.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

/**
 * InMobi (SDK 6): one InMobiInterstitial per load, with a listener of its own; a rewarded
 * placement loads and shows the same way and reports its reward to that listener.
 */
public final class InMobiAdapter extends AdDispatcher {

    private final String accountId;

    public InMobiAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String accountId) {
        super(config, manager, rewardedDelegate);
        this.accountId = accountId;
    }

    @Override
    public void init(Activity activity) {
        InMobiSdk.init(activity, accountId);
    }

    /**
     * InMobi placement ids are numbers.
     */
    @Override
    protected void requestAd(Activity activity, final AdUnit unit, String placementId) {
        // The placement id must parse as a long, or Long.parseLong throws NumberFormatException
        // before any InMobi object exists; load() is called on the new object right away.
        new InMobiInterstitial(activity, Long.parseLong(placementId), new InMobiInterstitial.InterstitialAdListener() {
            public void onAdLoadSucceeded(InMobiInterstitial ad) {
                adLoaded(unit, ad);
            }

            public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                adFailed(unit);
            }

            public void onAdDisplayed(InMobiInterstitial ad) {
                adShown(unit);
            }

            public void onAdInteraction(InMobiInterstitial ad, Map params) {
                adClicked(unit);
            }

            public void onAdDismissed(InMobiInterstitial ad) {
                adClosed(unit);
            }

            // Any completed reward action earns the configured amount; the rewards map is not
            // read.
            public void onAdRewardActionCompleted(InMobiInterstitial ad, Map rewards) {
                rewardEarned();
            }

            // Leaving the app is not reported; clicks come from onAdInteraction.
            public void onUserLeftApplication(InMobiInterstitial ad) {
            }
        }).load();
    }

    @Override
    protected void presentAd(Activity activity, AdUnit unit, Object ad) {
        ((InMobiInterstitial) ad).show();
    }
}
