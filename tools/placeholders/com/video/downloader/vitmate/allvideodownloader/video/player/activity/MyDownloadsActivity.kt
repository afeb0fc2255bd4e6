// TEMPORARY placeholder, built only while the real MyDownloadsActivity.kt is on the pom's build.excluded list
// (the dashboard names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

class MyDownloadsActivity : app.adapter.BaseActivity()
