package app.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Locale;

import app.helpers.LocaleHelper;

/**
 * The app-open ad manager (the AppOpenAdManager of AdManager). MyApplication creates it; it
 * follows the activities to show an app-open ad when the user comes back to the app, unless the
 * app itself sent the user out (store page, share, settings, permission dialog: setAppOpenBlocked
 * or setPermissionPending) or app-open ads are turned off. It also applies the saved language.
 */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {
    private static ActivityHelper instance;
    private static boolean appOpenBlocked;
    private static boolean enabled = true;

    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean loading;
    private Activity currentActivity;
    private int startedActivities;
    private boolean wentToBackground;

    protected ActivityHelper(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized ActivityHelper init(Application application) {
        if (instance == null || instance.application != application) instance = new ActivityHelper(application);
        return instance;
    }

    public static ActivityHelper getInstance() {
        return instance;
    }

    public static void setAppOpenBlocked(boolean blocked) {
        appOpenBlocked = blocked;
    }

    public static void setPermissionPending(boolean pending) {
        setAppOpenBlocked(pending);
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** Back to the start state: no ad kept, not blocked, enabled. */
    public static void resetState(Context context) {
        if (instance != null) instance.appOpenAd = null;
        appOpenBlocked = false;
        enabled = true;
    }

    public void resume() {
        appOpenBlocked = false;
        enabled = true;
    }

    private static String adUnitId() {
        return AdManager.remoteConfig.adMob.appOpenId;
    }

    /** Preloads an app-open ad for the remote unit, unless there is none, one is kept or loading. */
    public void loadAd() {
        if (TextUtils.isEmpty(adUnitId()) || AdManager.areAdsRemoved() || appOpenAd != null || loading) return;
        loading = true;
        AppOpenAd.load(application, adUnitId(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loading = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
            }
        });
    }

    /**
     * Shows the kept app-open ad, or loads one and shows it, and then calls back exactly once:
     * after the ad closes, when it fails to load or show, or at once when no ad can be shown.
     */
    public void showAdIfAvailable(AdFinishCallback callback) {
        boolean[] done = {false};
        AdFinishCallback once = () -> {
            if (done[0]) return;
            done[0] = true;
            callback.onFinish();
        };
        if (!enabled || appOpenBlocked || AdManager.areAdsRemoved() || currentActivity == null || TextUtils.isEmpty(adUnitId())) {
            once.onFinish();
        } else if (appOpenAd != null) {
            show(currentActivity, once);
        } else {
            AppOpenAd.load(application, adUnitId(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    if (currentActivity != null) show(currentActivity, once);
                    else once.onFinish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    once.onFinish();
                }
            });
        }
    }

    private void show(Activity activity, AdFinishCallback callback) {
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onFinish();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onFinish();
            }
        });
        ad.show(activity);
    }

    /** Applies the saved language to the activity's resources; call it before the views inflate. */
    public static void applyLanguage(Activity activity) {
        String language = LocaleHelper.getSelectedLanguage(activity);
        if (language.isEmpty()) return;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static void applyLocale(Activity activity) {
        applyLanguage(activity);
    }

    public static void applyTheme(Activity activity) {
        applyLanguage(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities++ == 0 && wentToBackground) {
            wentToBackground = false;
            // A return the app caused itself (an outside screen it opened) shows no ad, once.
            if (appOpenBlocked) appOpenBlocked = false;
            else showAdIfAvailable(() -> { });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) wentToBackground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
