package app.res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Backgrounds of the Facebook login switch. */
public final class Drawables {
    public static final int switchOn = R.drawable.switch_on;
    public static final int switchOff = R.drawable.switch_off;
}
