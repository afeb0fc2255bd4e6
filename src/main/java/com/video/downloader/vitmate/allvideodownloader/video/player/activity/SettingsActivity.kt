/*
 * Maps each settings row to an action. The language row opens SelectLanguagesActivity for a
 * result, how-to-use goes through showInterstitial, feedback, share, rate and privacy hand off to
 * FeedbackHelper and AdManager, and the call-end row opens AfterCallFeatureActivity. When the
 * language screen returns RESULT_OK with "is_reset_language", this activity restarts itself with
 * no animation, passes RESULT_OK to its own caller and finishes.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import app.adapter.AdManager
import app.adapter.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities.AfterCallFeatureActivity
import app.binding.SettingsListBinding
import feedback.FeedbackHelper

class SettingsActivity : BindingActivity<SettingsListBinding>() {
    private var host: BaseActivity? = null
    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * result API requires.
     */
    private val languageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLanguageResult(result) }

    override fun onBackPressed() {
        backPressed()
    }

    override fun getBinding(inflater: LayoutInflater): SettingsListBinding {
        return SettingsListBinding.inflate(inflater)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onLanguageClick(view: View) {
        languageLauncher.launch(
            Intent(this, SelectLanguagesActivity::class.java)
        )
    }

    private fun onHowToUseClick(view: View) {
        showInterstitial(
            Intent(this, HowToUseActivity::class.java))
    }

    private fun onFeedbackClick(view: View) {
        FeedbackHelper.sendFeedback(this)
    }

    private fun onShareClick(view: View) {
        AdManager.shareApp(this@SettingsActivity)
    }

    private fun onRateClick(view: View) {
        AdManager.openAppStoreListing(this@SettingsActivity)
    }

    private fun onPrivacyClick(view: View) {
        AdManager.openPrivacyPolicy(this)
    }

    private fun onCallEndFeatureClick(view: View) {
        startActivity(
            Intent(this, AfterCallFeatureActivity::class.java)
        )
    }

    private fun onLanguageResult(result: ActivityResult) {
        val data = result.data
        // Missing result data counts as no reset.
        val isReset = data != null && data.getBooleanExtra("is_reset_language", false)

        // Both conditions are needed: a cancelled language screen returns RESULT_CANCELED and
        // leaves this screen as it is.
        if (result.resultCode == Activity.RESULT_OK && isReset) {
            // The restart reuses this activity's own intent, so its extras carry over.
            startActivity(
                intent
            )
            // Zero animations make the restart appear in place.
            overridePendingTransition(0, 0)
            // Its own caller also receives RESULT_OK along with the original intent.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = this
        nativeAdSmall()
        binding.backButton.setOnClickListener { view -> onBackClick(view) }
        binding.languageOption.setOnClickListener { view -> onLanguageClick(view) }
        binding.howToUseOption.setOnClickListener { view -> onHowToUseClick(view) }
        binding.feedbackOption.setOnClickListener { view ->
            onFeedbackClick(view)
        }
        binding.shareOption.setOnClickListener { view -> onShareClick(view) }
        binding.rateOption.setOnClickListener { view -> onRateClick(view) }
        binding.privacyOption.setOnClickListener { view -> onPrivacyClick(view) }
        binding.callEndOption.setOnClickListener { view ->
            onCallEndFeatureClick(view)
        }
    }
}
