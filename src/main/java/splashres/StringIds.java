package splashres;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The splash strings (R.string) as SplashActivity names them. */
public final class StringIds {
    public static final int extraPayload = R.string.extraPayload;

    private StringIds() {
    }
}
