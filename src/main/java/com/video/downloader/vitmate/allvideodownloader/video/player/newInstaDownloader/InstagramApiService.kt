/*
 * Sends a pasted post link as a JSON POST to a downloader endpoint and reports the media file URL
 * and poster username through a two-argument callback. The call is queued asynchronously through
 * Firebase Performance's OkHttp wrapper, so the callback runs off the main thread. A network
 * error, a non-2xx status or a body Gson cannot parse each reports (null, null).
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader

import androidx.annotation.Keep
import app.helpers.ServerBase
import app.storage.DownloadPaths
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

@Keep
class InstagramApiService {

    private val client = OkHttpClient()
    private val gson = Gson()

    fun fetchInstagramPostData(instagramUrl: String, callback: (String?,String?) -> Unit) {
        val jsonObject = JSONObject()
        // The body takes the form {"postUrl": <pasted link>}.
        jsonObject.put("postUrl", instagramUrl)

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val body = jsonObject.toString().toRequestBody(mediaType)

        // The final address comes from ServerBase.url, given the app context and the endpoint
        // string.
        val request = Request.Builder()
            .url(ServerBase.url(DownloadPaths.appContext, "https://downloader.example/new-instagram.php"))
            .post(body)
            .build()

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                callback(null,null)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every exit, including the early return below.
                response.use {
                    if (!response.isSuccessful) {

                        callback(null,null)
                        return
                    }

                    val rawJson = response.body!!.string()

                    // Gson returns null for an empty body, and a body that is not the expected JSON
                    // counts as none, hence the safe calls.
                    val postResponse = try {
                        gson.fromJson(rawJson, InstaURIResponse::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    // Either value can be null when the reply lacks that field.
                    val url = postResponse?.fileUrl
                    val username = postResponse?.postedBy?.username
                    callback(url,username)
                }
            }
        })
    }
}
