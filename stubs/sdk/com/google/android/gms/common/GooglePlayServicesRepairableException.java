package com.google.android.gms.common;

/** Stand-in of Google Play Services' exception for Play Services that the user can repair. */
public final class GooglePlayServicesRepairableException extends Exception {
}
