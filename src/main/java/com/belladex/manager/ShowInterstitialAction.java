package com.belladex.manager;

import com.belladex.ads.AdWaterfall;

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
		for(Object item : BellaDex.ZONES) {
			AdWaterfall candidate = (AdWaterfall) item;
			if(candidate.getZoneType() == placement) {
				zone = candidate;
			}
		}

		// Reports beginShow only when showNext returns false; an unknown zone does nothing here.
		if(zone != null && !zone.showNext()) {
			BellaDex.delegateHolder.beginShow(zone.getZoneType(), 1, "belladex");
		}
	}
}
