package app.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Per-load hooks that AdManager calls for every ad that loaded, for the ad's paid-event (revenue)
 * reporting. This build has no revenue reporting to hand the events to, so they do nothing; the ad
 * stand-ins never load an ad anyway.
 */
public final class AdViewUtils {
    private AdViewUtils() {
    }

    public static void onBannerLoaded(AdView adView, Activity activity) {
    }

    public static void onInterstitialLoaded(InterstitialAd ad, Context context) {
    }

    public static void onNativeAdLoaded(NativeAd ad, Activity activity, String adUnitId) {
    }
}
