/*
 * build returns an empty request, and each setting is only noted on AdScreen.
 */
package com.google.android.gms.ads;

import com.belladex.stubs.AdScreen;

/** Stand-in of the Google Mobile Ads SDK's ad request, not the SDK. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            AdScreen.record("AdRequest.Builder.addTestDevice " + deviceId);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            AdScreen.record("AdRequest.Builder.tagForChildDirectedTreatment " + tagForChildDirectedTreatment);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
