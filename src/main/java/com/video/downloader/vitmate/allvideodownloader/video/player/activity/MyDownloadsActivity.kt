/*
 * The downloads screen shows one tab per entry in the package-level mAllBtnArrayList. onCreate
 * clears that shared list, refills it through four addSocialButton calls, and then calls
 * setupViewPager. setupViewPager builds one TabFragment per entry, keyed by the entry's key. The
 * order matters: clearing first keeps entries from a previous instance out, and the tabs can only
 * be built after the list is filled. Back returns to the dashboard for call-end launches and
 * otherwise goes through an interstitial.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import adapters.TabPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayoutMediator
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.addSocialButton
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.mAllBtnArrayList
import app.adapter.BaseActivity
import app.binding.TabbedPagerBinding
import fragments.TabFragment
import res.StringIds

class MyDownloadsActivity : BindingActivity<TabbedPagerBinding>() {

    /**
     * Titles are appended in the same order as the fragments, so tabTitles[pos] labels the tab at
     * position pos.
     */
    private val tabTitles = ArrayList<String>()
    override fun getBinding(inflater: LayoutInflater): TabbedPagerBinding = TabbedPagerBinding.inflate(inflater)
    private var host: BaseActivity? = null
    fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager, lifecycle)
        mAllBtnArrayList.forEach {
            tabTitles.add(it.title)
            // The cast throws ClassCastException if an entry's key is not a String.
            adapter.addFragment(TabFragment(this, it.key as String), it.title)
        }
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = tabTitles[pos]
        }.attach()
    }


    override fun onBackPressed() {
        // A launch marked "fromCallEnd" starts the dashboard without the default back handling.
        // Any other launch runs super.onBackPressed inside showInterstitial's callback.
        if (intent.getStringExtra("intentFrom") == "fromCallEnd") {
            val homeIntent = Intent(this, DashboardActivity::class.java)
            startActivity(homeIntent)
        } else {
            showInterstitial {
                super.onBackPressed()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAllBtnArrayList.clear()
        addSocialButton(this, getString(StringIds.facebook), "Fasebook", 0)
        addSocialButton(this, getString(StringIds.instagram), "Enstagram", 1)
        addSocialButton(this, getString(StringIds.whatsapp), "Whatsap", 2)
        addSocialButton(this, getString(StringIds.twitter), "Twitar", 3)
        host = this
        setupViewPager()
        binding.footer.setOnClickListener {
            onBackPressed()
        }
    }
}
