package com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader

import androidx.annotation.Keep
import app.helpers.ServerBase
import app.storage.DownloadPaths
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import ej.b0_2
import ej.c0_2
import ej.d0_2
import ej.e_2
import ej.f_2
import ej.x_2
import ej.z_2
import java.io.IOException
import org.json.JSONObject

@Keep
class InstagramApiService {

    private val client = z_2()
    private val gson = Gson()

    /**
     * Posts {"postUrl": instagramUrl} as JSON. The callback receives (fileUrl, username), both
     * null on failure, on a background thread.
     */
    fun fetchInstagramPostData(instagramUrl: String, callback: (String?,String?) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("postUrl", instagramUrl)

        val mediaType = x_2.e.b("application/json; charset=utf-8")
        val body = c0_2.Companion.i(jsonObject.toString(), mediaType)

        val request = b0_2.a_2()
            .y(ServerBase.url(DownloadPaths.appContext, "https://downloader.example/new-instagram.php"))
            .p(body)
            .b()

        FirebasePerfOkHttpClient.enqueue(client.a(request), object : f_2 {
            override fun onFailure(call: e_2, e: IOException) {

                callback(null,null)
            }

            override fun onResponse(call: e_2, response: d0_2) {
                // use closes the response on every path, including the early return.
                response.use {
                    if (!response.f1()) {

                        callback(null,null)
                        return
                    }

                    val rawJson = response.d().string()

                    // Gson returns null for an empty body, hence the safe calls.
                    val errorResponse = gson.fromJson(rawJson, InstaURIResponse::class.java)
                    val url = errorResponse?.fileUrl
                    val username = errorResponse?.postedBy?.username
                    callback(url,username)
                }
            }
        })
    }
}
