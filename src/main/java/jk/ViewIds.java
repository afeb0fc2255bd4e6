package jk;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The native-ad asset views (R.id) as AdManager names them. */
public final class ViewIds {
    public static final int adHeadline = R.id.adHeadline;
    public static final int adBody = R.id.adBody;
    public static final int adCallToAction = R.id.adCallToAction;
    public static final int adIcon = R.id.adIcon;
    public static final int adMedia = R.id.adMedia;

    private ViewIds() {
    }
}
