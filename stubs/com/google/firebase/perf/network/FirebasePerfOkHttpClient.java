// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfOkHttpClient
// (firebase-perf, not served here): there is no performance backend, so the call goes straight to
// OkHttp.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
