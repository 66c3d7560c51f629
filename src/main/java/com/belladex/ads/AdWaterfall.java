/*
 * Holds the ad units of one zone type, built by matching placement configs to dispatchers by
 * provider name, and decides which unit to show. Units are sorted by priority into groups of equal
 * priority. showNext walks the groups in order, checks readiness on the UI thread, shows the first
 * ready unit and moves each tried unit to the back of its group, so providers with the same
 * priority take turns.
 */
package com.belladex.ads;

import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import static com.belladex.sdk.BellaDex.REWARDED_VIDEO_ZONE;

public final class AdWaterfall {

    private List units;
    /**
     * Each entry is an ArrayList of units sharing one priority value, in ascending order; showNext
     * reorders these lists while holding this list's lock.
     */
    private List groups;
    private int zoneType;
    private AdManager tracker;

    public AdWaterfall(int zoneType, List placements, AdManager trackingService, List adapters) {
        this.zoneType = zoneType;
        this.tracker = trackingService;
        this.units = new ArrayList();

        // Each matching placement/dispatcher pair yields its own unit, so two dispatchers with the
        // same provider name give a placement two units, and a placement with no matching
        // dispatcher gets none.
        for (PlacementConfig placement : (List<PlacementConfig>) placements) {
            for (AdDispatcher dispatcher : (List<AdDispatcher>) adapters) {
                if (dispatcher.getProviderName().equals(placement.getProviderName())) {
                    AdUnit unit;
                    // The rewarded zone type builds rewarded units; any other value builds
                    // interstitial units.
                    if (this.zoneType == REWARDED_VIDEO_ZONE) {
                        unit = new RewardedAdUnit(this, dispatcher, placement, trackingService);
                    } else {
                        unit = new InterstitialAdUnit(this, dispatcher, placement, trackingService);
                    }

                    this.units.add(unit);
                    dispatcher.registerUnit(this.zoneType, unit);
                }
            }
        }

        groups = groupByPriority();
    }

    /**
     * Runs the readiness check on the activity's UI thread and blocks the caller until the
     * FutureTask completes; an interruption or an exception from the check is printed and counts
     * as not ready.
     */
    private boolean isReadyOnUiThread(AdUnit unit) {
        FutureTask future = new FutureTask(new ReadyCheckTask(this, unit));
        BellaDex.getActivity().runOnUiThread(future);

        boolean result;
        try {
            result = (Boolean) future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            result = false;
        } catch (ExecutionException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Sorts units in place by ascending priority, then cuts the list into runs of equal priority.
     * Example: priorities 3, 1, 1 sort to 1, 1, 3 and give [[1, 1], [3]]. An empty unit list gives
     * no groups.
     */
    private List groupByPriority() {
        List sorted = new ArrayList();
        PriorityComparator comparator = new PriorityComparator(this);
        Collections.sort(units, comparator);

        ArrayList bucket = new ArrayList();
        for (int i = 0; i < units.size(); i++) {
            AdUnit current = (AdUnit) units.get(i);
            if (bucket.size() == 0 || current.getPriority() == ((AdUnit) bucket.get(bucket.size() - 1)).getPriority()) {
                bucket.add(current);
            } else {
                if (bucket.size() > 0) {
                    sorted.add(bucket);
                }

                bucket = new ArrayList();
                bucket.add(current);
            }
        }

        if (bucket.size() > 0) {
            sorted.add(bucket);
        }

        return sorted;
    }

    public final int getZoneType() {
        return zoneType;
    }

    /**
     * Returns true when any unit reports it is ready.
     */
    public final boolean anyReady() {
        boolean ready = false;

        Iterator iterator = units.iterator();
        while (iterator.hasNext()) {
            AdUnit unit = (AdUnit) iterator.next();
            if (unit.isReady()) {
                ready = true;
            }
        }

        return ready;
    }

    public final void loadAll() {
        Iterator iterator = units.iterator();
        while (iterator.hasNext()) {
            AdUnit unit = (AdUnit) iterator.next();
            // A unit that is already ready is not asked to load again.
            if (unit.isReady() || unit.isBlocked()) {
                continue;
            }
            unit.load();
        }
    }

    public final boolean isRewarded() {
        return zoneType == REWARDED_VIDEO_ZONE;
    }

    /**
     * Returns true if a unit was handed to the UI thread to be shown. Example: with group [A, B,
     * C], A not ready and B ready, A gets a failure, B is reset and shown, and the group becomes
     * [C, A, B]. Once a unit is shown, later groups are passed over without being tried.
     */
    public final boolean showNext() {
        synchronized (groups) {
            boolean shown = false;

            Iterator buckets = groups.iterator();
            while (buckets.hasNext()) {
                ArrayList group = (ArrayList) buckets.next();
                ArrayList rotated = new ArrayList();

                // Units tried in this pass are moved to the end of their group
                Iterator units = group.iterator();
                while (units.hasNext() && !shown) {
                    AdUnit unit = (AdUnit) units.next();

                    boolean canShow;
                    // Units past the failure limit skip the readiness check and keep their
                    // counter, but they still rotate and are tracked below.
                    if (unit.isFailureLimitReached()) {
                        canShow = false;
                    } else {
                        canShow = isReadyOnUiThread(unit);
                        if (canShow) {
                            BellaDex.getActivity().runOnUiThread(new ShowTask(this, unit));
                            shown = true;
                        } else {
                            shown = false;
                        }

                        if (shown) {
                            unit.resetFailures();
                        } else {
                            unit.recordFailure();
                        }
                    }

                    units.remove();
                    rotated.add(unit);
                    tracker.trackLoad(zoneType, 1, unit.getName());
                }

                group.addAll(rotated);
            }

            return shown;
        }
    }
}
