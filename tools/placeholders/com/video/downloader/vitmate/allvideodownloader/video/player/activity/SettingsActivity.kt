// TEMPORARY placeholder, built only while the real SettingsActivity.kt is on the pom's build.excluded list
// (the call-end screens name it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

class SettingsActivity : app.adapter.BaseActivity()
