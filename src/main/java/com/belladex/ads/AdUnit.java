/*
 * Wraps one provider placement inside a waterfall and forwards every show, dismiss, load and
 * status call to its dispatcher, passing itself so the dispatcher can tell units apart. It also
 * keeps a failure counter that the waterfall raises on a failed show attempt and clears on a
 * successful one.
 */
package com.belladex.ads;

import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.manager.PlacementConfig;

public abstract class AdUnit {

    private static final int MAX_FAILURES = 5;

    private PlacementConfig config;

    private AdWaterfall zone;

    private AdDispatcher adapter;

    private int failureCount;

    public AdUnit(AdWaterfall zone, AdDispatcher adapter, PlacementConfig config, AdManager trackingService) {
        this.config = config;
        this.zone = zone;
        this.adapter = adapter;
    }

    public void show() {
        adapter.showUnit(this);
    }

    public void dismiss() {
        adapter.dismissUnit(this);
    }

    public boolean isReady() {
        return adapter.isUnitReady(this);
    }

    public boolean isLoading() {
        return adapter.isUnitLoading(this);
    }

    public void load() {
        adapter.loadUnit(this);
    }

    public boolean isBlocked() {
        return adapter.isUnitBlocked(this);
    }

    public final AdDispatcher getAdapter() {
        return adapter;
    }

    /**
     * Priority comes from the placement config; the waterfall sorts units so that lower values are
     * tried first.
     */
    public final int getPriority() {
        return config.getPriority();
    }

    public final AdWaterfall getZone() {
        return zone;
    }

    /**
     * This is true only once the counter exceeds MAX_FAILURES, that is, after the sixth recorded
     * failure with no reset in between.
     */
    public final boolean isFailureLimitReached() {
        return failureCount > MAX_FAILURES;
    }

    public final void recordFailure() {
        failureCount++;
    }

    public final void resetFailures() {
        failureCount = 0;
    }

    public final String getName() {
        return config.getProviderName();
    }

    public final String getPlacementId() {
        return adapter.resolvePlacementId(config);
    }
}
