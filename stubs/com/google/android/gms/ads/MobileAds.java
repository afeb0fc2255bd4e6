// Stand-in for AdMob's com.google.android.gms.ads.MobileAds (play-services-ads, an ad service that
// can't be had here). It keeps the request configuration; the SDK's ad loads all end in "no fill",
// delivered later on the main thread as the real SDK delivers its results.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class MobileAds {
    /** AdRequest.ERROR_CODE_NO_FILL in the real SDK. */
    public static final int ERROR_CODE_NO_FILL = 3;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Reports "no fill" for the unit to the callback, later on the main thread. */
    public static void deliverNoFill(String adUnitId, Consumer<LoadAdError> callback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill for " + adUnitId, "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(error));
    }
}
