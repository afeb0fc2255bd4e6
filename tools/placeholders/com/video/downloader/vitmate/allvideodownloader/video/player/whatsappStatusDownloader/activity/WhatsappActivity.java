// TEMPORARY placeholder, built only while the real WhatsappActivity.java is on the pom's build.excluded list
// (the downloader hub names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity;

public class WhatsappActivity extends app.adapter.BaseActivity {
}
