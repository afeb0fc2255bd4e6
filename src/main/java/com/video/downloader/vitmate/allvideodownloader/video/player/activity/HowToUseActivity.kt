/*
 * A four-page guide is built from parallel lists of titles, images and step texts, handed to
 * StepPagerAdapter. Both the dots indicator and the tab layout follow the same pager. The page
 * listener and the next button both treat index 3 as the last page, so the list sizes and that
 * literal must stay in step. On the last page, next either records the "howto" flag and opens the
 * dashboard, or goes back, depending on the "from" extra.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import databinding.HowToUsePagerBinding
import prefs.PrefsProvider
import res.ImageIds
import res.StringIds
import unnamed.StepPagerAdapter

class HowToUseActivity : BindingActivity<HowToUsePagerBinding>() {


    override fun getBinding(inflater: LayoutInflater): HowToUsePagerBinding = HowToUsePagerBinding.inflate(inflater)

    override fun onBackPressed() {
        backPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three lists use the same platform order (Instagram, Facebook, WhatsApp, Twitter), so
        // index i of each describes one platform.
        val titleList = arrayListOf(
            resources.getString(StringIds.instagram),
            resources.getString(StringIds.facebook),
            resources.getString(StringIds.whatsapp),
            resources.getString(StringIds.twitter)
        )


        val imageList = ArrayList<Int>().apply {
            add(ImageIds.howToInstagram)
            add(ImageIds.howToFacebook)
            add(ImageIds.howToWhatsapp)
            add(ImageIds.howToTwitter)
        }
        val detailList = ArrayList<String>().apply {
            add(resources.getString(StringIds.howToUseInstagram))
            add(resources.getString(StringIds.howToUseFacebook))
            add(resources.getString(StringIds.howToUseWhatsapp))
            add(resources.getString(StringIds.howToUseTwitter))
        }
        val adapter = StepPagerAdapter(this, imageList, detailList, titleList)

        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(position: Int) {}
            override fun onPageSelected(position: Int) {
                // Index 3 is the last of the four pages. There the button reads done and skip is
                // hidden; any other page restores next and skip.
                if (position == 3) {
                    binding.nextButton.setText(StringIds.done)
                    binding.skipButton.visibility = View.INVISIBLE
                } else {
                    binding.nextButton.setText(StringIds.next)
                    binding.skipButton.visibility = View.VISIBLE
                }
            }
        })

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.nextButton.setOnClickListener {
            // For example, a tap on page 1 moves to page 2, while a tap on page 3 ends the guide.
            if (binding.viewPager.currentItem == 3) {
                // A missing extra defaults to 1, so only callers that pass from=0 get the
                // preference write and the dashboard launch; all others go back.
                val from = intent.getIntExtra("from", 1)
                if (from == 0) {
                    PrefsProvider.getPrefs(this)
                        .edit()
                        .putBoolean("howto", true)
                        .apply()
                    val intent = Intent(this, DashboardActivity::class.java)
                    startActivity(intent)
                } else {
                    onBackPressed()
                }
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
        binding.skipButton.setOnClickListener {
            // Skip jumps to the last page rather than leaving, so the user still has to tap done.
            binding.viewPager.currentItem = 3
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }
}
