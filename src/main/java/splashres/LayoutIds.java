package splashres;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The splash layout (R.layout) that SplashActivity passes on as the start screen layout. */
public final class LayoutIds {
    public static final int splash = R.layout.splash;

    private LayoutIds() {
    }
}
