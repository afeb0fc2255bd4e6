// TEMPORARY placeholder, built only while the real WebBrowserActivity.java is on the pom's build.excluded list
// (the dashboard names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser;

public class WebBrowserActivity extends app.adapter.BaseActivity {
}
