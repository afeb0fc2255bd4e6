/*
 * Keeps one Room database per process, built lazily by getDatabase using double-checked locking
 * around a shared volatile field, while getInstance and setInstance read and write that field
 * directly without the lock.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ReminderDao

abstract class ReminderDatabase : RoomDatabase() {
    abstract fun getReminderDao() : ReminderDao

    companion object {
        /**
         * Volatile so that a thread checking outside the lock sees an instance another thread has
         * already published.
         */
        @Volatile
        private var INSTANCE: ReminderDatabase? = null

        fun getInstance(): ReminderDatabase? {
            return INSTANCE
        }

        fun setInstance(instance: ReminderDatabase?) {
            INSTANCE = instance
        }

        fun getDatabase(context: Context): ReminderDatabase {
            val oldInstance = getInstance()
            if (oldInstance == null) {
                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock.
                    getInstance()?.let { return it }
                    // Uses the application context so the cached database does not keep the
                    // caller's context alive.
                    val newInstance = Room.databaseBuilder(
                        context.applicationContext,
                        ReminderDatabase::class.java,
                        "Reminder_Database"
                    ).build()
                    setInstance(newInstance)
                    return newInstance
                }
            }

            return oldInstance
        }
    }
}
