package fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VideoListAdapter
import app.models.VideoItem
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import java.io.File

/** One tab of My downloads: the files of one save folder, newest first, in VideoListAdapter's grid. */
class TabFragment() : Fragment(R.layout.tab_fragment) {
    /** The key travels in the arguments, so a tab that the system restores keeps it. */
    constructor(context: Context, key: String) : this() {
        arguments = Bundle().apply { putString("key", key) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key is the DownloadPaths folder's name in another case ("Fasebook" for FASEBOOK).
        val folder = File(requireContext().filesDir, "AllDownloaderVideoLink/" + requireArguments().getString("key")!!.uppercase())
        val files = folder.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }.orEmpty()
        view.findViewById<View>(R.id.emptyText).visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.fileList).adapter =
            VideoListAdapter(files.map { VideoItem(it.name, it.absolutePath) }, requireActivity())
    }
}
