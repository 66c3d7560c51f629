/*
 * Rebuilds adapters and zones after the source changed. It replaces BellaDex.ADAPTERS and ZONES,
 * initializes the new adapters with the activity from loadNextSource, and loads every zone. Unlike
 * SessionCallback, it leaves initialized, the action queue and the advertising ID untouched.
 */
package com.belladex.manager;

import android.app.Activity;
import android.util.Pair;

import com.belladex.adapters.AdDispatcher;
import com.belladex.ads.AdWaterfall;
import com.belladex.network.ResultCallback;

import java.util.List;

final class ZoneFetchCallback implements ResultCallback {

	private final Activity activity;

	ZoneFetchCallback(NextSourceCallback nextSourceCallback, Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		ZoneConfig zoneConfig = (ZoneConfig) data;
		
		Pair parsed = zoneConfig.build(BellaDex.delegateHolder, BellaDex.rewardedDelegate);
		BellaDex.ADAPTERS = (List) parsed.first;
		BellaDex.ZONES = (List) parsed.second;

		for (Object adapter : BellaDex.ADAPTERS) {
			((AdDispatcher) adapter).init(activity);
		}

		for (Object zone : BellaDex.ZONES) {
			((AdWaterfall) zone).loadAll();
		}
		
		// An empty build keeps the previous sourceId.
		if (BellaDex.ADAPTERS.size() > 0) {
			BellaDex.sourceId = ((AdDispatcher) BellaDex.ADAPTERS.get(0)).getSourceId();
		}
	}
}
