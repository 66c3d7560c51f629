package com.startapp.android.publish.adsCommon;

/**
 * Stand-in of the StartApp SDK's ad base type, not the SDK.
 */
public abstract class Ad {
}
