package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Stand-in of the StartApp SDK's display listener, not the SDK: the callbacks the stand-in makes.
 */
public interface AdDisplayListener {
    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adHidden(Ad ad);
}
