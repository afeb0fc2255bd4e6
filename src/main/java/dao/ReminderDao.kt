package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderData

/** The reminders of the call-end Tools tab (ReminderDaoImpl runs it). Not on the main thread. */
@Dao
interface ReminderDao {
    @Insert
    fun insert(reminder: ReminderData)

    /** Soonest first. */
    @Query("SELECT * FROM ReminderData ORDER BY timeMillies")
    fun getAll(): List<ReminderData>
}
