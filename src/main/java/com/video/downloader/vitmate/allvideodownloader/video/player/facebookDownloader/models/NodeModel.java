package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One edge of a connection; its "node" is a story owner's bucket or one story. */
@Keep
public class NodeModel implements Serializable {

    @SerializedName("node")
    private NodeDataModel nodeDataModel;

    public NodeDataModel getNodeDataModel() {
        return nodeDataModel;
    }
}
