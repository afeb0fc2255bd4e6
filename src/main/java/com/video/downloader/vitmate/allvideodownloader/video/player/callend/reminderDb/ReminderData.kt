package com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One reminder saved from the call-end screen: its text, the day and time shown, and that moment in epoch ms. */
@Entity
data class ReminderData(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val Content: String,
    val reminderDate: String,
    val reminderTime: String,
    val timeMillies: Long
)
