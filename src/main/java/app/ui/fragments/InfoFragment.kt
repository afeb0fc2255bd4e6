/*
 * Fills the call-end info tab when its view is created: the call type comes from the hosting
 * activity's intent, and the time is the current clock time.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentInfoBinding
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Call-end tab 2: which call just ended (the receiver's "call_type") and when. */
class InfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInfoBinding.inflate(inflater, container, false)
        // The extra is read from the activity's intent, not from fragment arguments; without it,
        // the call_ended string is shown.
        binding.callTypeText.text = requireActivity().intent.getStringExtra("call_type") ?: getString(R.string.call_ended)
        // Formats the moment the view is built, so recreating the view shows a new time; hh with a
        // gives a 12-hour clock with AM/PM.
        binding.callTimeText.text = SimpleDateFormat("hh:mm a, EEEE dd-MMM-yyyy", Locale.getDefault()).format(Date())
        return binding.root
    }
}
