/*
 * Mutable holder of session values with plain getters and setters; BellaDex keeps a single
 * instance and returns it from getSettings. No setter validates its input, so any value is stored
 * as given.
 */
package com.belladex.manager;

public final class Settings {
	
	private String placement;
	/**
	 * Both flags start false until set.
	 */
	private boolean adsEnabled;
	private boolean sessionStarted;
	/**
	 * Starts at 1 and is separate from BellaDex.sourceId, which BellaDex.getSourceId returns.
	 */
	private int sourceId = 1;
	private int rewardedVideoAmount;
	private boolean rewardedVideoPrePopupEnabled;
	private boolean rewardedVideoPostPopupEnabled;
	/**
	 * Null until setUserIdentifier is called.
	 */
	private String userIdentifier;

	public int getSourceId() {
		return this.sourceId;
	}

	public boolean isSessionStarted() {
		return sessionStarted;
	}

	public boolean isAdsEnabled() {
		return adsEnabled;
	}

	public String getPlacement() {
		return placement;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public void setSessionStarted(boolean sessionStarted) {
		this.sessionStarted = sessionStarted;
	}

	public void setAdsEnabled(boolean adsEnabled) {
		this.adsEnabled = adsEnabled;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public int getRewardedVideoAmount() {
		return rewardedVideoAmount;
	}

	public void setRewardedVideoAmount(int rewardedVideoAmount) {
		this.rewardedVideoAmount = rewardedVideoAmount;
	}

	public boolean isRewardedVideoPrePopupEnabled() {
		return rewardedVideoPrePopupEnabled;
	}

	public void setRewardedVideoPrePopupEnabled(boolean rewardedVideoPrePopupEnabled) {
		this.rewardedVideoPrePopupEnabled = rewardedVideoPrePopupEnabled;
	}

	public boolean isRewardedVideoPostPopupEnabled() {
		return rewardedVideoPostPopupEnabled;
	}

	public void setRewardedVideoPostPopupEnabled(boolean rewardedVideoPostPopupEnabled) {
		this.rewardedVideoPostPopupEnabled = rewardedVideoPostPopupEnabled;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}
}
