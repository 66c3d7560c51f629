package com.jirbo.adcolony;

import android.app.Activity;

import com.belladex.stubs.AdScreen;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in of the AdColony SDK (2.x API), not the SDK: configuring loads an ad for each zone given
 * and reports the zone's availability; a played ad leaves its zone unavailable.
 */
public final class AdColony {

    static AdColonyV4VCListener v4vcListener;
    private static AdColonyAdAvailabilityListener availabilityListener;
    private static final Set<String> available = new HashSet<String>();

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        for (String zoneId : zoneIds) {
            AdScreen.load(() -> {
                available.add(zoneId);
                availabilityListener.onAdColonyAdAvailabilityChange(true, zoneId);
            }, () -> availabilityListener.onAdColonyAdAvailabilityChange(false, zoneId), appId, zoneId);
        }
    }

    public static void setCustomID(String id) {
        AdScreen.record("AdColony.setCustomID " + id);
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        availabilityListener = listener;
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListener = listener;
    }

    public static void pause() {
        AdScreen.record("AdColony.pause");
    }

    public static void resume(Activity activity) {
        AdScreen.record("AdColony.resume");
    }

    static boolean takeAvailable(String zoneId) {
        return available.remove(zoneId);
    }
}
