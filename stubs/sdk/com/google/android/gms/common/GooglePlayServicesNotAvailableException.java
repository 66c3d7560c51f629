package com.google.android.gms.common;

/** Stand-in of Google Play Services' exception for a device without Play Services. */
public final class GooglePlayServicesNotAvailableException extends Exception {
}
