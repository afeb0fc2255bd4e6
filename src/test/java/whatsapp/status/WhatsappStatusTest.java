/*
 * Tests the status screen against a real .Statuses folder under external storage, reached through
 * StorageProvider and the tree URI that setUp stores in preferences. Each test writes status
 * files, opens WhatsappActivity with open, which idles the looper so the pages load, then reads
 * the pages' adapters and cells. Some tests click through to the preview and player activities and
 * check the started intents, the toasts and the copied files. installWhatsapp registers a fake
 * WhatsApp so tests can compare behaviour with and without it.
 */
package whatsapp.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity.WhatsappActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity.WhatsappPreviewActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity.WhatsappVideoPlayer;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.model.WhatsappModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.adapter.AdManager;
import app.status.StatusAdapter;
import app.storage.DownloadPaths;
import plugin.adsdk.service.api.ListModel;
import prefs.PrefsProvider;
import tools.StorageProvider;

/** The status saver on Android 11+: the stored tree of WhatsApp's .Statuses folder, its tabs, cells and preview. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {
    /**
     * The percent-encoded tree id is
     * "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses", which StorageProvider maps
     * back to the folder that setUp creates.
     */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    private Application app;
    private File folder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(StorageProvider.class).create("com.android.externalstorage.documents");
        folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        // what the hub stores once the folder is granted, and what the launch sets up
        PrefsProvider.getPrefs(app).edit().putString("whatsapp", TREE).putBoolean("check_permission", true).commit();
        // The instance is discarded; the tests then use the static DownloadPaths.whatsappDir as
        // the folder where saved statuses should appear.
        new DownloadPaths(app);
        // A fresh ListModel per test, so the listNativeCount one test sets does not carry over
        // into the next.
        AdManager.remoteConfig = new ListModel();
    }

    private void status(String name) throws Exception {
        // Each file holds "status " followed by its name, which the save test reads back to check
        // the copy.
        Files.write(new File(folder, name).toPath(), ("status " + name).getBytes());
    }

    private static ActivityController<WhatsappActivity> open() {
        ActivityController<WhatsappActivity> c = Robolectric.buildActivity(WhatsappActivity.class).setup().visible();
        // Idling runs the posted work so the pages hold their items before a test reads them.
        shadowOf(getMainLooper()).idle();
        return c;
    }

    private static WhatsappStatusFragment page(WhatsappActivity a, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page; in these tests position 0 holds images and position 1 holds videos.
        return (WhatsappStatusFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + a.binding.viewPager.getId() + ":" + position);
    }

    private static List<String> names(WhatsappStatusFragment f) {
        List<String> names = new ArrayList<>();
        // Sorting by file name keeps the assertions independent of the folder's listing order;
        // sort(null) uses natural order.
        for (WhatsappModel m : f.adapter.items) names.add(new File(m.getPath()).getName());
        names.sort(null);
        return names;
    }

    private static StatusAdapter.StatusViewHolder cell(WhatsappStatusFragment f) {
        // Measuring and laying out at 1000×1000 makes the list bind its first cell, so position 0
        // has a holder to click.
        f.binding.itemList.measure(1000, 1000);
        f.binding.itemList.layout(0, 0, 1000, 1000);
        return (StatusAdapter.StatusViewHolder) f.binding.itemList.findViewHolderForAdapterPosition(0);
    }

    /**
     * Registers a com.whatsapp activity with a launcher filter and an ACTION_SEND filter for any
     * type, so both launching WhatsApp and sending to it can resolve.
     */
    private void installWhatsapp() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "*/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(main, send);
    }

    @Test
    public void tabsListImagesAndVideosWithAdRowsAndSurviveRecreation() throws Exception {
        // .nomedia is expected on neither tab: page 0 lists a.jpg and b.png, page 1 only c.mp4.
        for (String name : new String[]{"a.jpg", "b.png", "c.mp4", ".nomedia"}) status(name);
        AdManager.remoteConfig.listNativeCount = 1; // odd: an ad row after every 2 cells
        ActivityController<WhatsappActivity> c = open();
        WhatsappActivity a = c.get();
        assertEquals(List.of("a.jpg", "b.png"), names(page(a, 0)));
        assertEquals(List.of("c.mp4"), names(page(a, 1)));
        assertEquals(View.GONE, page(a, 0).binding.emptyLayout.getVisibility());
        // Two cells plus one ad row give 3 items, and the ad row at position 2 has span size 2.
        assertEquals(3, page(a, 0).adapter.getItemCount());
        assertEquals(2, ((GridLayoutManager) page(a, 0).binding.itemList.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));

        a.binding.secondTab.performClick();
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        assertEquals(app.getColor(R.color.tabSelectedText), a.binding.secondTab.getCurrentTextColor());

        // After recreation the pages are looked up on the new activity, whose video page must list
        // c.mp4 again.
        c.recreate();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("c.mp4"), names(page(c.get(), 1)));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyStateOnBothTabs() {
        WhatsappActivity a = open().get();
        for (int i = 0; i < 2; i++) {
            assertEquals(0, page(a, i).adapter.getItemCount());
            assertEquals(View.VISIBLE, page(a, i).binding.emptyLayout.getVisibility());
        }
    }

    @Test
    public void saveCopiesTheStatusIntoTheWhatsappFolderUnderItsNameAndExtension() throws Exception {
        status("IMG-20240101-WA0001.jpg");
        status("VID-20240101-WA0002.mp4");
        WhatsappActivity a = open().get();
        // The cell's secondary button saves directly, and the saved file's bytes must equal the
        // written status.
        cell(page(a, 0)).binding.secondaryImageView.performClick();
        assertEquals("status IMG-20240101-WA0001.jpg",
                new String(Files.readAllBytes(new File(DownloadPaths.whatsappDir, "IMG-20240101-WA0001.jpg").toPath())));
        assertEquals(app.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());

        // On the video page the cell opens a preview, and the preview's download button must save
        // the video under the same name.
        cell(page(a, 1)).binding.containerLayout.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(WhatsappPreviewActivity.class.getName(), preview.getComponent().getClassName());
        WhatsappPreviewActivity p = Robolectric.buildActivity(WhatsappPreviewActivity.class, preview).setup().get();
        p.binding.downloadButton.performClick();
        assertTrue(new File(DownloadPaths.whatsappDir, "VID-20240101-WA0002.mp4").isFile());
    }

    @Test
    public void previewSharesSendsToWhatsappAndPlays() throws Exception {
        status("v.mp4");
        WhatsappActivity a = open().get();
        StatusAdapter.StatusViewHolder cell = cell(page(a, 1));
        WhatsappModel model = page(a, 1).adapter.items.get(0);
        // With nothing installed yet, the cell's tertiary button only shows the not-installed
        // toast.
        cell.binding.tertiaryImageView.performClick();
        assertEquals(app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        cell.binding.containerLayout.performClick();
        WhatsappPreviewActivity p = Robolectric.buildActivity(WhatsappPreviewActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();

        // Share first toasts noShareAppFound while nothing handles ACTION_SEND; after installing,
        // it opens a chooser around a send of the status URI with no package set.
        p.binding.shareButton.performClick();
        assertEquals(app.getString(R.string.noShareAppFound), ShadowToast.getTextOfLatestToast());
        installWhatsapp();
        p.binding.shareButton.performClick();
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(model.getUri(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(share.getPackage());

        // The WhatsApp button sends the same URI but targets the com.whatsapp package directly.
        p.binding.whatsappShareButton.performClick();
        Intent send = shadowOf(p).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(model.getUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Play starts the player activity with the status URI, and the video view must already be
        // playing after setup.
        p.binding.playButton.performClick();
        Intent play = shadowOf(p).getNextStartedActivity();
        WhatsappVideoPlayer player = Robolectric.buildActivity(WhatsappVideoPlayer.class, play).setup().get();
        assertEquals(model.getUri().toString(), shadowOf(player.binding.videoView).getVideoURIString());
        assertTrue(player.binding.videoView.isPlaying());
    }

    @Test
    public void openWhatsappDialogLaunchesItOrSaysItIsMissing() throws Exception {
        WhatsappActivity a = open().get();
        a.binding.howToButton.performClick();
        // The how-to button is expected to pass extra INSTATWITFB = 3; the default of 0 would mean
        // the extra is missing.
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("INSTATWITFB", 0));

        a.binding.openWhatsappButton.performClick();
        // With WhatsApp not installed, the dialog's open button only toasts and starts no
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.openButton).performClick();
        assertEquals(app.getString(R.string.whatsappNotFound), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        installWhatsapp();
        // Once installed, the same dialog path launches an activity in the com.whatsapp package.
        a.binding.openWhatsappButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openButton).performClick();
        Intent launch = shadowOf(a).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals("com.whatsapp", launch.getComponent().getPackageName());
    }
}
