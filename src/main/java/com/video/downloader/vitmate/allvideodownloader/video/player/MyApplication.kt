package com.video.downloader.vitmate.allvideodownloader.video.player

import android.app.Application
import android.content.Context
import app.adapter.ActivityHelper
import app.helpers.AppContextHolder
import app.storage.DownloadPaths

/** The manifest's Application: keeps the application context for the helpers that ask for it and sets up the download folders, whichever screen the app starts on. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        AppContextHolder.appContext = applicationContext
        DownloadPaths(this)
        ActivityHelper.init(this)
    }

    companion object {
        private var context: Context? = null

        fun getContext(): Context? = context
    }
}
