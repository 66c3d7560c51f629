/*
 * Runs whole sessions against the StandInServer and checks what reaches it and what the network
 * classes record. The tests cover: the first request being getConfig; replay of lifecycle calls
 * made before the session was ready; the register body with and without the children flag; an
 * unknown app leaving every later call without effect; the fields of a tracked action and the
 * resending of one the server rejects; and loadNextSource, which loads again without fetching the
 * config and later rebuilds once the file holds source 2.
 */
package com.belladex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belladex.stubs.AdScreen;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/**
 * Session start, registration, tracking, next source and the activity calls, against the stand-in
 * server.
 */
public class SessionTest extends SdkTestCase {

    @Test
    public void sessionStartPreloadsReplaysQueuedCallsAndRegisters() throws Exception {
        // The engine is set before the session so that the register body carries "unity".
        BellaDex.setEngine("unity");
        startSession(config(1, false, zone(0, net("chartboost", 1), net("adcolony", 2)),
                zone(1, net("vungle", 1), net("startapp", 2))), 2);

        List<String> received = server.received();
        // The first request the server sees must be the config fetch for app-1.
        assertTrue(received.get(0).startsWith("/getConfig?appId=app-1"));
        // onStart and onResume of the activity's setup, made before the session was ready, replayed.
        assertTrue(AdScreen.calls().containsAll(List.of("Chartboost.onStart", "Chartboost.onResume",
                "AdColony.resume", "VunglePub.onResume", "StartAppAd.onResume")));
        // Registration arrives after the session is ready, so it is awaited rather than read at
        // once.
        await(() -> server.bodies("/trackRegister").size() == 1);
        JSONObject register = server.bodies("/trackRegister").get(0);
        assertEquals("app-1", register.getString("appId"));
        assertEquals("unity", register.getString("engine"));
        // deviceId must match the advertising id that AdvertisingIdClient gives for the activity.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), register.getString("deviceId"));
        // City, country and ip come from the GEO entry keyed by 127.0.0.1.
        assertEquals("Zürich", register.getString("city"));
        assertEquals("Switzerland", register.getString("country"));
        assertEquals("127.0.0.1", register.getString("ip"));

        // Each lifecycle step must reach every network that takes it, under that network's own
        // method name, for example AdColony.pause or Chartboost.onDestroy.
        controller.pause().stop().destroy();
        assertTrue(AdScreen.calls().containsAll(List.of("Chartboost.onPause", "Chartboost.onStop",
                "Chartboost.onDestroy", "AdColony.pause", "VunglePub.onPause", "StartAppAd.onPause")));
    }

    @Test
    public void forChildrenClearsLocationAndDeviceFields() throws Exception {
        startSession(config(1, true, zone(0, net("chartboost", 1))), 1);

        await(() -> server.bodies("/trackRegister").size() == 1);
        JSONObject register = server.bodies("/trackRegister").get(0);
        // With forChildren true in the config, country stays but city, ip and systemTimeZone are
        // left out of the body.
        assertEquals("Switzerland", register.getString("country"));
        assertFalse(register.has("city"));
        assertFalse(register.has("ip"));
        assertFalse(register.has("systemTimeZone"));
    }

    @Test
    public void unknownAppIdFailsTheConfigAndLaterCallsAreDropped() throws Exception {
        serve(config(1, false, zone(0, net("chartboost", 1))));
        controller.setup();
        BellaDex.startSession(activity, "unknown-app");
        // Only the config fetch is made. The extra 500 ms lets any late request arrive before the
        // asserts.
        await(() -> server.received().size() == 1);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);

        // After the failed config, pause, show and the ready check do nothing: there are no
        // network calls, no second request and no delegate events.
        controller.pause();
        BellaDex.showInterstitial(activity);
        assertFalse(BellaDex.isInterstitialReadyToShow());
        assertTrue(AdScreen.calls().isEmpty());
        assertEquals(1, server.received().size());
        assertTrue(events.isEmpty());
    }

    @Test
    public void trackedActionsCarryTheirFieldsAndAFailedAnswerIsResentFourTimes() throws Exception {
        startSession(config(1, false, zone(0, net("admob", 1))), 1);
        // Action type 0 is tracked when a network loads. Here the body names app-1, zone 0, source
        // 1, adType 1 and admob.
        await(() -> tracked(0).size() == 1);
        JSONObject loaded = server.bodies("/trackAdAction").get(0);
        assertEquals("app-1", loaded.getString("appId"));
        assertEquals(0, loaded.getInt("zoneId"));
        assertEquals(1, loaded.getInt("source"));
        assertEquals(0, loaded.getInt("actionType"));
        assertEquals(1, loaded.getInt("adType"));
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), loaded.getString("deviceId"));
        assertEquals("admob", loaded.getString("net"));

        // The server no longer knows the app, so it answers {"succsess":false}.
        java.nio.file.Files.write(data, ("{\"apps\": {}, " + GEO + "}").getBytes("UTF-8"));
        BellaDex.showInterstitial(activity);
        // The rejected type-7 action is sent once and then resent four times, five bodies in all.
        // The 500 ms wait then confirms that no sixth arrives.
        await(() -> tracked(7).size() == 5);
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(5, tracked(7).size());
    }

    @Test
    public void nextSourceReloadsOnTheSameSourceAndRebuildsOnANewOne() throws Exception {
        startSession(config(1, false, zone(0, net("chartboost", 1))), 1);
        BellaDex.showInterstitial(activity);
        awaitCount("shown", 1);

        // With the file unchanged, this loads zone 0 again, giving a second type-0 action, without
        // a new getConfig request.
        com.belladex.manager.BellaDex.loadNextSource(activity);
        await(() -> tracked(0).size() == 2);
        assertEquals(1, count(server.received(), "/getConfig"));

        serve(config(2, false, zone(0, net("vungle", 1))));
        com.belladex.manager.BellaDex.loadNextSource(activity);
        // After the file switches to source 2, loadNextSource fetches the config again and
        // rebuilds zone 0, so vungle's load is tracked.
        await(() -> tracked(0).contains("vungle"));
        assertEquals(2, count(server.received(), "/getConfig"));
        BellaDex.showInterstitial(activity);
        await(() -> tracked(2).size() == 2);
        // Type-2 actions name the network shown: chartboost from source 1, then vungle from source
        // 2.
        assertEquals(List.of("chartboost", "vungle"), tracked(2));
    }
}
