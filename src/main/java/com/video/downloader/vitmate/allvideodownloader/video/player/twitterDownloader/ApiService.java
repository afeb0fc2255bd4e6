/*
 * Retrofit interface that sends the video URL and two tokens as a form-encoded POST to
 * api-v2/api/download, resolved against the Retrofit base URL, and returns an ApiResponse call.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("api-v2/api/download")
    Call<ApiResponse> downloadVideo(@Field("url") String videoURL, @Field("token") String token, @Field("vipToken") String vipToken);
}
