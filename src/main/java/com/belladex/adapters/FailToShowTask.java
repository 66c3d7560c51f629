package com.belladex.adapters;

import java.util.TimerTask;

/**
 * Fires 6000 ms after beginShow unless a newer beginShow cancels it; reports failure only if no ad
 * cleared showPending meanwhile, then resets the active zone to -1.
 */
final class FailToShowTask extends TimerTask {
    private AdManager canvasDelegate;

    private final int zoneId;

    FailToShowTask(AdManager canvasDelegate, int zoneId) {
        this.canvasDelegate = canvasDelegate;
        this.zoneId = zoneId;
    }

    public final void run() {
        synchronized (this.canvasDelegate.showLock) {
            if (this.canvasDelegate.showPending) {
                this.canvasDelegate.delegate.onAdFailToShow(this.zoneId);
                this.canvasDelegate.showPending = false;
                this.canvasDelegate.activeZoneId = -1;
            }
        }
    }
}
