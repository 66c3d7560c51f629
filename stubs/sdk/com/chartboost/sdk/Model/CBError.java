package com.chartboost.sdk.Model;

/** Stand-in of the Chartboost SDK's error holder, not the SDK. */
public final class CBError {

    private CBError() {
    }

    /** Why an impression failed to load. */
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
