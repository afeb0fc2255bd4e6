/*
 * Lets the user pick an app language, in one of two modes set by the "is_from_splash" extra. From
 * splash, confirming or pressing back saves a language (back uses "en"), marks the selection as
 * shown, sets the locale and opens PermissionScreenOne or DashboardActivity, depending on
 * AdManager.remoteConfig.callEndShow. Otherwise, choosing the language already saved just goes
 * back. A new choice goes through showInterstitial, and then applyLanguage saves it, sets the
 * locale and layout direction, and finishes with RESULT_OK plus "is_reset_language".
 * selectedLanguage is filled by the adapter listener, and savedLanguage is the fallback.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import app.adapter.AdManager
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.PermissionScreenOne
import app.binding.SelectLanguagesBinding
import app.helpers.AppState
import helpers.LanguageItem
import helpers.LanguageSource
import app.helpers.LocaleHelper
import app.helpers.NotesPrefs
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.LanguageAdapter

class SelectLanguagesActivity : BindingActivity<SelectLanguagesBinding>() {
    /**
     * This mirrors the extra read by readSplashExtra; onBackPressed and proceedWithLanguage read
     * the extra directly, so both sources must agree.
     */
    private var fromSplash = false
    private lateinit var languageAdapter: LanguageAdapter
    private var selectedLanguage: LanguageItem? = null
    /**
     * Read in onCreate from default shared preferences under "Locale.Helper.Selected.Language",
     * not from NotesPrefs.
     */
    private var savedLanguage: String = ""

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        if (fromSplash) LocaleHelper.setLanguageSelectionShown(this, true)
        // With no tap in the list, selectedLanguage is null and savedLanguage is used, which is ""
        // when nothing was stored.
        proceedWithLanguage(selectedLanguage?.code ?: savedLanguage)
    }

    override fun getBinding(inflater: LayoutInflater): SelectLanguagesBinding {
        return SelectLanguagesBinding.inflate(layoutInflater)
    }

    private fun applyLanguage(language: String) {
        // The lowercase copy is used only for the direction test; the original string is what gets
        // saved and passed to setLocale, so "AR" still flips to RTL.
        val lang = language.lowercase(Locale.ROOT)

        // Only Arabic switches to right-to-left; every other code is laid out left-to-right.
        if ("ar" == lang) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        // This is set to true here after onCreate set it to false.
        AppState.isActive = true
        // 1️⃣ Save selected language
        NotesPrefs.saveNote(this@SelectLanguagesActivity,"user_selected_language", language)
        LocaleHelper.setLocale(this@SelectLanguagesActivity, language)

        // 2️⃣ Set result to reset dashboard
        val resultIntent = Intent().apply {
            putExtra("is_reset_language", true)
        }
        // The result is set before finish so the caller's result launcher receives it.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun readSplashExtra() {
        // 1) read extras if present
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("is_from_splash")) {
            fromSplash = intent.extras!!.getBoolean("is_from_splash")
        }

    }

    /**
     * From splash, this screen is never finished here; it only starts the next screen.
     */
    override fun onBackPressed() {
        if (fromSplash) LocaleHelper.setLanguageSelectionShown(this, true)

        // If started from splash, run next flow with the default language
        if (intent != null && intent.getBooleanExtra("is_from_splash", false)) {
            NotesPrefs.saveNote(this@SelectLanguagesActivity,"user_selected_language", "en")
            LocaleHelper.setLocale(this, "en")

            // navigate to the next screen
            val i = if (AdManager.remoteConfig.callEndShow)
                Intent(this, PermissionScreenOne::class.java)
            else
                Intent(this@SelectLanguagesActivity, DashboardActivity::class.java)
            i.putExtra("is_from_splash", true)
            startActivity(i)
        } else backPressed()
    }

    private fun proceedWithLanguage(language: String) {
        // Launched from splash: save the language and continue to the next screen
        if (intent != null && intent.getBooleanExtra("is_from_splash", false)) {
            // save selected language
            NotesPrefs.saveNote(this@SelectLanguagesActivity,"user_selected_language", language)

            LocaleHelper.setLocale(this, language)

            // navigate to the next screen, clearing activities above it
            val i = if (AdManager.remoteConfig.callEndShow)
                Intent(this, PermissionScreenOne::class.java)
            else
                Intent(this@SelectLanguagesActivity, DashboardActivity::class.java)
            i.putExtra("is_from_splash", true)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            return
        }

        // Not from splash — normal flow
        if (NotesPrefs.getNote(
                this@SelectLanguagesActivity,
                "user_selected_language"
            ).equals(language, ignoreCase = true)
        ) {
            onBackPressed()
            return
        }

        // Show interstitial, then apply the language
        showInterstitial {
            applyLanguage(language)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is inflated again here and set as the content view; all later view access goes
        // through this instance.
        binding = SelectLanguagesBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        AppState.isActive = false
        nativeAd()

        // This must run before the fromSplash check below hides the buttons.
        readSplashExtra()

        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        savedLanguage = sp.getString("Locale.Helper.Selected.Language", savedLanguage) ?: ""

        languageAdapter = LanguageAdapter(
            this,
            LanguageSource.loadLanguages(this),
            object : LanguageAdapter.Listener {
                override fun onLanguageSelected(item: LanguageItem) {
                    selectedLanguage = item
                    binding.doneButton.visibility = View.VISIBLE
                }
            })
        // The saved language is preselected before the adapter is attached to the list.
        languageAdapter.selectLanguage(savedLanguage)

        // On the main dispatcher, the loader shows for 1000 ms, then hides, and only then does the
        // list receive its adapter.
        CoroutineScope(Dispatchers.Main).launch {
            binding.loader.visibility = View.VISIBLE
            delay(1000)
            binding.loader.visibility = View.INVISIBLE
            findViewById<RecyclerView>(R.id.languageRecyclerView).adapter = languageAdapter
        }

        // From splash, done stays hidden until the first pick, when the listener makes it visible.
        if (fromSplash) {
            binding.backButton.visibility = View.GONE
            binding.doneButton.visibility = View.GONE
        }

        binding.backButton.setOnClickListener { view ->
            onBackClick(
                view
            )
        }
        binding.doneButton.setOnClickListener { view ->
            onConfirmClick(
                view
            )
        }
    }
}
