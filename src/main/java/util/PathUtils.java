package util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/** The file system path that a status URI stands for: a shared-storage document or a file URI. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // document ids of shared storage are "<volume>:<path in the volume>"
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if ("primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        return uri.getPath();
    }
}
