/*
 * This is the unit type the waterfall builds when its zone type equals the rewarded constant. It
 * overrides each adapter-facing operation to call the dispatcher's rewarded variants, so rewarded
 * calls reach the dispatcher through separate methods from interstitial ones. Priority, name,
 * placement id and failure counting stay with the final methods inherited from AdUnit.
 */
package com.belladex.ads;

import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.manager.PlacementConfig;

public final class RewardedAdUnit extends AdUnit {

    public RewardedAdUnit(AdWaterfall zone, AdDispatcher adapter,
                          PlacementConfig config, AdManager trackingService) {
        super(zone, adapter, config, trackingService);
    }

    @Override
    public final void show() {
        getAdapter().showRewardedUnit(this);
    }

    @Override
    public final void dismiss() {
        getAdapter().dismissRewardedUnit(this);
    }

    @Override
    public final boolean isReady() {
        return getAdapter().isRewardedUnitReady(this);
    }

    @Override
    public final boolean isLoading() {
        return getAdapter().isRewardedUnitLoading(this);
    }

    @Override
    public final void load() {
        getAdapter().loadRewardedUnit(this);
    }

    @Override
    public final boolean isBlocked() {
        return getAdapter().isRewardedUnitBlocked(this);
    }
}
