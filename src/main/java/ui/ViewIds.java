package ui;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Optional views that the dashboard looks up. */
public final class ViewIds {
    public static final int btnNoAds = R.id.btnNoAds;
}
