/*
 * Runs a GET through one shared OkHttp client and delivers the outcome on the main thread. onError
 * covers both a network failure and a non-2xx status, and onSuccess gets the body text.
 */
package com.zaltabex.module_host.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests on OkHttp's threads; the listener is called on the main thread.
 */
public class MyOkHttpUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void doGet(Context context, String url, onResponseListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is closed without reading its body and reported like a network
                // failure, so the listener cannot tell the two apart.
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(listener::onError);
                    return;
                }
                // string() blocks while it reads the whole body and then closes it, so it runs
                // here on the OkHttp thread and only the finished text is posted.
                String body = response.body().string();
                mainHandler.post(() -> listener.onSuccess(body));
            }
        });
    }

    public interface onResponseListener {
        void onError();

        void onSuccess(String response);
    }
}
