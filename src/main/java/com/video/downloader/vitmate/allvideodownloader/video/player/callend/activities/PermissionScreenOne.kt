/*
 * Walks the user through the notification and phone-state runtime permissions, vendor auto-start
 * on restricted devices, and drawing over other apps, then hands off to DashboardActivity. Two
 * panels, permissionsLayout and overlayLayout, are swapped so the user sees either the
 * runtime-permission step or the overlay step. The primary button, the permission result callback
 * and onResume all follow the same chain: runtime permissions, then auto-start if the device is
 * restricted, then overlay, then the dashboard. Overlay grants are picked up both by an
 * AppOpsManager listener and by the request codes 1001 and 225 when the user returns from
 * settings. The static awaitingSettings flag decides whether onResume re-runs the chain.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.adapter.ActivityHelper
import app.adapter.AdManager
import app.binding.DetailsBinding

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat

import device.DeviceRestrictionChecker

import com.video.downloader.vitmate.allvideodownloader.video.player.activity.DashboardActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity

import permission.overlay.OverlayPermissionHelper
import permission.overlay.PreferenceStore

import res.ColorResIds
import res.ResIds
import res.StringIds

import permissions.PermissionUtils

/**
 * Most paths end by starting DashboardActivity with the extra intentFrom set to "permissionscreen"
 * and finishing this screen, so the screen is never kept below the dashboard.
 */
class PermissionScreenOne : BindingActivity<DetailsBinding>() {
    companion object {
        /**
         * Kept in the companion, so it is shared by every instance and outlives a recreated
         * activity while the process lives. onResume does nothing unless it is true.
         */
        private var awaitingSettings = false

        /**
         * Lets code outside this class arm the onResume re-check; refreshPermissionViews clears it
         * again.
         */
        fun setAwaitingSettings(value: Boolean) {
            awaitingSettings = value
        }
    }
    /**
     * Single-entry arrays, so the denial checks can use any{} the same way for each group.
     */
    private val phoneStatePermissions =
        arrayOf(Manifest.permission.READ_PHONE_STATE)

