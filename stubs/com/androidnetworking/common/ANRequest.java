// Stand-in for Fast Android Networking's request and its builders (see
// com.androidnetworking.AndroidNetworking): OkHttp does the call; listeners hear on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    private final File target;
    private DownloadProgressListener progressListener;

    ANRequest(Request request, File target) {
        this.request = request;
        this.target = target;
    }

    public static class PostRequestBuilder {
        private final Request.Builder request;
        private final FormBody.Builder body = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public PostRequestBuilder addHeaders(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String name, String value) {
            body.add(name, value);
            return this;
        }

        /**
         * The priority is ignored in this stub, unlike Fast Android Networking, which uses it to
         * order queued requests.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.post(body.build()).build(), null);
        }
    }

    public static class DownloadBuilder {
        private final Request.Builder request;
        private final File target;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            request = new Request.Builder().url(url);
            target = new File(dirPath, fileName);
        }

        public DownloadBuilder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        /**
         * The priority is ignored here too, unlike the library, where it sets the download's place
         * in the request queue.
         */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.build(), target);
        }
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(0, e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                int code = response.code();
                response.close();
                MAIN.post(() -> {
                    if (code / 100 != 2) {
                        listener.onError(new ANError(code, body, null));
                        return;
                    }
                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        listener.onError(new ANError(code, e.getMessage(), e));
                        return;
                    }
                    listener.onResponse(json);
                });
            }
        });
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(0, e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        int code = r.code();
                        MAIN.post(() -> listener.onError(new ANError(code, r.message(), null)));
                        return;
                    }
                    long total = r.body().contentLength();
                    target.getParentFile().mkdirs();
                    long done = 0;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = done;
                            if (progressListener != null) MAIN.post(() -> progressListener.onProgress(now, total));
                        }
                    }
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    target.delete();
                    MAIN.post(() -> listener.onError(new ANError(0, e.getMessage(), e)));
                }
            }
        });
    }
}
