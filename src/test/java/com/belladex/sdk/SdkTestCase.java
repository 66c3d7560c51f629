/*
 * Base class for the SDK tests. Before each test it resets the SDK, gives the StandInServer a temp
 * JSON file to answer from, and registers the test as both delegates. The helpers net, zone and
 * config build JSON text; serve wraps it under app "app-1" with the GEO block, and startSession
 * writes it, runs the activity's setup, starts the session and waits for the cached events.
 * Delegate callbacks append "<kind> <zone>" strings to events, which count searches by prefix.
 * await drives Robolectric's main looper until a condition holds.
 */
package com.belladex.sdk;

import static org.junit.Assert.assertTrue;

import com.belladex.manager.SdkReset;
import com.belladex.stubs.AdScreen;
import com.belladex.stubs.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared set-up: a fresh SDK state, the stand-in server on its own data file, an app activity and a
 * delegate that records what it is told.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase implements BellaDexDelegate, BellaDexRewardedDelegate {

    /**
     * serve appends this to every data file as a top-level geo entry for 127.0.0.1. SessionTest
     * expects the register body to carry this city, country and ip.
     */
    static final String GEO = "\"geo\": {\"127.0.0.1\": {\"city\": \"Zürich\", \"country\": \"Switzerland\"}}";

    /**
     * A synchronized list does not guard iteration, so count copies it before looping.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    Path data;
    StandInServer server;
    ActivityController<BellaDexActivity> controller;
    BellaDexActivity activity;

    @Before
    public void setUpSdk() throws Exception {
        // This runs before anything else touches BellaDex, so state left by an earlier test cannot
        // leak in. AdScreen's recorded calls are cleared for the same reason.
        SdkReset.reset();
        AdScreen.calls().clear();
        data = Files.createTempFile("belladex", ".json");
        server = new StandInServer(data);
        // buildActivity only creates the controller. The lifecycle runs later, through
        // startSession's controller.setup() or a test's own calls.
        controller = Robolectric.buildActivity(BellaDexActivity.class);
        activity = controller.get();
        BellaDex.setDelegate(this);
        BellaDex.setRewardedDelegate(this);
    }

    @After
    public void tearDownSdk() {
        server.stop();
    }

    /** One network entry; an empty key makes its network fail every load. Keys are numbers, as InMobi's are. */
    static String net(String name, int priority, String appKey) {
        return "{\"name\": \"" + name + "\", \"appid\": \"" + name + "-app\", \"appkey\": \"" + appKey
                + "\", \"priority\": " + priority + "}";
    }

    static String net(String name, int priority) {
        // The default key is the name's hashCode masked to its low 20 bits. That gives a number
        // from 0 to 1048575 that is never empty, so the network loads normally.
        return net(name, priority, String.valueOf(name.hashCode() & 0xfffff));
    }

    static String zone(int id, String... networks) {
        // Networks go under belladexNetworks, the node SettingsTest shows is read when source is
        // 1.
        return "{\"id\": " + id + ", \"belladexNetworks\": [" + String.join(", ", networks) + "]}";
    }

    /** Writes the data file with app "app-1" holding the given config. */
    void serve(String config) throws Exception {
        // This rewrites the whole file, so a later serve replaces the app's config. The
        // next-source test relies on that.
        Files.write(data, ("{\"apps\": {\"app-1\": " + config + "}, " + GEO + "}").getBytes(StandardCharsets.UTF_8));
    }

    static String config(int source, boolean forChildren, String... zones) {
        return "{\"source\": " + source + ", \"forChildren\": " + forChildren + ", \"zones\": ["
                + String.join(", ", zones) + "]}";
    }

    /** Starts a session for "app-1" and waits until every zone reported cached. */
    void startSession(String config, int zones) throws Exception {
        serve(config);
        // setup takes the activity through create, start and resume before startSession is called,
        // so those lifecycle calls reach BellaDex before it is ready.
        controller.setup();
        BellaDex.startSession(activity, "app-1");
        // The wait counts events starting with "cached", whichever zone sent them. With zones = 2,
        // one zone reporting twice would also end the wait.
        awaitCount("cached", zones);
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms. Once it passes, assertTrue throws "timed out" on the next
        // unmet check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the tasks posted to the main looper. The 5 ms sleep lets other threads
            // make progress between checks.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    void awaitCount(String event, int count) throws Exception {
        // The check uses >=, so events beyond the count still end the wait.
        await(() -> count(event) >= count);
    }

    int count(String prefix) {
        return count(new ArrayList<String>(events), prefix);
    }

    static int count(List<String> lines, String prefix) {
        int n = 0;
        for (String line : lines) {
            // Matching is by prefix only. For lines "cached 0", "shown 0", "cached 1", the prefix
            // "cached" gives 2, and "cached 1" would also match "cached 10".
            n += line.startsWith(prefix) ? 1 : 0;
        }
        return n;
    }

    /** The network names of the tracked actions of one type, in order. */
    List<String> tracked(int actionType) throws Exception {
        List<String> nets = new ArrayList<String>();
        // Bodies are read in the order the server recorded them, so the returned names keep the
        // order in which the actions were tracked.
        for (org.json.JSONObject body : server.bodies("/trackAdAction")) {
            if (body.getInt("actionType") == actionType) {
                nets.add(body.getString("net"));
            }
        }
        return nets;
    }

    @Override
    public void onAdCached(int zone) {
        // Each callback adds "<kind> <zone>"; for example, onAdCached(1) adds "cached 1".
        events.add("cached " + zone);
    }

    @Override
    public void onAdClicked(int zone) {
        events.add("clicked " + zone);
    }

    @Override
    public void onAdFailToShow(int zone) {
        events.add("failToShow " + zone);
    }

    @Override
    public void onAdShown(int zone) {
        events.add("shown " + zone);
    }

    @Override
    public void onAdSkipped(int zone) {
        events.add("skipped " + zone);
    }

    @Override
    public void onRewardEarned(int amount) {
        events.add("reward " + amount);
    }
}
