/*
 * Shows a list of TwitterVideo entries in a RecyclerView, with one ProfileItemBinding row per
 * entry. onCreateViewHolder inflates a row and onBindViewHolder fills its title, uploader and
 * quality text and loads the thumbnail. A tap on the row's imageView passes that entry to the
 * listener supplied by the caller. The adapter keeps the caller's list itself rather than a copy,
 * so any change to it shows only after the caller notifies the adapter.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

import app.binding.ProfileItemBinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

class TwitterVideoAdapter(
    private val videoObjects: ArrayList<TwitterVideo>,
    private val context: Activity,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<TwitterVideoAdapter.ViewHolder>() {

    // Interface for item click callback
    interface OnItemClickListener {
        fun onItemClick(video: TwitterVideo)
    }

    inner class ViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always within 0 until getItemCount, as RecyclerView guarantees.
        val videoObject = videoObjects[position]
        holder.binding.dateText.text = videoObject.title
        holder.binding.textView.text = videoObject.uploader
        holder.binding.descriptionTextView.text = videoObject.quality
        holder.binding.dateText.text = videoObject.title
        // Glide is given the already decoded bitmap, so no network fetch happens here.
        Glide.with(context).load(videoObject.thumb).into(holder.binding.circleImageView)

        // Set click listener on the item's icon
        holder.binding.imageView.setOnClickListener {
            // Each bind sets a new listener that captures this position's entry, so a recycled
            // holder never reports the item it showed before.
            onItemClickListener.onItemClick(videoObject)
        }
    }

    override fun getItemCount(): Int = videoObjects.size
}
