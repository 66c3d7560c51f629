/*
 * A callback that receives the reward amount earned from a rewarded video.
 */
package com.belladex.sdk;

public interface BellaDexRewardedDelegate {

    void onRewardEarned(int amount);
}
