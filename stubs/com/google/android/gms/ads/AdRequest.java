// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (play-services-ads).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /** The stand-in serves no ads, so the mediation extras are taken and not sent anywhere. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
