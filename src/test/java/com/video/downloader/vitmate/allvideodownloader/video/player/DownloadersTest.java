/*
 * Robolectric tests that drive the Instagram and Twitter download screens against one
 * MockWebServer. Its dispatcher records each request and answers from the replies map by path, or
 * with 404 when the path is missing. Each test fills replies, builds the activity, types or pastes
 * a link and taps. It then uses await to run the main looper until a toast, dialog or list
 * appears. Last, it checks the recorded request and the bytes of the saved file. The server,
 * replies and requests are static and shared, and serve empties the two collections before every
 * test.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.DownloadPaths;
import com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader.InstaVideoDownloadActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader.TwitterDownloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Instagram and Twitter downloaders against a local server, reached through the server_base setting. */
@RunWith(RobolectricTestRunner.class)
public class DownloadersTest {
    /** One server for the run: the Twitter lookup reads the setting once. */
    private static MockWebServer server;
    /**
     * Keyed by the path exactly as RecordedRequest.getPath reports it, so the keys used below are
     * plain paths with no host or port.
     */
    private static final Map<String, MockResponse> replies = new HashMap<>();
    /**
     * Synchronized because the dispatcher adds to it on the server's thread while the test thread
     * reads it. Iterating still needs the list's own lock, which request takes.
     */
    private static final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The body served for every media URL, compared byte for byte with whatever file ends up
     * saved.
     */
    private static final byte[] VIDEO = "not really a video".getBytes();

