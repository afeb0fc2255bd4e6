package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One attachment of a story; its "media" says what the story shows. */
@Keep
public class MediaModel implements Serializable {

    @SerializedName("media")
    private MediaDataModel mediaDataModel;

    public MediaDataModel getMediaDataModel() {
        return mediaDataModel;
    }
}
