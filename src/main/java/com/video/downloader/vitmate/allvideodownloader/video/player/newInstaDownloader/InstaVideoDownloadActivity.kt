/*
 * Lets the user paste an Instagram post link, checks it, and asks InstagramApiService for the
 * post's media file URL and poster name. If the reply carries a URL, it shows a preview dialog
 * whose download button saves the file into DownloadPaths.instagramDir with PRDownloader. Control
 * runs from the hintText click through startInstagramVideoDownload and the service callback, back
 * onto the main thread, then to showInstagramDownloadDialog and finally saveVideo. Every listener
 * reads binding, so onCreate must inflate it before clickListeners runs.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader

import app.adapter.BaseActivity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import databinding.OpenTwitterDialogBinding
import app.binding.SettingsItemBinding
import app.storage.DownloadPaths
import com.airbnb.lottie.LottieAnimationView
import com.makeramen.roundedimageview.RoundedImageView
import com.video.downloader.vitmate.allvideodownloader.video.player.HowtoDownloadActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.video.downloader.vitmate.allvideodownloader.video.player.R
import java.io.File

class InstaVideoDownloadActivity : BaseActivity() {
    /**
     * Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsItemBinding
    /**
     * A single service, and so a single OkHttpClient, is reused for every search made from this
     * screen.
     */
    private val instagramApiService = InstagramApiService()


    private fun clickListeners(){
        binding.actionIcon.setOnClickListener { onBackPressed() }
        binding.captionText.setOnClickListener {
            val intent = Intent(this@InstaVideoDownloadActivity, HowtoDownloadActivity::class.java)
            intent.putExtra("INSTATWITFB", 0)
            showInterstitial(intent)
        }
        binding.label.setOnClickListener {

            try {
                // The field is cleared first, so an empty clipboard or a thrown exception leaves
                // it blank rather than holding the previous link.
                binding.input.setText("")
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard.primaryClip != null) {
                    val item = clipboard.primaryClip
                    // Only the first clip item is used, even when the clip holds several.
                    if (item!!.itemCount > 0) {
                        binding.input.setText(item.getItemAt(0).text.toString())
                    }
                }
            } catch (e: Exception) {
                // Failures while reading the clipboard are only logged, and the field stays empty.
                e.printStackTrace()
            }
        }
        binding.hintText.setOnClickListener {
            val url = binding.input.text.toString()
            // Only the exact empty string is caught here; a blank entry such as a few spaces falls
            // through to the pattern check.
            if (url == "") {
                Toast.makeText(
                    this@InstaVideoDownloadActivity,
                    getString(R.string.empty_url),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // matches() needs the whole text to be a URL, so "instagram.com/p/abc" passes without
            // a scheme, but "see instagram.com/p/abc" is rejected because of the leading words.
            if (!Patterns.WEB_URL.matcher(url).matches()){
                Toast.makeText(
                    this@InstaVideoDownloadActivity,
                    getString(R.string.invalid_url),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a throwaway View stands in so the call still has a window
            // token to pass.
            imm.hideSoftInputFromWindow(
                (currentFocus ?: View(this@InstaVideoDownloadActivity)).windowToken,
                0
            )
            binding.optionSwitch.isChecked = true
            Toast.makeText(
                this@InstaVideoDownloadActivity,
                R.string.search_instagram_video,
                Toast.LENGTH_SHORT
            ).show()
            // The lookup is asynchronous and has no in-flight guard, so each tap sends its own
            // request and can open its own dialog.
            startInstagramVideoDownload(url)
        }
        // Hides the keyboard, then asks for confirmation before leaving for the Instagram app.
        binding.footer.setOnClickListener {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                (currentFocus ?: View(this@InstaVideoDownloadActivity)).windowToken,
                0
            )
            val folderDialogBinding= OpenTwitterDialogBinding.inflate(LayoutInflater.from(this))
            val builder = AlertDialog.Builder(this)
            builder.setView(folderDialogBinding.root)
            val folderFileDialog: AlertDialog = builder.create()
            // A transparent window background lets the layout's own shape show, and a dim amount
            // of 0.5 half-darkens the screen behind it.
            folderFileDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            folderFileDialog.window?.setDimAmount(0.5f)


            folderDialogBinding.messageText.text = getString(R.string.open) + " " + getString(R.string.instagram)

            folderDialogBinding.openButton.setOnClickListener {
                // Returns null when the package is not installed or has no launcher activity,
                // which leads to the toast branch.
                val resIntent = packageManager.getLaunchIntentForPackage("com.instagram.android")
                if (resIntent != null) {
                    startActivity(resIntent)
                } else {
                    Toast.makeText(
                        this@InstaVideoDownloadActivity,
                        getString(R.string.instagram_not_found),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The dialog closes in both branches, whether or not the app could be launched.
                folderFileDialog.dismiss()
            }

            folderDialogBinding.cancelButton.isSelected=true
            folderDialogBinding.cancelButton.setOnClickListener {
                folderFileDialog.dismiss()
            }
            folderFileDialog.show()
        }
    }

    /**
     * A name like InstaVideo_<currentTimeMillis>.mp4 gives each download its own file.
     * finalFilePath uses the same folder and name that PRDownloader writes to, so the media scan
     * targets that exact file.
     */
    private fun saveVideo(videoUrl: String){
        val videoFileName = "InstaVideo_${System.currentTimeMillis()}.mp4"
        val finalFilePath = File(DownloadPaths.instagramDir,videoFileName)

         PRDownloader.download(videoUrl, DownloadPaths.instagramDir.toString(), videoFileName)
            .build().setOnProgressListener { progress ->
                val progressPercent = (progress.currentBytes * 100 / progress.totalBytes)

            }.start(object : OnDownloadListener {
                // Only a toast is shown; nothing is retried.
                override fun onError(error: Error) {
                    Toast.makeText(
                        this@InstaVideoDownloadActivity,
                        getString(R.string.download_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                 // The scan makes the new file visible to other media apps; its completion
                 // callback does nothing.
                 override fun onDownloadComplete() {

                     Toast.makeText(
                         this@InstaVideoDownloadActivity,
                         getString(R.string.download_completed),
                         Toast.LENGTH_SHORT
                     ).show()
                     // scan file
                     MediaScannerConnection.scanFile(
                         this@InstaVideoDownloadActivity,
                         arrayOf(finalFilePath.absolutePath),
                         null
                     ) { path, uri ->
                     }
                 }
            })
    }




    /**
     * Either argument may be null; a null username shows an empty name, and a null videoUrl is
     * refused only when download is tapped.
     */
    private fun showInstagramDownloadDialog(videoUrl: String?, username: String?) {
        val dialog = Dialog(this, R.style.TransparentDialogTheme)
        val dialogView = layoutInflater.inflate(R.layout.dailog_instadwonload, null)

        // Set a dim background programmatically
        dialog.window?.setBackgroundDrawableResource(R.color.black_transparent)

        // Set the content view for the dialog
        dialog.setContentView(dialogView)

        // Make dialog background transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()

        // These views come from the inflated dialog layout, so they can be looked up only after
        // setContentView.
        val thumbnailView = dialog.findViewById<RoundedImageView>(R.id.thumbnail)
        val downloadButton = dialog.findViewById<TextView>(R.id.btn_completeDownload)
        val usernameText = dialog.findViewById<TextView>(R.id.tv_name)
        val closeBtn = dialog.findViewById<ImageView>(R.id.close)
      val loadingAnim = dialog.findViewById<LottieAnimationView>(R.id.loadingAnim)

        usernameText.text = username

        // The same URL that will be downloaded is loaded as the preview image, and the Lottie
        // loader is hidden once loading succeeds or fails.
        Glide.with(this)
            .load(videoUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Hide loader immediately on failure
                    loadingAnim.visibility = View.GONE
                    // Returning false lets Glide carry on with its default handling of the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Hide loader after image loaded
                    loadingAnim.visibility = View.GONE
                    // Returning false lets Glide put the loaded drawable into thumbnailView
                    // itself.
                    return false
                }
            }).into(thumbnailView)

        downloadButton.setOnClickListener {
            if (videoUrl != null) {
                saveVideo(videoUrl)
                // The dialog closes only after the download has been started.
                dialog.dismiss()
            } else {
                Toast.makeText(this, "Invalid video URL", Toast.LENGTH_SHORT).show()
            }
        }
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
    }



    /**
     * The service calls back on an OkHttp worker thread, so runOnUiThread is needed before any
     * toast or dialog. A null or empty fileUrl, which the service returns on any failure, ends in
     * the error toast.
     */
    private fun startInstagramVideoDownload(postUrl: String) {
        // Call the Instagram API to get the post data
        instagramApiService.fetchInstagramPostData(postUrl) { fileUrl,username ->
            runOnUiThread {
                if (fileUrl.isNullOrEmpty()) {
                    Toast.makeText(this@InstaVideoDownloadActivity, getString(R.string.error_retrieving_data), Toast.LENGTH_SHORT).show()
                } else {
                    // Show the download dialog with the video URL and username
                    showInstagramDownloadDialog(fileUrl, username)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate and set the content view first, because clickListeners needs binding.
        binding = SettingsItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        nativeAdSmall()
        clickListeners()
    }
}
