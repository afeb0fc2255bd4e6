// Stand-in for AdMob's com.google.android.gms.ads.AdListener (play-services-ads).
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdOpened and onAdImpression callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
