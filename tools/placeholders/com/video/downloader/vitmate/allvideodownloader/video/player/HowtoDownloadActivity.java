// TEMPORARY placeholder, built only while the real HowtoDownloadActivity.java is on the pom's build.excluded list
// (the WhatsApp screen names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player;

public class HowtoDownloadActivity extends app.adapter.BaseActivity {
}
