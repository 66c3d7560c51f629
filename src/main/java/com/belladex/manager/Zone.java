/*
 * One parsed zone: its id and PlacementConfig list, filled by ZoneConfig.parse.
 */
package com.belladex.manager;

import java.util.List;

final class Zone {
	public int zoneId;
	public List networks;

	Zone() {
	}
}
