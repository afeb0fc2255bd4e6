/*
 * Guides the user through granting the draw-over-other-apps permission and the auto-start setting,
 * using one shared dialog that several methods create, replace and dismiss. The allow button in
 * showOverlayDialog leads to handleOverlayPermission. That method opens a manufacturer-specific
 * permission editor, or the standard overlay settings with a hint activity on top, or the
 * auto-start flow when the permission is already held. After the standard request, an app-ops
 * watcher waits for the permission to turn on and then opens the after-call screen;
 * overlayListener holds at most one such watcher. The dialog field must be assigned before any
 * path that dismisses it runs.
 */
package permission.overlay

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import event.PermissionEvent
import device.DeviceRestrictionChecker
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.DashboardActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.AfterCallFeatureActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.OverlayTransparentActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.PermissionScreenOne
import java.util.Locale
import res.LayoutRes
import res.ResIds
import res.StringRes
import res.StyleRes
import org.greenrobot.eventbus.EventBus

object OverlayPermissionHelper {
    /**
     * This value is lowercased once when the object loads, so the checks below compare it with
     * lowercase literals. openOemPermissionEditor instead reads Build.MANUFACTURER unchanged and
     * ignores case.
     */
    private val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
    /** The object itself and its manufacturer, for callers written against a singleton accessor. */
    val instance get() = this
    fun getManufacturer() = manufacturer
    /**
     * Because this is lateinit, reading it before the first assignment throws, which is why
     * resetDialog and handleAutoStart check isInitialized first.
     */
    lateinit var dialog: Dialog
    /** The overlay watcher still registered, if any. */
    private var overlayListener: AppOpsManager.OnOpChangedListener? = null

    /**
     * Replaces the current task with the after-call screen. The flags clear the old task, the
     * extra marks that the flow came from the overlay screen, and overridePendingTransition(0, 0)
     * around finish suppresses the animations.
     */
    private fun launchAfterCallScreen(activity: Activity) {
        val callerIntent = Intent(activity, AfterCallFeatureActivity::class.java)
        activity.overridePendingTransition(0, 0)
        callerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        callerIntent.putExtra("fromOverlayScreen", "visitedOverlayScreen")
        activity.finish()
        activity.overridePendingTransition(0, 0)
        activity.startActivity(callerIntent)
    }

