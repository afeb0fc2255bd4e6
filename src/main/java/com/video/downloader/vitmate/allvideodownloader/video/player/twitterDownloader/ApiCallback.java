/*
 * Reports a video request's outcome: a TwitterVideo list, or a bare failure.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader;

import java.util.ArrayList;

public interface ApiCallback {
    void onApiRequestCompleted(ArrayList<TwitterVideo> twitterVideos);

    void onApiRequestFailed();
}
