/*
 * Hosts the SDK in an activity that is also both of its delegates, so every ad event and every
 * reward arrives here and is printed to standard output along with its zone number or reward
 * amount.
 */
package com.belladex.example;

import android.os.Bundle;

import com.belladex.sdk.BellaDex;
import com.belladex.sdk.BellaDexActivity;
import com.belladex.sdk.BellaDexDelegate;
import com.belladex.sdk.BellaDexRewardedDelegate;

/**
 * The example app: one activity that hosts the SDK and prints every delegate call it gets.
 */
public class ExampleActivity extends BellaDexActivity implements BellaDexDelegate, BellaDexRewardedDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and the delegates, reward amount, user id and engine are all
        // set before startSession, so they are in place when the session starts.
        super.onCreate(savedInstanceState);
        BellaDex.setDelegate(this);
        BellaDex.setRewardedDelegate(this);
        BellaDex.setRewardedVideoAmount(10);
        BellaDex.setUserIdentifier("example-user");
        BellaDex.setEngine("native");
        BellaDex.startSession(this, "example-app");
    }

    /**
     * Each callback only prints, and it prints the zone int exactly as the SDK passes it.
     */
    public void onAdCached(int zone) {
        System.out.println("delegate: onAdCached " + zone);
    }

    public void onAdClicked(int zone) {
        System.out.println("delegate: onAdClicked " + zone);
    }

    public void onAdFailToShow(int zone) {
        System.out.println("delegate: onAdFailToShow " + zone);
    }

    public void onAdShown(int zone) {
        System.out.println("delegate: onAdShown " + zone);
    }

    public void onAdSkipped(int zone) {
        System.out.println("delegate: onAdSkipped " + zone);
    }

    public void onRewardEarned(int amount) {
        System.out.println("rewarded delegate: onRewardEarned " + amount);
    }
}
