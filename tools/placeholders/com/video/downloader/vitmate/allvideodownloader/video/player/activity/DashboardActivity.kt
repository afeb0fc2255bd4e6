// TEMPORARY placeholder, built only while the real DashboardActivity.kt is on the pom's build.excluded list
// (the launch names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

class DashboardActivity : app.adapter.BaseActivity()
