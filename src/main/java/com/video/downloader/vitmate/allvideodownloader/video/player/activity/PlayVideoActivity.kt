/*
 * Shows one file named by the "file_path" extra: files ending in mp4 or mp3 play in an ExoPlayer
 * attached to playerView, and any other file is loaded into photoView with Glide. onCreate reads
 * the path, chooses the view by extension and wires the back and share buttons. Sharing offers the
 * same file through a FileProvider URI, with a MIME family chosen by the same extension test. The
 * player exists only in the media case, so each lifecycle callback reaches it through a null-safe
 * call.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.video.downloader.vitmate.allvideodownloader.video.player.baseHelper.BindingActivity
import app.binding.MediaBinding
import java.io.File

class PlayVideoActivity : BindingActivity<MediaBinding>() {
    private var player: ExoPlayer? = null
    /**
     * Set once in onCreate, then read by the view choice and by sharing.
     */
    private var filePath: String = ""
    override fun getBinding(inflater: LayoutInflater): MediaBinding {
        return MediaBinding.inflate(inflater)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onShareClick(view: View) {
        // Handle share button click here
        val isVideo = File(filePath).extension.equals("mp4", true)
        val isAudio = File(filePath).extension.equals("mp3", true)

        val builder = ShareCompat.IntentBuilder(this)
            .setType(if (isVideo) "video/*" else if (isAudio) "audio/*" else "image/*")
        // The authority "$packageName.fileprovider" must match a provider declared for this
        // package, and getUriForFile throws IllegalArgumentException for files outside that
        // provider's configured paths.
        builder.setStream(
            FileProvider.getUriForFile(
                baseContext,
                "$packageName.fileprovider",
                File(filePath)
            )
        )
        // The read-grant flag lets the receiving app open the content URI.
        val intent = builder
            .intent
            .setAction(Intent.ACTION_SEND)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(Intent.createChooser(intent, "Send to "))
    }

    private fun showImageView() {
        binding.playerView.visibility = View.GONE
        binding.photoView.visibility = View.VISIBLE
        if (intent != null) {
            try {
                Glide.with(this).load(filePath).into(binding.photoView)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    private fun showPlayerView() {
        binding.playerView.visibility = View.VISIBLE
        binding.photoView.visibility = View.GONE

        if (intent != null) {
            try {
                val mediaItem = MediaItem.fromUri(Uri.parse(filePath))

                // A fresh player is built on each call; onCreate calls this at most once.
                player = ExoPlayer.Builder(this).build()
                binding.playerView.player = player
                binding.playerView.setShowNextButton(false)
                binding.playerView.setShowPreviousButton(false)

                player?.setMediaItem(mediaItem)
                player?.prepare()
                player?.play()

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // Pausing first keeps audio from running on while the next screen opens.
        player?.pause()

        // A launch marked "fromCallEnd" opens MyDownloadsActivity and forwards the same marker
        // instead of using the base back handling.
        if (intent.getStringExtra("intentFrom") == "fromCallEnd")
            startActivity(
                Intent(this, MyDownloadsActivity::class.java).putExtra(
                    "intentFrom",
                    "fromCallEnd"
                )
            )
        else
            backPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.WHITE

        // Set light status bar (dark icons)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        super.onCreate(savedInstanceState)

        // startImageView click listener
        binding.startImageView.setOnClickListener { view ->
            onBackClick(view)
        }

        // If the extra is missing, the template turns null into the text "null", which has no
        // extension, so the image branch runs.
        filePath = "${intent.getStringExtra("file_path")}"

        // This is the same mp4/mp3 rule that sharing uses, compared without case.
        if (File(filePath).extension.equals("mp4", true) || File(filePath).extension.equals(
                "mp3",
                true
            )
        )
            showPlayerView()
        else
            showImageView()

        binding.endImageView.setOnClickListener { view ->
            onShareClick(view)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy, but the field is not cleared afterwards.
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // onStop stopped the player: prepare it again (a prepared player ignores this) before playing.
        player?.prepare()
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        // stop() drops the loaded media, which is why onResume prepares again.
        player?.stop()
    }
}
