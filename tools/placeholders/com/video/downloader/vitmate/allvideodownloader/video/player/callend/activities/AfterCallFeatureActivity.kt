// TEMPORARY placeholder, built only while the real AfterCallFeatureActivity.kt is on the pom's build.excluded list
// (settings names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities

class AfterCallFeatureActivity : app.adapter.BaseActivity()
