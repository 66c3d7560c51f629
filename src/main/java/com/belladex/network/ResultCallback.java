package com.belladex.network;

public interface ResultCallback {
    /**
     * Receives the result of an asynchronous request.
     *
     * @param result A result object, should be cast to the desired type
     */
    void onResult(Object result);
}
