package com.vungle.publisher;

import android.content.Context;

import com.belladex.stubs.AdScreen;

import java.util.function.Consumer;

/**
 * Stand-in of the Vungle Publisher SDK, not the SDK: caches one ad for the app id through
 * AdScreen at init and again after each play, and reports to its event listeners.
 */
public final class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();

    private String appId;
    private EventListener[] listeners = new EventListener[0];
    private boolean playable;
    private boolean clicked;
    private boolean completed;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    /**
     * This always answers true, while the SDK's init reports whether it started.
     */
    public boolean init(Context context, String appId) {
        this.appId = appId;
        playable = false;
        cache();
        return true;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners;
    }

    public boolean isAdPlayable() {
        return playable;
    }

    /**
     * The config is never read here, unlike the SDK, which applies options such as incentivized to
     * the play.
     */
    public void playAd(AdConfig config) {
        if (playable) {
            playable = false;
            clicked = false;
            completed = false;
            AdScreen.show(() -> tell(listener -> listener.onAdStart()),
                    () -> clicked = true,
                    () -> {
                        tell(listener -> listener.onAdEnd(completed, clicked));
                        cache();
                    },
                    () -> completed = true);
        }
    }

    public void onPause() {
        AdScreen.record("VunglePub.onPause");
    }

    public void onResume() {
        AdScreen.record("VunglePub.onResume");
    }

    private void cache() {
        AdScreen.load(() -> setPlayable(true), () -> setPlayable(false), appId);
    }

    private void setPlayable(boolean isAdPlayable) {
        playable = isAdPlayable;
        tell(listener -> listener.onAdPlayableChanged(isAdPlayable));
    }

    private void tell(Consumer<EventListener> event) {
        for (EventListener listener : listeners) {
            event.accept(listener);
        }
    }
}
