/*
 * String ids for the four call-end tabs and for the sharing screens' prompt and not-found
 * messages. Each field equals the R.string id of the same name and becomes text only through a
 * Context.
 */
package res;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** Strings of the call-end tabs and the WhatsApp screens. */
public final class StringResIds {
    public static final int savedVideosTab = R.string.savedVideosTab;
    public static final int socialShareTab = R.string.socialShareTab;
    public static final int infoTab = R.string.infoTab;
    public static final int toolsTab = R.string.toolsTab;
    public static final int openWhatsappPromptStart = R.string.openWhatsappPromptStart;
    public static final int openWhatsappPromptEnd = R.string.openWhatsappPromptEnd;
    public static final int whatsappNotFound = R.string.whatsappNotFound;
    public static final int noShareAppFound = R.string.noShareAppFound;
}
