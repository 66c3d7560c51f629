package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.List;

/**
 * Vungle (Publisher SDK 4): the SDK caches one ad for the app and plays it incentivized for the
 * rewarded zone. Its one listener names no unit, so the adapter keeps the units waiting for an ad
 * and the unit whose ad plays.
 */
public final class VungleAdapter extends AdDispatcher {

    /**
     * VunglePub is one instance for the app, so every Vungle zone shares its one cached ad.
     */
    private final VunglePub vunglePub = VunglePub.getInstance();
    private final String appId;
    /**
     * Holds AdUnits in request order until the next playable change resolves them.
     */
    private final List waiting = new ArrayList();
    private AdUnit playing;

    public VungleAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate, String appId) {
        super(config, manager, rewardedDelegate);
        this.appId = appId;
    }

    @Override
    public void init(Activity activity) {
        vunglePub.init(activity, appId);
        vunglePub.setEventListeners(new EventListener() {
            public void onAdPlayableChanged(boolean isAdPlayable) {
                // Every waiting unit gets the same outcome. The list is empty afterwards, so a
                // later change reports to no one.
                while (!waiting.isEmpty()) {
                    AdUnit unit = (AdUnit) waiting.remove(0);
                    if (isAdPlayable) {
                        // The app id stands as the ad, since Vungle plays whatever it has cached.
                        adLoaded(unit, appId);
                    } else {
                        adFailed(unit);
                    }
                }
            }

            public void onAdStart() {
                // playing is the unit set by the last presentAd; events before any play find it
                // null.
                adShown(playing);
            }

            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                if (wasCallToActionClicked) {
                    adClicked(playing);
                }
                // Only a full view of a rewarded zone pays. The click is reported before the
                // reward and the close.
                if (wasSuccessfulView && playing.getZone().isRewarded()) {
                    rewardEarned();
                }
                adClosed(playing);
            }

            public void onAdUnavailable(String reason) {
            }
        });
    }

    /**
     * Vungle caches by itself; a unit asked for while nothing is cached waits for the next change.
     */
    @Override
    protected void requestAd(Activity activity, AdUnit unit, String placementId) {
        // If an ad is already cached, the request resolves at once and is not queued.
        if (vunglePub.isAdPlayable()) {
            adLoaded(unit, appId);
        } else {
            waiting.add(unit);
        }
    }

    @Override
    protected void presentAd(Activity activity, AdUnit unit, Object ad) {
        // playing must be set before playAd, because the listener reads it.
        playing = unit;
        AdConfig adConfig = new AdConfig();
        adConfig.setIncentivized(unit.getZone().isRewarded());
        String userId = BellaDex.getSettings().getUserIdentifier();
        // Without a user id, the incentivized user id is left unset.
        if (userId != null) {
            adConfig.setIncentivizedUserId(userId);
        }
        vunglePub.playAd(adConfig);
    }

    @Override
    public void onPause(Activity activity) {
        vunglePub.onPause();
    }

    @Override
    public void onResume(Activity activity) {
        vunglePub.onResume();
    }
}
