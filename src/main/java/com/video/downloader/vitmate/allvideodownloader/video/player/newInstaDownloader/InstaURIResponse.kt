/*
 * Models a Gson-parsed post response with poster, caption, file URL and type strings, each
 * nullable and null when missing from the JSON.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstaURIResponse(
    @SerializedName("posted_by")
    val postedBy: PostedBy? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("fileUrl")
    val fileUrl: String?=null,
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("platform")
    val platform: String?=null,
    @SerializedName("fileType")
    val fileType: String?=null
)
