package com.revmob;

/**
 * Stand-in of the RevMob SDK's testing modes, not the SDK.
 */
public enum RevMobTestingMode {
    WITH_ADS
}
