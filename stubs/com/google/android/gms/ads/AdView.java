// Stand-in for AdMob's com.google.android.gms.ads.AdView (play-services-ads, an ad service that
// can't be had here). No ad ever fills: every load reports a failure on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the failure is delivered, so one set after this call still hears it. */
    public void loadAd(AdRequest request) {
        MobileAds.deliverNoFill(adUnitId, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }
}
