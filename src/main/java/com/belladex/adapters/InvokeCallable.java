package com.belladex.adapters;

import com.belladex.ads.AdUnit;

import java.util.concurrent.Callable;

/**
 * Callable that runs the dispatcher's showLoadedAd for one ad unit and always returns null.
 */
final class InvokeCallable implements Callable<Object> {
    private AdDispatcher dispatcher;

    private final AdUnit unit;

    InvokeCallable(AdDispatcher dispatcher, AdUnit unit) {
        this.dispatcher = dispatcher;
        this.unit = unit;
    }

    public final Object call() {
        this.dispatcher.showLoadedAd(this.unit);
        return null;
    }
}
