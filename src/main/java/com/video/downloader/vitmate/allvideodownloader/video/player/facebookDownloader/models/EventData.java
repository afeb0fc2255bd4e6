/*
 * Holds a string payload paired with an integer code; both fields are public and can be changed
 * after construction.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models;

/**
 * Event with code and data.
 */
public class EventData {
    public String data;
    public int code;

    public EventData(String data, int code) {
        this.data = data;
        this.code = code;
    }
}
