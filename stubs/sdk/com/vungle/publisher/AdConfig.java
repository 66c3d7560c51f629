package com.vungle.publisher;

import com.belladex.stubs.AdScreen;

/**
 * Stand-in of the Vungle Publisher SDK's per-play options, not the SDK.
 */
public final class AdConfig {

    private boolean incentivized;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setIncentivizedUserId(String incentivizedUserId) {
        AdScreen.record("AdConfig.setIncentivizedUserId " + incentivizedUserId);
    }
}
