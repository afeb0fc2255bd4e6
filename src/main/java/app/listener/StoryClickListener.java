package app.listener;

import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models.NodeModel;

/** Hears a tap on a story owner in the story list (StoryBucketAdapter). */
public interface StoryClickListener {
    void onItemClick(int position, NodeModel item);
}
