/*
 * Exercises the Facebook download screen end to end against a local MockWebServer. The server's
 * URL is written into default shared preferences as "server_base" before the activity is built.
 * The dispatcher records every request and answers from a map keyed by path, with "#" and a doc_id
 * appended when the body carries one. So each test seeds its replies before acting and can inspect
 * what the screen sent afterwards. Work done on other threads is awaited by polling a condition
 * while idling the main looper. The tests cover link checks, quality choice and saving, failure
 * toasts, a second download controller, login, stories and logout.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.activity.FBLoginActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.activity.FacebookActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.apiServices.DownloadServiceController;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.AdManager;
import app.fetcher.FetchProgressDialog;
import app.storage.DownloadPaths;
import app.storage.PrefsManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import plugin.adsdk.service.api.ListModel;

/** The Facebook screen against a local server (the server setting): post videos, login, stories. */
@RunWith(RobolectricTestRunner.class)
public class FacebookActivityTest {
    /**
     * Post link that the screen accepts; postPage serves its page under the same path and query.
     */
    private static final String POST = "https://www.facebook.com/watch/?v=1001";
    /**
     * Pulls the numeric doc_id out of a form body, so GraphQL calls that share one path can get
     * different replies.
     */
    private static final Pattern DOC_ID = Pattern.compile("doc_id=(\\d+)");

