/*
 * Receives the fetched ZoneConfig, which may be null, and starts the advertising ID lookup,
 * handing config, activity and appId to SessionCallback, which handles the null case.
 */
package com.belladex.manager;

import android.app.Activity;

import com.belladex.network.AdvertisingIdTask;
import com.belladex.network.ResultCallback;

final class ConfigCallback implements ResultCallback {

	private final Activity activity;
	private final String appId;

	ConfigCallback(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
	}

	@Override
	public void onResult(Object data) {
		ZoneConfig config = (ZoneConfig) data;
		SessionCallback next = new SessionCallback(this, config, activity, appId);
		
		new AdvertisingIdTask(activity, next).execute();
	}
}
