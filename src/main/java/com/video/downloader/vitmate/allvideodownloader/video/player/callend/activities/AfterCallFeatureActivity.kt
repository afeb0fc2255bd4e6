/*
 * Shows three switches that decide whether a screen appears after missed, incoming and outgoing
 * calls, keeps them in step with flags in PreferenceStore, and walks the user through the
 * phone-state, overlay and auto-start permissions needed before any can be turned on. onCreate
 * sets the switches from the stored flags and the current permissions, and clears the flags when
 * overlay access is missing. A row tap goes through toggleSwitch, which either saves the new state
 * or posts handlePermissionFlow to ask for the first missing permission. The permission result,
 * the activity result and a granted PermissionEvent from EventBus can each turn all three switches
 * on once the prerequisites hold. The activity stays registered on EventBus from onCreate until
 * onDestroy.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.adapter.ActivityHelper
import app.binding.AfterCallFeatureBinding
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.SettingsActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import device.DeviceRestrictionChecker
import event.PermissionEvent
import permission.overlay.OverlayPermissionHelper
import permission.overlay.PreferenceStore

/**
 * Each switch is paired with one PreferenceStore key: missed with
 * show_call_end_screen_after_missed_call, incoming with show_call_end_screen_after_completed_call,
 * and outgoing with show_call_end_screen_after_declined_call. Every path below keeps this same
 * pairing.
 */
class AfterCallFeatureActivity : BindingActivity<AfterCallFeatureBinding>() {
    /**
     * Passed to requestPermissions with request code 2001. onRequestPermissionsResult does not
     * check that code and re-reads the permission state instead.
     */
    val phoneStatePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    override fun getBinding(inflater: LayoutInflater): AfterCallFeatureBinding  = AfterCallFeatureBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied ahead of super.onCreate, the same order onResume uses ahead of super.onResume.
        ActivityHelper.applyLanguage(this)

        super.onCreate(savedInstanceState)

        binding = AfterCallFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The isRegistered check avoids the exception EventBus raises when the same subscriber
        // registers twice. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Listeners are attached before any branch below, including the early return in the
        // overlay branch, so the rows stay clickable on every path.
        clickListeners()

