/*
 * Drives the example under Robolectric: it builds and sets up ExampleActivity, whose onCreate
 * starts the session, and waits until both an interstitial and a rewarded video are ready. It then
 * plays three ads through AdScreen, presses back with nothing on screen and destroys the activity.
 * Last, it prints what AdScreen and the StandInServer recorded. waitFor is the only pacing: each
 * step that needs the SDK to act first waits on a condition while the main looper is idled.
 */
package com.belladex.example;

import com.belladex.sdk.BellaDex;
import com.belladex.stubs.AdScreen;
import com.belladex.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

/**
 * Starts the example: Robolectric plays Android and this runner plays the user in front of the
 * stand-in ad screen, against the stand-in server on the example's data file. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer(Paths.get("src/example/example-data.json"));
        // setup() takes the activity through create, start and resume, so the session begins here.
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        waitFor(() -> BellaDex.isInterstitialReadyToShow() && BellaDex.isRewardedVideoReadyToShow());

        step("show an interstitial (Chartboost, priority 1) and press back: Chartboost closes it");
        BellaDex.showInterstitial(activity);
        waitFor(AdScreen::isShowing);
        activity.onBackPressed();

        step("show the next interstitial (AdMob, priority 2), click it, close it");
        BellaDex.showInterstitial(activity);
        waitFor(AdScreen::isShowing);
        AdScreen.click();
        AdScreen.close();

        step("show a rewarded video, watch it to the end, close it");
        BellaDex.showRewardedVideo(activity);
        waitFor(AdScreen::isShowing);
        AdScreen.watchToEnd();
        AdScreen.close();

        step("press back with no ad on screen: closeAd() answers " + BellaDex.closeAd());
        activity.onBackPressed();
        step("the activity is finishing: " + activity.isFinishing());

        controller.pause().stop().destroy();
        // Waits for a /trackRegister line, so the list printed below includes that line if it
        // arrives within the wait.
        waitFor(() -> server.received().stream().anyMatch(line -> line.startsWith("/trackRegister")));
        step("activity calls the network SDKs received: " + AdScreen.calls());
        step("the stand-in server received:");
        for (String line : server.received()) {
            System.out.println("  " + line);
        }
        server.stop();
    }

    private static void step(String text) {
        System.out.println("== " + text);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10000 ms, 5 ms apart; on timeout it returns without error, and the next
        // step runs against whatever state was reached.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Idling the main looper runs posted tasks, such as work posted with runOnUiThread,
            // before the condition is checked.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        } while (!condition.call() && System.currentTimeMillis() < end);
    }
}
