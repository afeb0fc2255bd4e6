/*
 * Runs the app's first screen as a chain of callbacks. On a fresh start it fetches remote ad
 * settings with Firebase Remote Config, parses them with Gson into the static
 * AdManager.remoteConfig, and saves parts of them to default shared preferences. It then applies
 * premium and country limits, preloads or shows app-open and splash ads, and asks Play Core for an
 * immediate in-app update. Finally it starts StartOneActivity or the subclass's main intent, after
 * a permission check or an interstitial. Each step reads what earlier steps wrote to AdManager's
 * static fields, and config errors show an indefinite snackbar whose action restarts the chain.
 */
package app.launch;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.adapter.ActivityHelper;
import app.adapter.AdFinishCallback;
import app.adapter.AdManager;
import app.adapter.BaseActivity;

import premium.PremiumHelper;

import app.strings.ObfuscatedStrings;

import plugin.adsdk.extras.StartOneActivity;
import plugin.adsdk.service.api.ListModel;

/**
 * Launch screen base class. The launch runs in this order: loadRemoteConfig, then
 * checkLimitsAndProceed and applyCountryLimits, then loadAdsAndProceed, then proceed and
 * checkAppUpdate, and finally proceedToNextScreen. Subclasses supply the layout and the start
 * screen layout, which is passed on to StartOneActivity.
 */
public abstract class LaunchActivity extends BaseActivity {

    /**
     * Used by setContentView in onCreate.
     */
    public final int layoutRes;
    /**
     * Not used for this activity's own layout; it is forwarded as an int extra when
     * StartOneActivity is launched.
     */
    public final int startScreenLayout;
    /**
     * A new instance is created on every onCreate, so checkAppUpdate, onRestartClicked and
     * onDestroy can use it only after onCreate has run.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * One listener instance per activity. onCreate registers it and onDestroy unregisters it.
     */
    public final InstallStateUpdatedListener installStateListener = state -> onInstallStateChanged(state);
    /** Set while a remote config fetch has not reached its completion listener. */
    private boolean fetchPending;

    /**
     * Both ids are stored as given and nothing checks them here, so a bad layoutRes only fails
     * when onCreate calls setContentView.
     */
    public LaunchActivity(int layoutRes, int startScreenLayout) {
        this.layoutRes = layoutRes;
        this.startScreenLayout = startScreenLayout;
    }

    /**
     * loadRemoteConfig calls isEmpty on the result, so it must not be null; an empty id stops the
     * launch with a snackbar.
     */
    public abstract String getAppId();

    /**
     * proceedToNextScreen calls this once per navigation, either as the direct target or as an
     * extra carried by StartOneActivity's intent.
     */
    public abstract Intent createMainIntent();

    /**
     * Passed to StartOneActivity as an int extra; it is not read when the main intent is started
     * directly.
     */
    public abstract int getTargetIndex();

    /**
     * Called twice in proceedToNextScreen, and the extra is added only when the result is
     * non-null.
     */
    public abstract String getExtraPayload();

    /**
     * Must not return null, because its length is read; an empty array skips the runtime
     * permission check and chooses the ad path instead.
     */
    public abstract String[] getRequiredPermissions();

    /**
     * A null result is still put into StartOneActivity's intent as a null extra.
     */
    public Intent createNextIntent() {
        return null;
    }

    /**
     * Attached as the failure listener of the config fetch, so a failed fetch leads to a snackbar
     * whose action retries loadRemoteConfig.
     */
    private void handleError(Exception e) {
        e.printStackTrace();
        showMessage(ObfuscatedStrings.decodeString(-24950925982795L));
    }

