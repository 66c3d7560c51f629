package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.belladex.stubs.AdScreen;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in of the StartApp SDK's full-screen ad, not the SDK: loads with the ids StartAppSDK was
 * started with and shows through AdScreen; a completed video goes to its video listener.
 */
public class StartAppAd extends Ad {

    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    private VideoListener videoListener;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * The mode is ignored, so both modes load the same ad, while the SDK loads a rewarded video
     * for REWARDED_VIDEO.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        AdScreen.load(() -> {
            ready = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this), StartAppSDK.developerId, StartAppSDK.appId);
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        AdScreen.show(() -> listener.adDisplayed(this), () -> listener.adClicked(this),
                () -> listener.adHidden(this), () -> {
                    if (videoListener != null) {
                        videoListener.onVideoCompleted();
                    }
                });
        return true;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void onPause() {
        AdScreen.record("StartAppAd.onPause");
    }

    public void onResume() {
        AdScreen.record("StartAppAd.onResume");
    }
}