    private final MockWebServer server = new MockWebServer();
    /** Replies by path (and doc_id for GraphQL); anything else is a 404. */
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, because the server thread appends to this list while the test thread iterates
     * it in lastGraphQl.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private ActivityController<FacebookActivity> controller;
    private FacebookActivity screen;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Reads a clone of the body so the recorded request keeps its bytes for later
                // readUtf8 checks. For example, a POST to "/api/graphql/" with "doc_id=42" in its
                // body looks up "/api/graphql/#42", while a GET of "/sd.mp4" looks up "/sd.mp4".
                Matcher doc = DOC_ID.matcher(request.getBody().clone().readUtf8());
                MockResponse reply = replies.get(request.getPath() + (doc.find() ? "#" + doc.group(1) : ""));
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // commit() writes synchronously, so the server base is already stored when the screen is
        // created a few lines later.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_base", server.url("/").toString()).commit();
        // Clears the cached PrefsManager so a session stored by an earlier test is not reused.
        PrefsManager.instance = null;
        AdManager.remoteConfig = new ListModel();
        controller = Robolectric.buildActivity(FacebookActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void stop() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 20 ms sleeps, about ten seconds in all. The main looper is
        // idled each round so callbacks posted from worker threads get to run. The final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void awaitToast(int text) throws InterruptedException {
        String expected = screen.getString(text);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private RecordedRequest lastGraphQl() {
        RecordedRequest last = null;
        // Keeps overwriting the match, so the result is the most recent GraphQL request, or null
        // if there was none.
        for (RecordedRequest r : requests) if (r.getPath().equals("/api/graphql/")) last = r;
        return last;
    }

    private static MockResponse file(int bytes) {
        // A body of that many zero bytes; the tests compare saved file lengths against this count.
        return new MockResponse().setBody(new Buffer().write(new byte[bytes]));
    }

    private void postPage(String sdLink) {
        // JSON embedded in the page, with "/" escaped as "\/". It carries an SD link (the
        // argument) and an HD link on the local server, with sizes 12000 and 30000 that the dialog
        // is expected to format.
        String data = "{\"video_id\":\"1001\",\"sd_src\":\"" + sdLink.replace("/", "\\/") + "\",\"sd_size\":12000,"
                + "\"hd_src\":\"" + server.url("/hd.mp4").toString().replace("/", "\\/") + "\",\"hd_size\":30000}";
        replies.put("/watch/?v=1001", new MockResponse().setBody("<html><body><div id=\"content\"></div>"
                + "<script type=\"application/json\" id=\"video_data\">" + data + "</script></body></html>"));
    }

    private void download(String link) {
        // Fills the input directly and presses the fetch control, without going through the
        // clipboard.
        screen.binding.nameInput.setText(link);
        screen.binding.versionText.performClick();
    }

    private static boolean fetchProgressShown() {
        // Looks at every dialog shown so far. A dismissed progress dialog stays in that list but
        // reports that it is not showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof FetchProgressDialog && d.isShowing()) return true;
        return false;
    }

    @Test
    public void pastedPostShowsBothQualitiesAndTheChosenOneIsSavedInTheFacebookFolder() throws Exception {
        postPage(server.url("/sd.mp4").toString());
        replies.put("/sd.mp4", file(12000));
        screen.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", POST));
        // Tapping the header pastes the clipboard link into the input.
        screen.binding.headerText.performClick();
        assertEquals(POST, screen.binding.nameInput.getText().toString());
        screen.binding.versionText.performClick();
        assertTrue(fetchProgressShown());

        // The fetch runs off the main thread, and the action row only appears once the page has
        // been parsed.
        await(() -> screen.downloadDialogBinding.actionRowLayout.getVisibility() == View.VISIBLE);
        assertFalse(fetchProgressShown());
        assertEquals(View.GONE, screen.downloadDialogBinding.formLayout.getVisibility());
        // countText holds the SD size and descriptionText the HD size, each formatted by Android's
        // Formatter after "Size: ".
        assertEquals("Size: " + Formatter.formatFileSize(screen, 12000), screen.downloadDialogBinding.countText.getText().toString());
        assertEquals("Size: " + Formatter.formatFileSize(screen, 30000), screen.downloadDialogBinding.descriptionText.getText().toString());

        screen.downloadDialogBinding.actionLayout.performClick();
        // badgeText holds the name the file gets in the Facebook folder. The 12000-byte length
        // checked below matches the SD reply, which shows the SD link was the one fetched.
        File saved = new File(DownloadPaths.facebookDir, screen.downloadDialogBinding.badgeText.getText().toString());
        awaitToast(R.string.download_complete);
        assertEquals(12000, saved.length());
    }

    @Test
    public void aNewControllerSavesOnceItsOwnServiceIsConnected() throws Exception {
        // The screen's controller is already connected; a second one is asked to save before its
        // own binding is up.
        replies.put("/sd.mp4", file(12000));
        new DownloadServiceController(screen).startDownload(screen, server.url("/sd.mp4").toString(), "second_sd.mp4", true);
        awaitToast(R.string.download_complete);
        assertEquals(12000, new File(DownloadPaths.facebookDir, "second_sd.mp4").length());
    }

    @Test
    public void onlyHttpsFacebookLinksAreFetched() {
        download("");
        assertEquals(screen.getString(R.string.emptyLinkError), ShadowToast.getTextOfLatestToast());
        download("http://www.facebook.com/watch/?v=1001");
        assertEquals(screen.getString(R.string.invalidLinkError), ShadowToast.getTextOfLatestToast());
        download("https://facebook.com/watch/?v=1001");
        assertEquals(screen.getString(R.string.unsupportedLinkError), ShadowToast.getTextOfLatestToast());
        // None of the three inputs reached the server.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void privatePostHidesTheDownloadRowsAndSaysSo() throws Exception {
        // Page text that the screen reads as a private post; there is no video JSON in it.
        replies.put("/watch/?v=1001", new MockResponse().setBody("<html><body>This content isn't available right now</body></html>"));
        download(POST);
        await(() -> screen.downloadDialogBinding.navigationView.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.downloadDialogBinding.formLayout.getVisibility());
        assertFalse(fetchProgressShown());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.privatePostMessageStart)));
    }

    @Test
    public void aFailedFetchOrDownloadIsToldToTheUser() throws Exception {
        // No reply is registered for v=404, so the dispatcher answers 404 and the screen shows the
        // retrieval error.
        download("https://www.facebook.com/watch/?v=404");
        awaitToast(R.string.error_retrieving_data);
        assertFalse(fetchProgressShown());

        // This page parses, but nothing is registered for "/gone.mp4", so the file request itself
        // gets a 404.
        postPage(server.url("/gone.mp4").toString());
        download(POST);
        await(() -> screen.downloadDialogBinding.actionRowLayout.getVisibility() == View.VISIBLE);
        screen.downloadDialogBinding.actionLayout.performClick();
        awaitToast(R.string.download_failed);
        // A failed download must not leave a partial file behind.
        assertFalse(new File(DownloadPaths.facebookDir, screen.downloadDialogBinding.badgeText.getText().toString()).exists());
    }

    @Test
    public void loginIsStoredThenStoryOwnersAndStoriesAreListedAndAStoryIsSaved() throws Exception {
        // The home page carries the hidden fb_dtsg input whose value, "tok1", the login is
        // expected to store as the key.
        replies.put("/home.php", new MockResponse().setBody("<form><input type=\"hidden\" name=\"fb_dtsg\" value=\"tok1\" autocomplete=\"off\"></form>"));
        screen.binding.accountLayout.performClick();
        IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, login.requestCode);
        // Builds the login activity from the captured intent, as the system would after
        // startActivityForResult.
        FBLoginActivity loginScreen = Robolectric.buildActivity(FBLoginActivity.class, login.intent).setup().get();
        // The login WebView is taken as the first child of the content view.
        WebView web = (WebView) ((ViewGroup) loginScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.url("/login.php").toString(), shadowOf(web).getLastLoadedUrl());
        // Cookies are set for the local server's origin; the login is expected to join them as
        // "c_user=me; xs=s1".
        CookieManager.getInstance().setCookie(server.url("/").toString(), "c_user=me");
        CookieManager.getInstance().setCookie(server.url("/").toString(), "xs=s1");
        // Simulates the WebView reaching the home page. That is the point where the login screen
        // reads the cookies and fetches the key.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url("/home.php").toString());
        await(loginScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        PrefsManager prefs = PrefsManager.getInstance(screen);
        assertTrue(prefs.getBoolean("isFbLogin"));
        assertEquals("tok1", prefs.getString("fbKey"));
        assertEquals("c_user=me; xs=s1", prefs.getString("fbCookies"));

        // Back on the screen: the owners are listed, the viewer's own bucket (the first) left out.
        String owner = "{\"node\":{\"id\":\"%s\",\"owner\":{\"profile_picture\":{\"uri\":\"" + server.url("/p.png") + "\"}},\"story_bucket_owner\":{\"name\":\"%s\"}}}";
        // Each reply is keyed by the doc_id the screen sends. The first reply lists two owners
        // whose first edge is the viewer, so one row is expected.
        replies.put("/api/graphql/#2893638314007950", new MockResponse().setBody("{\"data\":{\"me\":{\"unified_stories_buckets\":{\"edges\":["
                + String.format(owner, "me", "Me") + "," + String.format(owner, "alice", "Alice") + "]}}}}"));
        // One story with a video attachment whose HD URL points at "/s.mp4" on the local server.
        replies.put("/api/graphql/#2558148157622405", new MockResponse().setBody("{\"data\":{\"bucket\":{\"unified_stories\":{\"edges\":[{\"node\":{\"attachments\":[{\"media\":"
                + "{\"__typename\":\"Video\",\"previewImage\":{\"uri\":\"" + server.url("/s.png") + "\"},\"playable_url_quality_hd\":\"" + server.url("/s.mp4") + "\"}}]}}]}}}}"));
        replies.put("/s.mp4", file(5000));
        // Pausing and resuming makes the screen read the stored login again and load the story
        // owners.
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.binding.buttonBar.getVisibility());
        await(() -> screen.binding.secondaryList.getChildCount() == 1);
        RecordedRequest owners = lastGraphQl();
        // The stored cookies must go out as the cookie header, and the key as fb_dtsg in the form
        // body.
        assertEquals("c_user=me; xs=s1", owners.getHeader("cookie"));
        assertTrue(owners.getBody().readUtf8().contains("fb_dtsg=tok1"));

        screen.binding.secondaryList.getChildAt(0).performClick();
        await(() -> screen.binding.primaryList.getChildCount() == 1);
        // The bucket request must carry the id of the owner that was tapped.
        assertTrue(lastGraphQl().getBody().readUtf8().contains("alice"));
        screen.binding.primaryList.getChildAt(0).findViewById(R.id.cardAnimation).performClick();
        awaitToast(R.string.download_complete);
        // Saved story files are matched by their "fbstory_" prefix and ".mp4" suffix; exactly one
        // must exist.
        File[] saved = DownloadPaths.facebookDir.listFiles((dir, name) -> name.startsWith("fbstory_") && name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertEquals(5000, saved[0].length());
        // The saved file, not its folder, goes to the media scanner once it is there.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void logoutClearsTheSessionAndHidesTheStories() {
        PrefsManager prefs = PrefsManager.getInstance(screen);
        prefs.putBoolean("isFbLogin", true);
        prefs.putString("fbKey", "tok1");
        prefs.putString("fbCookies", "c_user=me; xs=s1");
        screen.binding.accountLayout.performClick();
        // While logged in, tapping the account area shows a dialog that holds the logout button.
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutButton).performClick();
        assertFalse(prefs.getBoolean("isFbLogin"));
        // Logout overwrites the key and cookies with empty strings.
        assertEquals("", prefs.getString("fbKey"));
        assertEquals("", prefs.getString("fbCookies"));
        assertFalse(screen.binding.darkModeSwitch.isChecked());
        assertEquals(View.GONE, screen.binding.buttonBar.getVisibility());
    }
}
