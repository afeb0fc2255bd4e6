/*
 * Drives SplashActivity under Robolectric through the network snackbar, remote config, premium and
 * app-open paths, start screens, update checks and call-end routing. It then checks AdManager's
 * country limits, interstitial counter and ad-container hiding. AdManager, PremiumHelper and
 * ActivityHelper hold static state, so reset restores it before each test, and tests that run
 * several launches reassign AdManager.remoteConfig between them. awaitStarted polls up to 100
 * rounds of idle plus a 20 ms sleep, roughly two seconds of real time, and returns null if nothing
 * starts.
 */
package app.launch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.video.downloader.vitmate.allvideodownloader.video.player.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.adapter.ActivityHelper;
import app.adapter.AdManager;
import app.helpers.LocaleHelper;
import app.strings.ObfuscatedStrings;
import plugin.adsdk.extras.StartOneActivity;
import plugin.adsdk.service.api.ListModel;
import premium.PremiumHelper;

/** The launch: SplashActivity through LaunchActivity to the next screen, and the ad rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Class-name prefix of the app's activities; assertions append the rest, such as
     * activity.SelectLanguagesActivity.
     */
    private static final String SCREENS = "com.video.downloader.vitmate.allvideodownloader.video.player.";

    @Before
    public void reset() {
        // a device installs the manifest's providers before the app starts; Robolectric doesn't
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        // Each test starts from a new ListModel; tests that need ad unit ids replace it with
        // adModel().
        AdManager.remoteConfig = new ListModel();
        AdManager.activityCounter = 0;
        AdManager.startScreenShownCount = 0;
        AdManager.interstitialAd = null;
        AdManager.nativeAd = null;
        PremiumHelper.setPremium(false);
        ActivityHelper.resetState(null);
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup runs create, start and resume, and idle then runs whatever those posted to the
        // main looper.
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    /** Runs the main looper (and lets the update check's threads work) until the activity starts another. */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a second call gives null
            // unless another start happened.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when there is no snackbar text view or it is not shown, so absent snackbars
        // fail an equality check and pass assertNull.
        return text != null && text.isShown() ? text.getText().toString() : null;
    }

    /**
     * Gives all four unit ids distinct values, so a test can see exactly which one a rule cleared,
     * for example appOpenId turning into an empty string.
     */
    private static ListModel adModel() {
        ListModel model = new ListModel();
        model.adMob.interstitialAd = "interstitial-unit";
        model.adMob.nativeAd = "native-unit";
        model.adMob.bannerAd = "banner-unit";
        model.adMob.appOpenId = "app-open-unit";
        return model;
    }

    @Test
    public void launcherStopsAtTheNetworkSnackbarAndItsRetryRunsTheWholeLaunch() throws Exception {
        SplashActivity splash = launch();
        // The connectivity service name is hidden: under its placeholder no service answers.
        assertEquals(ObfuscatedStrings.decodeString(-23271593770059L), snackbarText(splash));
        // Nothing was started, so the launch halted at the snackbar.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once that name resolves, Retry fetches the remote values that ship with the app and goes on.
        ShadowContextImpl context = Shadow.extract(splash.getBaseContext());
        // Registering the connectivity manager on the base context's shadow under the name
        // decodeString returns makes the splash's lookup by that name succeed.
        context.setSystemService(ObfuscatedStrings.decodeString(-15029551529035L), splash.getSystemService(Context.CONNECTIVITY_SERVICE));
        splash.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent next = awaitStarted(splash);
        assertEquals(SCREENS + "activity.SelectLanguagesActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_splash", false));
        // Both values are read after the retry, so they come from the fetched config rather than
        // the empty ListModel set in reset.
        assertEquals(2, AdManager.remoteConfig.callEndAdsShow);
        assertEquals(3, AdManager.remoteConfig.activityCount);
    }

    @Test
    public void premiumDropsTheAdsAndBothPathsReachTheNextScreen() throws Exception {
        PremiumHelper.setPremium(true);
        AdManager.remoteConfig = adModel();
        SplashActivity splash = launch();
        // Called directly, which skips the network step; with premium on it empties the
        // interstitial unit.
        splash.checkLimitsAndProceed();
        assertTrue(AdManager.remoteConfig.adMob.interstitialAd.isEmpty());
        assertEquals(SCREENS + "activity.SelectLanguagesActivity", awaitStarted(splash).getComponent().getClassName());

        // Not premium: the initial app-open ad fails to load, calls back once, and the launch goes on.
        PremiumHelper.setPremium(false);
        AdManager.remoteConfig = adModel();
        AdManager.remoteConfig.initialAppOpen = true;
        splash = launch();
        splash.checkLimitsAndProceed();
        // The first wait finds the single start; the second polls its full 100 rounds and returns
        // null, proving the failed app-open callback did not start the next screen a second time.
        assertNotNull(awaitStarted(splash));
        assertNull(awaitStarted(splash));
        // The failed load leaves the app-open unit id in place.
        assertEquals("app-open-unit", AdManager.remoteConfig.adMob.appOpenId);
    }

    @Test
    public void startScreensForcedAndCancelledUpdates() throws Exception {
        AdManager.remoteConfig.startScreens = new ArrayList<>(Collections.singletonList("one"));
        // One start screen with a repeat count of 1: the first proceed goes to StartOneActivity,
        // and the second skips it because the shown count has reached the limit.
        AdManager.remoteConfig.startScreenRepeatCount = 1;
        SplashActivity splash = launch();
        splash.proceedToNextScreen();
        Intent start = awaitStarted(splash);
        assertEquals(StartOneActivity.class.getName(), start.getComponent().getClassName());
        // Built from the splash's own intent so StartOneActivity sees its extras; on create it
        // raises the shown count, starts the next screen and finishes.
        StartOneActivity startOne = Robolectric.buildActivity(StartOneActivity.class, start).setup().get();
        assertEquals(1, AdManager.startScreenShownCount);
        assertEquals(SCREENS + "activity.SelectLanguagesActivity", shadowOf(startOne).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startOne.isFinishing());
        splash.proceedToNextScreen();
        assertEquals(SCREENS + "activity.SelectLanguagesActivity", awaitStarted(splash).getComponent().getClassName());

        AdManager.remoteConfig.forcedAppUpdate = true;
        splash.proceedToNextScreen();
        // Two seconds of looper time lets any delayed snackbar post run before it is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ObfuscatedStrings.decodeString(-23795579780171L), snackbarText(splash));
        assertNull(awaitStarted(splash));

        // An available update starts the update flow; cancelling it shows a toast and goes on.
        AdManager.remoteConfig.forcedAppUpdate = false;
        FakeAppUpdateManager updates = new FakeAppUpdateManager(splash);
        updates.setUpdateAvailable(2);
        // Replaces the splash's update manager so proceed checks against the fake, which reports
        // version 2 as available.
        splash.appUpdateManager = updates;
        splash.proceed();
        shadowOf(getMainLooper()).idle();
        assertTrue(updates.isImmediateFlowVisible());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The cancellation is delivered straight to onActivityResult; a toast and then the next
        // start must follow.
        splash.onActivityResult(7588, Activity.RESULT_CANCELED, null);
        assertEquals(ObfuscatedStrings.decodeString(-24877911538763L), ShadowToast.getTextOfLatestToast());
        assertNotNull(awaitStarted(splash));
    }

    @Test
    public void anUpdateThatCannotStartItsFlowGoesOn() throws Exception {
        SplashActivity splash = launch();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(splash);
        // Only the flexible type is allowed here, so the immediate flow that the previous test saw
        // open cannot start, and proceed must go on anyway.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        splash.appUpdateManager = updates;
        splash.proceed();
        assertNotNull(awaitStarted(splash));
    }

    @Test
    public void aRecreatedSplashStillChecksForUpdates() throws Exception {
        // recreate destroys the first instance and builds a new one; proceed on the new one must
        // still reach a next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        splash.proceed();
        assertNotNull(awaitStarted(splash));
    }

    @Test
    public void switchingAwayDuringTheConfigFetchGoesOnOnReturn() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowContextImpl context = Shadow.extract(splash.getBaseContext());
        context.setSystemService(ObfuscatedStrings.decodeString(-15029551529035L), splash.getSystemService(Context.CONNECTIVITY_SERVICE));
        splash.loadRemoteConfig();
        // The activity is stopped before the looper drains the fetch result, so no screen may
        // start while it is in the background; after restart and resume the start must come.
        controller.pause().stop();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.restart().start().resume();
        assertNotNull(awaitStarted(splash));
    }

    private static String target(SplashActivity splash) {
        Intent intent = splash.createMainIntent();
        String from = intent.getStringExtra("activityFrom");
        // The regex drops everything up to the last dot, so an intent for PermissionScreenOne with
        // activityFrom permissionPhone gives PermissionScreenOne:permissionPhone.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + (from == null ? "" : ":" + from);
    }

    private static List<String> targets(SplashActivity splash, int mode, int count, int launches) {
        AdManager.remoteConfig.callEndPermissionReopen = mode;
        AdManager.remoteConfig.callEndPermissionCount = count;
        // createMainIntent's choice changes from call to call within a series, so the MyPrefs
        // store is cleared before each series to keep earlier series from affecting it.
        splash.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        List<String> seen = new ArrayList<>();
        // Each createMainIntent call counts as one launch; nothing is started.
        for (int i = 0; i < launches; i++) seen.add(target(splash));
        return seen;
    }

    @Test
    public void callEndModesPickThePermissionScreenOrTheDashboard() {
        SplashActivity splash = launch();
        // Until the language selection is marked as shown, the language screen comes first
        // whatever the call-end settings are.
        assertEquals("SelectLanguagesActivity", target(splash));
        LocaleHelper.setLanguageSelectionShown(splash, true);
        AdManager.remoteConfig.callEndShow = true;
        String dash = "DashboardActivity", phone = "PermissionScreenOne:permissionPhone", overlay = "PermissionScreenOne:permissionOverlay";

        // Phone permission missing: the call-end intent, whose mode 2 stops when the count reaches the limit.
        assertEquals(Arrays.asList(dash, dash), targets(splash, 0, 0, 2));
        // Mode 1 shows the phone screen on the first launch only; mode 0 never does, and mode 3
        // does not while the phone permission is missing.
        assertEquals(Arrays.asList(phone, dash, dash), targets(splash, 1, 0, 3));
        assertEquals(Arrays.asList(phone, phone, dash), targets(splash, 2, 2, 3));
        assertEquals(Arrays.asList(dash, dash), targets(splash, 3, 0, 2));

        // Phone permission granted, overlay missing: the permission intent.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(Arrays.asList(overlay, dash), targets(splash, 1, 0, 2));
        assertEquals(Arrays.asList(overlay, overlay, dash), targets(splash, 2, 2, 3));
        // With the phone permission granted, mode 3 still picks the phone screen; a count of 0
        // repeats it on every launch, while a count of 2 stops after two.
        assertEquals(Arrays.asList(phone, phone, phone), targets(splash, 3, 0, 3));
        assertEquals(Arrays.asList(phone, phone, dash), targets(splash, 3, 2, 3));

        // Overlay granted as well, or the feature off: straight to the dashboard.
        ShadowSettings.setCanDrawOverlays(true);
        // Mode 2 with everything granted goes straight to the dashboard, even on the first launch.
        assertEquals(Arrays.asList(dash), targets(splash, 2, 0, 1));
    }

    @Test
    public void countryLimitsRepeatCounterAndActivityCount() {
        SplashActivity splash = launch();
        AdManager.remoteConfig = adModel();
        AdManager.remoteConfig.limitedCountries = "XX";
        AdManager.remoteConfig.repeatScreenCount = 3;
        AdManager.remoteConfig.activityCount = 2;
        // The limited country XX matches the lower-case xx, so the comparison ignores case; the
        // app-open unit is cleared and activityCount goes from 2 to 3.
        splash.applyCountryLimits(Collections.singletonList("xx"));
        assertEquals("", AdManager.remoteConfig.adMob.appOpenId);
        assertEquals(3, AdManager.remoteConfig.activityCount);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(splash).getInt(ObfuscatedStrings.decodeString(-24594443697227L), -1));

        AdManager.remoteConfig = adModel();
        AdManager.remoteConfig.limitedCountries = "yy";
        AdManager.remoteConfig.repeatScreenCount = 3;
        AdManager.remoteConfig.activityCount = 0;
        // Sets the stored counter to 0 before the call, so the screenCount outcome below starts
        // from a known value.
        PreferenceManager.getDefaultSharedPreferences(splash).edit().putInt(ObfuscatedStrings.decodeString(-24504249384011L), 0).commit();
        // yy does not match xx, so the app-open unit survives, and activityCount goes from 0 to 1.
        splash.applyCountryLimits(Collections.singletonList("xx"));
        assertEquals("app-open-unit", AdManager.remoteConfig.adMob.appOpenId);
        assertEquals(ObfuscatedStrings.decodeString(-24590148729931L), AdManager.remoteConfig.screenCount);
        assertEquals(1, AdManager.remoteConfig.activityCount);
    }

    @Test
    public void interstitialCounterShowsOneAdInActivityCountChances() {
        SplashActivity splash = launch();
        AdManager.remoteConfig = adModel();
        AdManager.remoteConfig.activityCount = 3;
        // A one-element array lets the lambda count calls, because Java lambdas can only capture
        // effectively final locals.
        int[] finished = {0};
        List<Integer> counters = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            splash.showInterstitial(() -> finished[0]++);
            shadowOf(getMainLooper()).idle();
            counters.add(AdManager.activityCounter);
        }
        assertEquals(4, finished[0]);
        // With activityCount 3 the counter wraps on the third call (1, 2, 0, 1), while the
        // callback still runs on every call, four in total.
        assertEquals(Arrays.asList(1, 2, 0, 1), counters);

        // No interstitial unit: the callback runs at once and the counter stays.
        AdManager.remoteConfig.adMob.interstitialAd = "";
        AdManager.activityCounter = 0;
        // No idle before the checks: with an empty unit id the callback must already have run
        // inside showInterstitial.
        splash.showInterstitial(() -> finished[0]++);
        assertEquals(5, finished[0]);
        assertEquals(0, AdManager.activityCounter);
    }

    @Test
    public void aFailedAdLoadHidesItsContainer() {
        SplashActivity splash = launch();
        AdManager.remoteConfig = adModel();
        List<ViewGroup> containers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FrameLayout container = new FrameLayout(splash);
            // Fixed 100x100 params give each container a size although none is attached to a
            // window.
            container.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
            containers.add(container);
        }
        AdManager.showBannerWithPreload(splash, containers.get(0));
        splash.nativeAd(containers.get(1));
        splash.nativeAdSmall(containers.get(2));
        AdManager.showMediumNativeWithPreload(splash, containers.get(3));
        // Right after the load requests the containers are still visible; only the failure
        // callbacks, run by the idle below, hide them.
        for (ViewGroup container : containers) assertEquals(View.VISIBLE, container.getVisibility());
        shadowOf(getMainLooper()).idle();
        for (ViewGroup container : containers) assertEquals(View.GONE, container.getVisibility());
    }
}
