/*
 * Runs before each test from SdkTestCase. It swaps the delegate holder and the rewarded delegate
 * for no-op ones, drops the adapters and zones, and zeroes the source and the initialized and
 * config-failed flags. It starts an empty action queue and sets the engine, pending action,
 * children, test mode and rewarded settings back to native, off, zero and null.
 */
package com.belladex.manager;

import com.belladex.adapters.AdManager;

/**
 * Test helper: puts the manager's static state back to that of a fresh process.
 */
public final class SdkReset {

    public static void reset() {
        BellaDex.delegateHolder = new AdManager(new NoOpDelegate());
        BellaDex.rewardedDelegate = new NoOpRewardedDelegate();
        BellaDex.ADAPTERS = null;
        BellaDex.ZONES = null;
        BellaDex.sourceId = 0;
        BellaDex.initialized = false;
        BellaDex.configFailed = false;
        BellaDex.actionQueue = new ActionQueue();
        BellaDex.setEngine("native");
        BellaDex.setPendingAction(false);
        BellaDex.setForChildren(false, null);
        BellaDex.setTestMode(false, null);
        BellaDex.getSettings().setRewardedVideoAmount(0);
        BellaDex.getSettings().setRewardedVideoPrePopupEnabled(false);
        BellaDex.getSettings().setRewardedVideoPostPopupEnabled(false);
        BellaDex.getSettings().setUserIdentifier(null);
    }
}