    /**
     * The callback runs when no update is offered, when startUpdateFlowForResult returns false, or
     * when the intent cannot be sent. If the flow does start, the launch continues in
     * onActivityResult under request code 7588.
     */
    private void handleUpdateAvailability(AdFinishCallback callback, AppUpdateInfo info) {
        // 2: update available, 3: update already in progress
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                // An immediate update blocks the app until it finishes; a false return means no
                // flow was started, so the launch moves on at once.
                if (!appUpdateManager.startUpdateFlowForResult(info, this, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(), 7588)) callback.onFinish();
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                callback.onFinish();
            }
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                if (!appUpdateManager.startUpdateFlowForResult(info, this, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(), 7588)) callback.onFinish();
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                callback.onFinish();
            }
        } else {
            callback.onFinish();
        }
    }

    /**
     * A failed update-info query never blocks the launch: the callback still runs after the stack
     * trace is printed.
     */
    public static void handleUpdateFailure(AdFinishCallback callback, Exception e) {
        e.printStackTrace();
        callback.onFinish();
    }

    /**
     * Goes through showSnackbar, so every message shown this way carries the retry action.
     */
    public final void showMessage(String message) {
        showSnackbar(message);
    }

    /**
     * Premium users bypass country limits and ad loading: the config is switched to no-ads and the
     * chain goes straight to the update check and the next screen.
     */
    public final void checkLimitsAndProceed() {
        if (PremiumHelper.isPremium(this)) {
            AdManager.remoteConfig.migrateToNoAds();
            proceed();
            return;
        }

        // The saved code is the lowercased, trimmed country code that loadRemoteConfig writes to
        // these same default preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String savedCode = prefs.getString(ObfuscatedStrings.decodeString(-23722565336139L), ObfuscatedStrings.decodeString(-23791284812875L));
        // A stored code such as "pk" becomes ["pk"]; an empty string becomes an empty list, which
        // matches no limited country, so no limits are added.
        List<String> configuredCodes = savedCode.isEmpty() ? Collections.emptyList() : Collections.singletonList(savedCode);
        applyCountryLimits(configuredCodes);
    }

    public void loadAdsAndProceed() {
        ObfuscatedStrings.decodeString(-24744767552587L);
        ObfuscatedStrings.decodeString(-24761947421771L);
        // Both native-ad blocks depend on the same preloadNative flag; when it is false, no native
        // ad is requested here.
        if (AdManager.remoteConfig.preloadNative) {
            AdManager.preloadNativeAd(this);
        }
        if (AdManager.remoteConfig.preloadNative) {
            AdManager.loadNativeAdPreload(this);
            AdManager.loadNativeAdForLayout(this);
        }

        // The app-open ad is loaded in the background only when an id is configured, ads are not
        // removed, on-demand mode is off, and no initial app-open ad is about to be shown.
        boolean hasAppOpenId = !TextUtils.isEmpty(AdManager.remoteConfig.adMob.appOpenId);
        boolean onDemand = AdManager.remoteConfig.onDemandAppOpen;
        boolean adsRemoved = AdManager.areAdsRemoved();

        // For example, with initialAppOpen true and blockInitialAppOpen false, the inner clause is
        // true and nothing is loaded here; the next block calls showAdIfAvailable instead.
        if (hasAppOpenId && !adsRemoved && !(AdManager.remoteConfig.initialAppOpen && !AdManager.remoteConfig.blockInitialAppOpen) && !onDemand) {
            ActivityHelper.getInstance().loadAd();
        }

        // There are three paths. A blocked initial app-open proceeds at once, an unblocked one
        // passes proceed to showAdIfAvailable, and without initial app-open the splash ad is shown
        // with proceed as its callback, or proceed runs directly.
        if (AdManager.remoteConfig.initialAppOpen) {
            if (AdManager.remoteConfig.blockInitialAppOpen) proceed();
            else ActivityHelper.getInstance().showAdIfAvailable(this::proceed);
            // In this branch the splash ad is only loaded, never shown, and proceed has already
            // been started.
            if (AdManager.isSplashAdEnabled()) AdManager.loadSplashAd(this);
        } else {
            AdManager.activityCounter = 0;
            if (AdManager.isSplashAdEnabled()) AdManager.showSplashAd(this, this::proceed);
            else proceed();
        }
    }

    /**
     * limitedCountries is lowercased and split on a fixed separator. If any entry of userCountries
     * equals one of the parts, addLimits is applied. The comparison is exact, so user codes must
     * already be lowercase.
     */
    public final void applyCountryLimits(List<String> userCountries) {
        ObfuscatedStrings.decodeString(-24255141280843L);
        new StringBuilder().append(ObfuscatedStrings.decodeString(-24285206051915L)).append(userCountries);
        ObfuscatedStrings.decodeString(-24366810430539L);
        new StringBuilder().append(ObfuscatedStrings.decodeString(-24396875201611L)).append(AdManager.remoteConfig.limitedCountries);
        if (!Collections.disjoint(userCountries, Arrays.asList(AdManager.remoteConfig.limitedCountries.toLowerCase().split(ObfuscatedStrings.decodeString(-24495659449419L))))) {
            AdManager.remoteConfig.addLimits();
        }

        // This is true only when initialAppOpen is on and blockInitialAppOpen is off; other code
        // reads this static flag.
        AdManager.showInitialAppOpen = !AdManager.remoteConfig.blockInitialAppOpen && AdManager.remoteConfig.initialAppOpen;

        try {
            // A repeatScreenCount of -1 turns the countdown off. Otherwise the stored counter
            // defaults to repeatScreenCount, and a positive value is written back reduced by one.
            // For example, 3 is stored as 2, while 0 replaces screenCount with a fixed value.
            if (AdManager.remoteConfig.repeatScreenCount != -1) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                int counter = prefs.getInt(ObfuscatedStrings.decodeString(-24504249384011L), AdManager.remoteConfig.repeatScreenCount);
                if (counter == 0) AdManager.remoteConfig.screenCount = ObfuscatedStrings.decodeString(-24590148729931L);
                else prefs.edit().putInt(ObfuscatedStrings.decodeString(-24594443697227L), counter - 1).apply();
            }
            // Only the first part of screenCount is used. Unless it equals a fixed sentinel, it is
            // rewritten into a JSON array string and parsed as a list of strings.
            String[] parts = AdManager.remoteConfig.screenCount.split(ObfuscatedStrings.decodeString(-24680343043147L));
            if (!parts[0].equals(ObfuscatedStrings.decodeString(-24688932977739L))) {
                String jsonArray = ObfuscatedStrings.decodeString(-24693227945035L) + parts[0].replace(ObfuscatedStrings.decodeString(-24706112846923L), ObfuscatedStrings.decodeString(-24714702781515L)) + ObfuscatedStrings.decodeString(-24731882650699L);
                Type type = new TypeToken<List<String>>() {}.getType();
                AdManager.remoteConfig.startScreens = new Gson().fromJson(jsonArray, type);
                // For example, a list of three entries sets startScreenRepeatCount to 3. A parse
                // error or a null screenCount lands in the catch block and leaves both fields
                // unchanged.
                AdManager.remoteConfig.startScreenRepeatCount = AdManager.remoteConfig.startScreens.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A count of zero or below becomes 1, otherwise it goes up by one: 0 becomes 1, 2 becomes
        // 3, and -3 becomes 1.
        if (AdManager.remoteConfig.activityCount > 0) AdManager.remoteConfig.activityCount++;
        else AdManager.remoteConfig.activityCount = 1;

        loadAdsAndProceed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SETTINGS_REQUEST is inherited. Returning from settings resumes the chain through
        // proceed, so the update check runs again.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST) {
            proceed();
        } else if (requestCode == 7588 && (resultCode == RESULT_CANCELED || resultCode == RESULT_FIRST_USER)) {
            // update flow cancelled or failed
            Toast.makeText(this, ObfuscatedStrings.decodeString(-24877911538763L), Toast.LENGTH_SHORT).show();
            // This calls proceedToNextScreen rather than proceed, so a cancelled or failed update
            // does not trigger another update check.
            proceedToNextScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ad manager and remote config are set up only on a fresh start, not when the activity
        // is recreated. The update manager is set up on every create.
        if (savedInstanceState == null) AdManager.init(this);
        // The new flags are ORed with the current ones, so flags set earlier on the decor view
        // stay in place.
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // AdManager.init and the system UI flags run before super.onCreate, so they are in place
        // before BaseActivity's own setup.
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(layoutRes);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The listener instance registered here is the same field that onDestroy unregisters.
        appUpdateManager.registerListener(installStateListener);
        if (savedInstanceState == null) {
            loadRemoteConfig();
        }
        // These preferences are named after the package, not the default ones used elsewhere in
        // this class. A flag that defaults to true is read, false is written, and an event is
        // logged.
        SharedPreferences p = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (p.getBoolean(ObfuscatedStrings.decodeString(-23065435339851L), true)) {
            p.edit().putBoolean(ObfuscatedStrings.decodeString(-23104090045515L), false).apply();
            AppEventsLogger.newLogger(this).logEvent(ObfuscatedStrings.decodeString(-23142744751179L));
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // fetchPending is still true only when the last fetch's complete listener never ran, for
        // example because it was removed when the activity stopped.
        if (fetchPending) loadRemoteConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering the same instance stops install-state callbacks from reaching a destroyed
        // activity.
        appUpdateManager.unregisterListener(installStateListener);
    }

    private void onInstallStateChanged(InstallState installState) {
        // 11: update downloaded, waiting for restart
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            String message = ObfuscatedStrings.decodeString(-25092659903563L);
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(ObfuscatedStrings.decodeString(-25247278726219L), v -> onRestartClicked(v))
                    .setActionTextColor(Color.RED).show();
        }
    }

    /**
     * The SIM country is tried first, then the network country, which is skipped on CDMA phones.
     * Only two-letter values are accepted. An exception, such as a null TelephonyManager, falls
     * through to the locale's country.
     */
    public final String detectCountryCode() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(ObfuscatedStrings.decodeString(-24852141734987L));
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) return simCountry.toLowerCase(Locale.getDefault());
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) return networkCountry.toLowerCase(Locale.getDefault());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback can be an empty string when the locale has no country, and lowercasing
        // here uses the default locale.
        return getResources().getConfiguration().locale.getCountry().toLowerCase();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity.
        finishAffinity();
    }

    public final void checkAppUpdate(AdFinishCallback callback) {
        // The callback runs on cancellation, on failure, or when handleUpdateAvailability does not
        // start an update flow.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(result -> handleUpdateAvailability(callback, result))
                .addOnCanceledListener(callback::onFinish)
                .addOnFailureListener(e -> handleUpdateFailure(callback, e));
    }

    private void onForcedUpdateClicked(View v) {
        // While forcedAppUpdate stays true, proceedToNextScreen shows this snackbar again after
        // the check, so the user cannot get past this screen.
        checkAppUpdate(this::proceedToNextScreen);
    }

    private void onRestartClicked(View v) {
        // Play Core installs the downloaded update and restarts the app.
        appUpdateManager.completeUpdate();
    }

    private void onRetryClicked(View v) {
        // Retrying restarts the whole chain, so the remote config is fetched and parsed again.
        loadRemoteConfig();
    }

    public final void proceedToNextScreen() {
        // A forced update stops navigation completely; the only way on is the snackbar action.
        if (AdManager.remoteConfig.forcedAppUpdate) {
            String message = ObfuscatedStrings.decodeString(-23795579780171L);
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(ObfuscatedStrings.decodeString(-24006033177675L), v -> onForcedUpdateClicked(v))
                    .setActionTextColor(Color.RED).show();
            return;
        }

        // isEmpty is called directly, so startScreens must be non-null by this point.
        boolean noStartScreens = AdManager.remoteConfig.startScreens.isEmpty();

        Intent targetIntent;
        // StartOneActivity is shown while fewer start screens have been shown than
        // startScreenRepeatCount and the list is non-empty. It gets the main intent, the optional
        // next intent (null by default), the target index, the payload and the start screen layout, so it
        // can continue the launch itself.
        if (AdManager.remoteConfig.startScreenRepeatCount > AdManager.startScreenShownCount && !noStartScreens) {
            targetIntent = new Intent(this, StartOneActivity.class);
            targetIntent.putExtra(ObfuscatedStrings.decodeString(-24036097948747L), createMainIntent());
            targetIntent.putExtra(ObfuscatedStrings.decodeString(-24057572785227L), createNextIntent());
            targetIntent.putExtra(ObfuscatedStrings.decodeString(-24117702327371L), getTargetIndex());
            // getExtraPayload is called twice, so it should return the same value both times.
            if (getExtraPayload() != null) targetIntent.putExtra(ObfuscatedStrings.decodeString(-24177831869515L), getExtraPayload());
            targetIntent.putExtra(ObfuscatedStrings.decodeString(-24233666444363L), startScreenLayout);
        } else {
            targetIntent = createMainIntent();
        }

        // The lambda captures the chosen intent, so whichever path below finishes starts that same
        // intent.
        AdFinishCallback launchAction = () -> launchIntent(targetIntent);

        String[] permissions = getRequiredPermissions();
        // Runtime permissions are checked first when any are required, passing true only if
        // initialAppOpen and blockInitialAppOpen are both off. With no permissions, either flag
        // starts the intent at once; otherwise an interstitial runs first.
        if (permissions.length > 0) checkRunTimePermission(launchAction, !AdManager.remoteConfig.initialAppOpen && !AdManager.remoteConfig.blockInitialAppOpen, permissions);
        else if (AdManager.remoteConfig.initialAppOpen || AdManager.remoteConfig.blockInitialAppOpen) launchAction.onFinish();
        else showInitialInterstitial(launchAction);
    }

    private void launchIntent(Intent intent) {
        // This activity is not finished here, so it stays in the back stack under the next screen.
        startActivity(intent);
    }

    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(ObfuscatedStrings.decodeString(-24826371931211L), v -> onRetryClicked(v))
                .setActionTextColor(Color.RED);
        TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public final void proceed() {
        // Every path into navigation through proceed checks for an app update first.
        checkAppUpdate(this::proceedToNextScreen);
    }

    public final void loadRemoteConfig() {
        // Both guards stop the chain with a retry snackbar, so nothing is fetched without an app
        // id or a network connection.
        if (getAppId().isEmpty()) {
            showSnackbar(ObfuscatedStrings.decodeString(-23185694424139L));
            return;
        }
        if (!AdManager.isNetworkConnected(this)) {
            showSnackbar(ObfuscatedStrings.decodeString(-23271593770059L));
            return;
        }

        List<String> testIds = Arrays.asList(
                ObfuscatedStrings.decodeString(-23439097494603L),
                ObfuscatedStrings.decodeString(-23580831415371L)
        );
        // The test device ids are set before any ad request this chain makes.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testIds).build());

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The minimum fetch interval is 30 seconds, so a retry within that time may be served from
        // cached values.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(30).build());

        // Passing the activity scopes the listener to it, so it is removed when the activity
        // stops. onRestart then fetches again.
        fetchPending = true;
        config.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // The flag is cleared before any branch runs, so onRestart does not refetch after
                // a fetch that completed, whether it succeeded or failed.
                fetchPending = false;
                if (task.isSuccessful()) {
                    try {
                        String jsonConfig = config.getString(ObfuscatedStrings.decodeString(-20071843134539L));
                        // The parsed object replaces the static config that all later steps read.
                        // Malformed JSON throws into the outer catch and shows a retry message.
                        AdManager.remoteConfig = new Gson().fromJson(jsonConfig, ListModel.class);

                        // The first failure in this block, such as parseInt on a non-numeric
                        // value, skips the remaining assignments and the preference write. Values
                        // assigned before the failure stay set.
                        try {
                            AdManager.remoteConfig.adMob.nativeAdCallEnd = config.getString(ObfuscatedStrings.decodeString(-20123382742091L));
                            AdManager.remoteConfig.adMob.callendBannerAd = config.getString(ObfuscatedStrings.decodeString(-20204987120715L));
                            AdManager.remoteConfig.callendHideBottomNavigation = config.getBoolean(ObfuscatedStrings.decodeString(-20286591499339L));
                            AdManager.remoteConfig.callEndAdsShow = Integer.parseInt(config.getString(ObfuscatedStrings.decodeString(-20424030452811L)));
                            AdManager.remoteConfig.callEndShow = config.getBoolean(ObfuscatedStrings.decodeString(-20501339864139L));
                            // Casting getLong to int keeps only the low 32 bits, so values outside
                            // the int range wrap around.
                            AdManager.remoteConfig.callEndPermissionCount = (int) config.getLong(ObfuscatedStrings.decodeString(-20561469406283L));
                            AdManager.remoteConfig.callEndPermissionReopen = (int) config.getLong(ObfuscatedStrings.decodeString(-20673138555979L));
                            AdManager.remoteConfig.permissionAdShow = (int) config.getLong(ObfuscatedStrings.decodeString(-20789102672971L));
                            AdManager.remoteConfig.permissionBannerAdId = config.getString(ObfuscatedStrings.decodeString(-20870707051595L));
                            AdManager.remoteConfig.permissionHideBottomNavigation = config.getBoolean(ObfuscatedStrings.decodeString(-20973786266699L));
                            AdManager.remoteConfig.dashboardHideBottomNavigation = config.getBoolean(ObfuscatedStrings.decodeString(-21119815154763L));

                            // All these values are written as one batch; apply saves them
                            // asynchronously.
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            editor.putString(ObfuscatedStrings.decodeString(-21291613846603L), AdManager.remoteConfig.adMob.nativeAdCallEnd);
                            editor.putString(ObfuscatedStrings.decodeString(-21373218225227L), AdManager.remoteConfig.adMob.callendBannerAd);
                            editor.putBoolean(ObfuscatedStrings.decodeString(-21454822603851L), AdManager.remoteConfig.callendHideBottomNavigation);
                            editor.putInt(ObfuscatedStrings.decodeString(-21592261557323L), AdManager.remoteConfig.callEndAdsShow);
                            editor.putInt(ObfuscatedStrings.decodeString(-21669570968651L), AdManager.remoteConfig.callEndPermissionCount);
                            editor.putInt(ObfuscatedStrings.decodeString(-21781240118347L), AdManager.remoteConfig.callEndPermissionReopen);
                            editor.putInt(ObfuscatedStrings.decodeString(-21897204235339L), AdManager.remoteConfig.permissionAdShow);
                            editor.putString(ObfuscatedStrings.decodeString(-21978808613963L), AdManager.remoteConfig.permissionBannerAdId);
                            editor.putBoolean(ObfuscatedStrings.decodeString(-22081887829067L), AdManager.remoteConfig.permissionHideBottomNavigation);
                            editor.putBoolean(ObfuscatedStrings.decodeString(-22227916717131L), AdManager.remoteConfig.dashboardHideBottomNavigation);
                            editor.apply();
                        } catch (Exception ignored) { }

                        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        // The whole config, including any fields overwritten above, is saved as
                        // JSON.
                        p.edit().putString(ObfuscatedStrings.decodeString(-22399715408971L), new Gson().toJson(AdManager.remoteConfig)).apply();

                        // The country is detected only when the checked key is missing. It is
                        // stored lowercased and trimmed so it matches the lowercased limit list in
                        // applyCountryLimits.
                        if (!p.contains(ObfuscatedStrings.decodeString(-22472729853003L))) {
                            String cc = detectCountryCode().toLowerCase().trim();
                            p.edit().putString(ObfuscatedStrings.decodeString(-22541449329739L), cc).apply();
                        }

                        // Any exception from the limit and ad steps that run synchronously from
                        // here is also caught below.
                        checkLimitsAndProceed();

                    } catch (Exception e) {
                        ObfuscatedStrings.decodeString(-22610168806475L);
                        new StringBuilder().append(ObfuscatedStrings.decodeString(-22653118479435L)).append(e.getMessage());
                        e.printStackTrace();
                        showMessage(ObfuscatedStrings.decodeString(-22704658086987L));
                    }
                } else {
                    ObfuscatedStrings.decodeString(-22846392007755L);
                    ObfuscatedStrings.decodeString(-22889341680715L);
                    showMessage(ObfuscatedStrings.decodeString(-22923701419083L));
                }
            }
        }).addOnFailureListener(LaunchActivity.this::handleError);
    }
}
