package com.applovin.sdk;

/** Stand-in of the AppLovin SDK's video playback listener, not the SDK: the callback the stand-in makes. */
public interface AppLovinAdVideoPlaybackListener {

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
