/*
 * Turns the server's zone JSON into a ZoneConfig and later into live adapters and waterfalls.
 * parse reads each zone's network entries into PlacementConfig objects and records the forChildren
 * flag in BellaDex. build then creates one adapter per distinct network name, drops any that
 * cannot be created, and gives every zone the full adapter list together with its own network
 * configs. Each build call creates fresh adapter objects.
 */
package com.belladex.manager;

import android.os.Build;
import android.util.Pair;

import com.belladex.adapters.AdColonyAdapter;
import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.adapters.AdMobAdapter;
import com.belladex.adapters.AppLovinAdapter;
import com.belladex.adapters.ChartboostAdapter;
import com.belladex.adapters.InMobiAdapter;
import com.belladex.adapters.RevMobAdapter;
import com.belladex.adapters.StartAppAdapter;
import com.belladex.adapters.VungleAdapter;
import com.belladex.ads.AdWaterfall;
import com.belladex.sdk.BellaDexRewardedDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZoneConfig {
	/**
	 * Never null, since parse always passes a list, empty when nothing could be read.
	 */
	private List zoneList;

	private ZoneConfig(List zones) {
		this.zoneList = zones;
	}
	
	/**
	 * Maps a network name to its adapter; names match exactly and case-sensitively, and an unknown
	 * name gives null. Adapters take different credentials: admob none, applovin only the key,
	 * chartboost and startapp both.
	 */
	private static AdDispatcher createAdapter(PlacementConfig config, AdManager manager, BellaDexRewardedDelegate rewardedDelegate) {
		AdDispatcher result = null;
		String name = config.getName();
		
		try {
			if (name.equals("chartboost")) {
				result = new ChartboostAdapter(config, manager, rewardedDelegate, config.getAppId(), config.getAppKey());
			}
			else if (name.equals("admob")) {
				result = new AdMobAdapter(config, manager, rewardedDelegate);
			}
			else if (name.equals("applovin")) {
				result = new AppLovinAdapter(config, manager, rewardedDelegate, config.getAppKey());
			}
			else if (name.equals("adcolony")) {
				result = new AdColonyAdapter(config, manager, rewardedDelegate, config.getAppId());
			}
			else if (name.equals("inmobi")) {
				result = new InMobiAdapter(config, manager, rewardedDelegate, config.getAppId());
			}
			else if (name.equals("vungle")) {
				result = new VungleAdapter(config, manager, rewardedDelegate, config.getAppId());
			}
			else if (name.equals("revmob")) {
				result = new RevMobAdapter(config, manager, rewardedDelegate, config.getAppId());
			}
			else if (name.equals("startapp")) {
				result = new StartAppAdapter(config, manager, rewardedDelegate, config.getAppId(), config.getAppKey());
			}
		}
		catch (NoClassDefFoundError e) {
			// A missing network library shows up as NoClassDefFoundError when the adapter class is
			// first used; it is logged and the network is skipped by returning null. Other errors
			// are not caught.
			String err = "Unable to load " + name + " adapter." +
					" Make sure you included the required libraries for this network.";
			AdManager.logDebug(err);
		}
			
		return result;
	}
	
	/**
	 * Never returns null. On a JSONException the zones read so far are kept, so if the third of
	 * five zones lacks an id, the result holds the first two.
	 */
	public static ZoneConfig parse(String jsonString) {
		List zoneList = new ArrayList();
		JSONObject json;
		
		try {
			json = new JSONObject(jsonString);
			// A missing source throws before any zone is read, which gives an empty config.
			int source = json.getInt("source");
			
			boolean forChildren = (json.has("forChildren")) ? json.getBoolean("forChildren") : false;
			// Recorded before the zones are read, so the flag holds even if they fail to parse.
			BellaDex.setPendingAction(forChildren);
			
			JSONArray array = json.getJSONArray("zones");

			// Source 0 reads "networks"; any other value reads "belladexNetworks".
			String nodeName = (source == 0) ? "networks" : "belladexNetworks";
			for (int i = 0; i < array.length(); ++i) {
				JSONObject zoneJson = array.getJSONObject(i);
				int zoneId = zoneJson.getInt("id");
				List networks = parseNetworks(zoneJson, source, nodeName);

				Zone zone = new Zone();
				zone.zoneId = zoneId;
				zone.networks = networks;

				zoneList.add(zone);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return new ZoneConfig(zoneList);
	}
	
	/**
	 * Each entry needs name, appid, appkey and priority; one bad entry throws, and parse then
	 * drops its whole zone.
	 */
	private static List parseNetworks(JSONObject json, int source, String nodeName) throws JSONException {
		List result = new ArrayList();
		
		JSONArray array = json.getJSONArray(nodeName);
		for (int i = 0; i < array.length(); ++i) {
			JSONObject obj = array.getJSONObject(i);
			String name = obj.getString("name");
			String appId = obj.getString("appid");
			String appKey = obj.getString("appkey");
			int priority = obj.getInt("priority");
			
			PlacementConfig config = new PlacementConfig(name, appId, appKey, priority, source);
			result.add(config);
		}
		
		return result;
	}
	
	/**
	 * Returns a Pair with the adapters first and the waterfalls second.
	 */
	public Pair build(AdManager manager, BellaDexRewardedDelegate rewardedDelegate) {
		Map networkMap = new HashMap();
		List zones = new ArrayList();
		
		// the first config seen for each network name across all zones wins
		Iterator zoneIterator = zoneList.iterator();
		while (zoneIterator.hasNext()) {
			List networks = ((Zone) zoneIterator.next()).networks;
			for (Object networkConfig : networks) {
				PlacementConfig cfg = (PlacementConfig) networkConfig;
				// For example, admob in zone 1 with priority 2 and in zone 2 with priority 5
				// builds one adapter from zone 1's entry, while zone 2's waterfall still receives
				// its own entry.
				if (!networkMap.containsKey(cfg.getName())) {
					networkMap.put(cfg.getName(), networkConfig);
				}
			}
		}

		List adapters = new ArrayList();
		// Iterates HashMap values, so adapter order, and with it the adapter SessionCallback reads
		// sourceId from, does not follow config order.
		for (Object networkConfig : networkMap.values()) {
			AdDispatcher adapter = createAdapter((PlacementConfig) networkConfig, manager, rewardedDelegate);
			// InMobi is left out when running under Unity on API 21 and above
			if (adapter != null) {
				// The engine is read at build time, so setEngine takes effect only for configs
				// built after it.
				boolean skipAdapter = adapter.getNetworkName().equals("inmobi") && BellaDex.getEngine().equals("unity") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
				if (!skipAdapter) {
					adapters.add(adapter);
				}
			}
		}

		// Every zone receives the same filtered adapter list, so a dropped network is absent for
		// all zones.
		for (Object zone : zoneList) {
			AdWaterfall newZone = new AdWaterfall(((Zone) zone).zoneId, ((Zone) zone).networks, manager, adapters);
			zones.add(newZone);
		}

		return new Pair(adapters, zones);
	}
}
