package com.belladex.adapters;

import com.belladex.ads.AdUnit;

import java.util.concurrent.Callable;

/**
 * Callable that runs the dispatcher's startLoad for one ad unit and always returns null.
 */
final class ExecuteCallable implements Callable<Object> {
    private AdDispatcher dispatcher;

    private final AdUnit unit;

    ExecuteCallable(AdDispatcher dispatcher, AdUnit unit) {
        this.dispatcher = dispatcher;
        this.unit = unit;
    }

    public final Object call() {
        this.dispatcher.startLoad(this.unit);
        return null;
    }
}