    private val notificationPermissions =
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Requested together on API 33 and above; below that only phoneStatePermissions is requested.
     */
    private val allPermissions =
        arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_PHONE_STATE
        )


    /**
     * Unlike hasRuntimePermissions, also counts auto-start, so a restricted device with auto-start
     * off returns false even when both runtime permissions are granted.
     */
    private fun allPermissionsGranted(): Boolean {

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices count it
        // as granted. Example: on API 31 with phone state granted and an unrestricted device, the
        // result is true.
        val notificationGranted = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true

        val phoneGranted =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED

        // Auto-start is only checked where DeviceRestrictionChecker reports a restricted device;
        // elsewhere it counts as enabled.
        val autoStartEnabled = if (DeviceRestrictionChecker.isRestricted(this)) {
            OverlayPermissionHelper.isAutoStartEnabled(this)
        } else true

        return notificationGranted && phoneGranted && autoStartEnabled
    }

    /**
     * Per instance and not saved, so a recreated activity treats the next tap as the first again.
     */
    private var clickedOnce = false
    /**
     * Inflates from the activity's own layoutInflater.
     */
    override fun getBinding(inflater: LayoutInflater): DetailsBinding {
        return DetailsBinding.inflate(layoutInflater)
    }

    /**
     * Views are refreshed before the listeners are attached, so the first tap sees the current
     * panel state.
     */
    private fun setupViews() {
        refreshPermissionViews()
        clickListeners()
    }
    /**
     * Checks both runtime permissions on API 33 and above, and only READ_PHONE_STATE below that;
     * auto-start and overlay are not part of it.
     */
    private fun hasRuntimePermissions(): Boolean {
        return (if (Build.VERSION.SDK_INT >= 33) allPermissions else phoneStatePermissions).all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun refreshPermissionViews() {
        // setupViews runs this from onCreate, so the first onResume after creation returns early
        // unless something sets the flag again in between.
        awaitingSettings = false
        // Notification permission
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Each row is shown only while its permission is still missing; on API 32 and below
            // the notification row is always GONE.
            binding.notificationLayout.visibility = View.VISIBLE
        } else {
            binding.notificationLayout.visibility = View.GONE
        }

        // Auto-start permission
        if (DeviceRestrictionChecker.isRestricted(this) &&
            !OverlayPermissionHelper.isAutoStartEnabled(this)
        ) {
            // Shown only on a restricted device whose auto-start is still off.
            binding.autoStartLayout.visibility = View.VISIBLE
        } else {
            binding.autoStartLayout.visibility = View.GONE
        }

        // Phone state permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            binding.phoneLayout.visibility = View.VISIBLE
        } else {
            binding.phoneLayout.visibility = View.GONE
        }
    }


    /**
     * Opens the system overlay page for this package under request code 1001, which
     * onActivityResult handles on return.
     */
    private fun requestOverlayPermission(activity: Activity) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${activity.packageName}")
        )
        activity.startActivityForResult(intent, 1001)

        // The watcher is registered on this screen, not on the activity argument, so the grant is
        // reported back here whichever Activity opened the settings.
        watchOverlayMode(this)
    }

    /** The overlay listener still registered, if any. */
    private var overlayListener: OverlayOpListener? = null

    /**
     * The listener keeps references to this screen and to AppOpsManager until it unregisters
     * itself once the overlay permission is granted, a later tap replaces it, or this screen is
     * destroyed.
     */
    private fun watchOverlayMode(activity: Activity) {
        // The same service is looked up again in onDestroy to unregister.
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        // Stops any earlier listener first, so repeated taps never leave two listeners calling
        // openDashboard.
        overlayListener?.let { appOps.stopWatchingMode(it) }
        val listener = OverlayOpListener(activity, this, appOps)
        // Stored before registering so onDestroy can always find the current listener.
        overlayListener = listener

        // Reports changes to SYSTEM_ALERT_WINDOW for this package, so the grant is caught while
        // the user is still on the settings page.
        appOps.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            packageName,
            listener
        )
    }

    /**
     * A nested class that holds the screen explicitly, so it can call the private openDashboard.
     */
    class OverlayOpListener(
        private val activity: Activity,
        private val screen: PermissionScreenOne,
        private val appOps: AppOpsManager
    ) : AppOpsManager.OnOpChangedListener {

        /**
         * Three checks must all pass: the op is the overlay op, the package is ours, and
         * canDrawOverlays now says yes. Without the last one, a change that revokes the permission
         * would also open the dashboard.
         */
        override fun onOpChanged(op: String?, packageName: String?) {
            if (op == AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW &&
                packageName == activity.packageName &&
                Settings.canDrawOverlays(screen)
            ) {
                // Unregisters first, so a later op change cannot open the dashboard a second time.
                appOps.stopWatchingMode(this) // unregister listener
                screen.openDashboard()
            }
        }
    }
    /**
     * Does nothing when auto-start is already on, so calling it again after the user enables it is
     * harmless.
     */
    fun requestAutoStart(activity: Activity) {
        if (!OverlayPermissionHelper.isAutoStartEnabled(activity)) {
            DeviceRestrictionChecker.openAutoStartSettings(activity)
            // Written as soon as the settings page opens, before the user has changed anything
            // there.
            PreferenceStore.write(this, "auto_start", true)
        }
    }



    /**
     * Request code 2001 is the only branch onRequestPermissionsResult handles itself; other codes
     * go to super.
     */
    private fun requestRuntimePermissions() {

        // POST_NOTIFICATIONS is requested only where it is a runtime permission.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(
                allPermissions,
                2001
            )
        } else {
            requestPermissions(
                phoneStatePermissions,
                2001
            )
        }
    }

    /**
     * Opens the dashboard as the root of a fresh task.
     */
    private fun openDashboard() {
        val intent = Intent(this@PermissionScreenOne, DashboardActivity::class.java)
        // Passing 0, 0 turns off the transition animation.
        overridePendingTransition(0, 0)
        // NEW_TASK with CLEAR_TASK clears the existing task, so back from the dashboard cannot
        // return here. NEW_TASK is also needed when the start comes from the overlay listener
        // rather than a tap.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        finish()
        overridePendingTransition(0, 0)
        intent.putExtra("intentFrom", "permissionscreen")
        startActivity(intent)
        finish()
    }

    /**
     * Wires both buttons and turns the policy phrase inside the notice into a tappable link.
     */
    private fun clickListeners() {
        binding.primaryButton.setOnClickListener {
            onContinueClicked(this, it)
        }

        binding.secondaryButton.setOnClickListener {
            onOverlayClicked(this, it)
        }

        // The notice must contain the policy phrase. If it does not, startIndex is -1 and setSpan
        // rejects the negative range.
        val fullText =
            resources.getString(StringIds.privacyNotice)  // full notice text
        val clickableText =
            resources.getString(StringIds.privacyPolicy) // the clickable part

        val spannable = SpannableString(fullText)

        // Example: with the notice "Read our Privacy Policy" and the phrase "Privacy Policy",
        // startIndex is 9 and endIndex is 9 + 14 = 23. The three spans all cover [9, 23).
        val startIndex = fullText.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        // Clickable span
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // The URL is read at tap time, so a remote config value that arrives later is
                    // still used.
                    val url = AdManager.remoteConfig.privacyPolicyUrl

                    // Opens a Custom Tab with sharing off, the page title shown, and the URL bar
                    // hiding on scroll.
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .setShowTitle(true)
                        .setUrlBarHidingEnabled(true)
                        .build()

                    customTabsIntent.launchUrl(
                        this@PermissionScreenOne,
                        Uri.parse(url)
                    )
                }

            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Colour and underline use the same range as the click span, so only the tappable words
        // look like a link.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResIds.linkColor)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Underline
        spannable.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        binding.descriptionText.text = spannable
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
        binding.descriptionText.movementMethod  = LinkMovementMethod.getInstance()
    }

    /**
     * The view argument is not read; every branch works from the screen argument.
     */
    private fun onContinueClicked(screen: PermissionScreenOne, view: View) {
        // clickedOnce becomes true at the end of every call, even when the first tap only opens
        // the runtime permission dialog. From the second tap on, runtime permissions are not
        // checked again and the flow goes straight to auto-start or overlay.
        if (clickedOnce) {
            // Later clicks: go straight to auto-start / overlay handling
            if (!DeviceRestrictionChecker.isRestricted(screen)) {
                // Non-restricted device -> overlay permission must be checked
                val canDraw = Settings.canDrawOverlays(screen)
                // A missing overlay grant swaps to the overlay panel, whose secondary button leads
                // on to onOverlayClicked.
                if (!canDraw) {
                    // Overlay not granted -> show overlay screen
                    binding.permissionsLayout.visibility = View.GONE
                    binding.overlayLayout.visibility = View.VISIBLE
                } else {
                    // everything OK -> open dashboard
                    val dashboardIntent = Intent(screen, DashboardActivity::class.java)
                    screen.startActivity(dashboardIntent.putExtra("intentFrom", "permissionscreen"))
                    screen.finish()
                }
            } else {
                // On restricted devices auto-start comes before overlay, so a tap with auto-start
                // off only opens its settings and leaves the panels as they are.
                val autoStartNeeded = OverlayPermissionHelper.isAutoStartEnabled(screen) == false
                if (autoStartNeeded) {
                    // User must enable auto-start
                    screen.requestAutoStart(screen)
                } else {
                    val canDraw = Settings.canDrawOverlays(screen)
                    if (!canDraw) {
                        binding.permissionsLayout.visibility = View.GONE
                        binding.overlayLayout.visibility = View.VISIBLE
                    } else {
                        val dashboardIntent = Intent(screen, DashboardActivity::class.java)
                        screen.startActivity(dashboardIntent.putExtra("intentFrom", "permissionscreen"))
                        screen.finish()
                    }
                }
            }
        } else {
            // First click: request runtime permissions
            if (!screen.hasRuntimePermissions()) {
                screen.requestRuntimePermissions()
            } else {
                // If runtime already granted, handle overlay / auto-start
                if (!DeviceRestrictionChecker.isRestricted(screen)) {
                    val canDraw = Settings.canDrawOverlays(screen)
                    if (!canDraw) {
                        binding.permissionsLayout.visibility = View.GONE
                        binding.overlayLayout.visibility = View.VISIBLE
                    } else {
                        val dashboardIntent = Intent(screen, DashboardActivity::class.java)
                        screen.startActivity(dashboardIntent.putExtra("intentFrom", "permissionscreen"))
                        screen.finish()
                    }
                } else {
                    val autoStartNeeded = OverlayPermissionHelper.isAutoStartEnabled(screen) == false
                    if (autoStartNeeded) {
                        screen.requestAutoStart(screen)
                    } else {
                        val canDraw = Settings.canDrawOverlays(screen)
                        if (!canDraw) {
                            binding.permissionsLayout.visibility = View.GONE
                            binding.overlayLayout.visibility = View.VISIBLE
                        } else {
                            val dashboardIntent = Intent(screen, DashboardActivity::class.java)
                            screen.startActivity(dashboardIntent.putExtra("intentFrom", "permissionscreen"))
                            screen.finish()
                        }
                    }
                }
            }
        }

        // mark that user clicked once
        screen.clickedOnce = true
    }

    /**
     * Entry point for the overlay step. When the overlay is already granted it goes straight to
     * the dashboard.
     */
    private fun onOverlayClicked(screen: PermissionScreenOne, view: View) {
        val canDraw = Settings.canDrawOverlays(screen)

        if (!canDraw) {
            // The helper's result picks the route: true opens the standard overlay settings, false
            // opens the vendor permission editor.
            val openDirect = OverlayPermissionHelper.checkOverlayOp(screen)

            if (!openDirect) {
                // Fall back to the manufacturer's permission editor
                openManufacturerPermissionSettings(screen)
            } else {
                // Open the system overlay settings
                screen.requestOverlayPermission(screen)

                // Started right after the settings page, so it opens above it.
                // FLAG_ACTIVITY_NO_HISTORY keeps it off the back stack once the user leaves it.
                val intent = Intent(screen, OverlayTransparentActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                screen.startActivity(intent)
            }

        } else {
            // overlay already granted
            screen.startActivity(
                Intent(screen, DashboardActivity::class.java)
                    .putExtra("intentFrom", "permissionscreen")
            )

            screen.finish()
        }
    }
    /**
     * Each branch returns right after launching, so exception stays set only when a launch threw.
     * It is printed at the end, and the standard overlay settings open instead. No intent is
     * launched unless context is an Activity, although the branch still returns. A manufacturer
     * that matches no branch leaves exception null, and nothing happens.
     */
    private fun openManufacturerPermissionSettings(context: Context) {

        // Matched against fixed manufacturer strings with case ignored. Any other value matches no
        // branch, and the method ends without opening anything.
        val manufacturer = android.os.Build.MANUFACTURER
        val apiLevel = android.os.Build.VERSION.SDK_INT

        // Stays null unless a launch inside one of the try blocks throws; only then does the
        // fallback at the end run.
        var exception: Exception? = null

        // No permission yet
        if (!Settings.canDrawOverlays(context)) {

            // Android 9+ for Xiaomi/Mi
            if (manufacturer.equals("xiaomi", true) && apiLevel >= Build.VERSION_CODES.P) {

                // The API tests overlap at API 28 (P). Because this branch is tested first, a
                // device on exactly 28 gets the APP_PERM_EDITOR intent, and only 27 and below
                // reach the branch that follows. The Toast and string lookup sit inside the try,
                // so a failure there also triggers the fallback.
                try {
                    Toast.makeText(
                        context,
                        context.getString(StringIds.miuiPermissionHint),
                        Toast.LENGTH_SHORT
                    ).show()

                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", context.packageName)
                    }
                    // Launches use request code 225; onActivityResult then always opens the
                    // dashboard, whatever the user chose.
                    if (context is Activity) {
                        context.startActivityForResult(intent, 225)
                    }
                    return

                } catch (e: Exception) {
                    exception = e
                }

            } else if (manufacturer.equals("xiaomi", true) && apiLevel <= Build.VERSION_CODES.P) {

                try {
                    Toast.makeText(
                        context,
                        context.getString(StringIds.miuiPermissionHint),
                        Toast.LENGTH_SHORT
                    ).show()

                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", context.packageName)
                    }

                    if (context is Activity) {
                        context.startActivityForResult(intent, 225)
                    }
                    return

                } catch (e: Exception) {
                    exception = e
                }

            } else if (manufacturer.equals("mi", true) && apiLevel >= Build.VERSION_CODES.P) {

                try {
                    Toast.makeText(
                        context,
                        context.getString(StringIds.miuiPermissionHint),
                        Toast.LENGTH_SHORT
                    ).show()

                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", context.packageName)
                    }
                    if (context is Activity) {
                        context.startActivityForResult(intent, 225)
                    }
                    return

                } catch (e: Exception) {
                    exception = e
                }

            } else if (manufacturer.equals("mi", true) && apiLevel <= Build.VERSION_CODES.P) {

                try {
                    Toast.makeText(
                        context,
                        context.getString(StringIds.miuiPermissionHint),
                        Toast.LENGTH_SHORT
                    ).show()

                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", context.packageName)
                    }

                    if (context is Activity) {
                        context.startActivityForResult(intent, 225)
                    }
                    return

                } catch (e: Exception) {
                    exception = e
                }
            }

        } else {
            // Overlay already granted

            if (manufacturer.equals("xiaomi", true) && apiLevel >= Build.VERSION_CODES.P) {

                try {
                    Toast.makeText(
                        context,
                        context.getString(StringIds.miuiPermissionHint),
                        Toast.LENGTH_SHORT
                    ).show()

                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", context.packageName)
                    }
                    if (context is Activity) {
                        context.startActivityForResult(intent, 225)
                    }
                    return

                } catch (e: Exception) {
                    exception = e
                }
            }
        }

        // Final fallback: the editor is missing, so the standard overlay settings open
        exception?.let {
            // The fallback opens the standard overlay page with request code 1001 and also starts
            // the overlay watcher.
            it.printStackTrace()
            requestOverlayPermission(this)
        }
    }


    /**
     * Order matters: the theme is applied before super.onCreate and before setContentView, and the
     * binding must exist before setupViews reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = DetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(ColorResIds.barColor)
        window.navigationBarColor = getColor(ColorResIds.barColor)
        // setLightStatusBar shows the system bars when true and hides them when false, so this
        // remote flag decides whether the bars are hidden on this screen.
        if (AdManager.remoteConfig.permissionHideBottomNavigation ) {
            setLightStatusBar(this, false)
        } else {
            setLightStatusBar(this, true)
        }
        // The banner container changes only for 1 (shown and loaded) or 0 (hidden); any other
        // value leaves its layout default.
        val permissionAdShow = AdManager.remoteConfig.permissionAdShow
        if (permissionAdShow == 1) {
            findViewById<ViewGroup>(ResIds.bannerContainer).visibility = View.VISIBLE
            bannerAdPermission()
        } else if (permissionAdShow == 0) {
            findViewById<ViewGroup>(ResIds.bannerContainer).visibility = View.GONE
        }

        // "activityFrom" chooses which panel appears first. For "permissionPhone", the
        // remote callEndShow setting decides. If neither helper condition holds, both panels keep
        // their layout defaults.
        if (intent.getStringExtra("activityFrom") == "permissionPhone"
        ) {
            // Both helpers read the same callEndShow value. If shouldShowCallEnd is true, the
            // runtime panel wins; otherwise the overlay panel is shown unless isCallEndHidden is
            // true.
            if (PermissionUtils.shouldShowCallEnd(AdManager.remoteConfig.callEndShow, this)) {
                binding.permissionsLayout.visibility = View.VISIBLE
                binding.overlayLayout.visibility = View.GONE
            }
            else if (!PermissionUtils.isCallEndHidden(AdManager.remoteConfig.callEndShow, this)) {
                binding.permissionsLayout.visibility = View.GONE
                binding.overlayLayout.visibility = View.VISIBLE
            }
        } else if (intent.getStringExtra("activityFrom") == "permissionOverlay"
        ) {
            binding.permissionsLayout.visibility = View.GONE
            binding.overlayLayout.visibility = View.VISIBLE
        } else {
            binding.permissionsLayout.visibility = View.VISIBLE
            binding.overlayLayout.visibility = View.GONE
        }
        setupViews()
    }
    /**
     * Handles the result of requestRuntimePermissions under code 2001 and then continues the chain
     * from the point the user has reached.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {

            2001 -> {

                // allPermissionsGranted includes auto-start, so on a restricted device with
                // auto-start off this test fails even when both dialogs were accepted.
                if (allPermissionsGranted()) { // All permissions OK?

                    // Non-restricted device -> check overlay next
                    if (!DeviceRestrictionChecker.isRestricted(this)) {

                        val canDraw = Settings.canDrawOverlays(this)
                        if (!canDraw) {
                            binding.permissionsLayout.visibility = View.GONE
                            binding.overlayLayout.visibility = View.VISIBLE
                        } else {
                            val intent = Intent(this, DashboardActivity::class.java)
                            startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                            finish()
                        }
                        // The return keeps unrestricted devices out of the auto-start code below.
                        return
                    }

                    // Restricted device → check auto-start permission
                    val autoStartNeeded = !OverlayPermissionHelper.isAutoStartEnabled(this)

                    if (autoStartNeeded) {
                        requestAutoStart(this)
                    } else {
                        val canDraw = Settings.canDrawOverlays(this)
                        if (!canDraw) {
                            binding.permissionsLayout.visibility = View.GONE
                            binding.overlayLayout.visibility = View.VISIBLE
                        } else {
                            val intent = Intent(this, DashboardActivity::class.java)
                            startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                            finish()
                        }
                    }

                } else {
                    // Some or ALL permissions denied
                    val notificationDenied = notificationPermissions.any {
                        // A permission that is still denied while the system will no longer show a
                        // rationale counts as permanently denied. The dialog flow cannot grant it
                        // any more, so the helper's dialog is shown instead, and it may open the
                        // dashboard when the user skips.
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, it) &&
                                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                    }

                    val phoneStateDenied = phoneStatePermissions.any {
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, it) &&
                                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                    }

                    // Either group being permanently denied is enough to show the dialog; only
                    // ordinary denials carry on to auto-start and overlay.
                    if (phoneStateDenied || notificationDenied) {
                        // Some permissions permanently denied
                        OverlayPermissionHelper.showPermissionDialog(
                            activity = this,
                            openDashboardOnSkip = true
                        )
                    } else {
                        // Normal denied, not permanent
                        if (!DeviceRestrictionChecker.isRestricted(this)) {
                            // On an unrestricted device, missing runtime permissions do not block
                            // the user; the else branch opens the dashboard without them.
                            if (hasRuntimePermissions()) {
                                val canDraw = Settings.canDrawOverlays(this)
                                if (!canDraw) {
                                    binding.permissionsLayout.visibility = View.GONE
                                    binding.overlayLayout.visibility = View.VISIBLE
                                } else {
                                    val intent =
                                        Intent(this, DashboardActivity::class.java)
                                    startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                                    finish()
                                }

                            } else {
                                val intent = Intent(this, DashboardActivity::class.java)
                                startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                                finish()
                            }

                        } else {
                            // On restricted devices, a denial still leads to the auto-start step
                            // rather than the dashboard.
                            val autoStartNeeded = !OverlayPermissionHelper.isAutoStartEnabled(this)
                            if (autoStartNeeded) {
                                requestAutoStart(this)
                            } else {
                                val canDraw = Settings.canDrawOverlays(this)
                                if (!canDraw) {
                                    binding.permissionsLayout.visibility = View.GONE
                                    binding.overlayLayout.visibility = View.VISIBLE
                                } else {
                                    val intent =
                                        Intent(this, DashboardActivity::class.java)
                                    startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Other codes go to the superclass here, and then they also reach the second when
                // below.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

        // Runs after the first when for every request code. Only 1001 and 225 act here, with the
        // same outcome as in onActivityResult.
        when (requestCode) {
            1001 -> {
                if (!Settings.canDrawOverlays(this)) {
                    openDashboard()
                }
            }

            225 -> {
                startActivity(Intent(this, DashboardActivity::class.java).putExtra("intentFrom", "permissionscreen"))
                finish()
            }
        }
    }

    /**
     * The theme is applied again before super.onResume so it follows any change made while the
     * screen was in the background.
     */
    override fun onResume() {
        ActivityHelper.applyTheme(this)
        super.onResume()

        // Without the companion flag, returning to this screen does nothing, so a normal resume
        // does not redo the chain.
        if (!awaitingSettings) return

        // The same decision tree as the denied branch of onRequestPermissionsResult, run here
        // because the user may have changed permissions in system settings rather than in the
        // dialog.
        if (!hasRuntimePermissions()) {
            val notificationDenied = notificationPermissions.any {
                !ActivityCompat.shouldShowRequestPermissionRationale(this, it) &&
                        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }

            val phoneStateDenied = phoneStatePermissions.any {
                !ActivityCompat.shouldShowRequestPermissionRationale(this, it) &&
                        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }

            if (phoneStateDenied || notificationDenied) {
                // Some permissions permanently denied
                OverlayPermissionHelper.showPermissionDialog(
                    activity = this,
                    openDashboardOnSkip = true
                )
            } else {
                // Normal denied, not permanent
                if (!DeviceRestrictionChecker.isRestricted(this)) {
                    if (hasRuntimePermissions()) {
                        val canDraw = Settings.canDrawOverlays(this)
                        if (!canDraw) {
                            binding.permissionsLayout.visibility = View.GONE
                            binding.overlayLayout.visibility = View.VISIBLE
                        } else {
                            val intent = Intent(this, DashboardActivity::class.java)
                            startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                            finish()
                        }

                    } else {
                        val intent = Intent(this, DashboardActivity::class.java)
                        startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                        finish()
                    }

                } else {
                    val autoStartNeeded = !OverlayPermissionHelper.isAutoStartEnabled(this)
                    if (autoStartNeeded) {
                        requestAutoStart(this)
                    } else {
                        val canDraw = Settings.canDrawOverlays(this)
                        if (!canDraw) {
                            binding.permissionsLayout.visibility = View.GONE
                            binding.overlayLayout.visibility = View.VISIBLE
                        } else {
                            val intent = Intent(this, DashboardActivity::class.java)
                            startActivity(intent.putExtra("intentFrom", "permissionscreen"))
                            finish()
                        }
                    }
                }
            }
            // Returns so that the restricted and overlay checks below run only once runtime
            // permissions are granted.
            return
        }

        // ---- RESTRICTED DEVICE (Auto-start required) ----
        if (DeviceRestrictionChecker.isRestricted(this)) {

            // First required: Auto-start
            if (!OverlayPermissionHelper.isAutoStartEnabled(this)) {
                // Auto-start not enabled yet → open its settings
                requestAutoStart(this)
                // Returning leaves awaitingSettings true, so the next resume runs this check again
                // once the user is back from the auto-start page.
                return
            }

            // Auto-start already ON → overlay permission next
            if (!Settings.canDrawOverlays(this)) {
                binding.permissionsLayout.visibility = View.GONE
                binding.overlayLayout.visibility = View.VISIBLE
                // The overlay panel lets the user go on through onOverlayClicked; the dashboard is
                // not opened until the overlay is granted.
                return
            }

            // Both done → open dashboard
            startActivity(Intent(this, DashboardActivity::class.java).putExtra("intentFrom", "permissionscreen"))
            finish()
            return
        }
        // Unrestricted devices skip auto-start and only need the overlay grant.
        if (!Settings.canDrawOverlays(this)) {
            binding.permissionsLayout.visibility = View.GONE
            binding.overlayLayout.visibility = View.VISIBLE
        } else {
            val intent = Intent(this, DashboardActivity::class.java)
            startActivity(intent.putExtra("intentFrom", "permissionscreen"))
            finish()
        }
    }


    /**
     * The light argument decides whether the system bars are shown or hidden, not their colour.
     * Any exception from the window controller is printed and the bars are left as they were.
     */
    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        try {
            val window = activity.window
            // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE lets a swipe reveal hidden bars for a moment
            // without undoing the hide.
            val controller = WindowInsetsControllerCompat(window, window.decorView)

            // Configure system bar behaviour
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            if (light) {
                controller.show(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.hide(WindowInsetsCompat.Type.systemBars())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the return from the overlay settings page (1001) and from the vendor permission
     * editor (225).
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // When the overlay was granted there, nothing happens here, because the AppOpsManager
            // listener opens the dashboard. When it is still missing, openDashboard is called
            // anyway, so the user is not kept on this screen.
            1001 -> {
                // user returned from overlay permission screen
                if (!Settings.canDrawOverlays(this)) {
                    openDashboard()
                }
            }

            // The vendor editor gives no result worth checking, so returning from it always leads
            // to the dashboard.
            225 -> {
                startActivity(Intent(this, DashboardActivity::class.java).putExtra("intentFrom", "permissionscreen"))
                finish()
            }

        }
    }

    /**
     * Unregisters the current listener so AppOpsManager stops holding this activity and its
     * callback cannot run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        overlayListener?.let { (getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
    }

    /**
     * Back never returns to the previous screen; it opens the dashboard and finishes this one,
     * whatever permissions are still missing.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(this@PermissionScreenOne, DashboardActivity::class.java).putExtra("intentFrom", "permissionscreen"))
        finish()
    }
}
