/*
 * Scans a fixed list of subfolders under the app's private files directory for video files and
 * shows at most two of them in a two-column grid. When none are found, it shows an empty view and
 * hides both the list and the button. onCreateView creates the binding, runs the scan through
 * updateVideoList and then wires the button. The button is visible only when more than two videos
 * exist; tapping it starts MyDownloadsActivity in a fresh task and finishes the host activity.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.VideoListAdapter
import app.binding.FragmentDownloadsBinding
import app.models.VideoItem
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.MyDownloadsActivity
import java.io.File

class SavedVideosFragment : Fragment() {
    /**
     * Assigned in onCreateView before updateVideoList and setupClickListeners run, and every other
     * member reads it on the assumption that it is already initialised.
     */
    private lateinit var binding: FragmentDownloadsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadsBinding.inflate(layoutInflater, container, false)
        // updateVideoList replaces this with a two-column grid whenever videos are found, so this
        // linear manager remains only when the list is empty and hidden.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        updateVideoList()
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        binding.openDownloadsButton.setOnClickListener {
            openDownloads()
        }
    }

    private fun openDownloads() {
        try {
            val intent = Intent(requireContext(), MyDownloadsActivity::class.java)
            intent.putExtra("intentFrom","fromCallEnd")
            // NEW_TASK with CLEAR_TASK clears the existing task before the new activity starts,
            // and the host activity is also finished right after.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Results follow the order of the subfolder list, then whatever order listFiles returns inside
     * each folder. A missing folder is skipped, and a null listing adds nothing. Extensions are
     * compared in lowercase, so clip.MP4 is included.
     */
    private fun findVideoFiles(context: Context): List<VideoItem> {
        val baseFolder = context.filesDir.absolutePath + "/AllDownloaderVideoLink"
        val subfolders = listOf("ENSTAGRAM", "WHATSAP", "FASEBOOK", "TWITAR", "DPSAVE", "TEEKTOK")
        val videoItems = mutableListOf<VideoItem>()
        val videoExtensions = listOf("mp4", "mkv", "avi", "mov", "flv")

        for (subfolder in subfolders) {
            val folderPath = "$baseFolder/$subfolder"
            val folder = File(folderPath)

            if (folder.exists() && folder.isDirectory) {
                folder.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        val extension = file.extension.lowercase()
                        if (extension in videoExtensions) {
                            videoItems.add(VideoItem(file.name, file.absolutePath))
                        }
                    }
                }
            }
        }
        return videoItems
    }


    private fun updateVideoList() {
        val videoItems = findVideoFiles(requireContext())

        if (videoItems.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.openDownloadsButton.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // With five videos found, the button is shown and only the first two reach the
            // adapter; with exactly two, both are shown and the button stays hidden.
            if (videoItems.size>2){
                binding.openDownloadsButton.visibility = View.VISIBLE
            }else{
                binding.openDownloadsButton.visibility = View.GONE
            }

            val shownVideos = videoItems.take(2)

            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = VideoListAdapter(shownVideos, requireActivity())

        }
    }
}
