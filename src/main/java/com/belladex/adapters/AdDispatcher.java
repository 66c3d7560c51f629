package com.belladex.adapters;

import android.app.Activity;

import com.belladex.ads.AdUnit;
import com.belladex.manager.BellaDex;
import com.belladex.manager.PlacementConfig;
import com.belladex.sdk.BellaDexRewardedDelegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * One ad network, shared by every zone: starts the network SDK, loads, checks and shows the units
 * the zones register, and reports the network's events to the manager. Subclasses add only their
 * network's calls.
 */
public abstract class AdDispatcher {

    private final PlacementConfig config;
    private final AdManager manager;
    private final BellaDexRewardedDelegate rewardedDelegate;
    /**
     * Zone type to the unit that zone registered.
     */
    private final Map units = new HashMap();
    /**
     * Units whose load is under way.
     */
    private final Set loading = Collections.synchronizedSet(new HashSet());
    /**
     * Unit to the network's loaded ad for it; a unit is ready while it has one.
     */
    private final Map loadedAds = Collections.synchronizedMap(new HashMap());
    /**
     * Set by adShown. Cleared by adClosed, or by dismissUnit when the network closed the ad.
     */
    private AdUnit shownUnit;

    protected AdDispatcher(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate) {
        this.config = config;
        this.manager = manager;
        this.rewardedDelegate = rewardedDelegate;
    }

    public final String getNetworkName() {
        return config.getName();
    }

    public final String getProviderName() {
        return config.getProviderName();
    }

    public final int getSourceId() {
        return config.getSource();
    }

    /**
     * Sent with every tracked unit event, as every other tracked call sends 1.
     */
    public final int getAdType() {
        return 1;
    }

    /**
     * Starts the network SDK with the adapter's ids and listener.
     */
    public abstract void init(Activity activity);

    /**
     * Asks the network for an ad for the unit; the network answers through adLoaded or adFailed.
     */
    protected abstract void requestAd(Activity activity, AdUnit unit, String placementId);

    /**
     * Shows the ad that adLoaded handed in for the unit.
     */
    protected abstract void presentAd(Activity activity, AdUnit unit, Object ad);

    /**
     * Closes the ad on screen where the network lets the app do so; true when it was closed.
     */
    protected boolean closeAd() {
        return false;
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onSaveState(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public final void registerUnit(int zoneType, AdUnit unit) {
        units.put(zoneType, unit);
    }

    /**
     * True when any registered unit is ready. False when no unit is registered.
     */
    public final boolean isReady() {
        for (Object unit : units.values()) {
            if (((AdUnit) unit).isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The id the network knows the unit by: the app key of the unit's own config.
     */
    public String resolvePlacementId(PlacementConfig config) {
        return config.getAppKey();
    }

    public final void loadUnit(AdUnit unit) {
        // The unit is marked loading before the request is posted, so a second load asked
        // meanwhile finds it blocked and is skipped.
        if (!unit.isBlocked()) {
            loading.add(unit);
            onUiThread(new ExecuteCallable(this, unit));
        }
    }

    public final boolean isUnitReady(AdUnit unit) {
        // An interrupted or failed UI-thread call returns null, so it counts as not ready.
        return onUiThread(new ReturnCallable(this, unit)) != null;
    }

    public final void showUnit(AdUnit unit) {
        onUiThread(new InvokeCallable(this, unit));
    }

    public final boolean isUnitLoading(AdUnit unit) {
        return loading.contains(unit);
    }

    /**
     * A unit whose load is under way must not be asked to load again.
     */
    public final boolean isUnitBlocked(AdUnit unit) {
        return isUnitLoading(unit);
    }

    public final void dismissUnit(AdUnit unit) {
        // Only the unit this adapter has on screen is dismissed. shownUnit is cleared only when
        // closeAd reports success; with the default closeAd nothing changes.
        if (unit == shownUnit && closeAd()) {
            shownUnit = null;
        }
    }

    /**
     * The rewarded methods behave exactly like the plain ones. Each adapter reads whether a unit
     * is rewarded from its zone.
     */
    public final void loadRewardedUnit(AdUnit unit) {
        loadUnit(unit);
    }

    public final boolean isRewardedUnitReady(AdUnit unit) {
        return isUnitReady(unit);
    }

    public final void showRewardedUnit(AdUnit unit) {
        showUnit(unit);
    }

    public final boolean isRewardedUnitLoading(AdUnit unit) {
        return isUnitLoading(unit);
    }

    public final boolean isRewardedUnitBlocked(AdUnit unit) {
        return isUnitBlocked(unit);
    }

    public final void dismissRewardedUnit(AdUnit unit) {
        dismissUnit(unit);
    }

    /**
     * The unit whose ad is on screen, or null.
     */
    public final AdUnit getShownUnit() {
        return shownUnit;
    }

    final void startLoad(AdUnit unit) {
        // Uses the activity current when the load runs, not the one from init.
        requestAd(BellaDex.getActivity(), unit, unit.getPlacementId());
    }

    /**
     * The loaded ad is used once: showing it leaves the unit not ready.
     */
    final void showLoadedAd(AdUnit unit) {
        // Removed before presenting, so a second show without a new load does nothing.
        Object ad = loadedAds.remove(unit);
        if (ad != null) {
            presentAd(BellaDex.getActivity(), unit, ad);
        }
    }

    final Object getLoadedAd(AdUnit unit) {
        return loadedAds.get(unit);
    }

    /**
     * Network calls run on the UI thread; loads may come from timer threads, which wait here.
     */
    private Object onUiThread(Callable call) {
        // Blocks the caller until the UI thread has run the call. runOnUiThread runs it at once
        // when already on the UI thread, so a UI-thread caller does not deadlock. On interrupt or
        // failure the stack trace is printed and null returned.
        FutureTask future = new FutureTask(call);
        BellaDex.getActivity().runOnUiThread(future);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The registered unit whose placement id and kind match a network event, or null.
     */
    protected final AdUnit findUnit(String placementId, boolean rewarded) {
        Iterator iterator = units.values().iterator();
        while (iterator.hasNext()) {
            AdUnit unit = (AdUnit) iterator.next();
            // The first match wins. A unit of the other kind with the same placement id never
            // matches.
            if (unit.getZone().isRewarded() == rewarded && unit.getPlacementId().equals(placementId)) {
                return unit;
            }
        }
        return null;
    }

    protected final void adLoaded(AdUnit unit, Object ad) {
        // The unit leaves loading and gets its ad before the manager is told, so it already counts
        // as ready and unblocked when the manager reacts.
        loading.remove(unit);
        loadedAds.put(unit, ad);
        manager.onAdLoaded(unit);
    }

    protected final void adFailed(AdUnit unit) {
        loading.remove(unit);
        manager.checkTimeout(unit);
    }

    protected final void adShown(AdUnit unit) {
        shownUnit = unit;
        manager.onAdShown(unit);
    }

    protected final void adClicked(AdUnit unit) {
        manager.onAdClicked(unit);
    }

    protected final void adClosed(AdUnit unit) {
        shownUnit = null;
        manager.onAdSkipped(unit);
    }

    protected final void rewardEarned() {
        // The unit is not passed on. The delegate hears the settings amount for whichever rewarded
        // unit paid out.
        rewardedDelegate.onRewardEarned(BellaDex.getSettings().getRewardedVideoAmount());
    }
}
