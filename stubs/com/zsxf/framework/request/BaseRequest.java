/** Stand-in for the com.zsxf framework request layer (the maker's library is not available): JSON POST with okhttp3. */
package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The backend address: System property "rubikscube.backend", default http://localhost:8787. */
    public static String baseUrl() {
        String url = System.getProperty("rubikscube.backend", "http://localhost:8787");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** POSTs body as JSON to baseUrl()+path; the reply body or the failure reaches callback on the main thread. */
    public static void post(String path, Object body, final StringCallback callback) {
        Request request = new Request.Builder()
                .url(baseUrl() + path)
                .post(RequestBody.create(new Gson().toJson(body), JSON))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        error(callback, call, new IOException("HTTP " + response.code() + " " + text));
                        return;
                    }
                    onMain(() -> {
                        if (callback != null) callback.onResponse(text, 0);
                    });
                } catch (IOException e) {
                    error(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final StringCallback callback, final Call call, final Exception e) {
        onMain(() -> {
            if (callback != null) callback.onError(call, e, 0);
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
