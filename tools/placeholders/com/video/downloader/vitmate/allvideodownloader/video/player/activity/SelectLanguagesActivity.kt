// TEMPORARY placeholder, built only while the real SelectLanguagesActivity.kt is on the pom's build.excluded list
// (the launch names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

class SelectLanguagesActivity : app.adapter.BaseActivity()
