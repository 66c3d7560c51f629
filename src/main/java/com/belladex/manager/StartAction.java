/*
 * Forwards onStart to every adapter in BellaDex.ADAPTERS as read at execute time, so a queued
 * action reaches adapters built later.
 */
package com.belladex.manager;

import android.app.Activity;

import com.belladex.adapters.AdDispatcher;

final class StartAction implements Action {

	private final Activity activity;
	
	StartAction(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		for (Object adapter : BellaDex.ADAPTERS) {
			((AdDispatcher) adapter).onStart(activity);
		}
	}
}
