package com.inmobi.ads;

/**
 * Stand-in of the InMobi SDK's load failure status, not the SDK.
 */
public final class InMobiAdRequestStatus {
}
