/*
 * startWithAppId here only stores the ids for later loads, and the lifecycle and back-press calls
 * are noted on AdScreen, while the SDK hooks them into the activity.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.belladex.stubs.AdScreen;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in of the Chartboost SDK (6.x API), not the SDK: caches and shows interstitials and
 * rewarded videos by location on the AdScreen.
 */
public final class Chartboost {

    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate;
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
        appSignature = signature;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setCustomId(String id) {
        AdScreen.record("Chartboost.setCustomId " + id);
    }

    public static void cacheInterstitial(String location) {
        AdScreen.load(() -> {
            interstitials.add(location);
            delegate.didCacheInterstitial(location);
        }, () -> delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND),
                appId, appSignature, location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            AdScreen.show(() -> delegate.didDisplayInterstitial(location),
                    () -> delegate.didClickInterstitial(location),
                    () -> delegate.didDismissInterstitial(location),
                    () -> { });
        }
    }

    public static void cacheRewardedVideo(String location) {
        AdScreen.load(() -> {
            rewardedVideos.add(location);
            delegate.didCacheRewardedVideo(location);
        }, () -> delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND),
                appId, appSignature, location);
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            // Completion always reports a reward of 0 here, while the SDK passes the amount set
            // for the location.
            AdScreen.show(() -> delegate.didDisplayRewardedVideo(location),
                    () -> delegate.didClickRewardedVideo(location),
                    () -> delegate.didDismissRewardedVideo(location),
                    () -> delegate.didCompleteRewardedVideo(location, 0));
        }
    }

    /** Closes the impression on screen, if any; true when it did. */
    public static boolean onBackPressed() {
        AdScreen.record("Chartboost.onBackPressed");
        if (!AdScreen.isShowing()) {
            return false;
        }
        AdScreen.close();
        return true;
    }

    public static void onCreate(Activity activity) {
        AdScreen.record("Chartboost.onCreate");
    }

    public static void onStart(Activity activity) {
        AdScreen.record("Chartboost.onStart");
    }

    public static void onResume(Activity activity) {
        AdScreen.record("Chartboost.onResume");
    }

    public static void onPause(Activity activity) {
        AdScreen.record("Chartboost.onPause");
    }

    public static void onStop(Activity activity) {
        AdScreen.record("Chartboost.onStop");
    }

    public static void onDestroy(Activity activity) {
        AdScreen.record("Chartboost.onDestroy");
    }
}