    @Before
    public void serve() throws Exception {
        // The server is created only once, so its port stays fixed for the rest of the run and url
        // keeps building the same base.
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    // An unregistered path gets 404. The missing-file case relies on this by
                    // pointing fileUrl at a path it never registers.
                    MockResponse reply = replies.get(request.getPath());
                    return reply != null ? reply : new MockResponse().setResponseCode(404);
                }
            });
            server.start();
        }
        // Both collections are emptied so a test sees only its own replies and requests, and so
        // requests.isEmpty can prove that no lookup was sent.
        replies.clear();
        requests.clear();
        // Written before every test with commit, which stores the value synchronously before the
        // activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_base", "http://127.0.0.1:" + server.getPort()).commit();
    }

    /**
     * Builds absolute URLs into this server, for lookup replies that send the app back to fetch
     * media or thumbnails from it.
     */
    private static String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    /**
     * Returns the first recorded request for the path. The get throws if none arrived, which fails
     * the test.
     */
    private static RecordedRequest request(String path) {
        synchronized (requests) {
            return requests.stream().filter(r -> r.getPath().equals(path)).findFirst().get();
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static void clip(String text) {
        Context context = RuntimeEnvironment.getApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /** Runs the main looper (its clock too) while the network threads work, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds. Each round advances the looper clock by 100 ms, so posted and delayed
        // tasks fire, then sleeps 10 ms of real time for the network threads. The assert after the
        // loop fails with "timed out" if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A fixed 50 rounds with no exit condition, used where a test must show that something did not
     * happen, such as a request or a second toast.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Null when no toast has been shown since the last reset.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Asserts that exactly one file exists, so a duplicate or leftover file fails the check.
     */
    private static File onlyFile(File dir) {
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when the directory does not exist, and then there is nothing to
        // delete.
        if (files != null) for (File f : files) f.delete();
    }

    // ---- Instagram ----

    private static InstaVideoDownloadActivity instagram() {
        // The directory is emptied first, so onlyFile and the zero-length check count only this
        // test's output.
        clear(DownloadPaths.instagramDir);
        return Robolectric.buildActivity(InstaVideoDownloadActivity.class).setup().get();
    }

    private static void download(Activity screen, String link) {
        ((EditText) screen.findViewById(R.id.editValue)).setText(link);
        // hintText acts as the download button on this screen.
        screen.findViewById(R.id.hintText).performClick();
    }

    @Test
    public void instagramPastedLinkIsLookedUpPreviewedAndSaved() throws Exception {
        // The lookup reply points fileUrl back at this server and supplies the username that the
        // preview shows.
        replies.put("/new-instagram.php", json("{\"fileUrl\":\"" + url("/media/post.mp4") + "\",\"posted_by\":{\"username\":\"tester\"}}"));
        replies.put("/media/post.mp4", new MockResponse().setBody(new Buffer().write(VIDEO)));
        InstaVideoDownloadActivity screen = instagram();
        clip("https://www.instagram.com/reel/C0ffee42/");
        // The link reaches the field only through the clipboard: tapping label takes it from
        // there, as the postUrl check below confirms.
        screen.findViewById(R.id.label).performClick();
        screen.findViewById(R.id.hintText).performClick();
        assertEquals(text(R.string.search_instagram_video), toast());

        // Waits for the preview dialog, which appears only after the lookup reply is parsed.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecordedRequest lookup = request("/new-instagram.php");
        assertEquals("POST", lookup.getMethod());
        // The lookup is a JSON POST whose postUrl field carries the pasted link unchanged.
        assertTrue(lookup.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("https://www.instagram.com/reel/C0ffee42/",
                new org.json.JSONObject(lookup.getBody().readUtf8()).getString("postUrl"));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("tester", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());

        // The preview closes at once on the tap, before the download finishes. The completion
        // toast is awaited separately.
        preview.findViewById(R.id.btn_completeDownload).performClick();
        assertTrue(!preview.isShowing());
        await(() -> text(R.string.download_completed).equals(toast()));
        File saved = onlyFile(DownloadPaths.instagramDir);
        // Saved as InstaVideo_ followed by digits and .mp4, for example InstaVideo_123.mp4.
        assertTrue(saved.getName().matches("InstaVideo_\\d+\\.mp4"));
        assertArrayEquals(VIDEO, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void instagramChecksTheLinkAndReportsAFailedLookupOrDownload() throws Exception {
        InstaVideoDownloadActivity screen = instagram();
        // An empty link and a non-link are each rejected with their own toast. The settle and
        // isEmpty check that follow prove neither one reached the server.
        download(screen, "");
        assertEquals(text(R.string.empty_url), toast());
        download(screen, "not a link");
        assertEquals(text(R.string.invalid_url), toast());
        settle();
        assertTrue(requests.isEmpty());

        // The service answers 500: one error toast, no preview.
        replies.put("/new-instagram.php", new MockResponse().setResponseCode(500));
        download(screen, "https://www.instagram.com/p/gone/");
        await(() -> text(R.string.error_retrieving_data).equals(toast()));
        // Null means no dialog of any kind was shown, not merely a hidden preview.
        assertNull(ShadowDialog.getLatestDialog());

        // A success status with a body that is not JSON: the same toast.
        ShadowToast.reset();
        replies.put("/new-instagram.php", new MockResponse().setBody("<html>busy</html>"));
        download(screen, "https://www.instagram.com/p/busy/");
        await(() -> text(R.string.error_retrieving_data).equals(toast()));
        assertNull(ShadowDialog.getLatestDialog());

        // The file itself is missing (404): the download is reported failed and nothing is kept.
        replies.put("/new-instagram.php", json("{\"fileUrl\":\"" + url("/media/missing.mp4") + "\"}"));
        download(screen, "https://www.instagram.com/p/missing/");
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_completeDownload).performClick();
        await(() -> text(R.string.download_failed).equals(toast()));
        // Nothing is left in the directory after the failed download, not even a partial file.
        assertEquals(0, DownloadPaths.instagramDir.list().length);
    }

    // ---- Twitter ----

    private static TwitterDownloader twitter() {
        // Empties the Twitter directory for the same reason as on the Instagram side.
        clear(DownloadPaths.twitterDir);
        return Robolectric.buildActivity(TwitterDownloader.class).setup().get();
    }

    private static void lookUp(Activity screen, String link) {
        ((EditText) screen.findViewById(R.id.searchInput)).setText(link);
        screen.findViewById(R.id.hintText).performClick();
    }

    /**
     * An 8x8 PNG, so the thumbnail the dialog fetches can be decoded as an image.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Builds a successful lookup reply with fixed fields and a thumbnail on this server. The
     * argument becomes the contents of the videos array, and an empty string gives an empty array.
     */
    private static String tweet(String videos) {
        return "{\"url\":\"u\",\"status_code\":\"success\",\"server_date\":\"d\",\"ip_address\":\"i\",\"tweet_id\":\"1\","
                + "\"title\":\"launch\",\"uploader\":\"nasa\",\"thumbnail\":\"" + url("/thumb.png") + "\",\"videos\":[" + videos + "]}";
    }

    @Test
    public void twitterLinkIsLookedUpItsVariantsListedAndTheChosenOneSaved() throws Exception {
        // Two entries: a video under a 720x1280 folder and a photo. They become two rows in the
        // list.
        replies.put("/api-v2/api/download", json(tweet(
                "{\"url\":\"" + url("/vid/720x1280/v.mp4") + "\",\"resolution\":\"720x1280\",\"filesize_approx\":\"5242880\",\"type\":\"video\"},"
                + "{\"url\":\"" + url("/img/p.jpg") + "\",\"resolution\":\"1x1\",\"filesize_approx\":\"10\",\"type\":\"photo\"}")));
        replies.put("/thumb.png", new MockResponse().setBody(new Buffer().write(png())));
        replies.put("/vid/720x1280/v.mp4", new MockResponse().setBody(new Buffer().write(VIDEO)));
        TwitterDownloader screen = twitter();
        clip("https://x.com/nasa/status/1");
        // headerText pastes from the clipboard, and hintText then starts the lookup.
        screen.findViewById(R.id.headerText).performClick();
        screen.findViewById(R.id.hintText).performClick();

        // Waits for the dialog that holds video_list rather than just any dialog, because a
        // progress dialog is shown first.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.video_list) != null);
        // The lookup body is form-encoded, so the link is percent-encoded and followed by the two
        // token fields.
        assertEquals("url=https%3A%2F%2Fx.com%2Fnasa%2Fstatus%2F1&token=YOUR_API_KEY&vipToken=vip-test",
                request("/api-v2/api/download").getBody().readUtf8());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.video_list);
        // Rows are bound only once the looper runs, so the test waits for both children.
        await(() -> list.getChildCount() == 2);
        // The quality comes from the video URL's folder; a non-video is an image.
        assertEquals("720x1280", ((TextView) list.getChildAt(0).findViewById(R.id.description_text_view)).getText().toString());
        assertEquals("Image", ((TextView) list.getChildAt(1).findViewById(R.id.description_text_view)).getText().toString());
        // The uploader field of the reply is shown on each row.
        assertEquals("nasa", ((TextView) list.getChildAt(0).findViewById(R.id.text_view)).getText().toString());

        // Tapping the image of row 0 downloads the 720x1280 variant, served by
        // /vid/720x1280/v.mp4.
        list.getChildAt(0).findViewById(R.id.image_view).performClick();
        await(() -> text(R.string.download_complete).equals(toast()));
        File saved = onlyFile(DownloadPaths.twitterDir);
        assertTrue(saved.getName().matches("TwitVideo_\\d+\\.mp4"));
        assertArrayEquals(VIDEO, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void twitterChecksTheLinkAndTheClipboard() throws Exception {
        TwitterDownloader screen = twitter();
        // A link that is not a Twitter link is rejected before any request. The empty clipboard
        // gives its own toast, and the isEmpty check confirms that nothing was sent.
        lookUp(screen, "https://example.com/video");
        assertEquals(text(R.string.invalid_link), toast());
        screen.findViewById(R.id.headerText).performClick();
        assertEquals(text(R.string.clipboard_empty), toast());
        settle();
        assertTrue(requests.isEmpty());
    }

    @Test
    public void twitterFailedLookupsAreReportedOnceWithNoList() throws Exception {
        replies.put("/thumb.png", new MockResponse().setBody(new Buffer().write(png())));
        // Four failures: a 503 status, an error status_code, an empty videos array and a
        // non-numeric filesize_approx. Each must end the same way.
        MockResponse[] failures = {
                new MockResponse().setResponseCode(503),
                json("{\"status_code\":\"error\",\"message\":\"unknown tweet\"}"),
                json(tweet("")),
                // a size that is not a number fails while the list is built
                json(tweet("{\"url\":\"" + url("/vid/720x1280/v.mp4") + "\",\"resolution\":\"720x1280\",\"filesize_approx\":\"n/a\",\"type\":\"video\"}")),
        };
        for (MockResponse failure : failures) {
            replies.put("/api-v2/api/download", failure);
            ShadowToast.reset();
            // Both shadows are reset so the toast count and the latest dialog reflect only this
            // round.
            ShadowDialog.reset();
            TwitterDownloader screen = twitter();
            lookUp(screen, "https://twitter.com/nasa/status/2");
            // The first toast is awaited, then settle gives a possible second one time to show
            // before the count is checked for exactly one.
            await(() -> ShadowToast.shownToastCount() > 0);
            settle();
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(text(R.string.video_not_found), toast());
            assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the progress dialog, closed
            // the poller has stopped
            assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
