/*
 * Holds the poster details from the download API reply. Gson maps the snake_case keys, and any key
 * that is missing stays null.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader

import com.google.gson.annotations.SerializedName

data class PostedBy(
    @SerializedName("profile_url") val profileUrl: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null, // Nullable field
    @SerializedName("id") val id: String? = null,
    @SerializedName("username") val username: String? = null // Nullable field
)
