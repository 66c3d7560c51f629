/*
 * Static entry point that holds all SDK state. loadConfig starts a chain of callbacks: the config
 * fetch, then the advertising ID lookup, then SessionCallback, which fills ADAPTERS and ZONES and
 * sets initialized. Lifecycle and show calls made before that go through dispatch into actionQueue
 * and run when the chain finishes; once configFailed is set they are dropped. Most calls that take
 * an activity store it as the current one, which later callbacks read through getActivity.
 */
package com.belladex.manager;

import android.app.Activity;

import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.ads.AdUnit;
import com.belladex.ads.AdWaterfall;
import com.belladex.network.ConfigFetchTask;
import com.belladex.network.NextSourceRequest;
import com.belladex.sdk.BellaDexDelegate;
import com.belladex.sdk.BellaDexRewardedDelegate;

import java.util.List;

public final class BellaDex {

	/**
	 * Wraps the app's delegate. setDelegate changes what it holds, so this same instance is the
	 * one ZoneConfig.build hands to adapters and zones.
	 */
	static AdManager delegateHolder = new AdManager(new NoOpDelegate());
	/**
	 * Read when the config is built, so adapters created before a later setRewardedDelegate were
	 * given the previous object.
	 */
	static BellaDexRewardedDelegate rewardedDelegate = new NoOpRewardedDelegate();
	
	/**
	 * Both are null until SessionCallback or ZoneFetchCallback builds the config;
	 * ZoneFetchCallback replaces them with fresh lists.
	 */
	static List ADAPTERS;
	static List ZONES;
	static String advertisingId;
	static String currentPlacement;
	/**
	 * Source id of the first built adapter, which NextSourceCallback compares with the server's;
	 * it stays 0 until a build yields an adapter.
	 */
	static int sourceId;
	/**
	 * Set only after adapters and zones exist, so the checks of it guard the reads of ADAPTERS and
	 * ZONES.
	 */
	static volatile boolean initialized;
	/**
	 * Set when the fetched config is null; from then on dispatch drops actions instead of queuing
	 * them.
	 */
	static boolean configFailed;
	
	private static Activity activity;
	/**
	 * Only native or unity; ZoneConfig.build reads it to leave InMobi out under unity.
	 */
	private static String engine = "native";
	/**
	 * Set by ZoneConfig.parse from the config's forChildren field; when it is true,
	 * TrackRegisterTask calls its clear methods on the device info.
	 */
	private static boolean pendingAction;

	/**
	 * Kept as given and only returned by getters; separate from the forChildren flag read from the
	 * config.
	 */
	private static boolean forChildren;
	private static List forChildrenList;

	private static boolean testMode;
	private static List testDeviceIds;

	private static Settings settings = new Settings();
	static ActionQueue actionQueue = new ActionQueue();

	/**
	 * Does nothing once initialized; placement becomes the current placement and is also what
	 * ConfigCallback passes on as appId.
	 */
	public static void loadConfig(Activity activity, String placement) {
		if (!initialized) {
			currentPlacement = placement;
			BellaDex.activity = activity;

			ConfigCallback callback = new ConfigCallback(activity, placement);
			new ConfigFetchTask(placement, callback).execute();
		}
	}
	
	/**
	 * Makes the activity the current one, as every other call does.
	 */
	public static void onCreate(Activity activity) {
		BellaDex.activity = activity;
	}

	public static void start(Activity activity) {
		dispatch(new StartAction(activity), activity);
	}

	public static void stop(Activity activity) {
		dispatch(new StopAction(activity), activity);
	}

	public static void pause(Activity activity) {
		dispatch(new PauseAction(activity), activity);
	}

	public static void resume(Activity activity) {
		dispatch(new ResumeAction(activity), activity);
	}
	
	public static void saveState(Activity activity) {
		dispatch(new SaveStateAction(activity), activity);
	}
	
	public static void destroy(Activity activity) {
		dispatch(new DestroyAction(activity), activity);
	}
	
	public static void setDelegate(BellaDexDelegate delegate) {
		delegateHolder.setDelegate(delegate);
	}

	public static void setRewardedDelegate(BellaDexRewardedDelegate delegate) {
		BellaDex.rewardedDelegate = delegate;
	}
	
