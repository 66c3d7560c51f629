package com.jirbo.adcolony;

/** Stand-in of the AdColony SDK's V4VC reward, not the SDK: the stand-in reports only rewards earned. */
public final class AdColonyV4VCReward {

    AdColonyV4VCReward() {
    }

    public boolean success() {
        return true;
    }
}
