/*
 * This three-page onboarding pager shows a title, detail text and image for each page through
 * SliderPagerAdapter. On every page change it updates the step number, subtitle and button labels.
 * Index 2 is the last page in both the page listener and the button handler. Finishing from a
 * from=0 launch, or tapping skip, records the "intro1" flag and opens the dashboard through
 * showInterstitial; otherwise finishing goes back.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import app.binding.OnboardingPagerBinding
import prefs.PrefsProvider
import res.ImageIds
import res.StringIds
import unnamed.SliderPagerAdapter

class IntroductionActivity : BindingActivity<OnboardingPagerBinding>() {


    override fun getBinding(inflater: LayoutInflater): OnboardingPagerBinding = OnboardingPagerBinding.inflate(inflater)

    override fun onBackPressed() {
        exitBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nativeAdMedium()
        // The title, detail and image lists are parallel, with one entry per page in the same
        // order.
        val titleList = arrayListOf(getString(StringIds.introTitleFirst), getString(StringIds.introTitleSecond), getString(StringIds.introTitleThird))
        // One entry per page, indexed by page position. It feeds navPrevious, so it must have as
        // many entries as the adapter has pages.
        val subtitleList = arrayListOf(getString(StringIds.introSubtitleFirst), getString(StringIds.introSubtitleSecond), getString(StringIds.introSubtitleThird))
        val detailList = arrayListOf(getString(StringIds.introDetailFirst), getString(StringIds.introDetailSecond), getString(StringIds.introDetailThird))

        val imageList = ArrayList<Int>().apply {
            add(ImageIds.introFirst)
            add(ImageIds.introSecond)
            add(ImageIds.introThird)
        }
        // Set up the ViewPager with the sections adapter.
        val adapter = SliderPagerAdapter(this, imageList, titleList, detailList)

        binding.viewPager.setAdapter(adapter)
        binding.pageIndicator.setViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The step number is 1-based, so page 0 shows "1" and page 2 shows "3".
                binding.navNext.text = (position + 1).toString()
                binding.navPrevious.text = subtitleList[position]

                // Index 2 is the last of the three pages: done replaces next and skip is hidden.
                if (position == 2) {
                    binding.title.setText(StringIds.done)
                    binding.skipText.visibility = View.INVISIBLE
                } else {
                    binding.title.setText(StringIds.next)
                    binding.skipText.visibility = View.VISIBLE
                }
            }
        })
        binding.title.setOnClickListener {
            if (binding.viewPager.currentItem == 2) {
                // A missing extra defaults to 1, so without from=0 the last-page tap only goes
                // back.
                val from = intent.getIntExtra("from", 1)
                if (from == 0) {
                    PrefsProvider.getPrefs(this)
                        .edit()
                        .putBoolean("intro1", true)
                        .apply()
                    showInterstitial(Intent(this, DashboardActivity::class.java))
                } else {
                    onBackPressed()
                }

            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
        binding.skipText.setOnClickListener {
            // Unlike the done path, skip writes "intro1" whatever the from extra is. It opens the
            // dashboard and then moves the pager to the last page.
            PrefsProvider.getPrefs(this)
                .edit()
                .putBoolean("intro1", true)
                .apply()
            showInterstitial(Intent(this, DashboardActivity::class.java))
            binding.viewPager.currentItem = 2
        }
    }
}
