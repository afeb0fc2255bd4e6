package feedback;

import android.content.Intent;
import android.net.Uri;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import app.adapter.ActivityHelper;
import app.adapter.BaseActivity;

/** The feedback mail: a mail app opens with the subject naming the app and its version. */
public final class FeedbackHelper {
    private FeedbackHelper() {
    }

    public static void sendFeedback(BaseActivity activity) {
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
            // no version: the subject names the app alone
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name), version));
        // Like the other outside screens: coming back shows no app-open ad.
        ActivityHelper.setAppOpenBlocked(true);
        activity.appOpenBlockLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.feedback)));
    }
}
