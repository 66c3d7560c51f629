package com.belladex.adapters;

import java.util.TimerTask;

/**
 * Fires 6000 ms after beginShow unless a newer beginShow cancels it; reports failure only if no ad
 * cleared showPending meanwhile, then resets the active zone to -1.
 */
final class FailToShowTask extends TimerTask {
    private AdManager manager;

    private final int zoneId;

    FailToShowTask(AdManager manager, int zoneId) {
        this.manager = manager;
        this.zoneId = zoneId;
    }

    public final void run() {
        synchronized (this.manager.showLock) {
            if (this.manager.showPending) {
                this.manager.delegate.onAdFailToShow(this.zoneId);
                this.manager.showPending = false;
                this.manager.activeZoneId = -1;
            }
        }
    }
}
