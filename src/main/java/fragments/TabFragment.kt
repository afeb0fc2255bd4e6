package fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ImageLoader
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.PlayVideoActivity
import java.io.File

/** One tab of My downloads: the files of one save folder, newest first; a tap opens the player. */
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
        view.findViewById<RecyclerView>(R.id.fileList).adapter = FileAdapter(files)
    }

    private inner class FileAdapter(val files: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tab_file_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val file = files[position]
            holder.itemView.findViewById<TextView>(R.id.fileName).text = file.name
            ImageLoader.loadImageWithPlaceholder(holder.itemView.findViewById(R.id.fileThumb), file.path, "")
            holder.itemView.setOnClickListener {
                startActivity(Intent(requireContext(), PlayVideoActivity::class.java)
                    .putExtra("file_path", file.absolutePath)
                    .putExtra("intentFrom", requireActivity().intent.getStringExtra("intentFrom")))
            }
        }
    }
}
