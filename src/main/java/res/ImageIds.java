/*
 * Drawable ids for the how-to and intro pagers, each equal to the R.drawable id it copies. The
 * three intro images pair with the intro strings of res.StringIds through their First, Second and
 * Third suffixes.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Pictures of the how-to-use and intro pagers. */
public final class ImageIds {
    public static final int howToInstagram = R.drawable.how_to_instagram;
    public static final int howToFacebook = R.drawable.how_to_facebook;
    public static final int howToWhatsapp = R.drawable.how_to_whatsapp;
    public static final int howToTwitter = R.drawable.how_to_twitter;
    public static final int introFirst = R.drawable.intro_first;
    public static final int introSecond = R.drawable.intro_second;
    public static final int introThird = R.drawable.intro_third;
}
