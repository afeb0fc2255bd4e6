/*
 * Loads, caches and places Google Mobile Ads banners, native ads and interstitials according to
 * the shared remoteConfig, and launches a few outside screens such as the privacy page, the store
 * listing, a share chooser and an account page. Ads wait in static slots: two independent banner
 * slots (preloadedBanner and cachedBanner), one native slot that three preload paths share, and
 * one interstitial slot guarded by interstitialLoading. The show-with-preload methods take a
 * slot's ad when remoteConfig.preloadNative or preloadInterstitial allows it and the slot is
 * filled, place it, empty the slot and start a refill; otherwise they load a fresh ad straight
 * into the container. Failed banner and native loads either hide the container or empty the slot,
 * and interstitial flows advance activityCounter and call the caller's callback once they end.
 * Methods that launch another screen raise ActivityHelper's app-open block before the launch, and
 * interstitial display raises it around the full-screen ad.
 */
package app.adapter;

import app.strings.ObfuscatedStrings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Date;

import com.video.downloader.vitmate.allvideodownloader.video.player.MyApplication;

import jk.DimenIds;
import jk.LayoutIds;
import jk.StringIds;
import jk.ViewIds;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import plugin.adsdk.service.api.ListModel;

import premium.PremiumHelper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.widget.Button;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;

/**
 * Central manager for AdMob ads. Handles loading and showing banner,
 * interstitial and native ads using a remote-config style setup.
 */
public abstract class AdManager {

    public static final String label = ObfuscatedStrings.decodeString(-18607259286603L);

    /** Remote configuration data shared across the app. */
    public static ListModel remoteConfig = new ListModel();
    /** Interstitial counter, advanced after each interstitial attempt and wrapped by the configured activity count. */
    public static int activityCounter = 0;
    /**
     * Set back to true by resetAdCounters and resumeAds.
     */
    public static boolean adsEnabled = true;
    /**
     * Reset to 0 by resetAdCounters.
     */
    public static int launchCount = 0;

    public static boolean isInitialized = true;
    /**
     * Slot for an interstitial loaded ahead of time. loadInterstitialAd and
     * loadInterstitialWithCallback fill it when a load succeeds, and showPreloadedInterstitial
     * shows it and empties it on dismissal or on failure to show; showInterstitialAd never writes
     * it.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Single native slot shared by preloadNativeAd, loadNativeAdForLayout and loadNativeAdPreload.
     * Only their load callbacks fill it, and whichever of showPreloadedNativeAd,
     * showPreloadedLargeNative or showPreloadedMediumNative runs next consumes it, whatever
     * preload filled it.
     */
    public static NativeAd nativeAd = null;
    /**
     * Banner slot that loadBannerAd fills as soon as the request starts, so it may hold a view
     * whose ad has not arrived yet; showPreloadedBanner moves it into a container and empties it.
     */
    public static AdView preloadedBanner = null;
    /**
     * Second banner slot, managed only by preloadBannerAd and showPreloadedCachedBanner and kept
     * apart from preloadedBanner.
     */
    public static AdView cachedBanner = null;
    /**
     * -1 means the height has not been measured yet; getScreenHeight fills it on first use and
     * returns the stored value from then on.
     */
    public static int cachedScreenHeight = -1;

    /**
     * Shared by loadInterstitialAd and loadInterstitialWithCallback. It is true from the moment a
     * request is made until onAdLoaded or onAdFailedToLoad of that request's load callback runs.
     */
    public static boolean interstitialLoading = false;
    /** Set by the launch: an initial app-open ad is shown at start (enabled and not blocked). */
    public static boolean showInitialAppOpen = false;
    /** Start screens shown in this process; StartOneActivity counts them. */
    public static int startScreenShownCount = 0;

    /**
     * Callback invoked once an interstitial load attempt has finished.
     */
    public interface AdCompletionCallback {
        void onComplete();
    }

    /**
     * Opens the privacy policy link.
     */
    public static void openPrivacyPolicy(BaseActivity activity) {
        try {
            Intent intent;
            // A configured remoteConfig.privacyPolicyUrl wins; when it is null or empty, a fixed
            // fallback action and address are used instead.
            if (!TextUtils.isEmpty(remoteConfig.privacyPolicyUrl)) {
                intent = new Intent(ObfuscatedStrings.decodeString(-17043891190859L), Uri.parse(remoteConfig.privacyPolicyUrl));
            } else {
                intent = new Intent(
                        ObfuscatedStrings.decodeString(-17159855307851L),
                        Uri.parse(ObfuscatedStrings.decodeString(-17275819424843L))
                );
            }
            // The block is raised before the launch goes through the activity's
            // appOpenBlockLauncher. Any exception from building or launching the intent is
            // swallowed, so the method returns normally on every path.
            ActivityHelper.setAppOpenBlocked(true);
            activity.appOpenBlockLauncher.launch(intent);
        } catch (Exception ignored) {
        }
    }

    /** Sets up the Mobile Ads SDK; the launch calls it first, on a fresh start. */
    public static void init(Activity activity) {
        // Called with no completion listener, so nothing here waits for initialization to finish
        // before the loaders below are used.
        MobileAds.initialize(activity);
    }

    /** The user bought "no ads" (the premium state). */
    public static boolean areAdsRemoved() {
        // Reads the premium state through the application context, so it needs no activity from
        // the caller.
        return PremiumHelper.isPremium(MyApplication.Companion.getContext());
    }

    /** The splash interstitial runs when an interstitial unit is configured and ads are not removed. */
    public static boolean isSplashAdEnabled() {
        // Both conditions are required. A premium user gets false even when a unit is configured,
        // and an empty interstitial unit gives false for everyone.
        return !areAdsRemoved() && !TextUtils.isEmpty(remoteConfig.adMob.interstitialAd);
    }

    /** Preloads the splash interstitial. */
    public static void loadSplashAd(Context context) {
        // Goes through loadInterstitialAd, so nothing happens when no unit is configured, when an
        // ad already waits in the slot, or when a load is in flight.
        loadInterstitialAd(context);
    }

    /** Shows the splash interstitial, preloaded or loaded now; the callback runs once on every path. */
    public static void showSplashAd(BaseActivity activity, AdFinishCallback callback) {
        // Delegates entirely to showInterstitialWithFallback, which picks the preloaded path or
        // the load-now path from remoteConfig.preloadInterstitial.
        showInterstitialWithFallback(activity, callback);
    }

