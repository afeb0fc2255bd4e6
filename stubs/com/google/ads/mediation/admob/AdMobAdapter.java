// Stand-in for AdMob's mediation adapter class com.google.ads.mediation.admob.AdMobAdapter
// (play-services-ads): the code only names it as the key of an extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
