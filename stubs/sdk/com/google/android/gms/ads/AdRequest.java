package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of the Google Mobile Ads SDK's ad request, not the SDK. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<String>();
        private boolean childDirected;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            childDirected = tagForChildDirectedTreatment;
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
