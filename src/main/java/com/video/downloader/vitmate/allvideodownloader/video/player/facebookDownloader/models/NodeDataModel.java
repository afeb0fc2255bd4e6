/*
 * Gson-mapped node from a JSON response: the id as a string, the owner and story_bucket_owner
 * objects as raw JsonObject, and the attachments array as a list of MediaModel. Fields missing
 * from the JSON stay null. @Keep stops code shrinking from stripping or renaming the class, which
 * Gson fills reflectively.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class NodeDataModel implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * Left untyped, so callers must read its members by key and handle a missing owner as null.
     */
    @SerializedName("owner")
    private JsonObject owner;

    @SerializedName("story_bucket_owner")
    private JsonObject story_bucket_owner;

    @SerializedName("attachments")
    private ArrayList<MediaModel> attachmentsList;

    public ArrayList<MediaModel> getAttachmentsList() {
        return attachmentsList;
    }

    public String getId() {
        return id;
    }

    public JsonObject getOwner() {
        return owner;
    }

    public JsonObject getStory_bucket_owner() {
        return story_bucket_owner;
    }

    public void setAttachmentsList(ArrayList<MediaModel> attachmentsList) {
        this.attachmentsList = attachmentsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner(JsonObject owner) {
        this.owner = owner;
    }

    public void setStory_bucket_owner(JsonObject story_bucket_owner) {
        this.story_bucket_owner = story_bucket_owner;
    }
}
