package plugin.adsdk.service.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote ad and launch settings (AdManager.remoteConfig), read by Gson from the remote-config
 * JSON. A field the JSON leaves out keeps the safe default given here, which is also the whole
 * model before the first fetch: no ad units, so every ad slot stays empty.
 */
public class ListModel {
    public AdMob adMob = new AdMob();
    public String privacyPolicyUrl = "";
    public boolean preloadNative;
    public boolean preloadInterstitial;
    public String permissionBannerAdId = "";
    public String appOpenOptimization = "";
    public int nativeHeightPercentage;
    /** "ctaColour<sep>backgroundColour". */
    public String forcedNativeColor = "";
    /** One interstitial per this many ad chances; at least 1. */
    public int activityCount = 1;
    public String accountName = "";
    public boolean onDemandAppOpen;
    public boolean initialAppOpen;
    public boolean blockInitialAppOpen;
    public String limitedCountries = "";
    /** -1 turns the repeat-screen countdown off. */
    public int repeatScreenCount = -1;
    public String screenCount = "";
    public List<String> startScreens = new ArrayList<>();
    public int startScreenRepeatCount;
    public boolean forcedAppUpdate;
    public boolean callendHideBottomNavigation;
    public int callEndAdsShow;
    public boolean callEndShow;
    public int callEndPermissionCount;
    public int callEndPermissionReopen;
    public int permissionAdShow;
    public boolean permissionHideBottomNavigation;
    public boolean dashboardHideBottomNavigation;
    public int listNativeCount;
    public String qurekaButtons = "";

    /** The ad units; an empty id means no ad of that kind. */
    public static class AdMob {
        public String bannerAd = "";
        public String nativeAd = "";
        public String interstitialAd = "";
        public String nativeAdCallEnd = "";
        public String callendBannerAd = "";
        public String appOpenId = "";
    }

    /** For a user who bought "no ads": no ad unit and no app-open or preloaded ads are left. */
    public void migrateToNoAds() {
        adMob = new AdMob();
        permissionBannerAdId = "";
        preloadNative = false;
        preloadInterstitial = false;
        onDemandAppOpen = false;
        initialAppOpen = false;
    }

    /** The policy for users in a limited country: no app-open ads and nothing preloaded. */
    public void addLimits() {
        adMob.appOpenId = "";
        onDemandAppOpen = false;
        initialAppOpen = false;
        preloadNative = false;
        preloadInterstitial = false;
    }
}
