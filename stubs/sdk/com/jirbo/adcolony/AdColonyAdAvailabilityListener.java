package com.jirbo.adcolony;

/** Stand-in of the AdColony SDK's zone availability listener, not the SDK. */
public interface AdColonyAdAvailabilityListener {

    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
