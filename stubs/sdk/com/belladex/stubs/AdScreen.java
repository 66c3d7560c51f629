package com.belladex.stubs;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in, not a real SDK: the screen on which the stand-in ad network SDKs show their ads, and
 * the user in front of it. Tests and the example act as the user through click, close and
 * watchToEnd, which call the listener of the SDK whose ad is showing. The SDK stand-ins answer
 * loads here (non-empty ids fill, an empty id fails, as a network answers an unknown id) and note
 * the activity calls and settings they get, in order, for tests and the example to read.
 */
public final class AdScreen {

    private static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private static Runnable clicked;
    private static Runnable closed;
    private static Runnable completed;

    private AdScreen() {
    }

    /** Runs the SDK's callback on the main looper, as the network SDKs report. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Answers a load: filled when every id is non-empty, else failed. */
    public static void load(Runnable filled, Runnable failed, String... ids) {
        boolean fills = true;
        for (String id : ids) {
            fills &= id != null && !id.isEmpty();
        }
        post(fills ? filled : failed);
    }

    /** Puts an ad on screen and reports it displayed; the three callbacks are the SDK's listener. */
    public static void show(Runnable displayed, Runnable onClick, Runnable onClose, Runnable onComplete) {
        clicked = onClick;
        closed = onClose;
        completed = onComplete;
        post(displayed);
    }

    public static boolean isShowing() {
        return closed != null;
    }

    public static void click() {
        clicked.run();
    }

    /** The user watched the video to its end. */
    public static void watchToEnd() {
        completed.run();
    }

    public static void close() {
        Runnable onClose = closed;
        clicked = null;
        closed = null;
        completed = null;
        onClose.run();
    }

    /** Notes a call that an SDK stand-in received, such as "Chartboost.onPause" or "Chartboost.setCustomId id". */
    public static void record(String call) {
        calls.add(call);
    }

    public static List<String> calls() {
        return calls;
    }
}