        // Without the phone-state permission the switches are shown off, but the stored flags are
        // not written.
        if (!hasPhoneStatePermission()) {
            binding.swcMissedCallSwitch.isChecked = false
            binding.swcIncomingCallSwitch.isChecked = false
            binding.swcOutgoingCallSwitch.isChecked = false
        } else {
            if (Settings.canDrawOverlays(this)) {
                // Xiaomi and Vivo devices also need the auto-start permission
                if ("xiaomi" == OverlayPermissionHelper.instance.getManufacturer() || "vivo" == OverlayPermissionHelper.instance
                        .getManufacturer()
                ) {
                    // On this brand the stored flags are shown as saved, without consulting the
                    // auto_start flag.
                    if (Build.BRAND == "iQOO") {
                        binding.swcMissedCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                            this, "show_call_end_screen_after_missed_call"
                        )
                        binding.swcIncomingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                            this, "show_call_end_screen_after_completed_call"
                        )
                        binding.swcOutgoingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                            this, "show_call_end_screen_after_declined_call"
                        )
                        val logMessage = "initView: After call Switch 3 -> " + PreferenceStore.getCallEndFlag(this, "callEndScreen")

                    } else {
                        // Once auto_start has been recorded, the stored flags are shown as they
                        // are.
                        if (PreferenceStore.getAutoStartFlag(this, "auto_start")) {
                            binding.swcMissedCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                                this, "show_call_end_screen_after_missed_call"
                            )
                            binding.swcIncomingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                                this, "show_call_end_screen_after_completed_call"
                            )
                            binding.swcOutgoingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                                this, "show_call_end_screen_after_declined_call"
                            )
                            val logMessage = "initView: After call Switch 6 -> " + PreferenceStore.getCallEndFlag(this, "callEndScreen")
                        } else {
                            // With auto_start unset, the flags are cleared only when the
                            // permission-manager package exists or the manufacturer is the first
                            // of the two checked strings. For example, with the second
                            // manufacturer, a different brand, auto_start false and the package
                            // absent, the condition below is false, so the else branch reads the
                            // three stored flags.
                            val packageInstalled = OverlayPermissionHelper.isPackageInstalled(
                                this, "com.vivo.permissionmanager"
                            )
                            if (packageInstalled || "xiaomi" == OverlayPermissionHelper.instance.getManufacturer()) {
                                binding.swcMissedCallSwitch.isChecked = false
                                binding.swcIncomingCallSwitch.isChecked = false
                                binding.swcOutgoingCallSwitch.isChecked = false
                                PreferenceStore.setCallEndFlag(
                                    this, "show_call_end_screen_after_declined_call", false
                                )
                                PreferenceStore.setCallEndFlag(
                                    this, "show_call_end_screen_after_missed_call", false
                                )
                                PreferenceStore.setCallEndFlag(
                                    this, "show_call_end_screen_after_completed_call", false
                                )
                            } else {
                                binding.swcMissedCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                                    this, "show_call_end_screen_after_missed_call"
                                )
                                binding.swcIncomingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                                    this, "show_call_end_screen_after_completed_call"
                                )
                                binding.swcOutgoingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                                    this, "show_call_end_screen_after_declined_call"
                                )
                                val logMessage = "initView: After call Switch 5 -> " + PreferenceStore.getCallEndFlag(this, "callEndScreen")
                            }
                        }
                    }
                } else {
                    // Any other manufacturer with overlay access skips the auto-start check, so
                    // the stored flags are shown directly.
                    binding.swcMissedCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                        this, "show_call_end_screen_after_missed_call"
                    )
                    binding.swcIncomingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                        this, "show_call_end_screen_after_completed_call"
                    )
                    binding.swcOutgoingCallSwitch.isChecked = PreferenceStore.getCallEndFlag(
                        this, "show_call_end_screen_after_declined_call"
                    )
                    val logMessage = "initView: After call Switch 7 -> " + PreferenceStore.getCallEndFlag(this, "show_call_end_screen_after_missed_call")
                }
            } else {
                // When checkOverlayOp returns true, onCreate stops here: the switches keep their
                // layout state and the stored flags are not cleared.
                if (OverlayPermissionHelper.instance.checkOverlayOp(this)) return
                // Otherwise the switches are shown off and all three stored flags are written
                // false.
                binding.swcMissedCallSwitch.isChecked = false
                binding.swcIncomingCallSwitch.isChecked = false
                binding.swcOutgoingCallSwitch.isChecked = false
                PreferenceStore.setCallEndFlag(this, "show_call_end_screen_after_declined_call", false)
                PreferenceStore.setCallEndFlag(this, "show_call_end_screen_after_missed_call", false)
                PreferenceStore.setCallEndFlag(this, "show_call_end_screen_after_completed_call", false)
            }
        }
    }

    /**
     * Each row, not the switch itself, takes the click. The companion handlers pick the switch and
     * its key and hand them to toggleSwitch.
     */
    fun clickListeners() {
        binding.incomingRow.setOnClickListener { onIncomingSwitchClick(this, it) }
        binding.outgoingRow.setOnClickListener { onOutgoingSwitchClick(this, it) }
        binding.missedRow.setOnClickListener { onMissedSwitchClick(this, it) }
        binding.backButton.setOnClickListener { onBackClick(this, it) }
    }

    /**
     * Turning a switch off is always saved at once. Turning it on is saved only when canAutoStart
     * holds. Otherwise the switch stays off, nothing is stored, and handlePermissionFlow is posted
     * to ask for the first missing prerequisite.
     */
    fun toggleSwitch(switch: SwitchCompat, flag: String) {
        val newState = !switch.isChecked
        if (newState) {
            if (!canAutoStart()) { postPermissionFlow(); return }
        }
        switch.isChecked = newState
        PreferenceStore.setCallEndFlag(this, flag, newState)
    }

    /**
     * True only when all three hold: the phone-state permission is granted, overlay drawing is
     * allowed, and either DeviceRestrictionChecker reports no restriction or auto_start is
     * recorded. For example, both permissions granted on a restricted device with auto_start false
     * gives false.
     */
    fun canAutoStart(): Boolean {
        return hasPhoneStatePermission() && Settings.canDrawOverlays(this) &&
                (!DeviceRestrictionChecker.isRestricted(this) || PreferenceStore.getAutoStartFlag(this, "auto_start"))
    }

    /**
     * Checks the prerequisites in the order phone state, overlay, auto-start, and returns after
     * handling the first one that is missing, so each pass deals with one thing. A later tap or
     * result callback starts the next pass.
     */
    private fun handlePermissionFlow() {
        if (!hasPhoneStatePermission()) {
            val prefs = PreferenceStore.instance
            // isOneTimeAsked records that the system prompt was requested once. After that, a
            // false rationale answer is taken to mean the system prompt will not appear again, so
            // the app's own dialog from showPermissionDialog is shown instead.
            val asked = prefs.getFlag(this, "isOneTimeAsked")
            if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                OverlayPermissionHelper.showPermissionDialog(this, false)
            } else {
                // The flag is set before the request so the next pass can tell a first request
                // from a repeated one.
                prefs.putFlag(this, "isOneTimeAsked", true)
                requestPhoneStatePermission()
            }
            return
        }

        if (!Settings.canDrawOverlays(this)) {
            OverlayPermissionHelper.instance.showOverlayDialog(this)
            return
        }

        // On a restricted device with auto_start already recorded, this pass changes nothing. With
        // it unset, handleAutoStart is called and the switches stay as they are here.
        if (DeviceRestrictionChecker.isRestricted(this)) {
            if (!PreferenceStore.getAutoStartFlag(this, "auto_start")) {
                OverlayPermissionHelper.instance.handleAutoStart(this)
            }
        } else {
            // With every prerequisite met, all three switches are turned on and their keys stored
            // true, not only the switch whose row was tapped.
            binding.apply {
                swcIncomingCallSwitch.isChecked = true;
            }
            PreferenceStore.setCallEndFlag(
                this,
                "show_call_end_screen_after_completed_call",
                true
            )
            binding.swcOutgoingCallSwitch.isChecked = true
            PreferenceStore.setCallEndFlag(
                this,
                "show_call_end_screen_after_declined_call",
                true
            )
            binding.swcMissedCallSwitch.isChecked = true;
            PreferenceStore.setCallEndFlag(
                this,
                "show_call_end_screen_after_missed_call",
                true
            )
        }
    }

    fun hasPhoneStatePermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED

    fun requestPhoneStatePermission() {
        requestPermissions(phoneStatePermissions, 2001)
    }

    /**
     * The request code and the grant array are not read. The outcome comes from
     * hasPhoneStatePermission, so a denial leaves the switches and flags unchanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (hasPhoneStatePermission()) {
            // With overlay access as well, all three switches go on, unless the manufacturer needs
            // auto-start and auto_start is not yet recorded.
            if (Settings.canDrawOverlays(this)) {
                if ("xiaomi" == OverlayPermissionHelper.instance.getManufacturer() || "vivo" == OverlayPermissionHelper.instance
                        .getManufacturer()
                ) {
                    if (PreferenceStore.getAutoStartFlag(this, "auto_start")) {
                        binding.swcMissedCallSwitch.isChecked = true
                        binding.swcIncomingCallSwitch.isChecked = true
                        binding.swcOutgoingCallSwitch.isChecked = true

                        PreferenceStore.setCallEndFlag(
                            this, "show_call_end_screen_after_declined_call", true
                        )
                        PreferenceStore.setCallEndFlag(
                            this, "show_call_end_screen_after_missed_call", true
                        )
                        PreferenceStore.setCallEndFlag(
                            this, "show_call_end_screen_after_completed_call", true
                        )
                        OverlayPermissionHelper.instance?.resetDialog(this)
                    } else {
                        val packageInstalled = OverlayPermissionHelper.isPackageInstalled(
                            this, "com.vivo.permissionmanager"
                        )
                        // Auto-start is still unrecorded here. The listed brand, or the second
                        // manufacturer without the permission-manager package, returns with the
                        // switches untouched. Every other case goes on to handleAutoStart.
                        if (Build.BRAND == "iQOO" || (!packageInstalled && "xiaomi" != OverlayPermissionHelper.instance.getManufacturer())) {
                            return
                        }
                        OverlayPermissionHelper.instance?.handleAutoStart(this)
                    }
                } else {
                    binding.swcMissedCallSwitch.isChecked = true
                    binding.swcIncomingCallSwitch.isChecked = true
                    binding.swcOutgoingCallSwitch.isChecked = true
                    PreferenceStore.setCallEndFlag(
                        this, "show_call_end_screen_after_declined_call", true
                    )
                    PreferenceStore.setCallEndFlag(
                        this, "show_call_end_screen_after_missed_call", true
                    )
                    PreferenceStore.setCallEndFlag(
                        this, "show_call_end_screen_after_completed_call", true
                    )
                    OverlayPermissionHelper.instance.resetDialog(this)
                }
            } else {
                // Phone state is granted but overlay access is missing. The switches are shown
                // off, the stored flags are left as they are, and the overlay dialog is opened.
                binding.swcMissedCallSwitch.isChecked = false
                binding.swcIncomingCallSwitch.isChecked = false
                binding.swcOutgoingCallSwitch.isChecked = false
                OverlayPermissionHelper.instance?.showOverlayDialog(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 re-checks overlay access. Any other code goes to
        // postPermissionFlow at the end.
        if (requestCode == 1001) {
            if (Settings.canDrawOverlays(this)) {
                if ("xiaomi" == OverlayPermissionHelper.instance.getManufacturer() || "vivo" == OverlayPermissionHelper.instance
                        .getManufacturer()
                ) {
                    // Same branching as onRequestPermissionsResult, without the phone-state check
                    // first.
                    if (PreferenceStore.getAutoStartFlag(this, "auto_start")) {
                        binding.swcMissedCallSwitch.isChecked = true
                        binding.swcIncomingCallSwitch.isChecked = true
                        binding.swcOutgoingCallSwitch.isChecked = true

                        PreferenceStore.setCallEndFlag(
                            this, "show_call_end_screen_after_declined_call", true
                        )
                        PreferenceStore.setCallEndFlag(
                            this, "show_call_end_screen_after_missed_call", true
                        )
                        PreferenceStore.setCallEndFlag(
                            this, "show_call_end_screen_after_completed_call", true
                        )
                    } else {
                        val packageInstalled = OverlayPermissionHelper.isPackageInstalled(
                            this, "com.vivo.permissionmanager"
                        )
                        if (Build.BRAND == "iQOO" || (!packageInstalled && "xiaomi" != OverlayPermissionHelper.instance.getManufacturer())) {
                            return
                        }
                        OverlayPermissionHelper.instance?.handleAutoStart(this)
                    }
                } else {
                    binding.swcMissedCallSwitch.isChecked = true
                    binding.swcIncomingCallSwitch.isChecked = true
                    binding.swcOutgoingCallSwitch.isChecked = true
                    PreferenceStore.setCallEndFlag(
                        this, "show_call_end_screen_after_declined_call", true
                    )
                    PreferenceStore.setCallEndFlag(
                        this, "show_call_end_screen_after_missed_call", true
                    )
                    PreferenceStore.setCallEndFlag(
                        this, "show_call_end_screen_after_completed_call", true
                    )
                }
                // Reached after either manufacturer branch, unless the early return above was
                // taken.
                OverlayPermissionHelper.instance.resetDialog(this)
            } else {
                // Overlay access is still missing. The switches are shown off, the stored flags
                // are kept, and the overlay dialog is opened again.
                binding.swcMissedCallSwitch.isChecked = false
                binding.swcIncomingCallSwitch.isChecked = false
                binding.swcOutgoingCallSwitch.isChecked = false
                OverlayPermissionHelper.instance?.showOverlayDialog(this)
            }
        } else { postPermissionFlow() }
    }

    override fun onBackPressed() {
        // When the screen was opened with fromOverlayScreen set to visitedOverlayScreen,
        // SettingsActivity is started before finishing. Otherwise the activity just finishes.
        if (intent.getStringExtra("fromOverlayScreen") == "visitedOverlayScreen") {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        finish()
    }

    /**
     * Delivered on the main thread, so the switches can be changed directly. Only a granted event
     * has any effect; a denied one leaves the switches and flags as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun permissionAutoStart(event: PermissionEvent) {
        if (event.isGranted) {
            binding.apply {
                swcMissedCallSwitch.isChecked = true
                swcIncomingCallSwitch.isChecked = true
                swcOutgoingCallSwitch.isChecked = true
            }
            PreferenceStore.setCallEndFlag(
                this, "show_call_end_screen_after_declined_call", true
            )
            PreferenceStore.setCallEndFlag(
                this, "show_call_end_screen_after_missed_call", true
            )
            PreferenceStore.setCallEndFlag(
                this, "show_call_end_screen_after_completed_call", true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // An overlay watch this screen started goes with it, even when the permission was declined.
        OverlayPermissionHelper.stopWatchingOverlay(this)
    }

    override fun onResume() {
        ActivityHelper.applyLanguage(this)
        super.onResume()
    }

    /**
     * A zero delay still posts to the main queue, so handlePermissionFlow runs only after the
     * current callback, such as a row click, has returned.
     */
    fun postPermissionFlow() {
        Handler(Looper.getMainLooper()).postDelayed({
            handlePermissionFlow()
        }, 0L)
    }

    companion object {
        /**
         * Goes through onBackPressed so the fromOverlayScreen check applies to the on-screen back
         * button too.
         */
        fun onBackClick(activity: AfterCallFeatureActivity, view: View) {
            activity.onBackPressed()
        }

        fun onMissedSwitchClick(activity: AfterCallFeatureActivity, view: View) {
            val switch = activity.binding.swcMissedCallSwitch;
            val flag = "show_call_end_screen_after_missed_call";
            activity.toggleSwitch(switch,flag)
        }

        /**
         * The outgoing row reads and writes the declined-call key.
         */
        fun onOutgoingSwitchClick(activity: AfterCallFeatureActivity, view: View) {
            val switch = activity.binding.swcOutgoingCallSwitch;
            val flag = "show_call_end_screen_after_declined_call"
            activity.toggleSwitch(switch,flag)
        }

        /**
         * The incoming row reads and writes the completed-call key.
         */
        fun onIncomingSwitchClick(activity: AfterCallFeatureActivity, view: View) {
            val switch = activity.binding.swcIncomingCallSwitch;
            val flag = "show_call_end_screen_after_completed_call";
            activity.toggleSwitch(switch,flag)
        }
    }


}
