package api.locator

import app.helpers.ServerBase
import app.storage.DownloadPaths
import com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader.ApiService
import ok.a0_2
import qk.a_2

object ApiServiceHolder {
    private val retrofit: Lazy<a0_2> = lazy { // run our action on the first access of the API
        a0_2.b_2()
            .d(ServerBase.url(DownloadPaths.appContext, "https://media-service.example/"))
            .b(a_2.f())
            .e()
    }
    val apiService: Lazy<ApiService> = lazy { // Trigger the retrofit lazy on the first access of the service
        retrofit.value.b(ApiService::class.java)
    }
    /**
     * Returns the same instance apiService is built from, and builds it here if neither has been
     * accessed yet.
     */
    fun getRetrofit(): a0_2 {
        return retrofit.value
    }

}
