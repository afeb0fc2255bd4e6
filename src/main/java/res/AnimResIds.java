package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Animations of the call-end overlay. */
public final class AnimResIds {
    public static final int overlayExit = R.anim.overlay_exit;
}
