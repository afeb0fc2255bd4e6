/*
 * One Calendar holds the reminder's day and time: the date and time pickers change it, and
 * showMoment writes it onto the two buttons. Saving builds a ReminderData from that Calendar and
 * the trimmed input. A worker thread inserts the row, then reads all rows back. The rows are
 * handed to the main thread for the list, so a new reminder shows up right after it is saved.
 */
package app.ui.fragments

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.FragmentToolsBinding
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import dao.ReminderDao
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderData
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Call-end tab 3: a reminder for this call (text, day and time) saved in ReminderDatabase, and
 * the saved reminders below, soonest first. The database is used off the main thread.
 */
class ToolsFragment : Fragment() {
    /**
     * Set in onCreateView before any listener or worker can touch it.
     */
    private lateinit var binding: FragmentToolsBinding
    /**
     * Starts at the current time; later picks change only the date, hour and minute fields, so
     * seconds and milliseconds keep their creation values.
     */
    private val moment: Calendar = Calendar.getInstance()
    /**
     * These two formats produce both the button texts and the strings stored in each ReminderData,
     * so changing a pattern changes what new rows store.
     */
    private val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentToolsBinding.inflate(inflater, container, false)
        showMoment()
        binding.dateButton.setOnClickListener {
            // The picker opens on the current value; month is 0-based in both the picker and
            // Calendar, so it is passed through unchanged.
            DatePickerDialog(requireContext(), { _, year, month, day ->
                moment.set(year, month, day)
                showMoment()
            }, moment.get(Calendar.YEAR), moment.get(Calendar.MONTH), moment.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.timeButton.setOnClickListener {
            // The false argument shows a 12-hour picker; the callback still gives hour in 0–23,
            // which matches HOUR_OF_DAY.
            TimePickerDialog(requireContext(), { _, hour, minute ->
                moment.set(Calendar.HOUR_OF_DAY, hour)
                moment.set(Calendar.MINUTE, minute)
                showMoment()
            }, moment.get(Calendar.HOUR_OF_DAY), moment.get(Calendar.MINUTE), false).show()
        }
        binding.saveButton.setOnClickListener { saveReminder() }
        loadReminders()
        return binding.root
    }

    private fun showMoment() {
        binding.dateButton.text = dateFormat.format(moment.time)
        binding.timeButton.text = timeFormat.format(moment.time)
    }

    private fun saveReminder() {
        val text = binding.reminderInput.text.toString().trim()
        // Whitespace-only input trims to empty and is refused with a toast; nothing is stored.
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), R.string.reminder_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // The date, time and epoch milliseconds all come from the same moment. The id is left at
        // its default of 0 so Room generates it.
        val reminder = ReminderData(Content = text, reminderDate = dateFormat.format(moment.time),
            reminderTime = timeFormat.format(moment.time), timeMillies = moment.timeInMillis)
        binding.reminderInput.text.clear()
        // Looked up on the main thread, where requireContext works while attached. The worker only
        // uses the dao.
        val dao = reminderDao()
        // Inserting and reading on the same thread keeps them in order, so the list read back
        // already holds the new row.
        Thread { dao.insert(reminder); showReminders(dao) }.start()
    }

    private fun loadReminders() {
        val dao = reminderDao()
        Thread { showReminders(dao) }.start()
    }

    private fun reminderDao() = ReminderDatabase.getDatabase(requireContext()).getReminderDao()

    /** Runs on a worker thread; the list is filled on the main thread. */
    private fun showReminders(dao: ReminderDao) {
        // Each row becomes one line, for example "dd-MMM-yyyy, hh:mm AM: text".
        val rows = dao.getAll().map { "${it.reminderDate}, ${it.reminderTime}: ${it.Content}" }
        activity?.runOnUiThread {
            // activity is null once the fragment is detached, and isAdded guards the posted block,
            // since requireContext would throw if the fragment left while the worker ran.
            if (isAdded) binding.reminderList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
        }
    }
}
