/*
 * Picks the screen that follows the splash and styles the splash window. createMainIntent is
 * supplied to LaunchActivity: it sends users to SelectLanguagesActivity when
 * LocaleHelper.isLanguageSelectionShown is false. Otherwise it checks remote config from AdManager
 * and PermissionUtils to choose createCallEndIntent, createPermissionIntent or the dashboard. Both
 * permission builders read and write the same PreferenceStore keys, so a showing counted by one
 * also counts against the other. attachBaseContext applies the saved language before onCreate
 * runs, and onCreate then sets the system bar colors.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.storage.DownloadPaths
import app.helpers.AppState
import app.helpers.LocaleContextWrapper
import app.helpers.LocaleHelper
import app.launch.LaunchActivity
import app.adapter.AdManager
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.DashboardActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.SelectLanguagesActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.PermissionScreenOne
import splashres.LayoutIds
import splashres.StringIds
import appres.ColorResIds
import appres.ContentLayoutIds
import appres.LayoutRes
import permission.overlay.PreferenceStore
import permissions.PermissionUtils
import java.util.Locale

/**
 * Hands LaunchActivity the splash layout ids; the overrides below give it the next intent, a
 * content id, a payload string and the permission list.
 */
class SplashActivity : LaunchActivity(LayoutRes.splash, LayoutIds.splash) {
    fun createDashboardIntent(): Intent = Intent(this, DashboardActivity::class.java)

    // Chooses the permission screen by the remote callEndPermissionReopen mode, else the dashboard.
    fun createPermissionIntent(): Intent = if (AdManager.remoteConfig.callEndPermissionReopen == 1) {
        // Mode 1 shows the overlay screen only once: the first call sets the flag and opens it,
        // and every later call returns the dashboard. createCallEndIntent shares this flag, so a
        // showing from either method ends both.
        if (PreferenceStore.getBooleanValue(this, "show_call_end_permission_one_time")) {
            createDashboardIntent()
        } else {
            PreferenceStore.putBooleanValue(this, "show_call_end_permission_one_time", true)
            Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionOverlay")
        }
    } else if (AdManager.remoteConfig.callEndPermissionReopen == 2) {
        // A callEndPermissionCount of 0 means no limit. Otherwise the screen opens until the
        // stored count reaches the limit, so a limit of 3 allows counts 0 to 2, which is three
        // opens.
        if (AdManager.remoteConfig.callEndPermissionCount != 0 && PreferenceStore.getCountValue(this, "show_call_end_permission_count") >= AdManager.remoteConfig.callEndPermissionCount) {
            createDashboardIntent()
        } else {
            // The next count is set in PermissionUtils and then saved from it. With a limit of 3
            // and a stored count of 1, the count becomes 2 and the screen opens; once the count
            // reaches 3, the check above returns the dashboard.
            PermissionUtils.setShowCount(PreferenceStore.getCountValue(this, "show_call_end_permission_count") + 1)
            PreferenceStore.putCountValue(this, "show_call_end_permission_count", PermissionUtils.getShowCount())
            Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionOverlay")
        }
    } else if (AdManager.remoteConfig.callEndPermissionReopen == 3 && PermissionUtils.isPermissionGranted(this)) {
        // A limit of 0 always opens the screen and only records the time, leaving the stored
        // counter unchanged.
        if (AdManager.remoteConfig.callEndPermissionCount == 0) {
            PreferenceStore.putLong(this, "call_end_show_permission_time", System.currentTimeMillis())
            Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionPhone")
        } else if (PreferenceStore.getIntValue(this, "permission_countvalue_screen_once_per_day") >= AdManager.remoteConfig.callEndPermissionCount) {
            createDashboardIntent()
        } else {
            // With a limit of 2, a stored 0 becomes 1 and the screen opens, 1 becomes 2 and it
            // opens again, and at 2 the branch above returns the dashboard. Each opening also
            // records the current time.
            PermissionUtils.setPermissionCount(PreferenceStore.getIntValue(this, "permission_countvalue_screen_once_per_day") + 1)
            PreferenceStore.putIntValue(this, "permission_countvalue_screen_once_per_day", PermissionUtils.getPermissionCount())
            PreferenceStore.putLong(this, "call_end_show_permission_time", System.currentTimeMillis())
            Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionPhone")
        }
    } else {
        createDashboardIntent()
    }

