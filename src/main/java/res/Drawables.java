/*
 * Numbers the four how-to pictures ICON_1 to ICON_4. They are the same drawables as ImageIds'
 * howTo fields, in the same order.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Pictures of the how-to-download screen. */
public final class Drawables {
    public static final int ICON_1 = R.drawable.how_to_instagram;
    public static final int ICON_2 = R.drawable.how_to_facebook;
    public static final int ICON_3 = R.drawable.how_to_whatsapp;
    public static final int ICON_4 = R.drawable.how_to_twitter;
}
