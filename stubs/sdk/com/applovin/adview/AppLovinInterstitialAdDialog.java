/*
 * Puts an ad on the AdScreen with the set listeners, once per ad object across all dialogs.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.belladex.stubs.AdScreen;

import java.util.HashSet;
import java.util.Set;

/** Stand-in of the AppLovin SDK's interstitial dialog, not the SDK: shows a loaded ad once on the AdScreen. */
public final class AppLovinInterstitialAdDialog {

    private static final Set<AppLovinAd> shown = new HashSet<AppLovinAd>();
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (shown.add(ad)) {
            AdScreen.show(() -> displayListener.adDisplayed(ad), () -> clickListener.adClicked(ad),
                    () -> displayListener.adHidden(ad), () -> { });
        }
    }
}
