/*
 * Forwards onStop to every adapter in BellaDex.ADAPTERS as read at execute time, so a queued
 * action reaches adapters built later.
 */
package com.belladex.manager;

import android.app.Activity;

import com.belladex.adapters.AdDispatcher;

final class StopAction implements Action {

	private final Activity activity;
	
	StopAction(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		for (Object adapter : BellaDex.ADAPTERS) {
			((AdDispatcher) adapter).onStop(activity);
		}
	}
}
