// TEMPORARY placeholder, built only while the real TwitterDownloader.kt is on the pom's build.excluded list
// (the downloader hub names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

class TwitterDownloader : app.adapter.BaseActivity()
