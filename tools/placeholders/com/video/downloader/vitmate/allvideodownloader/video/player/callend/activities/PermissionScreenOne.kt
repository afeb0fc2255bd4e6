// TEMPORARY placeholder, built only while the real PermissionScreenOne.kt is on the pom's build.excluded list
// (the launch names it); it shows nothing.
package com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities

class PermissionScreenOne : app.adapter.BaseActivity()
