package com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper

import android.content.Context

/** One tab of the downloads screen: its title and the key of its save folder. */
class SocialButton(val title: String, val key: Any)

/** The downloads screen's tabs in order; the screen clears it and adds them again on each start. */
val mAllBtnArrayList = ArrayList<SocialButton>()

fun addSocialButton(context: Context, title: String, key: Any, index: Int) {
    mAllBtnArrayList.add(index, SocialButton(title, key))
}
