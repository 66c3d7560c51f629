package com.belladex.adapters;

import com.belladex.ads.AdUnit;

import java.util.concurrent.Callable;

/**
 * Callable that hands one ad unit to the dispatcher's getLoadedAd and returns whatever it yields.
 */
final class ReturnCallable implements Callable {
    private AdDispatcher dispatcher;

    private final AdUnit unit;

    ReturnCallable(AdDispatcher dispatcher, AdUnit unit) {
        this.dispatcher = dispatcher;
        this.unit = unit;
    }

    public final Object call() {
        return this.dispatcher.getLoadedAd(this.unit);
    }
}
