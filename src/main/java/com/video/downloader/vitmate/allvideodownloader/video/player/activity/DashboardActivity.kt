/*
 * The dashboard sends taps on five views to other screens and sets up its own window from remote
 * config. One debounced listener serves all five views and picks the target by comparing the
 * clicked view with each binding view. The downloader and downloads screens first go through
 * checkRunTimePermission with the permission set for the device's API level. The browser and
 * how-to screens open through showInterstitial. Settings opens through the result launcher, so
 * returning from it can restart this activity when AppState.isActive is set.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import ads.NoAdsHelper
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser.WebBrowserActivity
import common.AppUtils
import common.ConfigHolder
import app.binding.DetailBinding
import app.helpers.AppState
import app.helpers.SessionPrefs
import ui.DebouncedClickListener
import ui.ViewIds

class DashboardActivity : BindingActivity<DetailBinding>() {

    /**
     * This is registered as a field initializer, during construction, because the Activity Result
     * API needs registration before the activity starts. The returned result is not read; only
     * AppState.isActive decides what handleResultRestart does.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        handleResultRestart(this, result)


    }

    override fun getBinding(inflater: LayoutInflater): DetailBinding {
        return DetailBinding.inflate(inflater)
    }

    /**
     * On API 33 (TIRAMISU) and above, this returns the granular video and image read permissions
     * plus notification posting. Below that it returns the legacy storage read/write pair. Callers
     * spread the array into checkRunTimePermission's varargs.
     */
    fun getRequiredPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * This acts only while SessionPrefs reports a first launch, and then calls markNotFirstLaunch.
     */
    fun markFirstLaunchDone() {
        if (SessionPrefs.isFirstLaunch(this)) {
            resources?.displayMetrics
            SessionPrefs.markNotFirstLaunch(this)
        }
    }

    /**
     * The settings tile launches through this, so that returning from SettingsActivity reaches
     * handleResultRestart.
     */
    fun getResultLauncher(): ActivityResultLauncher<Intent> = resultLauncher

    fun setupClickListeners() {
        // A single instance is attached to all five views below. `when (v)` matches the clicked
        // view against each binding view.
        val clickListener = object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                when (v) {
                    binding.mediaLayout -> {
                        // The downloader and downloads screens are gated the same way, with the
                        // permission set from getRequiredPermissions and the same true flag.
                        this@DashboardActivity.checkRunTimePermission(
                            {
                                startActivity(
                                    Intent(
                                        this@DashboardActivity,
                                        VideoDownloaderActivity::class.java
                                    )
                                )
                            }, true, *getRequiredPermissions()
                        )
                    }

                    binding.actionLayout -> {
                        showInterstitial(Intent(this@DashboardActivity, WebBrowserActivity::class.java))
                    }

                    binding.infoLayout -> {
                        this@DashboardActivity.checkRunTimePermission(
                            {
                                startActivity(
                                    Intent(
                                        this@DashboardActivity,
                                        MyDownloadsActivity::class.java
                                    )
                                )
                            }, true, *getRequiredPermissions()
                        )
                    }

                    binding.headerLayout -> {
                        showInterstitial(Intent(this@DashboardActivity, HowToUseActivity::class.java))
                    }

                    // Settings is launched for a result rather than with startActivity, so its
                    // return runs the launcher callback.
                    binding.posterImage -> getResultLauncher().launch(
                        Intent(
                            this@DashboardActivity,
                            SettingsActivity::class.java
                        )
                    )
                }
            }
        }

        binding.mediaLayout.setOnClickListener(clickListener)
        binding.actionLayout.setOnClickListener(clickListener)
        binding.infoLayout.setOnClickListener(clickListener)
        binding.headerLayout.setOnClickListener(clickListener)
        binding.posterImage.setOnClickListener(clickListener)
    }

    fun initFirstLaunch() {
        markFirstLaunchDone()
    }

    fun setSystemBarsVisible(
        activity: Activity,
        show: Boolean
    ) {
        try {
            // The !! throws if no controller is returned. The catch logs that, like any other
            // exception here, so onCreate carries on.
            val windowInsetsController = WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            )!!
            // Hidden bars can be brought back for a moment by swiping from the screen edge.
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            if (show) {
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            } else {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        exitBackPressed()
    }

    companion object {


        /**
         * The flag is cleared before the relaunch so the new instance does not restart again. The
         * activity restarts with its own intent, the transition animation is suppressed by passing
         * 0 for both resources, and then the old instance finishes. If the flag is false, the
         * screen is left as it is.
         */
        private fun handleResultRestart(activity: DashboardActivity, result: ActivityResult) {

            if (AppState.isActive) {
                AppState.isActive = false

                activity.startActivity(activity.intent)
                activity.overridePendingTransition(0, 0)


                // End the current activity
                activity.finish()
            }
        }

        private fun onNoAdsButtonClick(activity: DashboardActivity, view: View) {
            // An Intent passed in the launching intent's NO_ADS_INTENT extra takes priority and is
            // shown through showInterstitial. Without that extra, NoAdsHelper.openNoAds is used.
            val noAdsIntent = activity.intent.getParcelableExtra<Intent>("NO_ADS_INTENT")
            if (noAdsIntent != null) {
                activity.showInterstitial(noAdsIntent)
            } else {
                NoAdsHelper.openNoAds(activity)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppUtils.handlePermissionScreen runs only when the launch intent carries intentFrom
        // equal to "permissionscreen".
        if (intent.getStringExtra("intentFrom") == "permissionscreen") {
            AppUtils.handlePermissionScreen(this)
        }
        setupClickListeners()
        initFirstLaunch()
        nativeAd()
        // When dashboardHideBottomNavigation is true, the system bars are hidden; otherwise they
        // are shown.
        if (ConfigHolder.remoteConfig.dashboardHideBottomNavigation) {
            setSystemBarsVisible(this, false)
        } else {
            setSystemBarsVisible(this, true)
        }
        val btnNoAds = findViewById<View>(ViewIds.btnNoAds)
        // The block is skipped when the layout has no such view. The button is set up only when
        // the remote config list contains "1". It is then hidden for users NoAdsHelper.isNoAds
        // reports, and shown for everyone else.
        btnNoAds?.let {
            val buttonsList = ConfigHolder.remoteConfig.qurekaButtons
            if (buttonsList.contains("1")) {
                it.visibility = if (NoAdsHelper.isNoAds(this)) View.GONE else View.VISIBLE
                it.setOnClickListener { view -> onNoAdsButtonClick(this, view) }
            }
        }
    }

}
