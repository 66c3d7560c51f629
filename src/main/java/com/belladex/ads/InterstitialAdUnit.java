/*
 * This unit type is built for every zone other than the rewarded one, and it uses the dispatcher's
 * non-rewarded methods unchanged.
 */
package com.belladex.ads;

import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.manager.PlacementConfig;

public final class InterstitialAdUnit extends AdUnit {

    public InterstitialAdUnit(AdWaterfall zone, AdDispatcher adapter,
                              PlacementConfig config, AdManager trackingService) {
        super(zone, adapter, config, trackingService);
    }
}
