package com.belladex.manager;

import com.belladex.network.DeviceInfo;
import com.belladex.network.GeoInfo;
import com.belladex.network.ResultCallback;
import com.belladex.network.TrackRegisterTask;

/**
 * Final setup step: builds the device info from the geo lookup result and registers it.
 */
final class AdSourceCallback implements ResultCallback {
	
	private final String advertisingId;
	private final String appId;
	
	AdSourceCallback(SessionCallback callback, String advertisingId, String appId) {
		this.advertisingId = advertisingId;
		this.appId = appId;
	}

	@Override
	public void onResult(Object data) {
		// Uses the most recent activity passed to BellaDex, not the one that started the setup.
		DeviceInfo deviceInfo = new DeviceInfo(BellaDex.getActivity(), advertisingId, appId, (GeoInfo) data);
		new TrackRegisterTask(deviceInfo).execute();
	}
}
