/*
 * Holds the city, the country and the IP from the response's query field, filled in by
 * GeoLookupTask.parseGeo.
 */
package com.belladex.network;

public final class GeoInfo {
    String city;
    String country;
    String query;

    public GeoInfo(GeoLookupTask task) {
    }
}
