// TEMPORARY placeholder, built only while the real VideoDownloaderActivity.java is on the pom's build.excluded list
// (the dashboard names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.activity;

public class VideoDownloaderActivity extends app.adapter.BaseActivity {
}
