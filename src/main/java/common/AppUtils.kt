package common

import android.app.Activity
import android.provider.Settings
import permission.overlay.PreferenceStore
import permissions.PermissionUtils

object AppUtils {
    /**
     * The dashboard opened from the permission screen: once the call-end feature has what it needs
     * (the phone state and drawing over other apps), the call-end screen is switched on for the
     * three kinds of call, as the call-end settings screen does when everything is granted.
     */
    @JvmStatic
    fun handlePermissionScreen(activity: Activity) {
        if (!PermissionUtils.isPermissionGranted(activity) || !Settings.canDrawOverlays(activity)) return
        PreferenceStore.putBooleanValue(activity, "show_call_end_screen_after_completed_call", true)
        PreferenceStore.putBooleanValue(activity, "show_call_end_screen_after_declined_call", true)
        PreferenceStore.putBooleanValue(activity, "show_call_end_screen_after_missed_call", true)
    }
}
