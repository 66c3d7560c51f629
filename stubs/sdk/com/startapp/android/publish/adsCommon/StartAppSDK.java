package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/**
 * Stand-in of the StartApp SDK's entry point, not the SDK: keeps the ids it is started with.
 */
public final class StartAppSDK {

    static String developerId;
    static String appId;

    private StartAppSDK() {
    }

    public static void init(Activity activity, String developerId, String appId) {
        StartAppSDK.developerId = developerId;
        StartAppSDK.appId = appId;
    }
}
