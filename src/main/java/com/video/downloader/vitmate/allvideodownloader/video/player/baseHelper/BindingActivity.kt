package com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity

/** A screen whose views come from a view binding: onCreate inflates it and shows its root. */
abstract class BindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var binding: T

    abstract fun getBinding(inflater: LayoutInflater): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
    }
}
