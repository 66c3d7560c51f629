package com.belladex.manager;

import com.belladex.ads.AdWaterfall;

import java.util.List;

/**
 * Shows the next ad in the zone whose type matches placement; the last match wins.
 */
final class ShowInterstitialAction implements Action {

	private final int placement;
	
	ShowInterstitialAction(int placement) {
		this.placement = placement;
	}

	@Override
	public void execute() {
		BellaDex.delegateHolder.trackExpire(placement, 1, "belladex");
		
		AdWaterfall zone = null;
		Object zone1;
		for(Object zone2 : (List) BellaDex.ZONES) {
			zone1 = (AdWaterfall) zone2;
			if(((AdWaterfall) zone1).getZoneType() == placement) {
				zone = (AdWaterfall) zone1;
			}
		}

		// Reports beginShow only when showNext returns false; an unknown zone does nothing here.
		if(zone != null && !zone.showNext()) {
			BellaDex.delegateHolder.beginShow(((AdWaterfall) zone).getZoneType(), 1, "belladex");
		}
	}
}
