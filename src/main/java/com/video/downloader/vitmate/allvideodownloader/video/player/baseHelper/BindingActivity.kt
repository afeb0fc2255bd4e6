package com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.adapter.BaseActivity
import app.helpers.LocaleContextWrapper
import app.helpers.LocaleHelper
import java.util.Locale

/**
 * A screen whose views come from a view binding: onCreate inflates it and shows its root. Its
 * resources are in the language the user chose (LocaleHelper).
 */
abstract class BindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var binding: T

    abstract fun getBinding(inflater: LayoutInflater): T

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Locale(LocaleHelper.getSelectedLanguage(newBase))))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
    }
}