    /** Converts pixels to density-independent pixels. */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Uses the system-wide display metrics rather than an activity's, and divides by
        // densityDpi/160 with rounding. For example, on a 480 dpi screen the scale is 3, so 150 px
        // gives 50 dp and 5 px gives round(1.67) = 2 dp.
        int dp = Math.round(px / (displayMetrics.densityDpi / 160f));
        return dp;
    }

    /** Opens a link built from this app's package name. */
    public static void openAppStoreListing(BaseActivity activity) {
        String packageName = activity.getPackageName();
        // The running app's package name is appended to a fixed prefix, so the link always points
        // at this app.
        Uri uri = Uri.parse(ObfuscatedStrings.decodeString(-15085386103883L) + packageName);
        Intent intent = new Intent(ObfuscatedStrings.decodeString(-15175580417099L), uri);
        // These flags keep the opened screen out of this app's back history and let it open as a
        // separate task and document.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            // The block is raised before the first launch. On ActivityNotFoundException the catch
            // launches a second intent, with its own action and a URI built from the same package
            // name, and does not raise the block again because it is already set.
            ActivityHelper.setAppOpenBlocked(true);
            activity.appOpenBlockLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            activity.appOpenBlockLauncher.launch(new Intent(ObfuscatedStrings.decodeString(-15291544534091L),
                    Uri.parse(ObfuscatedStrings.decodeString(-15407508651083L) + packageName)));
        }
    }

    /** Opens a chooser to share the app. */
    public static void shareApp(BaseActivity activity) {
        try {
            // Builds an intent with a fixed action and type, puts the app name and a message
            // containing the package name into two extras, and launches it through a chooser.
            Intent intent = new Intent(ObfuscatedStrings.decodeString(-16257912175691L));
            intent.setType(ObfuscatedStrings.decodeString(-16373876292683L));
            intent.putExtra(ObfuscatedStrings.decodeString(-16421120932939L), activity.getString(StringIds.appName));
            String shareMessage = ObfuscatedStrings.decodeString(-16545674984523L) + activity.getPackageName() + ObfuscatedStrings.decodeString(-16876387466315L);
            intent.putExtra(ObfuscatedStrings.decodeString(-16884977400907L), shareMessage);
            // The block is raised before the chooser opens; any exception from building or
            // launching is swallowed.
            ActivityHelper.setAppOpenBlocked(true);
            activity.appOpenBlockLauncher.launch(Intent.createChooser(intent, ObfuscatedStrings.decodeString(-16996646550603L)));
        } catch (Exception ignored) {
        }
    }

    /** Shows a banner intended for permission dialogs. */
    public static void showPermissionBanner(BaseActivity activity, ViewGroup adContainer) {
        // The gate is remoteConfig.preloadNative, the same flag the native paths use, and the slot
        // is preloadedBanner, which showBannerWithPreload also uses. A banner preloaded by
        // loadBannerAd can therefore end up in a permission dialog, after which
        // showPreloadedBanner starts refilling the slot.
        if (remoteConfig.preloadNative && getPreloadedBanner() != null) {
            showPreloadedBanner(activity, adContainer);
        } else {
            loadPermissionBanner(activity, adContainer);
        }
    }

    /**
     * Loads a banner intended for permission dialogs.
     */
    public static void loadPermissionBanner(BaseActivity activity, ViewGroup adContainer) {
        // Uses its own unit, permissionBannerAdId. With none configured, the container is hidden
        // and no request is made.
        if (TextUtils.isEmpty(remoteConfig.permissionBannerAdId)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(remoteConfig.permissionBannerAdId);
        // Sized as an anchored adaptive banner from the full width of the activity window.
        adView.setAdSize(getActivityBannerAdSize(activity));
        Bundle extras = new Bundle();
        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest request = builder.build();
        // The listener is attached after loadAd is called, and the view goes into the container
        // right away, before any ad arrives. On failure the container is hidden.
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdViewUtils.onBannerLoaded(adView, activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // No method in this class sets a hidden container back to VISIBLE, so a caller
                // that reuses the container after a failure has to restore its visibility itself.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Emptying the container first makes repeated calls replace the previous banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Loads and displays a banner using {@link #remoteConfig} ad unit.
     */
    public static void loadBannerAdInto(BaseActivity activity, ViewGroup adContainer) {
        // Same flow as loadPermissionBanner but with the main unit remoteConfig.adMob.bannerAd; an
        // empty unit hides the container.
        if (TextUtils.isEmpty(remoteConfig.adMob.bannerAd)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(remoteConfig.adMob.bannerAd);
        adView.setAdSize(getActivityBannerAdSize(activity));
        Bundle extras = new Bundle();
        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest request = builder.build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // onBannerLoaded gets the view and the activity once the ad arrives; the view has
                // already been in the container since the request started.
                AdViewUtils.onBannerLoaded(adView, activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adContainer.setVisibility(View.GONE);
            }
        });
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /** Resets ad counters and updates persistence. */
    public static void resetAdCounters(BaseActivity activity) {
        // Counters and the ads flag return to their initial values before ActivityHelper resets
        // its own state.
        launchCount = 0;
        activityCounter = 0;
        adsEnabled = true;
        ActivityHelper.resetState(activity);
        // One millisecond timestamp is written under two separate preference keys, each with its
        // own asynchronous apply call.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        long timestamp = new Date().getTime();
        sharedPreferences.edit().putLong(ObfuscatedStrings.decodeString(-17486272822347L), timestamp).apply();
        sharedPreferences.edit().putLong(ObfuscatedStrings.decodeString(-17597941972043L), timestamp).apply();
    }

    /** Computes the screen height in pixels. */
    public static int getScreenHeight(BaseActivity activity) {
        // The height is measured once per process. After the first call the cached value is
        // returned even if the display size or orientation changes later.
        if (cachedScreenHeight > -1) return cachedScreenHeight;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return cachedScreenHeight = height;
    }

    /** Checks if a network connection is available. */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            // The system service is looked up by name and cast to ConnectivityManager. Any
            // exception on the way, such as a failed cast or a null service, is printed and the
            // method returns false.
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(ObfuscatedStrings.decodeString(-15029551529035L));
            // A network that exists but is not connected still gives false, as does having no
            // active network.
            connected = connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isConnected();
            return connected;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    /** Preloads a banner ad for later display. */
    public static void loadBannerAd(BaseActivity activity) {
        // Returns early when no banner unit is configured or the slot is taken. The slot is
        // assigned before the request, so a banner that is still loading also counts as taken.
        if (TextUtils.isEmpty(remoteConfig.adMob.bannerAd)) return;
        if (preloadedBanner != null) return;

        // Create a new ad view.
        preloadedBanner = new AdView(activity);
        preloadedBanner.setAdUnitId(remoteConfig.adMob.bannerAd);
        preloadedBanner.setAdSize(getActivityBannerAdSize(activity));

        // Create an ad request.
        Bundle extras = new Bundle();
        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();

        // Start loading the ad in the background.
        preloadedBanner.loadAd(adRequest);
        preloadedBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Passes whatever the slot holds when the ad arrives. That is null, or a newer
                // view, if showPreloadedBanner has already taken this one.
                AdViewUtils.onBannerLoaded(getPreloadedBanner(), activity);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Clearing the slot in onAdFailedToLoad means the next loadBannerAd call starts a new request.
                setPreloadedBanner(null);
            }
        });
    }

    /** Preloads a native ad for medium-sized ad containers. */
    public static void preloadNativeAd(BaseActivity activity) {
        // Returns early when no native unit is configured or the shared slot already holds an ad.
        // A pending request does not fill the slot, so it does not stop a new request from
        // starting.
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAd)) return;
        if (nativeAd != null) return;
        String adId = ObfuscatedStrings.decodeString(-14110428527691L);
        String tag = ObfuscatedStrings.decodeString(-14157673167947L);

        // On success cacheMediumNativeAd stores the ad in the shared slot. No NativeAdOptions are
        // set here, unlike loadNativeAdPreload, which asks for muted video.
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAd)
                .forNativeAd(nativeAd -> cacheMediumNativeAd(activity, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-4219118845003L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-4266363485259L)).append(adError);
                        // Clearing the slot in onAdFailedToLoad leaves it free for the next preload call.
                        setNativeAd(null);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Shows a preloaded interstitial ad or a fallback. */
    public static void showInterstitialWithFallback(BaseActivity activity, AdFinishCallback callback) {
        // remoteConfig.preloadInterstitial decides the path. With it, showPreloadedInterstitial
        // uses the slot if it is filled; without it, the dialog is set up and a fresh interstitial
        // is loaded and shown.
        if (isInterstitialPreloadEnabled()) {
            showPreloadedInterstitial(activity, callback);
        } else {
            // setupDialog runs before showInterstitialAd, which shows the dialog only when an
            // interstitial unit is configured.
            activity.setupDialog();
            showInterstitialAd(activity, callback);
        }
    }

    /**
     * Loads an interstitial ad without calling a callback.
     */
    public static void loadInterstitialIfNeeded(Context context) {
        // Same guards as loadInterstitialAd: an empty unit, a filled slot or a load in flight
        // makes it return without a request.
        AdManager.loadInterstitialAd(context);
    }

    /**
     * Loads an interstitial and triggers a callback once the request finishes.
     */
    public static void loadInterstitialWithCallback(Context context, AdCompletionCallback callback) {
        // The callback is called once on every path. It runs immediately when no unit is
        // configured, when an ad is already cached or when a load is in flight; otherwise it runs
        // from onAdLoaded or onAdFailedToLoad below.
        if (TextUtils.isEmpty(remoteConfig.adMob.interstitialAd)
                || interstitialAd != null
                || interstitialLoading) {
            callback.onComplete();
            return;
        }
        String tag = ObfuscatedStrings.decodeString(-17907179617355L);
        String message = ObfuscatedStrings.decodeString(-17954424257611L);
        // Set before the request, so a second call made while this one is pending returns early.
        // Both onAdLoaded and onAdFailedToLoad clear it again.
        interstitialLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, remoteConfig.adMob.interstitialAd, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                onLoaded(loaded);
            }

            // onLoaded is a plain method of the anonymous callback. The flag is cleared and the
            // slot filled before the callback runs, so code inside onComplete already sees
            // interstitialAd set and can show it.
            public void onLoaded(InterstitialAd ad) {
                interstitialLoading = false;
                interstitialAd = ad;
                callback.onComplete();
                AdViewUtils.onInterstitialLoaded(ad, context);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                ObfuscatedStrings.decodeString(-4524061523019L);
                adError.getMessage();
                interstitialLoading = false;
                // On failure the slot stays empty but the callback still runs. Callers can tell
                // success from failure only by checking interstitialAd afterwards.
                interstitialAd = null;
                callback.onComplete();
            }
        });
    }

    /** Checks whether the app-open optimization setting contains one option. */
    public static boolean isAppOpenOptimizedFirst() {
        // Membership test on remoteConfig.appOpenOptimization with a fixed option value.
        // isAppOpenOptimizedSecond runs the same kind of test with another value, and the two are
        // evaluated independently.
        return remoteConfig.appOpenOptimization.contains(ObfuscatedStrings.decodeString(-18512770006091L));
    }

    /** Checks whether the app-open optimization setting contains another option. */
    public static boolean isAppOpenOptimizedSecond() {
        return remoteConfig.appOpenOptimization.contains(ObfuscatedStrings.decodeString(-18435460594763L));
    }

    /** Shows the large native ad if preloaded, otherwise loads fallback. */
    public static void showLargeNativeWithPreload(BaseActivity activity, ViewGroup adContainer) {
        // Takes the shared native slot whenever preloadNative is on and the slot holds an ad,
        // whichever preload filled it; otherwise a large native ad is loaded directly into the
        // container.
        if (remoteConfig.preloadNative && getNativeAd() != null) {
            String tag = ObfuscatedStrings.decodeString(-13174125657163L);
            String message = ObfuscatedStrings.decodeString(-13221370297419L);
            showPreloadedLargeNative(activity, adContainer);
        } else {
            String tag = ObfuscatedStrings.decodeString(-13341629381707L);
            String message = ObfuscatedStrings.decodeString(-13388874021963L);
            loadNativeAdFallback(activity, adContainer);
        }
    }

    /** Shows the medium native ad if preloaded, otherwise loads one. */
    public static void showMediumNativeWithPreload(BaseActivity activity, ViewGroup adContainer) {
        // Same rule as the large variant, but the slot ad goes into the medium layout and a fresh
        // load uses loadNativeAdMedium.
        if (remoteConfig.preloadNative && getNativeAd() != null) {
            String tag = ObfuscatedStrings.decodeString(-13779716045899L);
            String message = ObfuscatedStrings.decodeString(-13826960686155L);
            showPreloadedMediumNative(activity, adContainer);
        } else {
            String tag = ObfuscatedStrings.decodeString(-13947219770443L);
            String message = ObfuscatedStrings.decodeString(-13994464410699L);
            loadNativeAdMedium(activity, adContainer);
        }
    }

    /** Determines if interstitial ad preloading is enabled. */
    public static boolean isInterstitialPreloadEnabled() {
        // Read on every call, so a change to remoteConfig takes effect at the next interstitial.
        return remoteConfig.preloadInterstitial;
    }

    /** Builds an {@link AdSize} based on the device width. */
    public static AdSize getBannerAdSize(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Width in dp of the application's display: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        int defaultHeightFromDim = (int) resources.getDimension(DimenIds.bannerHeight);
        int height = pxToDp(defaultHeightFromDim);
        // A small margin is taken off the width; at 480 dpi pxToDp(5) is 2, so 360 becomes 358 dp.
        // The maximum height is the bannerHeight dimension, which getDimension returns in pixels
        // and pxToDp turns back into dp.
        adWidth -= pxToDp(5);
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, height);
    }

    /** Displays a preloaded banner and begins preloading the next one. */
    public static void showPreloadedBanner(BaseActivity activity, ViewGroup adContainer) {
        // preloaded banner ready
        if (preloadedBanner.getParent() != null) {
            ((ViewGroup) preloadedBanner.getParent()).removeView(preloadedBanner);
        }
        // Callers must make sure preloadedBanner is non-null, as showBannerWithPreload and
        // showPermissionBanner do. The view is detached from any earlier container before it is
        // added, because a View can have only one parent.
        adContainer.removeAllViews();
        adContainer.addView(preloadedBanner);
        // The slot is emptied before loadBannerAd runs, so the refill passes its slot-taken check.
        preloadedBanner = null;
        loadBannerAd(activity);
    }

    /** Loads and inflates a native ad with size determined by preload config. */
    public static void loadNativeAdSized(BaseActivity activity, ViewGroup adContainer) {
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAd)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        float availableHeight = 0;
        // With nativeHeightPercentage above zero the container is sized from the screen; a value
        // of zero or below skips the sizing and keeps the container's current height.
        if (remoteConfig.nativeHeightPercentage > 0) {
            // Example: a 2000 px screen at 30 percent gives 600 px. A 700 px nativeHeight
            // dimension less 22 percent (154 px) leaves 546 px, so 600 is enough and the container
            // is set to 600. At 25 percent, 500 px is below 546 and the large layout is loaded
            // instead.
            availableHeight = getScreenHeight(activity) / 100f * remoteConfig.nativeHeightPercentage;
            float reductionOfLarge = activity.getResources().getDimension(DimenIds.nativeHeight) / 100f * 22f;
            float largeHeight = activity.getResources().getDimension(DimenIds.nativeHeight) - reductionOfLarge;
            if (availableHeight < largeHeight) {
                loadNativeAdFallback(activity, adContainer);
                return;
            }
            // The float is truncated to whole pixels, and the container's existing layout params
            // are changed in place.
            adContainer.getLayoutParams().height = (int) availableHeight;
        }
        // Video in this ad starts muted.
        VideoOptions containerLoadOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions containerLoadConfig = new NativeAdOptions.Builder()
                .setVideoOptions(containerLoadOptions)
                .build();
        // inflateNativeAdInto puts the ad into the general native layout and leaves the container
        // height set above as it is.
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAd)
                .forNativeAd(nativeAd -> inflateNativeAdInto(activity, adContainer, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-6976487849035L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-7023732489291L)).append(adError);
                        adContainer.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(containerLoadConfig)
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a native ad using the call-end ad unit. */
    public static void loadNativeAdCallEnd(BaseActivity activity, ViewGroup adContainer) {
        // Uses the separate call-end unit; without one the container is hidden.
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAdCallEnd)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        // Unlike the other native loaders, video here starts with sound.
        VideoOptions builtOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions builtConfig = new NativeAdOptions.Builder()
                .setVideoOptions(builtOptions)
                .build();
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAdCallEnd)
                .forNativeAd(nativeAd -> inflateNativeCallEndAd(activity, adContainer, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-18654503926859L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-18701748567115L)).append(adError);
                        adContainer.setVisibility(View.GONE);
                        // On failure the height is also forced to 0, so the container gives up its
                        // space even if its visibility were restored later.
                        adContainer.getLayoutParams().height = 0;
                    }
                })
                .withNativeAdOptions(builtConfig)
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Loads medium native ad and inflates when ready. */
    public static void loadNativeAdMedium(BaseActivity activity, ViewGroup adContainer) {
        // Medium layout with no NativeAdOptions and no preload slot: the ad goes straight to
        // inflateMediumNativeAd.
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAd)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAd)
                .forNativeAd(nativeAd -> inflateMediumNativeAd(activity, adContainer, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-4571306163275L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-4618550803531L)).append(adError);
                        adContainer.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads and shows an interstitial.
     */
    public static void displayInterstitial(BaseActivity activity, AdFinishCallback callback) {
        // Always loads fresh through showInterstitialAd and ignores the interstitialAd slot.
        // showPreloadedInterstitial relies on this when a cached ad fails to show.
        showInterstitialAd(activity, callback);
    }

    /** Shows the preloaded large native ad and starts loading the next one. */
    public static void showPreloadedLargeNative(BaseActivity activity, ViewGroup adContainer) {
        // The layout is inflated with no parent, and the container height is set from
        // nativeLargeHeight before the view is added.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNativeLarge, null);
        adContainer.getLayoutParams().height = (int) activity.getResources().getDimension(DimenIds.nativeLargeHeight);
        // Reads the slot through getNativeAd; callers check that it is non-null before calling
        // this method.
        populateNativeAdView(getNativeAd(), adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The slot is emptied after the ad is bound, so loadNativeAdForLayout passes its
        // empty-slot check and starts a large-layout refill.
        setNativeAd(null);
        loadNativeAdForLayout(activity);
    }

    /** Shows the preloaded medium native ad and starts loading the next one. */
    public static void showPreloadedMediumNative(BaseActivity activity, ViewGroup adContainer) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNativeMedium, null);
        adContainer.getLayoutParams().height = (int) activity.getResources().getDimension(DimenIds.nativeMediumHeight);
        populateNativeAdView(getNativeAd(), adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        setNativeAd(null);
        // Refills through preloadNativeAd rather than the large-layout preloader; the shared slot
        // gets whichever ad comes back.
        preloadNativeAd(activity);
    }

    /** Returns the preloaded banner if available. */
    public static AdView getPreloadedBanner() {
        return preloadedBanner;
    }

    /**
     * Loads an interstitial ad unless one is already cached or loading.
     */
    public static void loadInterstitialAd(Context context) {
        // An empty unit or a filled slot returns first, then a pending load does. The flag is
        // raised only when a request is about to be made.
        if (TextUtils.isEmpty(remoteConfig.adMob.interstitialAd) || interstitialAd != null) {
            return;
        }
        if (interstitialLoading) {
            return;
        }
        String tag = ObfuscatedStrings.decodeString(-17692431252555L);
        String message = ObfuscatedStrings.decodeString(-17739675892811L);
        interstitialLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, remoteConfig.adMob.interstitialAd, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                onLoaded(loaded);
            }

            // Unlike loadInterstitialWithCallback, nobody is notified; callers learn the result
            // only by reading interstitialAd later.
            public void onLoaded(InterstitialAd ad) {
                interstitialLoading = false;
                setInterstitialAd(ad);
                AdViewUtils.onInterstitialLoaded(ad, context);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                ObfuscatedStrings.decodeString(-7599258106955L);
                loadAdError.getMessage();
                interstitialLoading = false;
                // Clearing both the flag and the slot lets the next call retry from scratch.
                interstitialAd = null;
            }
        });
    }

    /** Loads a large native ad and inflates it when ready. */
    public static void loadNativeAdFallback(BaseActivity activity, ViewGroup adContainer) {
        // Large layout loaded directly into the container, with no preload slot; loadNativeAdSized
        // falls back to it, and so does showLargeNativeWithPreload when the slot is not used.
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAd)) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAd)
                .forNativeAd(nativeAd -> inflateLargeNativeAd(activity, adContainer, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-4395212504139L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-4442457144395L)).append(adError);
                        adContainer.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Returns {@link AdSize} tailored for the activity size. */
    public static AdSize getActivityBannerAdSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        // Width in dp of the activity window: 1080 px at density 2.75 gives 392.7, truncated to
        // 392. The height comes from the SDK's anchored adaptive size for the current orientation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /** Displays the cached banner if allowed and available, otherwise loads a plain banner. */
    public static void showCachedBannerPreferred(BaseActivity activity, ViewGroup adContainer) {
        // Also gated by preloadNative, but it uses the separate cachedBanner slot; when that is
        // empty or the flag is off, a banner is loaded straight into the container.
        if (remoteConfig.preloadNative && getCachedBanner() != null) {
            String tag = ObfuscatedStrings.decodeString(-12783283633227L);
            String message = ObfuscatedStrings.decodeString(-12830528273483L);
            showPreloadedCachedBanner(activity, adContainer);
        } else {
            loadPlainBannerAd(activity, adContainer);
        }
    }

    /** Sets the interstitial ad instance. */
    public static void setInterstitialAd(InterstitialAd interstitialAd) {
        AdManager.interstitialAd = interstitialAd;
    }

    /** Sets whether an interstitial is currently loading. */
    public static void setInterstitialLoading(boolean loading) {
        // Lets outside code raise or clear the in-flight guard. A stale true value makes
        // loadInterstitialAd skip every request and makes loadInterstitialWithCallback call back
        // at once.
        interstitialLoading = loading;
    }

    /** Returns the native ad instance. */
    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    /** Sets the preloaded native ad. */
    public static void setNativeAd(NativeAd nativeAd) {
        AdManager.nativeAd = nativeAd;
    }

    /**
     * Strategy: show a preloaded native ad when allowed and available, otherwise load a sized ad.
     */
    public static void showNativeWithPreload(BaseActivity activity, ViewGroup adContainer) {
        // A slot ad goes to showPreloadedNativeAd, which picks the sized or the large layout from
        // the screen height; a fresh load goes to loadNativeAdSized, which makes the same choice.
        if (remoteConfig.preloadNative && getNativeAd() != null) {
            String tag = ObfuscatedStrings.decodeString(-14381011467339L);
            String message = ObfuscatedStrings.decodeString(-14428256107595L);
            showPreloadedNativeAd(activity, adContainer);
        } else {
            String tag = ObfuscatedStrings.decodeString(-14548515191883L);
            String message = ObfuscatedStrings.decodeString(-14595759832139L);
            loadNativeAdSized(activity, adContainer);
        }
    }

    /** Preloads a large native ad for layout-specific ads. */
    public static void loadNativeAdForLayout(BaseActivity activity) {
        // Same guards as preloadNativeAd. The loaded ad goes to cacheLargeNativeAd, which writes
        // the same shared slot.
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAd)) return;
        if (nativeAd != null) return;
        String adId = ObfuscatedStrings.decodeString(-13504838138955L);
        String tag = ObfuscatedStrings.decodeString(-13552082779211L);
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAd)
                .forNativeAd(nativeAd -> cacheLargeNativeAd(activity, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-7646502747211L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-7693747387467L)).append(adError);
                        setNativeAd(null);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Preloads a native ad for the sized native layout. */
    public static void loadNativeAdPreload(BaseActivity activity) {
        // Same guards as the other preloaders; of the three, only this one sets NativeAdOptions
        // (muted video), and cacheNativeAd stores the result.
        if (TextUtils.isEmpty(remoteConfig.adMob.nativeAd)) return;
        if (nativeAd != null) return;
        String adId = ObfuscatedStrings.decodeString(-14767558523979L);
        String tag = ObfuscatedStrings.decodeString(-14814803164235L);

        VideoOptions preloadOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions preloadConfig = new NativeAdOptions.Builder()
                .setVideoOptions(preloadOptions)
                .build();
        AdLoader loader = new AdLoader.Builder(activity, remoteConfig.adMob.nativeAd)
                .forNativeAd(nativeAd -> cacheNativeAd(activity, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        ObfuscatedStrings.decodeString(-4090269826123L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-4137514466379L)).append(adError);
                        setNativeAd(null);
                    }
                })
                .withNativeAdOptions(preloadConfig)
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Shows a native ad placed at call end. */
    public static void showNativeCallEnd(BaseActivity activity, ViewGroup adContainer) {
        // No slot or gate is checked, so every call starts a fresh call-end request.
        String tag = ObfuscatedStrings.decodeString(-12620074875979L);
        String message = ObfuscatedStrings.decodeString(-12667319516235L);
        loadNativeAdCallEnd(activity, adContainer);
    }

    /** Populates a {@link NativeAdView} with ad contents. */
    public static void populateNativeAdView(NativeAd adFromGoogle, NativeAdView adView) {

        try {
            // forcedNativeColor is split on a fixed separator. When the second part is present and
            // non-empty it tints the whole ad view. A color string that Color.parseColor rejects
            // throws, the exception is printed, and the default tint stays.
            String[] parts = remoteConfig.forcedNativeColor.split(ObfuscatedStrings.decodeString(-14711723949131L));
            boolean hasBackgroundColor = parts.length > 1 && !TextUtils.isEmpty(parts[1]);
            if (hasBackgroundColor) {
                int color = Color.parseColor(parts[1]);
                adView.setBackgroundTintList(ColorStateList.valueOf(color));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Find the individual views inside the ad view.
        View headlineView = adView.findViewById(ViewIds.adHeadline);
        // Each asset view is registered only if the layout contains it, so a layout can leave out
        // the body, button, icon or media view.
        if (headlineView != null) adView.setHeadlineView(headlineView);
        View bodyView = adView.findViewById(ViewIds.adBody);
        if (bodyView != null) adView.setBodyView(bodyView);
        View callToAction = adView.findViewById(ViewIds.adCallToAction);
        if (callToAction != null) {
            adView.setCallToActionView(callToAction);
            try {
                // The first part of the split tints the call-to-action; an empty first part leaves
                // the button untouched, and a bad color is ignored silently. With two colors, the
                // first goes to the button and the second to the background; a value with only one
                // part sets only the button.
                String[] btnButtonBackgroundColor = remoteConfig.forcedNativeColor.split(ObfuscatedStrings.decodeString(-14720313883723L));
                boolean hasButtonColor = btnButtonBackgroundColor.length > 0 && !TextUtils.isEmpty(btnButtonBackgroundColor[0]);
                if (hasButtonColor) {
                    int color = Color.parseColor(btnButtonBackgroundColor[0]);
                    callToAction.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            } catch (Exception ignored) {
            }
        }
        View iconView = adView.findViewById(ViewIds.adIcon);
        if (iconView != null) adView.setIconView(iconView);
        MediaView mediaView = adView.findViewById(ViewIds.adMedia);
        if (mediaView != null) adView.setMediaView(mediaView);


        // The headline passes through a fixed format string before display. The instanceof checks
        // skip any asset whose view is missing or of another type.
        if (adView.getHeadlineView() instanceof TextView) {
            String headlineFormat = ObfuscatedStrings.decodeString(-14728903818315L);
            String headlineText = String.format(headlineFormat, adFromGoogle.getHeadline());
            ((TextView) adView.getHeadlineView()).setText(headlineText);
        }

        if (adView.getBodyView() instanceof TextView)
            ((TextView) adView.getBodyView()).setText(adFromGoogle.getBody());
        // The call-to-action text is set only when the view is a Button; a view of another type is
        // still registered but keeps the text from its layout.
        if (adView.getCallToActionView() instanceof Button)
            ((Button) adView.getCallToActionView()).setText(adFromGoogle.getCallToAction());


        // With no icon from getIcon(), the icon view is hidden. Otherwise it is made visible explicitly,
        // so the layout's default visibility does not matter.
        if (adFromGoogle.getIcon() == null) {
            if (adView.getIconView() != null) adView.getIconView().setVisibility(View.GONE);
        } else {
            if (adView.getIconView() instanceof ImageView) {
                ImageView iconImageView = (ImageView) adView.getIconView();
                Drawable iconDrawable = adFromGoogle.getIcon().getDrawable();
                iconImageView.setImageDrawable(iconDrawable);
                iconImageView.setVisibility(View.VISIBLE);
            }
        }


        // setNativeAd comes last, after every asset view has been registered and filled, so the
        // SDK binds the ad to a complete view.
        adView.setNativeAd(adFromGoogle);
    }

    /** Inflates a large native ad into the container. */
    public static void inflateLargeNativeAd(BaseActivity activity, ViewGroup adContainer, NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNativeLarge, null);
        // The container height is fixed to the nativeLargeHeight dimension in truncated pixels,
        // which replaces any height that loadNativeAdSized set.
        adContainer.getLayoutParams().height = (int) activity.getResources().getDimension(DimenIds.nativeLargeHeight);
        populateNativeAdView(nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdViewUtils.onNativeAdLoaded(nativeAd, activity, remoteConfig.adMob.nativeAd);
    }

    /** Inflates a medium native ad into the container. */
    public static void inflateMediumNativeAd(BaseActivity activity, ViewGroup adContainer, NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNativeMedium, null);
        // The container height is fixed to the nativeMediumHeight dimension; the ad is then
        // reported to AdViewUtils with the main native unit id.
        adContainer.getLayoutParams().height = (int) activity.getResources().getDimension(DimenIds.nativeMediumHeight);
        populateNativeAdView(nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdViewUtils.onNativeAdLoaded(nativeAd, activity, remoteConfig.adMob.nativeAd);
    }

    /** Shows the preloaded banner if allowed and available, otherwise loads one. */
    public static void showBannerWithPreload(final BaseActivity activity, ViewGroup adContainer) {
        // Shares the preloadNative gate and the preloadedBanner slot with showPermissionBanner.
        if (remoteConfig.preloadNative && getPreloadedBanner() != null) {
            String tag = ObfuscatedStrings.decodeString(-13006621932619L);
            String message = ObfuscatedStrings.decodeString(-13053866572875L);
            showPreloadedBanner(activity, adContainer);
        } else {
            loadBannerAdInto(activity, adContainer);
        }
    }

    /** Sets a preloaded banner. */
    public static void setPreloadedBanner(AdView ad) {
        preloadedBanner = ad;
    }

    /** Sets the cached banner. */
    public static void setCachedBanner(AdView cachedBanner) {
        AdManager.cachedBanner = cachedBanner;
    }

    /** Inflates the native ad view into the container. */
    public static void inflateNativeAdInto(BaseActivity activity, ViewGroup adContainer, NativeAd nativeAd) {
        // No height change here, so the container keeps whatever height the caller or
        // loadNativeAdSized gave it.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNative, null);
        populateNativeAdView(nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdViewUtils.onNativeAdLoaded(nativeAd, activity, remoteConfig.adMob.nativeAd);
    }

    /** Inflates a native ad at call end using call-end id. */
    public static void inflateNativeCallEndAd(BaseActivity activity, ViewGroup adContainer, NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNative, null);
        populateNativeAdView(nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Reports the call-end unit id to AdViewUtils, whereas the other inflaters report the main
        // native unit.
        AdViewUtils.onNativeAdLoaded(nativeAd, activity, remoteConfig.adMob.nativeAdCallEnd);
    }

    /** Caches a loaded native ad for the sized layout. */
    public static void cacheNativeAd(BaseActivity activity, NativeAd loadedAd) {
        // The three cache methods have the same body. Each overwrites the shared slot, so an ad
        // that arrives later replaces one that was never shown.
        nativeAd = loadedAd;
        AdViewUtils.onNativeAdLoaded(loadedAd, activity, remoteConfig.adMob.nativeAd);
    }

    /** Caches a loaded native ad for the large layout. */
    public static void cacheLargeNativeAd(BaseActivity activity, NativeAd loadedAd) {
        nativeAd = loadedAd;
        AdViewUtils.onNativeAdLoaded(loadedAd, activity, remoteConfig.adMob.nativeAd);
    }

    /** Caches a loaded native ad for the medium layout. */
    public static void cacheMediumNativeAd(BaseActivity activity, NativeAd loadedAd) {
        nativeAd = loadedAd;
        AdViewUtils.onNativeAdLoaded(loadedAd, activity, remoteConfig.adMob.nativeAd);
    }

    /** Displays a preloaded native advertisement and begins loading the next one. */
    public static void showPreloadedNativeAd(BaseActivity activity, ViewGroup adContainer) {
        // Same height rule as loadNativeAdSized. If the sized area is less than 78 percent of
        // nativeHeight, the ad goes into the large layout instead and the slot is refilled through
        // the large-layout preloader.
        if (remoteConfig.nativeHeightPercentage > 0) {
            float availableHeight = getScreenHeight(activity) / 100f * remoteConfig.nativeHeightPercentage;
            float reductionOfLarge = activity.getResources().getDimension(DimenIds.nativeHeight) / 100f * 22f;
            float largeHeight = activity.getResources().getDimension(DimenIds.nativeHeight) - reductionOfLarge;
            if (availableHeight < largeHeight) {
                showPreloadedLargeNative(activity, adContainer);
                return;
            }
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            params.height = (int) availableHeight;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(LayoutIds.layoutNative, null);
        // Reads the field directly, and callers check that it is non-null. Emptying it before
        // loadNativeAdPreload lets the refill pass its empty-slot check.
        populateNativeAdView(nativeAd, adView);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        nativeAd = null;
        loadNativeAdPreload(activity);
    }

    /** Shows or loads a banner ad using an explicitly provided ad unit id. */
    public static void loadBannerAdWithId(Activity activity, ViewGroup adContainer, String adUnitId) {
        // There is no empty-unit check here; the given id is used as is. The size follows the
        // inline adaptive rule of getBannerAdSize rather than the anchored size the other banners
        // use.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(getBannerAdSize(activity));
        Bundle extras = new Bundle();
        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest request = builder.build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                String successTag = ObfuscatedStrings.decodeString(-19973058886731L);
                String successMessage = ObfuscatedStrings.decodeString(-20020303526987L);
                // The view is attached only inside onAdLoaded, so the container keeps its previous content
                // until then. The other banner loaders attach their view before any callback
                // fires.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adContainer.removeAllViews();
                adContainer.addView(adView);
                AdViewUtils.onBannerLoaded(adView, activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                ObfuscatedStrings.decodeString(-19839914900555L);
                new StringBuilder().append(ObfuscatedStrings.decodeString(-19887159540811L)).append(adError);
                adContainer.setVisibility(View.GONE);
                // Failure hides the container and also collapses its height to 0.
                adContainer.getLayoutParams().height = 0;
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    /** Shows a plain banner ad to the provided container. */
    public static void loadPlainBannerAd(BaseActivity activity, ViewGroup adContainer) {
        // Uses bannerAd without an empty check and builds a request with no network extras. The
        // view is placed at once, and the container is hidden on failure.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(remoteConfig.adMob.bannerAd);
        adView.setAdSize(getActivityBannerAdSize(activity));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdViewUtils.onBannerLoaded(adView, activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adContainer.setVisibility(View.GONE);
            }
        });
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /** Shows the preloaded cached banner and preloads another one. */
    public static void showPreloadedCachedBanner(BaseActivity activity, ViewGroup adContainer) {
        // Callers must make sure cachedBanner is non-null, as showCachedBannerPreferred does. Like
        // preloadedBanner, the view may still be loading when it is shown.
        if (cachedBanner.getParent() != null) {
            ((ViewGroup) cachedBanner.getParent()).removeView(cachedBanner);
        }
        adContainer.removeAllViews();
        adContainer.addView(cachedBanner);
        // The slot is emptied before preloadBannerAd runs, so the refill passes its slot check.
        cachedBanner = null;
        preloadBannerAd(activity);
    }

    /** Preloads a banner into the cached slot for later use. */
    public static void preloadBannerAd(BaseActivity activity) {
        // Works like loadBannerAd but fills the cachedBanner slot and sends no network extras.
        if (TextUtils.isEmpty(remoteConfig.adMob.bannerAd)) return;
        if (cachedBanner != null) return;
        // Create a new ad view.
        cachedBanner = new AdView(activity);
        cachedBanner.setAdUnitId(remoteConfig.adMob.bannerAd);
        cachedBanner.setAdSize(getActivityBannerAdSize(activity));
        // Create an ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Start loading the ad in the background.
        cachedBanner.loadAd(adRequest);
        cachedBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Passes whatever cachedBanner holds when the ad arrives. That may be null, or a
                // newer view, once showPreloadedCachedBanner has taken this one.
                AdViewUtils.onBannerLoaded(getCachedBanner(), activity);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Clearing the slot in onAdFailedToLoad means the next preloadBannerAd call starts a new request.
                setCachedBanner(null);
            }
        });
    }

    /** Returns the cached banner view if present. */
    public static AdView getCachedBanner() {
        return cachedBanner;
    }

    /** Shows interstitial and ensures callback is triggered when finished. */
    public static void showInterstitialAd(BaseActivity activity, AdFinishCallback callback) {
        // With no unit configured the callback runs at once, with no dialog and no change to the
        // counter. Otherwise a loading dialog is shown while a fresh ad is requested.
        if (!TextUtils.isEmpty(remoteConfig.adMob.interstitialAd)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.showDialog();
            InterstitialAd.load(activity, remoteConfig.adMob.interstitialAd, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loaded) {
                    onLoaded(loaded);
                }

                // The parameter hides the static interstitialAd field, so this freshly loaded ad
                // is shown directly and never stored in the slot.
                public void onLoaded(InterstitialAd interstitialAd) {
                    interstitialAd.show(activity);
                    // Raised after show and lowered again in both callbacks below.
                    ActivityHelper.setAppOpenBlocked(true);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ActivityHelper.setAppOpenBlocked(false);
                            BaseActivity.dismissDialog();
                            // remoteConfig.activityCount must be nonzero, because the counter is
                            // taken modulo it. With activityCount 3 the counter goes 0, 1, 2, and
                            // then (2 + 1) % 3 = 0.
                            activityCounter = (activityCounter + 1) % remoteConfig.activityCount;
                            callback.onFinished();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            ActivityHelper.setAppOpenBlocked(false);
                            BaseActivity.dismissDialog();
                            activityCounter = (activityCounter + 1) % remoteConfig.activityCount;
                            callback.onFinished();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                    AdViewUtils.onInterstitialLoaded(interstitialAd, activity);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    String tag = ObfuscatedStrings.decodeString(-4347967863883L);
                    adError.getMessage();
                    // A load failure still dismisses the dialog, advances the counter and calls
                    // the callback, so the caller goes on in every outcome.
                    BaseActivity.dismissDialog();
                    activityCounter = (activityCounter + 1) % remoteConfig.activityCount;
                    callback.onFinished();
                }
            });
        } else {
            callback.onFinished();
        }
    }

    /** Opens the page for the configured account name. */
    public static void openAccountPage(BaseActivity activity) {
        // Without an account name, only a toast is shown and nothing is launched.
        if (!TextUtils.isEmpty(remoteConfig.accountName)) {
            // The URI wraps the account name between a fixed prefix and suffix. The fallback in
            // the catch wraps the same name with a different prefix and suffix and uses another
            // action.
            Uri uri = Uri.parse(ObfuscatedStrings.decodeString(-15605077146699L) + remoteConfig.accountName + ObfuscatedStrings.decodeString(-15703861394507L));
            Intent intent = new Intent(ObfuscatedStrings.decodeString(-15733926165579L), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                ActivityHelper.setAppOpenBlocked(true);
                activity.appOpenBlockLauncher.launch(intent);
            } catch (ActivityNotFoundException ex) {
                activity.appOpenBlockLauncher.launch(
                        new Intent(ObfuscatedStrings.decodeString(-15849890282571L),
                                Uri.parse(ObfuscatedStrings.decodeString(-15965854399563L) + remoteConfig.accountName + ObfuscatedStrings.decodeString(-16172012829771L))));
            }
        } else {
            Toast.makeText(activity, ObfuscatedStrings.decodeString(-16202077600843L), Toast.LENGTH_SHORT).show();
        }
    }

    /** Displays an interstitial ad, optionally preloading another afterwards. */
    public static void showPreloadedInterstitial(final BaseActivity activity, AdFinishCallback callback) {
        String tag = ObfuscatedStrings.decodeString(-18173467589707L);
        String message = ObfuscatedStrings.decodeString(-18220712229963L);
        message += interstitialAd;
        // With no unit configured, the callback runs and the slot is emptied; the counter and the
        // app-open block are left unchanged.
        if (TextUtils.isEmpty(remoteConfig.adMob.interstitialAd)) {
            callback.onFinished();
            interstitialAd = null;
            return;
        }
        if (interstitialAd != null) {
            // InterstitialAd is ready
            ActivityHelper.setAppOpenBlocked(true);
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    setInterstitialAd(null);
                    ActivityHelper.setAppOpenBlocked(false);
                    // On the preloaded path the counter advances only here. The failed-to-show branch below
                    // hands over to displayInterstitial, which advances it itself, so each attempt
                    // moves the counter once.
                    activityCounter = (activityCounter + 1) % remoteConfig.activityCount;
                    callback.onFinished();
                    // The next preload starts only after dismissal, when the slot is already
                    // empty, so loadInterstitialAd's filled-slot guard does not stop it. It is
                    // given the application context.
                    preloadInterstitial(activity.getApplicationContext());
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    setInterstitialAd(null);
                    // setupDialog prepares the dialog that showInterstitialAd then shows while a
                    // replacement ad loads; a preload into the slot starts at the same time.
                    activity.setupDialog();
                    displayInterstitial(activity, callback);
                    preloadInterstitial(activity.getApplicationContext());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
        } else {
            // An empty slot falls back to a fresh load that is shown as soon as it arrives; this
            // path starts no preload.
            activity.setupDialog();
            // interstitial is not ready load online and will show upon load
            showInterstitialAd(activity, callback);
        }
    }

    /** Starts preloading an interstitial if needed. */
    public static void preloadInterstitial(Context context) {
        // Routes through loadInterstitialIfNeeded, so all of loadInterstitialAd's guards apply.
        AdManager.loadInterstitialIfNeeded(context);
    }

    /** Re-enables ads and resumes the app-open ad manager. */
    public static void resumeAds() {
        try {
            // The flag is set before resume is attempted, so it stays true even if getInstance or
            // resume throws; such an exception is only printed.
            AdManager.adsEnabled = true;
            ActivityHelper.getInstance().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
