/*
 * Shows VideoItem entries as RecyclerView cells, each with the item's name and a thumbnail that
 * Glide reads from the file at its path. Holder looks up the two views once per inflated cell.
 * onBindViewHolder fills them and sets a tap that starts PlayVideoActivity with the path. The list
 * passed in is read directly, so its size and order are what the grid shows.
 */
package app.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.models.VideoItem
import com.bumptech.glide.Glide
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import com.video.downloader.vitmate.allvideodownloader.video.player.activity.PlayVideoActivity
import java.io.File

/** Grid cells of saved videos (thumbnail and name); a tap plays the file in PlayVideoActivity. */
class VideoListAdapter(private val videos: List<VideoItem>, private val activity: Activity) :
    RecyclerView.Adapter<VideoListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without this id fail as soon as the cell is created, not later
         * when it is bound.
         */
        val thumbnail: ImageView = view.findViewById(R.id.videoThumbnail)!!
        val name: TextView = view.findViewById(R.id.videoName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false))

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = videos[position]
        holder.name.text = video.name
        Glide.with(activity).load(File(video.path)).placeholder(R.drawable.placeholder_image).into(holder.thumbnail)
        // Set on every bind because holders are reused: the lambda captures this position's video,
        // so a recycled cell opens its current file rather than an earlier one.
        holder.itemView.setOnClickListener {
            // intentFrom is passed on, so the player's Back knows where the list was opened from
            activity.startActivity(Intent(activity, PlayVideoActivity::class.java).putExtra("file_path", video.path)
                .putExtra("intentFrom", activity.intent.getStringExtra("intentFrom")))
        }
    }
}
