/*
 * Checks that constructing DownloadPaths fills its static directory fields and creates six folders
 * directly under AllDownloaderVideoLink in the app's files dir. It also checks that whatsappPath
 * is the WhatsApp folder's path with a trailing slash. The instance itself is discarded; only the
 * constructor's effect on the static fields is used. A second test checks which strings isInvalid
 * rejects.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadPathsTest {
    @Test
    public void createsTheSixDownloadFoldersUnderTheAppFiles() {
        Context context = RuntimeEnvironment.getApplication();
        new DownloadPaths(context);
        File root = new File(context.getFilesDir(), "AllDownloaderVideoLink");
        for (File dir : new File[] {DownloadPaths.instagramDir, DownloadPaths.whatsappDir,
                DownloadPaths.facebookDir, DownloadPaths.twitterDir, DownloadPaths.dpSaveDir, DownloadPaths.tiktokDir}) {
            assertTrue(dir + " exists", dir.isDirectory());
            assertEquals(root, dir.getParentFile());
        }
        assertEquals(DownloadPaths.whatsappDir.getPath() + "/", DownloadPaths.whatsappPath);
    }

    @Test
    public void isInvalidTakesNullEmptyNullTextAndZeroOnly() {
        assertTrue(DownloadPaths.isInvalid(null));
        assertTrue(DownloadPaths.isInvalid(""));
        assertTrue(DownloadPaths.isInvalid("NULL"));
        assertTrue(DownloadPaths.isInvalid("0"));
        // Values are compared as given, without trimming, so a leading space makes "0" count as
        // valid.
        assertFalse(DownloadPaths.isInvalid(" 0"));
        assertFalse(DownloadPaths.isInvalid("https://x"));
    }
}
