/*
 * Finishes setup once the advertising ID arrives. It builds adapters and zones from the config,
 * initializes and loads them, marks the SDK initialized and replays queued actions. It then starts
 * the geo lookup whose result registers the device. A null config marks setup as failed instead.
 */
package com.belladex.manager;

import android.app.Activity;
import android.util.Pair;

import com.belladex.adapters.AdDispatcher;
import com.belladex.ads.AdWaterfall;
import com.belladex.network.GeoLookupTask;
import com.belladex.network.ResultCallback;

import java.util.List;

final class SessionCallback implements ResultCallback {
	private final Activity activity;
	private final String appId;
	private final ZoneConfig config;

	SessionCallback(ConfigCallback callback, ZoneConfig config, Activity activity, String appId) {
		this.config = config;
		this.activity = activity;
		this.appId = appId;
	}

	@Override
	public void onResult(Object data) {
		String advertisingId = (String) data;
		if (config != null) {
			// getConfigJson returns the advertising ID kept here.
			BellaDex.advertisingId = advertisingId;
			
			Pair parsed = config.build(BellaDex.delegateHolder, BellaDex.rewardedDelegate);
			BellaDex.ADAPTERS = (List) parsed.first;
			BellaDex.ZONES = (List) parsed.second;

			// Adapters get the activity before the zones built over the same adapters start
			// loading.
			for (Object adapter : BellaDex.ADAPTERS) {
				((AdDispatcher) adapter).init(activity);
			}

			for (Object zone : BellaDex.ZONES) {
				((AdWaterfall) zone).loadAll();
			}
			
			if (BellaDex.ADAPTERS.size() > 0) {
				BellaDex.sourceId = ((AdDispatcher) BellaDex.ADAPTERS.get(0)).getSourceId();
			}
			
			// Set before runAll because queued actions iterate ADAPTERS; actions dispatched during
			// the replay then run at once rather than being queued.
			BellaDex.initialized = true;
			BellaDex.actionQueue.runAll();
			
			AdSourceCallback callback = new AdSourceCallback(this, advertisingId, appId);
			new GeoLookupTask(callback).execute();
		}
		else {
			// No adapters exist, and later dispatch calls drop their actions.
			BellaDex.configFailed = true;
		}
	}
}
