package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A story's media: "Video" or "Photo", its preview image (a "uri") and, for a video, the HD
 * stream's link.
 */
@Keep
public class MediaDataModel implements Serializable {

    @SerializedName("__typename")
    private String __typename;

    @SerializedName("previewImage")
    private JsonObject previewImage;

    @SerializedName("playable_url_quality_hd")
    private String playable_url_quality_hd;

    public String get__typename() {
        return __typename;
    }

    public JsonObject getPreviewImage() {
        return previewImage;
    }

    public String getPlayable_url_quality_hd() {
        return playable_url_quality_hd;
    }
}
