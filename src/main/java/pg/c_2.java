package pg;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Drawables of app.helpers.ImageLoader: M for video thumbnails and failed loads, G for images. */
public final class c_2 {
    public static final int M = R.drawable.placeholder_video;
    public static final int G = R.drawable.placeholder_image;
}
