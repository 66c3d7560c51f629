/*
 * Decides whether a source change needs a new config: a new id refetches the zones for the current
 * placement, otherwise the existing zones reload.
 */
package com.belladex.manager;

import android.app.Activity;

import com.belladex.network.ConfigFetchTask;
import com.belladex.network.ResultCallback;

final class NextSourceCallback implements ResultCallback {
	
	private final Activity activity;

	NextSourceCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		Integer nextSourceId = (Integer) data;
		
		// Null is checked first so the unboxing for the int comparison never sees null; with a
		// stored id of 2, a reply of 3 refetches, while 2 or null reloads.
		boolean isNewSourceId = (nextSourceId != null) && (nextSourceId != BellaDex.sourceId); 
		if (isNewSourceId) {
			new ConfigFetchTask(BellaDex.currentPlacement, new ZoneFetchCallback(this, activity)).execute();
		}
		else {
			BellaDex.showAllAdapters();
		}
	}
}
