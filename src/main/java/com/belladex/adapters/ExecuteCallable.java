package com.belladex.adapters;

import com.belladex.ads.AdUnit;

import java.util.concurrent.Callable;

/**
 * Callable that runs the dispatcher's runAction for one ad unit and always returns null.
 */
final class ExecuteCallable implements Callable<Object> {
    private AdDispatcher dispatcher;

    private final AdUnit event;

    ExecuteCallable(AdDispatcher dispatcher, AdUnit event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    public final Object call() {
        this.dispatcher.runAction(this.event);
        return null;
    }
}
