/*
 * Robolectric tests of the language picker, dashboard, settings, how-to and intro screens. Before
 * each test, reset returns the shared static state to a known start: an empty remote ListModel, a
 * zero activity counter, AppState.isActive false and a reset ActivityHelper. Helpers start an
 * activity and idle the main looper, tap a view and idle, and read the next started activity.
 * Tests then assert on views, stored language and preference values, started intents and result
 * codes.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.video.downloader.vitmate.allvideodownloader.video.player.HowtoDownloadActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.AfterCallFeatureActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser.WebBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.adapter.ActivityHelper;
import app.adapter.AdManager;
import app.helpers.AppState;
import app.helpers.LocaleHelper;
import app.helpers.NotesPrefs;
import permission.overlay.PreferenceStore;
import plugin.adsdk.service.api.ListModel;

/** The home screens: language choice, dashboard, settings, the how-to guides and the intro. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Used to build intents, look up strings and reach the stored preferences the screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // A fresh ListModel means flags such as callEndShow and qurekaButtons hold their defaults
        // unless a test sets them.
        AdManager.remoteConfig = new ListModel();
        AdManager.activityCounter = 0;
        AppState.isActive = false;
        ActivityHelper.resetState(null);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, and idle then runs whatever
        // those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    private static void click(Activity activity, int id) {
        // The looper is idled after the tap so handlers posted by the click run before the test
        // asserts.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        // Consumes the next started intent and returns its class name, or null when nothing was
        // started. The debounce test relies on that null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lets the list appear (it is attached after 1 s) and taps the row of the given language. */
    private static void pickLanguage(SelectLanguagesActivity screen, int row) {
        // Advances the clock by a full second so the delayed attach of the list runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView list = screen.findViewById(R.id.languageRecyclerView);
        // An explicit measure and layout give the RecyclerView a size so it creates its rows.
        // Without them getChildAt would have no row to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private SelectLanguagesActivity firstRun() {
        // is_from_splash puts the picker in first-run mode, where Done and Back start hidden.
        return start(SelectLanguagesActivity.class, new Intent(app, SelectLanguagesActivity.class).putExtra("is_from_splash", true));
    }

    @Test
    public void firstRunShowsDoneOnlyAfterATapThenStoresTheLanguageAndGoesOn() {
        SelectLanguagesActivity screen = firstRun();
        assertEquals(View.GONE, screen.findViewById(R.id.doneButton).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.backButton).getVisibility());

        // Row 1 is the one that stores "ar". Done appears only after a row is tapped.
        pickLanguage(screen, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.doneButton).getVisibility());
        click(screen, R.id.doneButton);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_splash", false));
        // The dashboard is started with CLEAR_TOP and keeps the is_from_splash extra.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The choice is stored both by LocaleHelper and as a note, and the flag marking that the
        // picker was shown is set.
        assertEquals("ar", LocaleHelper.getSelectedLanguage(app));
        assertEquals("ar", NotesPrefs.getNote(app, "user_selected_language"));
        assertTrue(LocaleHelper.isLanguageSelectionShown(app));

        // The next screens are in the chosen language.
        DashboardActivity dashboard = start(DashboardActivity.class);
        // A dashboard started afterwards uses the Arabic locale and lays out right to left.
        assertEquals("ar", dashboard.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, dashboard.findViewById(R.id.mediaLayout).getLayoutDirection());
    }

    @Test
    public void backOnFirstRunStoresEnglishAndGoesToThePermissionScreenWhenCallEndIsOn() {
        // With callEndShow on, Back on first run stores English and starts PermissionScreenOne,
        // matched here by its full class name.
        AdManager.remoteConfig.callEndShow = true;
        SelectLanguagesActivity screen = firstRun();
        screen.onBackPressed();
        assertEquals("com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.PermissionScreenOne", started(screen));
        assertEquals("en", LocaleHelper.getSelectedLanguage(app));
        assertEquals("en", NotesPrefs.getNote(app, "user_selected_language"));
        assertTrue(LocaleHelper.isLanguageSelectionShown(app));
    }

    @Test
    public void fromSettingsANewLanguageReturnsResetAndTheSameOneJustGoesBack() {
        // English is stored first. Picking row 0 then counts as the same language, which finishes
        // with RESULT_CANCELED and leaves the picker flag unset.
        NotesPrefs.saveNote(app, "user_selected_language", "en");
        SelectLanguagesActivity same = start(SelectLanguagesActivity.class);
        assertEquals(View.VISIBLE, same.findViewById(R.id.backButton).getVisibility());
        pickLanguage(same, 0);
        click(same, R.id.doneButton);
        assertTrue(same.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(same).getResultCode());
        assertFalse(LocaleHelper.isLanguageSelectionShown(app));

        SelectLanguagesActivity other = start(SelectLanguagesActivity.class);
        // Row 3 is the one that stores "es". A new language finishes with RESULT_OK,
        // is_reset_language true and AppState.isActive set.
        pickLanguage(other, 3);
        click(other, R.id.doneButton);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertTrue(shadowOf(other).getResultIntent().getBooleanExtra("is_reset_language", false));
        assertEquals("es", LocaleHelper.getSelectedLanguage(app));
        assertTrue(AppState.isActive);
    }

    @Test
    public void dashboardTilesOpenTheirScreensAndOneTapInTheDebounceWindowCounts() {
        // The media permissions are granted up front, and each tile is then expected to start its
        // screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS);
        DashboardActivity dashboard = start(DashboardActivity.class);
        // Parallel arrays: tiles[i] is expected to start screens[i], for example posterImage
        // starts SettingsActivity.
        int[] tiles = {R.id.mediaLayout, R.id.actionLayout, R.id.infoLayout, R.id.headerLayout, R.id.posterImage};
        Class<?>[] screens = {VideoDownloaderActivity.class, WebBrowserActivity.class, MyDownloadsActivity.class,
                HowToUseActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(dashboard, tiles[i]);
            assertEquals(screens[i].getName(), started(dashboard));
            // a second tap within 800 ms, on any tile, is dropped
            click(dashboard, tiles[i]);
            assertNull(started(dashboard));
            // 800 ms of looper time ends the debounce window before the next tile is tapped.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
        }
    }

    @Test
    public void dashboardRestartsAfterSettingsOnlyWhenTheLanguageChanged() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        click(dashboard, R.id.posterImage);
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        // A cancelled result from settings leaves the dashboard running.
        shadowOf(dashboard).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(dashboard.isFinishing());

        AppState.isActive = true;
        // With AppState.isActive set, an OK result finishes the dashboard, starts a new one and
        // clears the flag.
        shadowOf(dashboard).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(dashboard.isFinishing());
        assertEquals(DashboardActivity.class.getName(), started(dashboard));
        assertFalse(AppState.isActive);
    }

    @Test
    public void dashboardFromThePermissionScreenSwitchesTheCallEndScreenOnOnceAllowed() {
        Intent fromPermissions = new Intent(app, DashboardActivity.class).putExtra("intentFrom", "permissionscreen");
        // Coming from the permission screen without phone-state permission or overlay access
        // leaves the missed-call flag off.
        start(DashboardActivity.class, fromPermissions);
        assertFalse(PreferenceStore.getBooleanValue(app, "show_call_end_screen_after_missed_call"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // Once both are granted, the same start turns on all three call-end flags: missed,
        // completed and declined.
        start(DashboardActivity.class, fromPermissions);
        assertTrue(PreferenceStore.getBooleanValue(app, "show_call_end_screen_after_missed_call"));
        assertTrue(PreferenceStore.getBooleanValue(app, "show_call_end_screen_after_completed_call"));
        assertTrue(PreferenceStore.getBooleanValue(app, "show_call_end_screen_after_declined_call"));
    }

    @Test
    public void noAdsButtonShowsWhenTheRemoteListNamesIt() {
        assertEquals(View.GONE, start(DashboardActivity.class).findViewById(R.id.btnNoAds).getVisibility());
        // Any qurekaButtons value of "1" makes btnNoAds visible, and tapping it only shows the
        // unavailable toast.
        AdManager.remoteConfig.qurekaButtons = "1";
        DashboardActivity dashboard = start(DashboardActivity.class);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btnNoAds).getVisibility());
        click(dashboard, R.id.btnNoAds);
        assertEquals(app.getString(R.string.noAdsUnavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndALanguageChangeReloadsSettings() {
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.howToUseOption);
        assertEquals(HowToUseActivity.class.getName(), started(settings));
        click(settings, R.id.callEndOption);
        assertEquals(AfterCallFeatureActivity.class.getName(), started(settings));

        click(settings, R.id.feedbackOption);
        // Feedback starts a chooser, and the mail intent is read from its EXTRA_INTENT: SENDTO on
        // a mailto URI with the app name at the start of the subject.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.app_name)));

        click(settings, R.id.languageOption);
        Intent language = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectLanguagesActivity.class.getName(), language.getComponent().getClassName());
        // A reset result from the picker makes settings finish with RESULT_OK and start itself
        // again.
        shadowOf(settings).receiveResult(language, Activity.RESULT_OK, new Intent().putExtra("is_reset_language", true));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(SettingsActivity.class.getName(), started(settings));
    }

    @Test
    public void howToUseStepsThroughFourPagesAndDoneLeaves() {
        HowToUseActivity howTo = start(HowToUseActivity.class);
        TextView next = howTo.findViewById(R.id.nextButton);
        // After two Next taps the button still reads Next. Skip then jumps to the last page, where
        // it reads Done and Skip is hidden.
        click(howTo, R.id.nextButton);
        click(howTo, R.id.nextButton);
        assertEquals(app.getString(R.string.next), next.getText().toString());
        click(howTo, R.id.skipButton);
        assertEquals(app.getString(R.string.done), next.getText().toString());
        assertEquals(View.INVISIBLE, howTo.findViewById(R.id.skipButton).getVisibility());
        // Done on the last page finishes the screen.
        click(howTo, R.id.nextButton);
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void introSkipStoresItAndOpensTheDashboard() {
        IntroductionActivity intro = start(IntroductionActivity.class);
        // Skip stores intro1 as true, starts the dashboard and leaves titleText reading Done.
        click(intro, R.id.navSkip);
        assertEquals(DashboardActivity.class.getName(), started(intro));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("intro1", false));
        assertEquals(app.getString(R.string.done), ((TextView) intro.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void howToDownloadShowsThePlatformChosenByTheExtra() {
        HowtoDownloadActivity howTo = start(HowtoDownloadActivity.class,
                new Intent(app, HowtoDownloadActivity.class).putExtra("INSTATWITFB", 3));
        assertEquals(app.getString(R.string.how_to_3), ((TextView) howTo.findViewById(R.id.detailsText)).getText().toString());
        assertEquals(View.GONE, howTo.findViewById(R.id.optionsLayout).getVisibility());
        assertEquals(View.VISIBLE, howTo.findViewById(R.id.supportingText).getVisibility());
        click(howTo, R.id.label);
        assertTrue(howTo.isFinishing());
    }
}
