/*
 * Gson fills one video variant from JSON by its @SerializedName keys. Resolution and approximate
 * file size stay strings.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

import com.google.gson.annotations.SerializedName

data class TwitterModel(
    @SerializedName("url") val url: String,
    @SerializedName("resolution") val resolution: String,
    @SerializedName("filesize_approx") val filesizeApprox: String,
    @SerializedName("type") val type: String
)
