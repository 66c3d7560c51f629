/*
 * A Callable that returns a unit's readiness, so the waterfall can run the check on the UI thread.
 */
package com.belladex.ads;

import java.util.concurrent.Callable;

final class ReadyCheckTask implements Callable {

    private final AdUnit target;

    ReadyCheckTask(AdWaterfall waterfall, AdUnit target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        return target.isReady();
    }
}
