/*
 * Delayed retry scheduled by AdManager.checkTimeout: when it runs, it reloads the ad unit only if
 * a show request is still pending for that unit's zone.
 */
package com.belladex.adapters;

import com.belladex.ads.AdUnit;

import java.util.TimerTask;

final class ShowTimeoutTask extends TimerTask {
    private AdManager manager;

    private final AdUnit unit;

    ShowTimeoutTask(AdManager manager, AdUnit unit) {
        this.manager = manager;
        this.unit = unit;
    }

    public final void run() {
        int zoneId = this.unit.getZone().getZoneType();
        if (this.manager.showPending && zoneId == this.manager.activeZoneId) {
            this.unit.load();
        }
    }
}
