package com.inmobi.sdk;

import android.content.Context;

/**
 * Stand-in of the InMobi SDK's entry point, not the SDK: keeps the account id it is started with.
 */
public final class InMobiSdk {

    /** The account id init was given; the stand-in's ads load with it. */
    public static String accountId;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }
}
