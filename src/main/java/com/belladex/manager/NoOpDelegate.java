/*
 * Empty delegate that BellaDex starts with, so ad events have a target before setDelegate is
 * called; every event is ignored.
 */
package com.belladex.manager;

import com.belladex.sdk.BellaDexDelegate;

public final class NoOpDelegate implements BellaDexDelegate {

	@Override
	public void onAdCached(int adType) {

	}

	@Override
	public void onAdShown(int adType) {
	}

	@Override
	public void onAdSkipped(int adType) {
	}

	@Override
	public void onAdClicked(int adType) {
	}
	
	@Override
	public void onAdFailToShow(int adType) {
	}

}
