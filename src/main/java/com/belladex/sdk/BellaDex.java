/*
 * Static entry point for host apps. Each method forwards to the manager class of the same simple
 * name, which is written with its full package name so the two classes can share that name. The
 * zone constants pick which waterfall a call targets, and the settings setters go through the
 * manager's settings object.
 */
package com.belladex.sdk;

import android.app.Activity;

import java.util.Arrays;

/**
 * Public static facade that forwards every call to the manager class.
 */
public class BellaDex {

    /**
     * These zone type values are shared with AdWaterfall, which builds rewarded units only when
     * its zone type equals REWARDED_VIDEO_ZONE and builds interstitial units for any other value.
     */
    public static final int INTERSTITIAL_ZONE = 0;
    public static final int REWARDED_VIDEO_ZONE = 1;

    public static boolean closeAd() {
        return com.belladex.manager.BellaDex.closeAd();
    }

    /**
     * Readiness is asked of the manager per zone constant, so each getter reports only its own
     * zone.
     */
    public static boolean isInterstitialReadyToShow() {
        return com.belladex.manager.BellaDex.checkZoneReady(INTERSTITIAL_ZONE);
    }

    public static boolean isRewardedVideoReadyToShow() {
        return com.belladex.manager.BellaDex.checkZoneReady(REWARDED_VIDEO_ZONE);
    }

    public static void onCreate(Activity activity) {
        com.belladex.manager.BellaDex.onCreate(activity);
    }

    public static void onDestroy(Activity activity) {
        com.belladex.manager.BellaDex.destroy(activity);
    }

    public static void onPause(Activity activity) {
        com.belladex.manager.BellaDex.pause(activity);
    }

    public static void onResume(Activity activity) {
        com.belladex.manager.BellaDex.resume(activity);
    }

    public static void onStart(Activity activity) {
        com.belladex.manager.BellaDex.start(activity);
    }

    public static void onStop(Activity activity) {
        com.belladex.manager.BellaDex.stop(activity);
    }

    public static void setDelegate(BellaDexDelegate delegate) {
        com.belladex.manager.BellaDex.setDelegate(delegate);
    }

    public static void setEngine(String engine) {
        com.belladex.manager.BellaDex.setEngine(engine);
    }

    public static void setRewardedDelegate(BellaDexRewardedDelegate delegate) {
        com.belladex.manager.BellaDex.setRewardedDelegate(delegate);
    }

    public static void setRewardedVideoAmount(int amount) {
        com.belladex.manager.BellaDex.getSettings().setRewardedVideoAmount(amount);
    }

    public static void setRewardedVideoPostPopupEnabled(boolean enabled) {
        com.belladex.manager.BellaDex.getSettings().setRewardedVideoPostPopupEnabled(enabled);
    }

    public static void setRewardedVideoPrePopupEnabled(boolean enabled) {
        com.belladex.manager.BellaDex.getSettings().setRewardedVideoPrePopupEnabled(enabled);
    }

    /**
     * The varargs device ids become a fixed-size list, and a call with no ids passes an empty
     * list.
     */
    public static void setTestMode(boolean enabled, String... deviceIds) {
        com.belladex.manager.BellaDex.setTestMode(enabled, Arrays.asList(deviceIds));
    }

    public static void setUserIdentifier(String identifier) {
        com.belladex.manager.BellaDex.getSettings().setUserIdentifier(identifier);
    }

    public static void showInterstitial(Activity activity) {
        com.belladex.manager.BellaDex.showInterstitial(activity, INTERSTITIAL_ZONE);
    }

    /**
     * Rewarded videos go through the same manager show method as interstitials and are told apart
     * only by the zone constant.
     */
    public static void showRewardedVideo(Activity activity) {
        com.belladex.manager.BellaDex.showInterstitial(activity, REWARDED_VIDEO_ZONE);
    }

    /**
     * Starting a session asks the manager to load the configuration for this activity and key.
     */
    public static void startSession(Activity activity, String apiKey) {
        com.belladex.manager.BellaDex.loadConfig(activity, apiKey);
    }
}