    override fun getAppId(): String = "https://config.example/"

    override fun createMainIntent(): Intent {
            // Clears AppState.isActive and builds DownloadPaths with this context before any route
            // is chosen.
            AppState.isActive = false
            DownloadPaths(this)
            return if (LocaleHelper.isLanguageSelectionShown(this)) {
                // The call-end route is tried first. A callEndPermissionReopen of 0 skips both
                // permission routes and goes to the dashboard.
                if (PermissionUtils.shouldShowCallEnd(AdManager.remoteConfig.callEndShow,
                        this) && AdManager.remoteConfig.callEndPermissionReopen != 0
                ) {
                    createCallEndIntent()
                } else if (!PermissionUtils.isCallEndHidden(AdManager.remoteConfig.callEndShow,
                        this) && AdManager.remoteConfig.callEndPermissionReopen != 0
                ) {
                    createPermissionIntent()
                } else {
                    createDashboardIntent()
                }
            } else {
                // Language selection comes before any permission screen; the extra tells that
                // screen it was opened from the splash.
                Intent(this, SelectLanguagesActivity::class.java).putExtra("is_from_splash", true)
            }
        }
    override fun getTargetIndex(): Int = ContentLayoutIds.splash
    override fun getExtraPayload(): String = getString(StringIds.extraPayload)

    /**
     * No runtime permissions are requested during launch.
     */
    override fun getRequiredPermissions(): Array<String> = emptyArray()

    /**
     * Makes the same decision as createPermissionIntent with the same stored keys and counters.
     * The difference is that modes 1 and 2 open PermissionScreenOne with activityFrom set to
     * permissionPhone instead of permissionOverlay.
     */
    fun createCallEndIntent(): Intent {
        return if (AdManager.remoteConfig.callEndPermissionReopen == 1) {
            if (PreferenceStore.getBooleanValue(this, "show_call_end_permission_one_time")) {
                createDashboardIntent()
            } else {
                PreferenceStore.putBooleanValue(this, "show_call_end_permission_one_time", true)
                Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionPhone")
            }
        } else if (AdManager.remoteConfig.callEndPermissionReopen == 2) {
            if (AdManager.remoteConfig.callEndPermissionCount != 0 && PreferenceStore.getCountValue(this, "show_call_end_permission_count") >= AdManager.remoteConfig.callEndPermissionCount) {
                createDashboardIntent()
            } else {
                PermissionUtils.setShowCount(PreferenceStore.getCountValue(this, "show_call_end_permission_count") + 1)
                PreferenceStore.putCountValue(this, "show_call_end_permission_count", PermissionUtils.getShowCount())
                Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionPhone")
            }
        } else if (AdManager.remoteConfig.callEndPermissionReopen == 3 && PermissionUtils.isPermissionGranted(this)) {
            if (AdManager.remoteConfig.callEndPermissionCount == 0) {
                PreferenceStore.putLong(this, "call_end_show_permission_time", System.currentTimeMillis())
                Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionPhone")
            } else if (PreferenceStore.getIntValue(this, "permission_countvalue_screen_once_per_day") >= AdManager.remoteConfig.callEndPermissionCount) {
                createDashboardIntent()
            } else {
                PermissionUtils.setPermissionCount(PreferenceStore.getIntValue(this, "permission_countvalue_screen_once_per_day") + 1)
                PreferenceStore.putIntValue(this, "permission_countvalue_screen_once_per_day", PermissionUtils.getPermissionCount())
                PreferenceStore.putLong(this, "call_end_show_permission_time", System.currentTimeMillis())
                Intent(this, PermissionScreenOne::class.java).putExtra("activityFrom", "permissionPhone")
            }
        } else {
            createDashboardIntent()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before passing it to super, so resources resolved by this
        // activity use the saved language. The Locale is built from the stored language string.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Locale(LocaleHelper.getSelectedLanguage(newBase))))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bars give dark status icons, while false for the navigation bar keeps its
        // icons light over the navigationBar color.
        window.navigationBarColor = ContextCompat.getColor(this@SplashActivity, ColorResIds.navigationBar)
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(true)
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightNavigationBars(false)
    }
}
