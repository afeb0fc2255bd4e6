/*
 * Fetches media entries for a URL through a Retrofit service and turns them into TwitterVideo
 * items. downloadVideo resets the shared state and enqueues the call, and onResponse passes a
 * successful body to processApiResponse. On one background thread, processApiResponse downloads a
 * thumbnail for each entry, formats its size and quality, and replaces videoList. Every path ends
 * by setting isApiRequestCompleted to true and isApiRequestInProgress to false. Failures, a
 * non-success status and an empty result also call onApiRequestFailed, while a non-empty result
 * calls nothing, so callers poll the flag and then read videoList.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import api.locator.ApiServiceHolder

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TwitterVideoManager {

    // Volatile: the poller on the main thread reads it, and through it the list set just before.
    @Volatile
    var isApiRequestCompleted: Boolean = false
    /**
     * A single thread runs the processing jobs one at a time, in the order they were submitted.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    var videoList = ArrayList<TwitterVideo>()
    /**
     * Set to true by downloadVideo and set back to false on each path that also sets
     * isApiRequestCompleted.
     */
    var isApiRequestInProgress: Boolean = false

    private fun makeApiRequest(url: String, context: Context, callback: ApiCallback) {
        val apiService = ApiServiceHolder.instance.create(ApiService::class.java)
        val call = apiService.downloadVideo(url, "YOUR_API_KEY", "vip-test")
        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful) {
                    response.body()?.let { apiResponse ->
                        processApiResponse(apiResponse, callback)
                        // Leaves onResponse so the failure steps below are skipped. The flags stay
                        // in progress until the queued processing job finishes.
                        return
                    }
                }
                // Handle unsuccessful response
                isApiRequestCompleted = true
                isApiRequestInProgress = false
                callback.onApiRequestFailed() // Notify failure
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                // Handle failure
                isApiRequestCompleted = true
                isApiRequestInProgress = false
                callback.onApiRequestFailed() // Notify failure
            }
        })
    }

    private fun processApiResponse(data: ApiResponse, callback: ApiCallback) {
        executorService.execute {
            try {
                if (data.statusCode == "success") {
                    val tempList = ArrayList<TwitterVideo>()

                    for (videoModel in data.videos) {
                        // This blocking download runs on the executor thread, not the main thread.
                        // A null result drops this entry at the check below.
                        val bitmap = getBitmapFromURL(data.thumbnail)

                        // Converts bytes to MiB and keeps at most the first four characters, so
                        // 3,000,000 becomes 2.86102… and then "2.86 mb". Any exception thrown by
                        // the conversion lands in the catch below and fails the whole request.
                        val result = (videoModel.filesizeApprox.toDouble() / (1024.0 * 1024.0)).toString()
                        val sizeText = result.substring(0, result.length.coerceAtMost(4)) + " mb"

                        val type = videoModel.type
                        val viewUrl = videoModel.url
                        val uploader = data.uploader
                        val title = data.title
                        // For a URL like "a/b/720p/c.mp4", this drops "c.mp4" and keeps "720p". A
                        // URL with no "/" leaves an empty list, so last() throws and the catch
                        // reports failure.
                        val quality = if (type == "video") {
                            // Quality is taken from the URL's path segments
                            viewUrl.split("/").dropLast(1).last()
                        } else {
                            "Image"
                        }

                        // Entries whose thumbnail failed to load are skipped. If all of them fail,
                        // the empty list triggers the failure callback below.
                        if (bitmap != null) {
                            val twitterVideo = TwitterVideo(bitmap, viewUrl, sizeText, type, quality, uploader, title)
                            tempList.add(twitterVideo)
                        }
                    }

                    // No callback fires on success with videos, so callers learn of completion
                    // only from the flags and read this new list, set before them, afterwards.
                    videoList = tempList // Update the video list
                    isApiRequestCompleted = true
                    isApiRequestInProgress = false
                    if (tempList.isEmpty()) callback.onApiRequestFailed()
                } else {
                    isApiRequestCompleted = true
                    isApiRequestInProgress = false
                    callback.onApiRequestFailed() // Notify failure
                }
            } catch (e: Exception) {
                // Handle exceptions
                isApiRequestCompleted = true
                isApiRequestInProgress = false
                callback.onApiRequestFailed()
            }
        }
    }

    companion object {
        lateinit var context: Context

        fun getBitmapFromURL(url: String): Bitmap? {
            var connection: HttpURLConnection? = null
            return try {
                // Any IOException, including a malformed URL, or any RuntimeException gives null
                // instead of an exception, and finally always disconnects.
                connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    doInput = true
                    connect()
                }
                val input = connection.inputStream
                val options = BitmapFactory.Options().apply {
                    // RGB_565 stores two bytes per pixel and has no alpha channel.
                    inPreferredConfig = Bitmap.Config.RGB_565
                    outHeight = 60
                    outWidth = 60
                }
                // use closes the stream even if decoding throws. decodeStream returns null for
                // data it cannot decode.
                input.use { BitmapFactory.decodeStream(it, null, options) }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: RuntimeException) {
                null
            } finally {
                connection?.disconnect()
            }
        }
    }

    /**
     * The list is cleared and the flags are reset before the request is enqueued, so a poller
     * never sees the previous result. The method returns true at once, and the result arrives
     * later.
     */
    fun downloadVideo(url: String, context: Context, callback: ApiCallback): Boolean {
        Companion.context = context
        this.isApiRequestCompleted = false
        this.isApiRequestInProgress = true
        this.videoList.clear()
        makeApiRequest(url, context, callback)
        return true
    }

    fun isApiRequestCompletedStatus(): Boolean = isApiRequestCompleted
}
