package app.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The "server_base" setting of the default SharedPreferences (e.g. http://127.0.0.1:8080) points
 * every media-service URL at another server: it replaces the URL's scheme and host, and the path
 * and query stay. Unset or empty, the URL is returned as written.
 */
public final class ServerBase {
    public static final String KEY = "server_base";

    public static String url(Context context, String url) {
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, "");
        if (base.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
