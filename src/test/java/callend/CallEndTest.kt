/*
 * Exercises the call-end feature under Robolectric. Phone-state broadcasts sent to the app drive
 * the receiver, and the activities it starts are read from the application's shadow. Screen tests
 * build CallEndScreen with a call type, switch its pager and read fragments by their f<position>
 * tags. Permission tests walk AfterCallFeatureActivity and PermissionScreenOne by granting
 * permissions and overlay access through shadows between clicks. ReminderDatabase's singleton is
 * cleared before each test so that no test reuses another's instance.
 */
package callend

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import app.binding.FragmentShareBinding
import app.binding.FragmentToolsBinding
import app.helpers.NotesPrefs
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.DashboardActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.MyDownloadsActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.PlayVideoActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.AfterCallFeatureActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.CallEndScreen
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.OverlayTransparentActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.PermissionScreenOne
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderData
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderDatabase
import event.PermissionEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import permission.overlay.OverlayPermissionHelper
import permission.overlay.PreferenceStore
import java.io.File

/** The call-end feature: receiver, call-end screen and its tabs, its settings and permission screens, reminders. */
@RunWith(RobolectricTestRunner::class)
class CallEndTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Preference key of the missed-call switch, read and written through PreferenceStore.
     */
    private val missed = "show_call_end_screen_after_missed_call"

    @Before
    fun reset() {
        ReminderDatabase.setInstance(null)
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    /** Drains what an activity started, oldest first (Robolectric hands out the newest first). */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.toList().reversed()

    private fun call(vararg states: String): Intent? {
        // Each state goes out as its own broadcast in order, as during a real call; the function
        // returns the newest activity the application started, or null.
        for (s in states) app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, s))
        idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun receiverClassifiesEachCallAndOpensTheScreenWhenItsSwitchIsOn() {
        val (ring, offhook, idle) = listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        // A ring then idle is a missed call, but nothing opens while its switch is off; each call
        // type below is checked with its switch off first and then on.
        assertNull(call(ring, idle))
        PreferenceStore.setCallEndFlag(app, missed, true)
        val shown = call(ring, idle)!!
        assertEquals(CallEndScreen::class.java.name, shown.component!!.className)
        assertEquals("Missed call", shown.getStringExtra("call_type"))
        assertNull(call(ring, offhook, idle))
        PreferenceStore.setCallEndFlag(app, "show_call_end_screen_after_completed_call", true)
        // Ring, offhook, idle is an answered incoming call, controlled by the completed-call
        // switch; offhook then idle with no ring is outgoing, controlled by the declined-call
        // switch.
        assertEquals("Incoming call", call(ring, offhook, idle)!!.getStringExtra("call_type"))
        assertNull(call(offhook, idle))
        PreferenceStore.setCallEndFlag(app, "show_call_end_screen_after_declined_call", true)
        assertEquals("Outgoing call", call(offhook, idle)!!.getStringExtra("call_type"))

        // a new call closes a call-end screen still open
        val screen = Robolectric.buildActivity(CallEndScreen::class.java).setup().get()
        // A new ring finishes the screen left open.
        call(ring)
        assertTrue(screen.isFinishing)
        call(idle)
    }

    private fun callEndScreen(): CallEndScreen {
        val screen = Robolectric.buildActivity(CallEndScreen::class.java,
            Intent(app, CallEndScreen::class.java).putExtra("call_type", "Missed call")).setup().visible().get()
        idle()
        return screen
    }

    private fun page(screen: CallEndScreen, position: Int): View {
        screen.binding.viewPager.setCurrentItem(position, false)
        idle()
        // ViewPager2's FragmentStateAdapter tags each fragment it adds as f plus its position;
        // smooth scrolling is off so the page switches at once.
        return screen.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    @Test
    fun callEndScreenOpensTheDialerAndTheDashboard() {
        val screen = callEndScreen()
        assertEquals(4, screen.binding.tabLayout.tabCount)
        assertEquals("Call info", screen.binding.tabLayout.getTabAt(2)!!.text)
        screen.binding.coverImage.performClick()
        assertEquals(Intent.ACTION_DIAL, started(screen).single().action)
        // A fresh screen keeps the second click's intent apart from the first screen's queue.
        callEndScreen().run {
            binding.avatarImage.performClick()
            assertEquals(DashboardActivity::class.java.name, started(this).single().component!!.className)
        }
    }

    @Test
    fun savedVideosShowTwoAndLeadToDownloadsAndThePlayer() {
        val dir = File(app.filesDir, "AllDownloaderVideoLink/WHATSAP").apply { mkdirs() }
        // Mixes extensions and letter cases; exactly two of these four files must be listed.
        for (n in listOf("a.mp4", "b.MKV", "c.mov", "note.txt")) File(dir, n).writeText("x")
        val screen = callEndScreen()
        val view = page(screen, 0)
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        // The RecyclerView creates row views only once it is measured and laid out, so this is
        // done by hand before clicking the first row.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        val play = started(screen).single()
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        assertTrue(play.getStringExtra("file_path")!!.startsWith(dir.path))
        view.findViewById<View>(R.id.openDownloadsButton).performClick()
        val downloads = started(screen).single()
        assertEquals(MyDownloadsActivity::class.java.name, downloads.component!!.className)
        assertEquals("fromCallEnd", downloads.getStringExtra("intentFrom"))
    }

    @Test
    fun shareTabSharesAPresetOrTypedText() {
        val screen = callEndScreen()
        val share = FragmentShareBinding.bind(page(screen, 1))
        share.secondPlatform.performClick()
        assertEquals(View.VISIBLE, share.secondLinks.visibility)
        assertEquals(View.GONE, share.firstLinks.visibility)
        share.secondLinks.performClick()
        share.inputField.requestFocus()
        share.inputField.setText("Call me at six")
        assertEquals(View.VISIBLE, share.currentTextLayout.visibility)
        share.currentTextLayout.performClick()
        // Each share is a chooser that wraps the send intent in EXTRA_INTENT, so the text is read
        // from the inner intent.
        val texts = started(screen).map { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT) }
        assertEquals(listOf(app.getString(R.string.secondLink), "Call me at six"), texts)
    }

    @Test
    fun shareTabMirrorsItsRowsInArabicWithTheirTextUpright() {
        // The screen reads its language from this note; under ar the rows are laid out right to
        // left but keep a rotation of 0, so text is not turned.
        NotesPrefs.saveNote(app, "user_selected_language", "ar")
        val share = FragmentShareBinding.bind(page(callEndScreen(), 1))
        assertEquals(0f, share.firstLinks.rotation, 0f)
        assertEquals(View.LAYOUT_DIRECTION_RTL, share.firstLinks.layoutDirection)
    }

    @Test
    fun infoTabShowsTheCallAndToolsTabSavesAndListsAReminder() {
        val screen = callEndScreen()
        assertEquals("Missed call", page(screen, 2).findViewById<TextView>(R.id.callTypeText).text)
        val tools = FragmentToolsBinding.bind(page(screen, 3))
        // This first save has an empty input and must add nothing.
        tools.saveButton.performClick()
        tools.reminderInput.setText("Send the invoice")
        tools.saveButton.performClick()
        // The saved reminder reaches the list asynchronously, so this polls up to 201 rounds of a
        // 20 ms sleep plus idle.
        for (i in 0..200) { if ((tools.reminderList.adapter?.count ?: 0) > 0) break; Thread.sleep(20); idle() }
        assertEquals(1, tools.reminderList.adapter.count)
        assertTrue((tools.reminderList.adapter.getItem(0) as String).endsWith(": Send the invoice"))
    }

    @Test
    fun reminderDatabaseKeepsItsSchemaAndReadsSoonestFirst() {
        var read = emptyList<ReminderData>()
        // Room rejects queries on the main thread by default, so the work runs on its own thread
        // and the test joins it.
        Thread {
            val dao = ReminderDatabase.getDatabase(app).getReminderDao()
            dao.insert(ReminderData(Content = "later", reminderDate = "d", reminderTime = "t", timeMillies = 20))
            dao.insert(ReminderData(Content = "sooner", reminderDate = "d", reminderTime = "t", timeMillies = 10))
            // Closing and clearing the instance forces the read below to reopen the database, so
            // the rows must survive a reopen under the same schema.
            ReminderDatabase.getDatabase(app).close()
            ReminderDatabase.setInstance(null)
            read = ReminderDatabase.getDatabase(app).getReminderDao().getAll()
        }.apply { start(); join() }
        assertEquals(listOf("sooner", "later"), read.map { it.Content })
        // sooner was inserted second and so has id 2, yet it comes first because its timeMillies
        // of 10 is less than 20.
        assertEquals(listOf(2, 1), read.map { it.id })
    }

    @Test
    fun switchWalksThePermissionStepsThenStoresItsKey() {
        val activity = Robolectric.buildActivity(AfterCallFeatureActivity::class.java).setup().get()
        activity.binding.missedRow.performClick(); idle()
        // Without the phone permission the switch stays off and only READ_PHONE_STATE is
        // requested.
        assertFalse(activity.binding.swcMissedCallSwitch.isChecked)
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Drains what has been started so far, so the list read after Allow holds only Allow's
        // intents.
        started(activity)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // 0 in the grant results is PackageManager.PERMISSION_GRANTED; this result makes the
        // activity show the overlay dialog.
        activity.onRequestPermissionsResult(2001, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(0))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.allowButton).performClick()
        val intents = started(activity)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intents[0].action)
        // Allow opens the overlay settings first and then OverlayTransparentActivity on top of
        // them.
        assertEquals(OverlayTransparentActivity::class.java.name, intents[1].component!!.className)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(intents[0], Activity.RESULT_OK, null)
        // Returning from the settings with overlay access granted checks the switches and stores
        // the missed-call flag.
        assertTrue(activity.binding.swcOutgoingCallSwitch.isChecked && PreferenceStore.getCallEndFlag(activity, missed))
        activity.binding.missedRow.performClick()
        // A second click on the row unchecks the switch and clears the flag.
        assertFalse(activity.binding.swcMissedCallSwitch.isChecked || PreferenceStore.getCallEndFlag(activity, missed))
    }

    @Test
    fun overlayDialogClosesWhenAutoStartRunsWithThePermissionGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(AfterCallFeatureActivity::class.java).setup().get()
        activity.binding.missedRow.performClick(); idle()
        val dialog = ShadowDialog.getLatestDialog()
        ShadowSettings.setCanDrawOverlays(true)
        // what Allow runs then on a maker with auto-start settings (the run's maker is Robolectric)
        OverlayPermissionHelper.handleAutoStart(activity)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun overlayWatchOpensTheScreenOnceAndEndsWithTheScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        fun overlay(allowed: Boolean) {
            // Sets both the Settings overlay answer and the app-op mode, so both ways of checking
            // agree.
            ShadowSettings.setCanDrawOverlays(allowed)
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(), app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
        }
        // Allow, back from the overlay settings without it (the dialog comes again), Allow again
        fun allowTwice(screen: AfterCallFeatureActivity) {
            screen.binding.missedRow.performClick(); idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.allowButton).performClick()
            // The first intent started is the overlay settings; returning from it cancelled brings
            // the dialog back for the second Allow.
            shadowOf(screen).receiveResult(started(screen)[0], Activity.RESULT_CANCELED, null)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.allowButton).performClick()
            started(screen)
        }
        val open = Robolectric.buildActivity(AfterCallFeatureActivity::class.java).setup().get()
        allowTwice(open)
        overlay(true)
        // Although Allow ran twice, granting overlay access brings the live screen back exactly
        // once.
        assertEquals(listOf(AfterCallFeatureActivity::class.java.name), started(open).map { it.component!!.className })
        overlay(false)
        val left = Robolectric.buildActivity(AfterCallFeatureActivity::class.java).setup()
        allowTwice(left.get())
        // Once the activity is destroyed its watch has ended, so granting access afterwards starts
        // nothing.
        left.pause().stop().destroy()
        overlay(true)
        assertEquals(emptyList<Intent>(), started(left.get()))
    }

    @Test
    fun autoStartEventTurnsAllSwitchesOn() {
        val controller = Robolectric.buildActivity(AfterCallFeatureActivity::class.java).setup()
        // The assertions follow the post directly, so the subscribed activity must have handled
        // the event during post.
        EventBus.getDefault().post(PermissionEvent(true))
        assertTrue(controller.get().binding.swcIncomingCallSwitch.isChecked)
        assertTrue(PreferenceStore.getCallEndFlag(app, "show_call_end_screen_after_completed_call"))
        controller.pause().stop().destroy()
    }

    @Test
    fun permissionScreenLeadsThroughOverlayToTheDashboard() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(PermissionScreenOne::class.java).setup().get()
        screen.binding.primaryButton.performClick()
        // With both permissions already granted, the primary button goes straight to the overlay
        // step.
        assertEquals(View.VISIBLE, screen.binding.overlayLayout.visibility)
        screen.binding.secondaryButton.performClick()
        // Overlay access is still missing, so the secondary button opens the overlay settings
        // first.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started(screen).first().action)
        ShadowSettings.setCanDrawOverlays(true)
        screen.binding.secondaryButton.performClick()
        val dashboard = started(screen).single()
        // Once overlay access is granted, the same button leads to the dashboard, tagged as coming
        // from the permission screen.
        assertEquals(DashboardActivity::class.java.name, dashboard.component!!.className)
        assertEquals("permissionscreen", dashboard.getStringExtra("intentFrom"))
    }

    @Test
    fun overlayHintClosesItself() {
        val hint = Robolectric.buildActivity(OverlayTransparentActivity::class.java).setup().get()
        // Three seconds of looper time lets the hint's delayed finish run.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(hint.isFinishing)
    }
}
