/*
 * Drives the downloader hub activity under Robolectric by tapping its tiles and reading the starts
 * recorded on the activity's shadow. Setup resets the shared ad state before building the
 * activity, so each test starts from the same static values. The WhatsApp test first registers a
 * storage volume. It then feeds two picker results in order: a sibling folder that must be
 * refused, and the status folder that must be stored and must open the WhatsApp screen. After
 * that, a second tap must skip the picker.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.activity.FacebookActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader.InstaVideoDownloadActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader.TwitterDownloader;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity.WhatsappActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.adapter.AdManager;
import plugin.adsdk.service.api.ListModel;
import prefs.PrefsProvider;

/** The downloader hub: each platform tile opens its screen; WhatsApp first asks for the status folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloaderActivityTest {
    /**
     * Tree URI of the status folder. The refused case swaps its last segment so the URI points at
     * a sibling folder under the same media path.
     */
    private static final String STATUSES = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    private VideoDownloaderActivity hub;

    @Before
    public void open() {
        // AdManager keeps these as static fields that outlive one activity, so they are reset
        // before every build. Otherwise a counter left by an earlier test would carry into this
        // one.
        AdManager.remoteConfig = new ListModel();
        AdManager.activityCounter = 0;
        hub = Robolectric.buildActivity(VideoDownloaderActivity.class).setup().get();
    }

    /** Taps a tile (past the debounce window) and returns what it started. */
    private IntentForResult started(int id) {
        // Moves the main looper clock on by one second before the click, so each tap falls outside
        // the window of the previous one. The idle() afterwards runs posted work so that the start
        // is recorded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric removes the start from its queue here, so consecutive calls each see their
        // own tile's intent.
        return shadowOf(hub).getNextStartedActivityForResult();
    }

    private String tap(int id) {
        return started(id).intent.getComponent().getClassName();
    }

    @Test
    public void eachPlatformTileOpensItsScreenAndBackCloses() {
        assertEquals(FacebookActivity.class.getName(), tap(R.id.btnFacebook));
        assertEquals(InstaVideoDownloadActivity.class.getName(), tap(R.id.btnInstagram));
        assertEquals(TwitterDownloader.class.getName(), tap(R.id.btnTwitter));
        // The back tile starts nothing worth checking; only its effect on the hub is asserted.
        started(R.id.btnBack);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void whatsappKeepsOnlyTheStatusFolderThenOpensWithoutAsking() {
        // Registers a mounted, primary, emulated internal storage volume on the StorageManager
        // shadow before the WhatsApp tile is tapped.
        shadowOf(hub.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume("emulated;0",
                Environment.getExternalStorageDirectory(), Environment.getExternalStorageDirectory(), "Internal storage",
                true, false, true, false, false, 0L, UserHandle.of(0), null, null, Environment.MEDIA_MOUNTED));
        IntentForResult picker = started(R.id.btnWhatsapp);
        assertEquals(1011, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        SharedPreferences prefs = PrefsProvider.getPreferences(hub);

        // The first result points at the sibling folder. The hub answers with the storage access
        // toast and leaves "check_permission" false.
        shadowOf(hub).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(STATUSES.replace(".Statuses", "WhatsApp Images"))));
        assertEquals(hub.getString(R.string.storage_access_message), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("check_permission", false));

        // The second result is the exact status tree. Its string is stored under "whatsapp", the
        // flag is set, and the WhatsApp screen is started with a plain startActivity.
        shadowOf(hub).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(STATUSES)));
        assertEquals(STATUSES, prefs.getString("whatsapp", ""));
        assertTrue(prefs.getBoolean("check_permission", false));
        assertEquals(WhatsappActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Once the flag is set, a later tap opens the screen directly instead of the picker.
        assertEquals(WhatsappActivity.class.getName(), tap(R.id.btnWhatsapp));
    }
}
