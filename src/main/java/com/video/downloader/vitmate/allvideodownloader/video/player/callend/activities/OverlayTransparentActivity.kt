package com.video.downloader.vitmate.allvideodownloader.video.player.callend.activities

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.binding.LinearBinding
import res.AnimResIds
import res.ColorResIds
import java.util.Random

/**
 * Shows clPermission, then plays the exit animation and finishes on a timer, tap or back press,
 * whichever comes first; a pause finishes it at once.
 */
class OverlayTransparentActivity : AppCompatActivity() {
    private lateinit var binding: LinearBinding
    private lateinit var animation: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LinearBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = getColor(ColorResIds.overlaySystemBars)
        window.navigationBarColor =getColor(ColorResIds.overlaySystemBars)

        // Initialize animation
        animation = AnimationUtils.loadAnimation(this, AnimResIds.overlayExit)

        binding.clPermission.visibility = View.VISIBLE



        // Delay is 1500 + 0..999, so between 1500 and 2499 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            // hasStarted keeps the timer, tap, back and pause from starting the exit more than
            // once.
            if (!animation.hasStarted()) {
                hideWithAnimation()
            }
        }, 1500L + Random().nextInt(1000))


        binding.containerLayout.setOnClickListener {
            if (!animation.hasStarted()) {
                hideWithAnimation()
            }

        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!animation.hasStarted()) {
                    hideWithAnimation()
                }
            }
        })




    }

    private fun hideWithAnimation() {
        // Nothing to animate once the view is already gone.
        if (binding.clPermission.visibility != View.VISIBLE) return

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.clPermission.visibility = View.GONE
                finishActivity(this@OverlayTransparentActivity)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.clPermission.startAnimation(animation)
    }

    private fun finishActivity(activity: Activity) {
        activity.finish()
        // Zero transitions after finish, so only the view animation is seen leaving.
        activity.overridePendingTransition(0, 0)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen finishes it at once, rather than leaving it waiting in the background:
        // the exit animation advances only while frames are drawn, so its end would never come.
        if (!isFinishing) {
            finishActivity(this)
        }
    }



}
