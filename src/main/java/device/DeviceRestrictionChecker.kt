package device

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Devices whose maker adds an auto-start manager: there an app that is not allowed to start by
 * itself gets no phone-state broadcast, so the call-end screen asks for that permission as well.
 */
object DeviceRestrictionChecker {
    private val autoStartScreens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
    )

    private fun autoStartIntents(context: Context) = autoStartScreens.map { Intent().setComponent(it) }
        .filter { context.packageManager.resolveActivity(it, 0) != null }

    /** The device has one of the makers' auto-start screens. */
    @JvmStatic
    fun isRestricted(context: Context): Boolean = autoStartIntents(context).isNotEmpty()

    /** Opens the maker's auto-start screen, or the app's system settings page when there is none. */
    @JvmStatic
    fun openAutoStartSettings(activity: Activity) {
        val intent = autoStartIntents(activity).firstOrNull()
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
