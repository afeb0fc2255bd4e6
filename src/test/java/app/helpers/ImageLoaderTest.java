/*
 * Checks ImageLoader's fallback path. When the remote URL fails, the view should end up with the
 * local fallback file's bitmap if that file exists. Otherwise it is tagged with the fallback path
 * and left without a bitmap. A MockWebServer supplies the failing remote, and idle alternates
 * advancing the main looper with short real sleeps so that background work has time to deliver
 * results.
 */
package app.helpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * Gives up quietly after maxSteps, and the caller's assert then fails; each step moves the
     * looper clock 100 ms and sleeps 10 ms of real time.
     */
    private static void idle(int maxSteps, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < maxSteps && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static ImageView load(String url, String fallback) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Explicit 8x8 layout params give the view a concrete size although it is never attached
        // or measured.
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        ImageLoader.loadImage(view, 0, url, fallback);
        return view;
    }

    @Test
    public void aFailedRemoteLoadRetriesWithTheLocalFallbackWhenItExists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File fallback = new File(context.getCacheDir(), "fallback.png");
        try (FileOutputStream out = new FileOutputStream(fallback)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String missing = fallback.getPath() + ".gone";
        assertTrue(FileUtils.fileExists(fallback.getPath()));
        assertFalse(FileUtils.fileExists(missing));
        // An empty path counts as not existing, like a path whose file was never written.
        assertFalse(FileUtils.fileExists(""));

        MockWebServer server = new MockWebServer(); // answers 404 to everything
        server.start();
        try {
            ImageView view = load(server.url("/a.png").toString(), fallback.getPath());
            idle(300, () -> view.getDrawable() instanceof BitmapDrawable);
            assertTrue(view.getDrawable() instanceof BitmapDrawable);

            ImageView other = load(server.url("/b.png").toString(), missing);
            // The tag shows the load has reached its fallback step; the extra 20 steps with a
            // never-true condition give any late drawable time to arrive before checking that
            // there is none.
            idle(300, () -> other.getTag() != null);
            idle(20, () -> false);
            assertTrue(missing.equals(other.getTag()) && !(other.getDrawable() instanceof BitmapDrawable));
        } finally {
            server.shutdown();
        }
    }
}
