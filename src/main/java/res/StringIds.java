/*
 * String resource ids for the download, how-to, intro and permission screens, each field equal to
 * the R.string id it copies; resolve them through a Context or Resources to get text. The intro
 * strings come in three parallel sets, title, subtitle and detail, and their First, Second and
 * Third suffixes match the intro images of ImageIds. The four howToUse strings match the four
 * howTo pictures. This class shares its simple name with jk.StringIds and splashres.StringIds, so
 * the import decides which set a caller gets.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Strings of the download, how-to, intro and permission screens. */
public final class StringIds {
    public static final int done = R.string.done;
    public static final int next = R.string.next;
    public static final int facebook = R.string.facebook;
    public static final int instagram = R.string.instagram;
    public static final int twitter = R.string.twitter;
    public static final int whatsapp = R.string.whatsapp;
    public static final int downloading = R.string.downloading;
    public static final int download_failed = R.string.download_failed;
    public static final int whatsapp_not_installed = R.string.whatsapp_not_installed;
    public static final int howToUseFacebook = R.string.howToUseFacebook;
    public static final int howToUseInstagram = R.string.howToUseInstagram;
    public static final int howToUseTwitter = R.string.howToUseTwitter;
    public static final int howToUseWhatsapp = R.string.howToUseWhatsapp;
    /**
     * When these feed SliderPagerAdapter, the title and detail lists need one entry per image, or
     * binding a later page throws.
     */
    public static final int introTitleFirst = R.string.introTitleFirst;
    public static final int introTitleSecond = R.string.introTitleSecond;
    public static final int introTitleThird = R.string.introTitleThird;
    public static final int introSubtitleFirst = R.string.introSubtitleFirst;
    public static final int introSubtitleSecond = R.string.introSubtitleSecond;
    public static final int introSubtitleThird = R.string.introSubtitleThird;
    public static final int introDetailFirst = R.string.introDetailFirst;
    public static final int introDetailSecond = R.string.introDetailSecond;
    public static final int introDetailThird = R.string.introDetailThird;
    public static final int miuiPermissionHint = R.string.miuiPermissionHint;
    public static final int privacyNotice = R.string.privacyNotice;
    public static final int privacyPolicy = R.string.privacyPolicy;
}
