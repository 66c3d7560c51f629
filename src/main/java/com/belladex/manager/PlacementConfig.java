package com.belladex.manager;

/**
 * One network entry of a zone in the config: the network's name, its ids, its priority in the
 * zone and the source the config came from.
 */
public final class PlacementConfig {

	private final String name;
	private final String appId;
	private final String appKey;
	private final int priority;
	private final int source;

	/**
	 * No checks: null names or ids are stored as given.
	 */
	public PlacementConfig(String name, String appId, String appKey, int priority, int source) {
		this.name = name;
		this.appId = appId;
		this.appKey = appKey;
		this.priority = priority;
		this.source = source;
	}

	public String getName() {
		return name;
	}

	/**
	 * The network name, which adapters and units are matched by.
	 */
	public String getProviderName() {
		// Returns the same field as getName.
		return name;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public int getPriority() {
		return priority;
	}

	public int getSource() {
		return source;
	}
}
