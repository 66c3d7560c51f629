package com.jirbo.adcolony;

/** Stand-in of the AdColony SDK's V4VC (rewarded video) listener, not the SDK. */
public interface AdColonyV4VCListener {

    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
