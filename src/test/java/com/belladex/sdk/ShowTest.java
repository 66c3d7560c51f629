/*
 * Runs sessions and drives shows through AdScreen, which the network classes display on and the
 * tests click, watch to the end and close. The tests cover the show order by priority, with
 * rotation inside a group of equal priority; a network with an empty key being passed over; a show
 * waiting for the next load; the six-second failure of a show nothing fills; the delegate events
 * of a click and a close; and which ads back press and closeAd close.
 */
package com.belladex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belladex.stubs.AdScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Showing ads from every network: priority, rotation, failures, pending shows, rewards, the user's
 * clicks and closes, and back press.
 */
public class ShowTest extends SdkTestCase {

    static final List<String> NETWORKS =
            List.of("admob", "applovin", "adcolony", "inmobi", "vungle", "revmob", "startapp");

    @Test
    public void interstitialsShowByPriorityRotatingInsideAGroup() throws Exception {
        List<String> nets = new ArrayList<String>();
        // Chartboost gets priority 2 and the seven others 1. The expected order is the seven in
        // list order and chartboost eighth, so the lower number is shown first and each show moves
        // on within the group.
        nets.add(net("chartboost", 2));
        for (String name : NETWORKS) {
            nets.add(net(name, 1));
        }
        startSession(config(1, false, zone(0, nets.toArray(new String[0]))), 1);

        for (int i = 1; i <= 8; i++) {
            BellaDex.showInterstitial(activity);
            int shown = i;
            await(() -> tracked(2).size() == shown);
            // Each ad is closed and its skipped event awaited before the next show, so the i-th
            // show sees the i-th network.
            AdScreen.close();
            awaitCount("skipped", i);
        }
        List<String> expected = new ArrayList<String>(NETWORKS);
        expected.add("chartboost");
        assertEquals(expected, tracked(2));
    }

    @Test
    public void rewardedVideoWatchedToTheEndPaysTheSetAmount() throws Exception {
        // With the amount set to 25, every completed video must produce "reward 25".
        BellaDex.setRewardedVideoAmount(25);
        List<String> nets = new ArrayList<String>();
        for (String name : NETWORKS) {
            nets.add(net(name, 1));
        }
        nets.add(net("chartboost", 1));
        startSession(config(1, false, zone(1, nets.toArray(new String[0]))), 1);

        for (int i = 1; i <= 8; i++) {
            BellaDex.showRewardedVideo(activity);
            int shown = i;
            await(() -> tracked(2).size() == shown);
            // Watching to the end before closing is what earns the reward. The i-th loop waits for
            // the i-th "reward 25".
            AdScreen.watchToEnd();
            AdScreen.close();
            awaitCount("reward 25", i);
        }
        List<String> expected = new ArrayList<String>(NETWORKS);
        expected.add("chartboost");
        assertEquals(expected, tracked(2));
    }

    @Test
    public void aNetworkWithoutFillRecordsFailuresAndTheNextIsShown() throws Exception {
        // The empty key makes chartboost fail every load, so vungle, at priority 2, is shown, and
        // chartboost's failures are tracked as type 5.
        startSession(config(1, false, zone(0, net("chartboost", 1, ""), net("vungle", 2))), 1);

        BellaDex.showInterstitial(activity);
        await(() -> tracked(2).size() == 1);
        assertEquals(List.of("vungle"), tracked(2));
        assertTrue(tracked(5).contains("chartboost"));
    }

    @Test
    public void aPendingShowIsShownWhenALoadCompletes() throws Exception {
        startSession(config(1, false, zone(0, net("applovin", 1))), 1);
        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 1);

        // The only ad was used: the show waits for the next load.
        BellaDex.showInterstitial(activity);
        // The second show is answered once applovin loads again, with no failToShow in between.
        awaitCount("shown 0", 2);
        assertEquals(0, count("failToShow"));
    }

    @Test
    public void aShowWithNothingReadyFailsAfterSixSecondsOfItsOwnRequest() throws Exception {
        startSession(config(1, false, zone(0, net("applovin", 1)), zone(1, net("admob", 1, ""))), 1);
        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 1);
        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 2);

        // The earlier request was shown; its timer must not fail the newer one.
        long start = System.currentTimeMillis();
        BellaDex.showRewardedVideo(activity);
        // Waits up to 9 s. The rewarded show must fail exactly once, for zone 1, and no sooner
        // than 6 s after it was asked for.
        await(() -> count("failToShow") == 1 || System.currentTimeMillis() - start > 9000);
        assertEquals(1, count("failToShow 1"));
        assertTrue(System.currentTimeMillis() - start >= 6000);
        // Zone 1's empty-keyed admob keeps failing, giving more than one type-5 action.
        await(() -> tracked(5).size() > 1);
    }

    @Test
    public void clickAndCloseReachTheDelegateCloseTheActivityAndReportCachedAgain() throws Exception {
        startSession(config(1, false, zone(0, net("inmobi", 1), net("startapp", 1))), 1);
        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 1);

        // The click reaches the delegate and finishes the activity. By then zone 0 has reported
        // cached a second time.
        AdScreen.click();
        awaitCount("clicked 0", 1);
        assertTrue(activity.isFinishing());
        assertEquals(2, count("cached 0"));
        AdScreen.close();
        awaitCount("skipped 0", 1);
        // The exact order shows zone 0 reported cached after the click and again after the close.
        assertEquals(List.of("cached 0", "shown 0", "clicked 0", "cached 0", "skipped 0", "cached 0"), events);
    }

    @Test
    public void backPressClosesAChartboostAdOnly() throws Exception {
        startSession(config(1, false, zone(0, net("chartboost", 1)), zone(1, net("admob", 1))), 2);
        // With no ad on screen, closeAd answers false and back press falls through to finishing
        // the activity.
        assertFalse(BellaDex.closeAd());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 1);
        // On a chartboost ad, closeAd closes it and reports skipped. A second call finds nothing
        // to close.
        assertTrue(BellaDex.closeAd());
        assertTrue(events.contains("skipped 0"));
        assertFalse(BellaDex.closeAd());
        BellaDex.showInterstitial(activity);
        awaitCount("shown 0", 2);
        // Back press closes this second chartboost ad as well, giving the second skipped event.
        activity.onBackPressed();
        assertEquals(2, count("skipped 0"));

        BellaDex.showRewardedVideo(activity);
        awaitCount("shown 1", 1);
        // An admob rewarded ad on screen is not closed by closeAd.
        assertFalse(BellaDex.closeAd());
    }
}
