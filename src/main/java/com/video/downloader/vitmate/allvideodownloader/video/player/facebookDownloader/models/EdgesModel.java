package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A GraphQL connection of the story answers (story owners, or one owner's stories): its "edges". */
@Keep
public class EdgesModel implements Serializable {

    @SerializedName("edges")
    private ArrayList<NodeModel> edgeModel;

    public ArrayList<NodeModel> getEdgeModel() {
        return edgeModel;
    }
}
