package app.fetcher;

import android.app.Dialog;

/** Keeps the fetch progress dialog on screen (FetchProgressDialog) so that the fetch's end can hide it. */
public final class ProgressHelper {
    static Dialog dialog;

    private ProgressHelper() {
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
