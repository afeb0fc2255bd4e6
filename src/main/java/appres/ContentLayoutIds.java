package appres;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The splash content view (R.id) as SplashActivity names it. */
public final class ContentLayoutIds {
    public static final int splash = R.id.splash;

    private ContentLayoutIds() {
    }
}
