/*
 * Checks the settings, the config parse and the ready checks. adapterNames parses a config string
 * with ZoneConfig.parse, builds it against a fresh AdManager and no-op delegates, and returns the
 * built adapters' network names, sorted. The tests cover the engine check, which leaves InMobi out
 * under unity; which network node each source reads and where parsing stops; the ready checks
 * before and after a show; and test mode, children, the user id and the popup flags reaching the
 * network classes as recorded AdScreen calls.
 */
package com.belladex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Pair;

import com.belladex.adapters.AdDispatcher;
import com.belladex.adapters.AdManager;
import com.belladex.manager.NoOpDelegate;
import com.belladex.manager.NoOpRewardedDelegate;
import com.belladex.manager.ZoneConfig;
import com.belladex.stubs.AdScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings, the config's parse rules and the ready checks.
 */
public class SettingsTest extends SdkTestCase {

    @Test
    public void onlyNativeAndUnityAreAcceptedAndUnityLeavesInMobiOut() throws Exception {
        BellaDex.setEngine("unity");
        try {
            // An unknown engine throws and leaves the earlier "unity" in place.
            BellaDex.setEngine("cocos");
            fail("accepted an unknown engine");
        } catch (RuntimeException expected) {
            assertEquals("unity", com.belladex.manager.BellaDex.getEngine());
        }
        String config = config(1, false, zone(0, net("inmobi", 1), net("admob", 2)));
        // Under unity the inmobi entry builds no adapter. Under native both entries do.
        assertEquals(List.of("admob"), adapterNames(config));
        BellaDex.setEngine("native");
        assertEquals(List.of("admob", "inmobi"), adapterNames(config));
    }

    @Test
    public void parseReadsTheSourcesNodeAndStopsAtAnIncompleteNetwork() throws Exception {
        // The zone lists chartboost under networks and vungle under belladexNetworks. Source 0
        // reads the first node and source 1 the second.
        String zone = "{\"id\": 0, \"networks\": [" + net("chartboost", 1) + "], \"belladexNetworks\": ["
                + net("vungle", 1) + "]}";
        assertEquals(List.of("chartboost"), adapterNames(config(0, false, zone)));
        assertEquals(List.of("vungle"), adapterNames(config(1, false, zone)));

        // This entry has no appid or appkey. Of the three zones given, second ends up holding a
        // single entry, so neither this zone nor the one after it is kept.
        String incomplete = "{\"id\": 1, \"belladexNetworks\": [{\"name\": \"admob\", \"priority\": 1}]}";
        String afterIt = zone(2, net("startapp", 1));
        Pair built = ZoneConfig.parse(config(1, false, zone, incomplete, afterIt))
                .build(new AdManager(new NoOpDelegate()), new NoOpRewardedDelegate());
        assertEquals(1, ((List) built.second).size());
    }

    @Test
    public void readyChecksAnswerForCachedMissingAndUnconfiguredZones() throws Exception {
        // With no session, no zone is configured, and the check answers false rather than failing.
        assertFalse(BellaDex.isInterstitialReadyToShow());
        startSession(config(1, false, zone(0, net("startapp", 1))), 1);

        // Only zone 0 is configured and cached, so the interstitial check and isAdReady are true
        // and the rewarded check is false.
        assertTrue(BellaDex.isInterstitialReadyToShow());
        assertFalse(BellaDex.isRewardedVideoReadyToShow());
        assertTrue(com.belladex.manager.BellaDex.isAdReady());
        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 1);
        // The single cached ad was used by the show, so both checks turn false until it reloads.
        assertFalse(BellaDex.isInterstitialReadyToShow());
        assertFalse(com.belladex.manager.BellaDex.isAdReady());
    }

    @Test
    public void testModeChildrenUserIdAndPopupsReachTheNetworksThatTakeThem() throws Exception {
        BellaDex.setTestMode(true, "device-1");
        // Child-directed treatment is asked for admob only.
        com.belladex.manager.BellaDex.setForChildren(true, List.of("admob"));
        BellaDex.setUserIdentifier("user-7");
        BellaDex.setRewardedVideoPrePopupEnabled(true);
        BellaDex.setRewardedVideoPostPopupEnabled(false);
        startSession(config(1, false, zone(0, net("admob", 1), net("revmob", 1)),
                zone(1, net("adcolony", 1), net("chartboost", 2))), 2);
        BellaDex.showRewardedVideo(activity);
        awaitCount("shown 1", 1);

        // Each setting shows up as the call a network class records. The test device and child
        // flag appear on AdMob's request builder, the test mode on RevMob, the user id on
        // Chartboost and AdColony, and the popup flags on AdColony's rewarded ad.
        assertTrue(AdScreen.calls().containsAll(List.of("AdRequest.Builder.addTestDevice device-1",
                "AdRequest.Builder.tagForChildDirectedTreatment true", "RevMob.setTestingMode WITH_ADS",
                "Chartboost.setCustomId user-7", "AdColony.setCustomID user-7",
                "AdColonyV4VCAd.withConfirmationDialog true", "AdColonyV4VCAd.withResultsDialog false")));
    }

    private static List<String> adapterNames(String config) {
        Pair built = ZoneConfig.parse(config).build(new AdManager(new NoOpDelegate()), new NoOpRewardedDelegate());
        List<String> names = new ArrayList<String>();
        for (Object adapter : (List) built.first) {
            names.add(((AdDispatcher) adapter).getNetworkName());
        }
        // Sorting by natural order keeps the comparisons independent of the order in which
        // adapters were built.
        names.sort(null);
        return names;
    }
}
