package app.fetcher;

import android.app.Dialog;
import android.content.Context;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

/** The "loading" dialog shown while a post's video links are fetched; ProgressHelper.hide() closes it. */
public class FetchProgressDialog extends Dialog {

    public FetchProgressDialog(Context context) {
        super(context, R.style.dialogTheme);
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
        ProgressHelper.hide();
        ProgressHelper.dialog = this;
        show();
    }
}
