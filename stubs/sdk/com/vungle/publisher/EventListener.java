package com.vungle.publisher;

/**
 * Stand-in of the Vungle Publisher SDK's event listener, not the SDK: the callbacks the stand-in
 * makes.
 */
public interface EventListener {
    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdStart();

    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
}
