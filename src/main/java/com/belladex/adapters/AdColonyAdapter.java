package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.manager.Settings;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * AdColony (SDK 2.x, V4VC for rewarded videos): the unit's placement id is the zone id. AdColony
 * loads the zones it is configured with and reports their availability, naming the zone but not
 * the kind of unit. The zones are known only when their units load, so each load configures
 * AdColony with its zone and adds the listeners again, which configuring drops.
 */
public final class AdColonyAdapter extends AdDispatcher {

    /**
     * Passed unchanged to every configure call.
     */
    private static final String CLIENT_OPTIONS = "version:1.2,store:google";

    private final String appId;

    /**
     * The availability notice names only a zone, so the interstitial unit and the rewarded unit
     * for that zone are both tried. answer ignores a unit that is not loading.
     */
    private final AdColonyAdAvailabilityListener availabilityListener = new AdColonyAdAvailabilityListener() {
        public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
            answer(findUnit(zoneId, false), available, zoneId);
            answer(findUnit(zoneId, true), available, zoneId);
        }
    };

    private final AdColonyV4VCListener rewardListener = new AdColonyV4VCListener() {
        public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
            // Only a successful reward counts. Its amount is not used, since rewardEarned takes
            // the amount from the settings.
            if (reward.success()) {
                rewardEarned();
            }
        }
    };

    public AdColonyAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String appId) {
        super(config, manager, rewardedDelegate);
        this.appId = appId;
    }

    @Override
    public void init(Activity activity) {
        String userId = BellaDex.getSettings().getUserIdentifier();
        // With no user identifier, AdColony keeps its own custom ID.
        if (userId != null) {
            AdColony.setCustomID(userId);
        }
    }

    @Override
    protected void requestAd(Activity activity, AdUnit unit, String placementId) {
        // Listeners are added after configure. Configuring drops them, so adding them first would
        // lose them.
        AdColony.configure(activity, CLIENT_OPTIONS, appId, placementId);
        AdColony.addAdAvailabilityListener(availabilityListener);
        AdColony.addV4VCListener(rewardListener);
    }

    @Override
    protected void presentAd(Activity activity, final AdUnit unit, Object ad) {
        // "Attempt finished" closes the unit even when the ad never started, so a unit never stays
        // shown.
        AdColonyAdListener listener = new AdColonyAdListener() {
            public void onAdColonyAdStarted(AdColonyAd ad) {
                adShown(unit);
            }

            public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
                adClosed(unit);
            }
        };
        if (unit.getZone().isRewarded()) {
            Settings settings = BellaDex.getSettings();
            // The ad is the zone id that answer handed to adLoaded.
            new AdColonyV4VCAd((String) ad)
                    .withConfirmationDialog(settings.isRewardedVideoPrePopupEnabled())
                    .withResultsDialog(settings.isRewardedVideoPostPopupEnabled())
                    .withListener(listener)
                    .show();
        } else {
            new AdColonyVideoAd((String) ad).withListener(listener).show();
        }
    }

    /**
     * A zone's availability answers the unit of either kind that is loading that zone.
     */
    private void answer(AdUnit unit, boolean available, String zoneId) {
        // Notices for a zone with no load under way are dropped. This includes repeats after the
        // load ended, because adLoaded and adFailed take the unit out of loading.
        if (unit != null && isUnitLoading(unit)) {
            if (available) {
                adLoaded(unit, zoneId);
            } else {
                adFailed(unit);
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        AdColony.pause();
    }

    @Override
    public void onResume(Activity activity) {
        AdColony.resume(activity);
    }
}
