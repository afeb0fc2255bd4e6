package api.locator

import app.helpers.ServerBase
import app.storage.DownloadPaths
import com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceHolder {
    private val retrofit: Lazy<Retrofit> = lazy { // run our action on the first access of the API
        Retrofit.Builder()
            .baseUrl(ServerBase.url(DownloadPaths.appContext, "https://media-service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    val apiService: Lazy<ApiService> = lazy { // Trigger the retrofit lazy on the first access of the service
        retrofit.value.create(ApiService::class.java)
    }
    /**
     * Returns the same instance apiService is built from, and builds it here if neither has been
     * accessed yet.
     */
    val instance: Retrofit
        get() = retrofit.value

}
