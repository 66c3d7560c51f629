/*
 * Default rewarded delegate; earned rewards are ignored until one is set.
 */
package com.belladex.manager;

import com.belladex.sdk.BellaDexRewardedDelegate;

public final class NoOpRewardedDelegate implements BellaDexRewardedDelegate {

	@Override
	public void onRewardEarned(int amount) {

	}

}