    @JvmStatic
    fun isAutoStartEnabled(activity: Activity): Boolean {
        // Reads the flag that handleAutoStart stores after it opens the auto-start settings. The
        // flag records that the screen was opened, not what the user chose there.
        return PreferenceStore.getBoolean(
            activity,
            "auto_start"
        )
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
        val pm = context.packageManager
        // Only NameNotFoundException maps to false; any other error from the lookup reaches the
        // caller.
        return try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun showPermissionDialog(activity: Activity, openDashboardOnSkip: Boolean) {
        // Uses a local dialog rather than the shared field, so resetDialog and handleAutoStart
        // never dismiss this one.
        val dialog = Dialog(activity, StyleRes.dialogTheme)
        val view = LayoutInflater.from(activity)
            .inflate(LayoutRes.permissionDialog, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        val btnAllow = view.findViewById<TextView>(ResIds.allowButton)
        val btnSkip = view.findViewById<TextView>(ResIds.skipButton)
        btnAllow.setOnClickListener { v: View? ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:" + activity.packageName)
            intent.setData(uri)
            // Opens this app's details page with request code 2001 for onActivityResult, then
            // records through PermissionScreenOne that a settings round trip is pending.
            activity.startActivityForResult(intent, 2001)
            PermissionScreenOne.setAwaitingSettings(true)
            dialog.dismiss()
        }
        btnSkip.setOnClickListener { v: View? ->
            if (openDashboardOnSkip) {
                activity.startActivity(
                    Intent(
                        activity,
                        DashboardActivity::class.java
                    )
                )
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private const val OVERLAY_REQUEST_CODE = 1001

    /**
     * Picks an intent from the manufacturer and SDK level and opens a vendor permission editor for
     * this package with OVERLAY_REQUEST_CODE, showing the hint toast first. Nothing starts when
     * context is not an Activity. If starting the editor throws, the catch falls back to the
     * standard overlay request.
     */
    private fun openOemPermissionEditor(context: Context) {
        val manufacturer = Build.MANUFACTURER
        dialog.dismiss()
        val sdkInt = Build.VERSION.SDK_INT
        try {
            if (!Settings.canDrawOverlays(context)) {
                // Each of the two manufacturer names gets two branches split at Android P. At
                // exactly P the >= branch is tested first, so each <= branch only handles older
                // versions.
                if (manufacturer.equals("xiaomi", ignoreCase = true) && sdkInt >= Build.VERSION_CODES.P) {
                    Toast.makeText(context, context.getString(StringRes.permissionHint), Toast.LENGTH_SHORT).show()
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", context.packageName)
                    if (context is Activity) {
                        context.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                    }
                } else if (manufacturer.equals("xiaomi", ignoreCase = true) && sdkInt <= Build.VERSION_CODES.P) {
                    Toast.makeText(context, context.getString(StringRes.permissionHint), Toast.LENGTH_SHORT).show()
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", context.packageName)
                    if (context is Activity) {
                        context.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                    }
                } else if (manufacturer.equals("mi", ignoreCase = true) && sdkInt >= Build.VERSION_CODES.P) {
                    Toast.makeText(context, context.getString(StringRes.permissionHint), Toast.LENGTH_SHORT).show()
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", context.packageName)
                    if (context is Activity) {
                        context.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                    }
                } else if (manufacturer.equals("mi", ignoreCase = true) && sdkInt <= Build.VERSION_CODES.P) {
                    Toast.makeText(context, context.getString(StringRes.permissionHint), Toast.LENGTH_SHORT).show()
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", context.packageName)
                    if (context is Activity) {
                        context.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                    }
                }
            } else if (manufacturer.equals("xiaomi", ignoreCase = true) && sdkInt >= Build.VERSION_CODES.P) {
                Toast.makeText(context, context.getString(StringRes.permissionHint), Toast.LENGTH_SHORT).show()
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", context.packageName)
                if (context is Activity) {
                    context.startActivityForResult(intent, OVERLAY_REQUEST_CODE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The editor is missing, so the standard overlay settings open instead.
            if (context is Activity) requestOverlayPermission(context)
        }
    }

    /**
     * Dismisses the shared dialog only if it exists and is showing, then replaces it with a fresh,
     * empty dialog bound to the given activity.
     */
    fun resetDialog(activity: Activity) {
        if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
        dialog = Dialog(activity, StyleRes.dialogTheme)
    }

    private fun handleOverlayPermission(activity: Activity) {
        // Check manufacturer and open appropriate intent
        val isVivoInstalled = isPackageInstalled(activity, "com.vivo.permissionmanager")
        if (!Settings.canDrawOverlays(activity)) {
            // If the app-op check reports the op as not allowed, the vendor editor is tried.
            // Otherwise, including when the check itself fails, the standard settings screen opens
            // with a transparent hint activity started over it.
            if (!checkOverlayOp(activity)) {
                openOemPermissionEditor(activity)
            } else {
                requestOverlayPermission(activity)
                // NO_HISTORY keeps the hint screen out of the back stack once the user leaves it.
                val overlayHintIntent = Intent(activity, OverlayTransparentActivity::class.java)
                overlayHintIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                overlayHintIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                activity.startActivity(overlayHintIntent)
            }
        } else {
            // With the permission held, the two listed manufacturers go to auto-start, except that
            // the brand tested next returns with the dialog left as it is. The second manufacturer
            // goes to auto-start only when its permission-manager package exists. Every other
            // device just has the dialog dismissed.
            if (manufacturer == "xiaomi" || manufacturer == "vivo") {
                if (Build.BRAND == "iQOO") {
                    return
                }
                if (isVivoInstalled || manufacturer == "xiaomi") {
                    handleAutoStart(activity)
                    return
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Calls checkOpNoThrow on AppOpsManager through reflection, with a numeric op code,
     * Binder.getCallingUid() and this package. It returns true only for MODE_ALLOWED. Any
     * reflection or invocation failure also returns true, which sends handleOverlayPermission to
     * the standard request instead of the vendor editor.
     */
    fun checkOverlayOp(activity: Activity): Boolean {
        return try {
            val aom = activity.getSystemService(AppOpsManager::class.java)
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java
            )
            val result = method.invoke(
                aom,
                10021,
                Binder.getCallingUid(),
                activity.packageName
            ) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }
    }

    private fun requestOverlayPermission(activity: Activity) {
        activity.startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            ), OVERLAY_REQUEST_CODE
        )
        // The watcher is registered after settings are launched. It reacts only to
        // SYSTEM_ALERT_WINDOW changes for this package once canDrawOverlays is true, and it stays
        // registered until it sees that, a later request replaces it or its screen is destroyed.
        watchOverlayMode(activity)
        dialog.dismiss()
    }

    /**
     * Any previous watcher is removed first, so at most one listener is registered. The new
     * listener is stored in overlayListener so stopWatchingOverlay can remove it later.
     */
    private fun watchOverlayMode(activity: Activity) {
        val aom = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        stopWatchingOverlay(activity)
        val listener: AppOpsManager.OnOpChangedListener = object : AppOpsManager.OnOpChangedListener {
            override fun onOpChanged(op: String?, packageName: String?) {
                // Changes to other ops or packages are ignored. canDrawOverlays is checked again
                // because the callback fires on any mode change, including ones that leave the
                // permission off.
                if (op == AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW && packageName == activity.packageName
                    && Settings.canDrawOverlays(activity)
                ) {
                    // The listener unregisters itself before launching the after-call screen,
                    // which finishes this activity, so it acts at most once.
                    aom.stopWatchingMode(this)
                    launchAfterCallScreen(activity)
                }
            }
        }
        overlayListener = listener
        aom.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            activity.packageName, listener
        )
    }

    /** Ends the overlay watcher left by a declined request; the screen calls it when destroyed. */
    fun stopWatchingOverlay(activity: Activity) {
        // Stops the stored listener if there is one; with none stored, the method only resets the
        // field to null.
        overlayListener?.let { (activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        overlayListener = null
    }

    // Method to handle auto-start permission
    fun handleAutoStart(activity: Activity) {
        // The shared dialog is kept when set, so the dismiss checks below reach the one on screen.
        if (!::dialog.isInitialized) dialog = Dialog(activity, StyleRes.dialogTheme)

        // The first call opens the auto-start settings, stores the flag and posts
        // PermissionEvent(true) on the default EventBus. Later calls skip all three steps and only
        // dismiss the dialog if it is showing.
        if (!isAutoStartEnabled(activity)) {
            DeviceRestrictionChecker.openAutoStartSettings(activity)
            PreferenceStore.putBoolean(
                activity,
                "auto_start", true
            )
            EventBus.getDefault().post(PermissionEvent(true))
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } else {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // Check overlay permission regardless of auto-start
        if (Settings.canDrawOverlays(activity) && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Assigns a new dialog to the shared field on every call, then inflates the overlay layout
     * into it. The dialog can be cancelled with back, and its allow button runs
     * handleOverlayPermission with the same activity.
     */
    fun showOverlayDialog(activity: Activity) {
        dialog = Dialog(activity, StyleRes.dialogTheme)
        val view = LayoutInflater.from(activity)
            .inflate(LayoutRes.overlayDialog, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        val btn_allow = view.findViewById<TextView>(ResIds.allowButton)
        btn_allow.setOnClickListener { v: View? -> handleOverlayPermission(activity) }
        dialog.show()
    }
}
