/*
 * Turns a pasted post link into a saved video file. Tapping hintText runs downloadVideo, which
 * starts a TwitterVideoManager request and learns the result two ways: through its callback and
 * through a one-second poll of the manager. Either route can end in apiFinishedRequest, which
 * stores the list in allVideos and opens a picker. Picking a row calls onItemClick, which closes
 * the picker and passes that row's URL to saveVideo for a PRDownloader download into
 * DownloadPaths.twitterDir. onCreate must set binding before clickListeners runs, because every
 * listener is attached through it.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseActivity
import databinding.OpenTwitterDialogBinding
import app.binding.SearchBinding
import app.helpers.AppContextHolder
import app.storage.DownloadPaths

import com.video.downloader.vitmate.allvideodownloader.video.player.HowtoDownloadActivity

import java.io.File

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

import com.video.downloader.vitmate.allvideodownloader.video.player.R

class TwitterDownloader : BaseActivity(), TwitterVideoAdapter.OnItemClickListener {
    private lateinit var binding: SearchBinding
    /**
     * Cleared and refilled by apiFinishedRequest, so it holds only the most recent list delivered
     * there.
     */
    private val allVideos = ArrayList<TwitterVideo>()
    /**
     * Null until the first picker opens, and replaced on each showVideoDialog call. onItemClick
     * dismisses it with a safe call, so a tap before any picker exists does nothing.
     */
    private var videoSelectDialog: Dialog? = null
    private var isApiCallStarted = false

    /**
     * hintText starts a fetch, searchIcon opens the help screen behind an interstitial, recentText
     * pastes, filterIcon offers to open the external app, and clearIcon goes back.
     */
    private fun clickListeners() {
        binding.hintText.setOnClickListener {
            downloadVideo()
        }
        binding.searchIcon.setOnClickListener {
            val intent = Intent(this, HowtoDownloadActivity::class.java)
            intent.putExtra("INSTATWITFB", 4)
            showInterstitial(intent)
        }
        binding.recentText.setOnClickListener {
            pasteLink()
        }
        binding.filterIcon.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes the keyboard before the dialog appears. With nothing focused, it passes the
            // token of a new View that is not attached to any window.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken ?: View(this).windowToken, 0)

            val dialogBinding = OpenTwitterDialogBinding.inflate(LayoutInflater.from(this))

            val alert = AlertDialog.Builder(this).setView(dialogBinding.root).create()
            alert.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            alert.window?.setDimAmount(0.5f)

            dialogBinding.messageText.text = "${getString(R.string.open_app_message)} ${getString(R.string.open_app_target)}"

            dialogBinding.openButton.setOnClickListener {
                val packageName = "com.twitter.android"
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and that case leads to the toast branch.
                val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, getString(R.string.app_not_installed),Toast.LENGTH_SHORT).show()
                }
                alert.dismiss()
            }
            dialogBinding.cancelButton.isSelected = true
            dialogBinding.cancelButton.setOnClickListener{
                alert.dismiss() }
            alert.show()

        }
        binding.clearIcon.setOnClickListener {
            backPressed()
        }
    }

    private fun downloadVideo() {
        AppContextHolder.showProgressDialog(this)
        val url = binding.searchInput.text.toString()
        val containsTw = url.contains("tw")
        // This excludes links that containsTw already matched, so at most one of the two flags is
        // true.
        val containsX = url.contains("x.com") && !containsTw
        if (containsTw || containsX) {
            val videoManager = TwitterVideoManager()
            // Reset before the request so the poll starts from not-completed. Each tick then
            // overwrites it from the manager.
            isRequestCompleted = false
            videoManager.downloadVideo(url, applicationContext, object : ApiCallback {
                // Both callbacks use runOnUiThread, because toasts and dialogs need the main
                // thread. It runs the block at once when already on that thread and otherwise
                // posts it.
                override fun onApiRequestCompleted(videoList: ArrayList<TwitterVideo>) {
                    runOnUiThread {
                        if (videoList.isNotEmpty()) {
                            apiFinishedRequest(videoList)
                        } else {
                            Toast.makeText(applicationContext, getString(R.string.video_not_found), Toast.LENGTH_SHORT).show()
                        }
                        AppContextHolder.dismissDialog(this@TwitterDownloader)
                    }
                }

                override fun onApiRequestFailed() {
                    runOnUiThread {
                        Toast.makeText(applicationContext, getString(R.string.video_not_found), Toast.LENGTH_SHORT).show()
                        AppContextHolder.dismissDialog(this@TwitterDownloader)
                    }
                }
            })
            allVideos.clear()
            // Poll the manager every second until the request has completed
            val handler = Handler(Looper.getMainLooper())
            // The first check runs one second after the request starts and repeats every 1000 ms
            // on the main looper. It stops once the manager reports completion or the screen is gone.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (isDestroyed) return
                    isRequestCompleted = videoManager.isApiRequestCompletedStatus()
                    if (isRequestCompleted) {
                        // This local shadows the field; apiFinishedRequest copies it into the
                        // field. An empty list was reported by onApiRequestFailed.
                        val allVideos: ArrayList<TwitterVideo> = videoManager.videoList
                        if (allVideos.isNotEmpty()) apiFinishedRequest(allVideos)
                        // Progress is dismissed even for an empty list, so the loop ends without
                        // showing a picker.
                        AppContextHolder.dismissDialog(this@TwitterDownloader)
                    } else {
                        // Reposts this same Runnable, so only one check is pending at a time for
                        // this request.
                        handler.postDelayed(this, 1000)
                    }

                }
            }, 1000)
        } else {
            // Invalid input never reaches the manager, so the progress dialog shown at the top is
            // closed here.
            Toast.makeText(this, getString(R.string.invalid_link), Toast.LENGTH_SHORT).show()
            AppContextHolder.dismissDialog(this)
        }
    }

    /**
     * The name comes from the current millisecond: 12345 gives TwitVideo_12345.mp4 in
     * DownloadPaths.twitterDir. finalFilePath points to the same location so the media scan can
     * find the file.
     */
    private fun saveVideo(videoUrl: String?) {
        val fileName = "TwitVideo_" + System.currentTimeMillis() + ".mp4"
        val basePath = DownloadPaths.twitterDir
        val finalFilePath = File(basePath, fileName)

        // Start downloading the video
        PRDownloader
            .download(videoUrl, basePath.toString(), fileName)
            .build()
            .setOnProgressListener { progress ->
                val percent = (progress.currentBytes * 100) / progress.totalBytes
            }
            .start(object : OnDownloadListener {
                override fun onError(error: Error) {
                    Toast.makeText(this@TwitterDownloader, getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
                }

                override fun onDownloadComplete() {
                    // Download complete, show success message
                    Toast.makeText(this@TwitterDownloader, getString(R.string.download_complete), Toast.LENGTH_SHORT).show()
                    // Asks the media scanner to index the new file so media apps can list it. The
                    // completion callback does nothing.
                    MediaScannerConnection.scanFile(this@TwitterDownloader, arrayOf(finalFilePath.absolutePath), null) { path, uri ->
                    }
                }
            })


    }
    /**
     * Puts the first clipboard item's text into the input unchecked. The link is only validated
     * when downloadVideo runs.
     */
    private fun pasteLink() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            val pasteData = clip.getItemAt(0).text
            binding.searchInput.setText(pasteData)
        } else {
            Toast.makeText(this, getString(R.string.clipboard_empty), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a new picker dialog on each call and stores it in videoSelectDialog. runOnUiThread
     * lets both the callback and the poll call this. The adapter gets this activity as its
     * listener, so a tapped row reaches onItemClick.
     */
    @SuppressLint("InflateParams")
    private fun showVideoDialog(allVideos: ArrayList<TwitterVideo>) {
        runOnUiThread {

            videoSelectDialog = Dialog(this, R.style.BlurBackgroundDialog)
            val view = layoutInflater.inflate(R.layout.item_select_video, null)
            val dialogContainer = view.findViewById<RecyclerView>(R.id.video_list)
            videoSelectDialog!!.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
            videoSelectDialog!!.setContentView(view)
            val adapter = TwitterVideoAdapter(allVideos, this, this)
            dialogContainer.layoutManager = LinearLayoutManager(this)
            dialogContainer.adapter = adapter
            videoSelectDialog?.show()
            val dismissButton: View = view.findViewById(R.id.close_button)
            dismissButton.setOnClickListener {
                videoSelectDialog?.dismiss()
            }
            videoSelectDialog!!.show()
            dismissButton.setOnClickListener {
                videoSelectDialog!!.dismiss()
            }
        }
    }

    /**
     * Closes the picker before the download starts. Only the chosen variant's URL is saved, and a
     * null URL is passed on unchanged.
     */
    override fun onItemClick(videoObject: TwitterVideo) {
        videoSelectDialog?.dismiss()
        saveVideo(videoObject.videoUrl)
    }

    /**
     * Public so both the callback object and the poll in downloadVideo can reach it. It replaces
     * the field's contents with the given list, closes the progress dialog, then opens the picker.
     */
    fun apiFinishedRequest(allVideos: ArrayList<TwitterVideo>) {
        this@TwitterDownloader.allVideos.clear()
        isApiCallStarted = false
        this@TwitterDownloader.allVideos.addAll(allVideos)
        AppContextHolder.dismissDialog(this@TwitterDownloader)
        showVideoDialog(allVideos)
    }
    /**
     * Written by downloadVideo before each request and by every poll tick. It becomes true once
     * the manager reports its request done.
     */
    var isRequestCompleted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflateWithParent(layoutInflater, null, false)
        setContentView(binding.root)

        nativeAdSmall()
        clickListeners()
    }
}
