/*
 * Gson maps the JSON reply of a video lookup onto these fields by their @SerializedName keys, with
 * videos holding one TwitterModel per offered variant.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("url") val url: String,
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("server_date") val serverDate: String,
    @SerializedName("ip_address") val ipAddress: String,
    @SerializedName("tweet_id") val tweetId: String,
    @SerializedName("title") val title: String,
    @SerializedName("uploader") val uploader: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("videos") val videos: List<TwitterModel>
)
