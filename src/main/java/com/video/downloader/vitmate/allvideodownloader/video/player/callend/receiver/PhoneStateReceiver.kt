package com.video.downloader.vitmate.allvideodownloader.video.player.callend.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.CallEndScreen
import permission.overlay.PreferenceStore

/**
 * Each broadcast may run on a new receiver instance, so call state is kept in the companion
 * object.
 */
class PhoneStateReceiver: BroadcastReceiver() {

    /**
     * Extra key for the call type label passed to CallEndScreen.
     */
    private val callTypeKey = "call_type"

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == action) { // Only react to phone state changes

            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE) // Get state.
            "onReceive: State  -> $state" // Message is built but not written anywhere

            if (state == TelephonyManager.EXTRA_STATE_RINGING){ // 1. Phone Ringing or Incoming State,
                closeCallEndScreen() // 1. We need Close the end-call screen if it's open and
                isRinging = true  // 1. Ringing state is true
                isOffhook = false // 1. Off-hook state is false while only ringing

                // Only the first state of a call sets the type, so ringing followed by off-hook
                // stays "Incoming".
                if (TextUtils.isEmpty(lastCallType)) // 1. If the last call is empty/nothing
                    lastCallType = "Incoming" // 1. Set last call type to "Incoming"
            }
            
            else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK){ // 2. Phone on off-Hook or Outgoing state
                closeCallEndScreen() // 2. We need Close the end-call screen if it's open and
                isOffhook = true // 2. Off-hook state is true
                // Off-hook with no ringing before it marks a call this device placed.
                if (TextUtils.isEmpty(lastCallType)) // 2. If the last call is empty/nothing
                    lastCallType = "Outgoing" // 2. Set last call type to "Outgoing"
            }
            
            else if (state == TelephonyManager.EXTRA_STATE_IDLE) { // 3. If Phone is In Idle State. or disconnected
                // Ringing that never went off-hook before idle counts as missed, whatever type was
                // set earlier.
                if (isRinging && !isOffhook)
                    lastCallType = "Missed"
                
                showCallEndScreen(context) // 3. Open end-call screen if enabled for this call type
                isRinging = false // 3. Reset ringing state
                isOffhook = false // 3. Reset off-hook state
            }
        }
    }


    private fun showCallEndScreen(context: Context) {

        val callIntent = Intent(context, CallEndScreen::class.java)
        // Needed because the activity is started from a receiver context, not an activity.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Start in a new task
        callIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        callIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

        // Messages are built but not written anywhere
        "callIntent: Call type -> $lastCallType"
        "callIntent: incoming call  -> ${PreferenceStore.getBoolean(context,"show_call_end_screen_after_completed_call")}"
        "callIntent: outgoing call  -> ${PreferenceStore.getBoolean(context,"show_call_end_screen_after_declined_call")}"
        "callIntent: missed call  -> ${PreferenceStore.getBoolean(context,"show_call_end_screen_after_missed_call")}"


        // Outgoing uses the declined_call flag and Incoming the completed_call flag.
        when (lastCallType) {

            "Outgoing" -> {
                if (PreferenceStore.getBoolean(context,"show_call_end_screen_after_declined_call")){
                    lastCallType = ""
                    callIntent.putExtra(callTypeKey, "Outgoing call")
                    context.startActivity(callIntent)
                    return
                }
            }

            "Incoming" -> {
                if (PreferenceStore.getBoolean(context,"show_call_end_screen_after_completed_call")){
                    lastCallType = ""
                    callIntent.putExtra(callTypeKey, "Incoming call")
                    context.startActivity(callIntent)
                    return
                }

            }

            "Missed" -> {
                if (PreferenceStore.getBoolean(context,"show_call_end_screen_after_missed_call")){
                lastCallType = ""
                callIntent.putExtra(callTypeKey, "Missed call")
                context.startActivity(callIntent)
                return
                }
            }


        }

        // Cleared when no screen is shown too, so the next call is classified afresh.
        lastCallType = ""
    }

    private fun closeCallEndScreen() {
        try {
            CallEndScreen.callEndActivity?.finish()

        } catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * These live as long as the process and reset on idle or after the screen decision.
     */
    companion object {
        private var lastCallType = ""
        private var isRinging = false
        private var isOffhook = false
    }
}
