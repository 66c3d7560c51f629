package com.belladex.manager;

import com.belladex.ads.AdWaterfall;

/**
 * Shows the next ad in the zone whose type matches zoneType; the last match wins.
 */
final class ShowInterstitialAction implements Action {

	private final int zoneType;
	
	ShowInterstitialAction(int zoneType) {
		this.zoneType = zoneType;
	}

	@Override
	public void execute() {
		BellaDex.delegateHolder.trackExpire(zoneType, 1, "belladex");
		
		AdWaterfall zone = null;
		for(Object item : BellaDex.ZONES) {
			AdWaterfall candidate = (AdWaterfall) item;
			if(candidate.getZoneType() == zoneType) {
				zone = candidate;
			}
		}

		// Reports beginShow only when showNext returns false; an unknown zone does nothing here.
		if(zone != null && !zone.showNext()) {
			BellaDex.delegateHolder.beginShow(zone.getZoneType(), 1, "belladex");
		}
	}
}
