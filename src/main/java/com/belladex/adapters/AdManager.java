/*
 * Coordinates the ad lifecycle: each ad callback reports a numbered tracking action to the server
 * through TrackActionRequest, forwards the event to the delegate, and keeps a per-zone cached flag
 * so that onAdCached fires once per zone until the cache is refreshed. A show request starts at
 * beginShow, which sets showPending and activeZoneId, schedules a FailToShowTask on the shared
 * Timer and asks all adapters to show. Under showLock, whichever comes first clears showPending:
 * onAdLoaded for the matching zone, or the fail task. checkTimeout may schedule a ShowTimeoutTask
 * that reloads a unit while the request is still pending. Network classes share one lazily created
 * static Volley queue through enqueueRequest.
 */
package com.belladex.adapters;

import android.util.Log;

import com.belladex.ads.AdUnit;
import com.belladex.ads.AdWaterfall;
import com.belladex.network.TrackActionRequest;
import com.belladex.manager.BellaDex;
import com.belladex.sdk.BellaDexDelegate;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class AdManager {
    /**
     * Shared by every AdManager and by the network request classes; it is created on the first
     * enqueueRequest call.
     */
    private static RequestQueue requestQueue;
    BellaDexDelegate delegate;
    /**
     * Zone of the current show request, compared against unit zone types by onAdLoaded and
     * ShowTimeoutTask; FailToShowTask resets it to -1 after reporting a failure.
     */
    int activeZoneId;
    /**
     * Set by beginShow and cleared either when an ad is shown from onAdLoaded or when
     * FailToShowTask fires; both clears happen under showLock.
     */
    volatile boolean showPending = false;
    final Object showLock = new Object();
    /**
     * Maps zone type to whether onAdCached has been reported since the last refresh; a missing key
     * counts as false.
     */
    private Map cachedAds = new HashMap();
    /**
     * One timer thread serves every delayed check; failToShow is the latest request's check.
     */
    private final Timer timer = new Timer();
    private FailToShowTask failToShow;

    public AdManager(BellaDexDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Fills the other request fields from BellaDex's global getters and sends the request at once;
     * nothing here waits for or reads the response.
     */
    private static void trackAction(int actionType, int zoneId, int adType, String net) {
        TrackActionRequest trackActionRequest =
                new TrackActionRequest(BellaDex.getPlacement(),
                        zoneId,
                        BellaDex.getSourceId(),
                        actionType,
                        adType,
                        BellaDex.getConfigJson(),
                        net);
        trackActionRequest.send();
    }

    /**
     * For a unit whose zone type is 3, this sends zone 3, the ad type of the unit's adapter and
     * the unit's name as the network.
     */
    private void trackEvent(int actionType, AdUnit unit) {
        AdManager.trackAction(actionType,
                unit.getZone().getZoneType(),
                unit.getAdapter().getAdType(),
                unit.getName());
    }

    /**
     * Reports only on a change from missing or false to true, so repeated loads in one zone call
     * onAdCached once; synchronized with refreshCache so the check and the put cannot interleave.
     */
    private synchronized void markCached(AdWaterfall zone) {
        if (!this.cachedAds.containsKey(zone.getZoneType()) || !(Boolean) this.cachedAds.get(zone.getZoneType())) {
            this.delegate.onAdCached(zone.getZoneType());
            this.cachedAds.put(zone.getZoneType(), true);
        }
    }

    /**
     * Static and synchronized so that concurrent first calls create only one queue;
     * BellaDex.getActivity() must supply a context by the time of the first call.
     */
    public static synchronized void enqueueRequest(JsonObjectRequest request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BellaDex.getActivity());
        }
        requestQueue.add(request);
    }

    public static void logDebug(String message) {
        Log.d("BellaDex", message);
    }

    /**
     * Resetting the flag first lets markCached report again; if BellaDex says the zone is still
     * ready, the report happens right away.
     */
    private synchronized void refreshCache(AdWaterfall zone) {
        this.cachedAds.put(zone.getZoneType(), false);

        if (BellaDex.checkZoneReady(zone.getZoneType())) {
            this.markCached(zone);
        }
    }

    public final void trackLoad(int zoneId, int adType, String net) {
        trackAction(1, zoneId, 1, net);
    }

    /**
     * showLock makes the check and clear of showPending atomic with FailToShowTask, so a pending
     * request either shows this ad or reports a failure, not both; markCached runs after the show
     * attempt in either case.
     */
    public final synchronized void onAdLoaded(AdUnit unit) {
        trackEvent(0, unit);
        synchronized (showLock) {
            // A show request is waiting for this zone: show the ad right away.
            if (showPending && unit.getZone().getZoneType() == activeZoneId) {
                showPending = false;
                unit.show();
            }
        }
        markCached(unit.getZone());
    }

    public final void setDelegate(BellaDexDelegate delegate) {
        this.delegate = delegate;
    }

    public final void beginShow(int zoneId, int adType, String net) {
        AdManager.trackAction(6, zoneId, 1, net);
        // A newer request replaces the older request's check.
        if (failToShow != null) {
            failToShow.cancel();
        }
        // Set before showAllAdapters so that an ad loading during that call already finds the
        // request pending.
        showPending = true;
        activeZoneId = zoneId;
        // Reports a failure to show if the request is still pending after the delay.
        failToShow = new FailToShowTask(this, zoneId);
        timer.schedule(failToShow, 6000);

        BellaDex.showAllAdapters();
    }

    /**
     * Reports action 5; only while a show is pending does it schedule a reload of this unit after
     * 1200 ms.
     */
    public final void checkTimeout(AdUnit unit) {
        trackEvent(5, unit);
        if (showPending) {
            timer.schedule(new ShowTimeoutTask(this, unit), 1200);
        }
    }

    public final void trackExpire(int zoneId, int adType, String net) {
        AdManager.trackAction(7, zoneId, 1, net);
    }

    public final void onAdShown(AdUnit unit) {
        trackEvent(2, unit);
        delegate.onAdShown(unit.getZone().getZoneType());
    }

    public final void onAdSkipped(AdUnit unit) {
        trackEvent(4, unit);
        delegate.onAdSkipped(unit.getZone().getZoneType());
        // Closing the activity and refreshing the cache lets the next load in this zone report
        // onAdCached again; onAdClicked does the same.
        BellaDex.finishActivity(BellaDex.getActivity());
        refreshCache(unit.getZone());
    }

    public final void onAdClicked(AdUnit unit) {
        trackEvent(3, unit);
        delegate.onAdClicked(unit.getZone().getZoneType());
        BellaDex.finishActivity(BellaDex.getActivity());
        refreshCache(unit.getZone());
    }
}
