package com.startapp.android.publish.adsCommon;

/**
 * Stand-in of the StartApp SDK's rewarded video listener, not the SDK.
 */
public interface VideoListener {
    void onVideoCompleted();
}
