// TEMPORARY placeholder, built only while the real InstaVideoDownloadActivity.kt is on the pom's build.excluded list
// (the downloader hub names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader

class InstaVideoDownloadActivity : app.adapter.BaseActivity()
