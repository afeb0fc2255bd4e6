/*
 * Covers three screens through Robolectric. Files are created under "AllDownloaderVideoLink" in
 * the app's files folder, one subfolder per platform, each with a set modification time. The
 * downloads screen must list each subfolder in its own tab, newest first, and open the player with
 * the file path. The player tests check that the file extension chooses between the ExoPlayer view
 * and the photo view. They also check that sharing goes through a FileProvider content URI and
 * that playback resumes after the activity is stopped and restarted. The browser test follows a
 * tile into the WebView activity.
 */
package fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.MyDownloadsActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.PlayVideoActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser.WebBrowserActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

import app.adapter.AdManager;
import app.binding.MediaBinding;
import plugin.adsdk.service.api.ListModel;

/** My downloads, the media viewer and the web browser, each through its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsPlayerBrowserTest {
    private File root;

    @Before
    public void setUp() {
        AdManager.remoteConfig = new ListModel();
        AdManager.activityCounter = 0;
        // Root folder the screens are expected to read; save() puts each file in a platform
        // subfolder beneath it.
        root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "AllDownloaderVideoLink");
    }

    private File save(String folder, String name, long modified) throws IOException {
        File file = new File(root, folder + "/" + name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        // The modification time is what orders each tab's list.
        file.setLastModified(modified);
        return file;
    }

    /** The tab's list after the pager shows it. */
    private static RecyclerView showTab(MyDownloadsActivity activity, int tab) {
        // Switches the page without animation, and the idle lets the fragment attach. "f" +
        // position is the tag ViewPager2's FragmentStateAdapter gives its fragments.
        activity.binding.viewPager.setCurrentItem(tab, false);
        shadowOf(getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page.requireView().findViewById(R.id.fileList);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.videoName)).getText().toString();
    }

    @Test
    public void eachTabListsItsFolderNewestFirstAndATapOpensThePlayer() throws IOException {
        File newer = save("FASEBOOK", "new.mp4", 2_000_000L);
        save("FASEBOOK", "old.jpg", 1_000_000L);
        File tweet = save("TWITAR", "tweet.mp4", 1_000_000L);
        // "fromCallEnd" is expected to be passed on to the player and to send back navigation to
        // the dashboard.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyDownloadsActivity.class).putExtra("intentFrom", "fromCallEnd");
        MyDownloadsActivity activity = Robolectric.buildActivity(MyDownloadsActivity.class, start).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, activity.binding.tabLayout.getTabCount());
        assertEquals("Twitter", activity.binding.tabLayout.getTabAt(3).getText().toString());

        RecyclerView facebook = showTab(activity, 0);
        // Both files are listed whatever their type. 2_000_000 is newer than 1_000_000, so new.mp4
        // comes first.
        assertEquals(2, facebook.getAdapter().getItemCount());
        assertEquals("new.mp4", name(facebook, 0));
        assertEquals("old.jpg", name(facebook, 1));
        facebook.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), play.getStringExtra("file_path"));
        assertEquals("fromCallEnd", play.getStringExtra("intentFrom"));

        RecyclerView whatsapp = showTab(activity, 2);
        // The WhatsApp subfolder was never created, so that tab's list is empty and its empty text
        // is visible.
        assertEquals(0, whatsapp.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) whatsapp.getParent()).findViewById(R.id.emptyText).getVisibility());
        RecyclerView twitter = showTab(activity, 3);
        assertEquals("tweet.mp4", name(twitter, 0));
        twitter.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(tweet.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("file_path"));

        // From the call-end screen, back goes to the dashboard.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".activity.DashboardActivity"));
    }

    private static PlayVideoActivity play(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("file_path", path);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    @Test
    public void playerPicksExoPlayerByExtensionAndSharesThroughTheFileProvider() throws IOException {
        // The upper-case ".MP4" still selects the video player, so the extension check is expected
        // to ignore case.
        MediaBinding video = play(save("FASEBOOK", "clip.MP4", 1L).getPath()).binding;
        assertEquals(View.VISIBLE, video.playerView.getVisibility());
        assertEquals(View.GONE, video.photoView.getVisibility());
        assertNotNull(video.playerView.getPlayer());

        PlayVideoActivity photo = play(save("ENSTAGRAM", "pic.jpg", 1L).getPath());
        assertEquals(View.GONE, photo.binding.playerView.getVisibility());
        assertEquals(View.VISIBLE, photo.binding.photoView.getVisibility());
        // A photo gets no player attached to the player view.
        assertNull(photo.binding.playerView.getPlayer());

        photo.binding.endImageView.performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Authority is the package name plus ".fileprovider", and the "downloads" path maps to the
        // root folder, followed by the subfolder and file name.
        assertEquals("content://" + photo.getPackageName() + ".fileprovider/downloads/ENSTAGRAM/pic.jpg", stream.toString());
    }

    @Test
    public void playerPlaysAgainWhenTheUserComesBackToIt() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("file_path", save("WHATSAP", "clip.mp4", 1L).getPath());
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        // After pause and stop the player sits idle. Restart and resume must prepare it again with
        // playWhenReady set.
        controller.pause().stop();
        Player player = controller.get().binding.playerView.getPlayer();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        controller.restart().resume();
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void aTileOpensTheWebViewWithItsUrl() {
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        browser.binding.metacafeItem.performClick();
        shadowOf(getMainLooper()).idle();
        Intent open = shadowOf(browser).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), open.getComponent().getClassName());
        // The tile's URL reaches the WebView screen as the "WEB_Link" extra.
        assertEquals("http://metacafe.com/", open.getStringExtra("WEB_Link"));

        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, open).setup().get();
        // The WebView must have JavaScript enabled and load the passed URL; pressing back then
        // finishes the screen.
        assertTrue(web.binding.webView.getSettings().getJavaScriptEnabled());
        assertEquals("http://metacafe.com/", shadowOf(web.binding.webView).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
