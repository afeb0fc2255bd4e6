package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The call-end feature's permission state, and the show counters of its permission screen that
 * the launch keeps while it decides.
 */
public final class PermissionUtils {
    private static int showCount;
    private static int permissionCount;

    private PermissionUtils() {
    }

    /** The phone-state permission the call-end screen needs to see calls end. */
    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The feature is on and its phone-state permission is still missing. */
    public static boolean shouldShowCallEnd(boolean callEndShow, Context context) {
        return callEndShow && !isPermissionGranted(context);
    }

    /** The feature is off, or the overlay permission it draws with is already granted. */
    public static boolean isCallEndHidden(boolean callEndShow, Context context) {
        return !callEndShow || Settings.canDrawOverlays(context);
    }

    public static int getShowCount() {
        return showCount;
    }

    public static void setShowCount(int count) {
        showCount = count;
    }

    public static int getPermissionCount() {
        return permissionCount;
    }

    public static void setPermissionCount(int count) {
        permissionCount = count;
    }
}