	public static void setEngine(String engine) {
		// A null engine throws NullPointerException here, not the RuntimeException below.
		if (!engine.equals("native") && !engine.equals("unity")) {
			throw new RuntimeException("Invalid engine: " + engine + ", set native or unity");
		}
		
		BellaDex.engine = engine;
	}

	public static void setPendingAction(boolean pendingAction) {
		BellaDex.pendingAction = pendingAction;
	}

	public static void showInterstitial(Activity activity, int zoneType) {
		BellaDex.activity = activity;
		dispatch(new ShowInterstitialAction(zoneType), activity);
	}
	
	/**
	 * False before initialization, without reading ADAPTERS; otherwise true when at least one
	 * adapter reports ready.
	 */
	public static boolean isAdReady() {
		boolean ready = false;
		if (initialized) {
			for (Object item : ADAPTERS) {
				AdDispatcher adapter = (AdDispatcher) item;
				if (adapter.isReady()) {
					ready = true;
				}
			}
		}

		return ready;
	}
	
	/**
	 * If several zones share the type, the last one wins. An unknown type is not ready.
	 */
	public static boolean checkZoneReady(int zoneType) {
		boolean ready = false;
		if (initialized) {
			AdWaterfall myZone = null;
			for (Object item : ZONES) {
				AdWaterfall zone = (AdWaterfall) item;
				if (zone.getZoneType() == zoneType) {
					myZone = zone;
				}
			}

			// When the zone is missing or not ready, this also starts loadAll on every zone, so a
			// readiness check can begin a reload.
			ready = myZone != null && myZone.anyReady();
			if (!ready) {
				showAllAdapters();
			}
		}

		return ready;
	}

	public static void setForChildren(boolean forChildren, List nets) {
		BellaDex.forChildren = forChildren;
		BellaDex.forChildrenList = nets;
	}

	public static void setTestMode(boolean testMode, List deviceIds) {
		BellaDex.testMode = testMode;
		BellaDex.testDeviceIds = deviceIds;
	}

	/**
	 * Closes the ad on screen where its network lets the app close it; true when one was closed.
	 */
	public static boolean closeAd() {
		boolean closed = false;
		if (initialized) {
			for (Object item : ADAPTERS) {
				AdDispatcher adapter = (AdDispatcher) item;
				AdUnit shown = adapter.getShownUnit();
				if (shown != null) {
					shown.dismiss();
					// Counted only if the adapter reports no shown unit right after dismiss; a
					// unit that stays up adds nothing.
					closed |= adapter.getShownUnit() == null;
				}
			}
		}
		return closed;
	}

	/**
	 * Closes the activity it is given.
	 */
	public static void finishActivity(Activity activity) {
		activity.finish();
	}

	/**
	 * Calls loadAll on every zone; it needs ZONES built, because it is not guarded by initialized.
	 */
	public static void showAllAdapters() {
		for (Object zone : ZONES) {
			((AdWaterfall) zone).loadAll();
		}
	}
	
	/**
	 * Runs the action now when initialized, queues it while the config is pending, and drops it
	 * after the config failed; SessionCallback replays queued actions in arrival order.
	 */
	private static void dispatch(Action action, Activity activity) {
		BellaDex.activity = activity;
		
		if (initialized) {
			action.execute();
		}
		else if (!configFailed) {
			actionQueue.enqueue(action);
		}
	}

	public static Activity getActivity() {
		return BellaDex.activity;
	}

	public static String getPlacement() {
		return currentPlacement;
	}

	public static String getConfigJson() {
		return advertisingId;
	}

	public static int getSourceId() {
		return sourceId;
	}

	/**
	 * The activity goes to NextSourceCallback for use if a new config must be built; it is not
	 * stored as the current one.
	 */
	public static void loadNextSource(Activity activity) {
		NextSourceCallback callback = new NextSourceCallback(activity);
		NextSourceRequest request = new NextSourceRequest(currentPlacement, callback);
		request.send();
	}

	public static boolean isForChildren() {
		return forChildren;
	}

	public static List getForChildrenList() {
		return forChildrenList;
	}

	public static boolean isTestMode() {
		return testMode;
	}

	public static List getTestDeviceIds() {
		return testDeviceIds;
	}

	public static String getEngine() {
		return engine;
	}

	public static Settings getSettings() {
		return settings;
	}

	public static boolean isPendingAction() {
		return pendingAction;
	}
}
