package com.belladex.adapters;

import com.belladex.ads.AdUnit;

import java.util.concurrent.Callable;

/**
 * Callable that runs the dispatcher's runAction for one ad unit and always returns null.
 */
final class ExecuteCallable implements Callable<Object> {
    private AdDispatcher dispatcher;

    private final AdUnit unit;

    ExecuteCallable(AdDispatcher dispatcher, AdUnit unit) {
        this.dispatcher = dispatcher;
        this.unit = unit;
    }

    public final Object call() {
        this.dispatcher.runAction(this.unit);
        return null;
    }
}
