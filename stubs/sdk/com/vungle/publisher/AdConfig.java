package com.vungle.publisher;

/**
 * Stand-in of the Vungle Publisher SDK's per-play options, not the SDK.
 */
public final class AdConfig {

    private boolean incentivized;
    private String incentivizedUserId;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setIncentivizedUserId(String incentivizedUserId) {
        this.incentivizedUserId = incentivizedUserId;
    }
}
