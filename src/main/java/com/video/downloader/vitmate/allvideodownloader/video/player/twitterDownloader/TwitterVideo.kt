/*
 * Holds one downloadable media entry: decoded thumbnail, media URL, size text, type, quality
 * label, uploader and title.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

import android.graphics.Bitmap

data class TwitterVideo(
    val thumb: Bitmap,
    val videoUrl: String,
    val videoSize: String,
    var type: String,
    val quality: String,
    val uploader: String,
    val title: String
)
