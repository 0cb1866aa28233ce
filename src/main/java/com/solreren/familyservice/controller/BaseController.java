package com.solreren.familyservice.controller;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.RequestEntity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shared transport of the controllers. Each call posts {"serviceId":…,"request":{…}} (the same JSON
 * a RequestEntity gives through Retrofit) to the full URL its caller names, parses the reply into
 * the caller's entity and hands it to the callback on the main thread; null means a network
 * failure or an unreadable reply.
 */
abstract class BaseController {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    static final Gson gson = new Gson();

    /**
     * A request body with its serviceId set; the caller fills request.*.
     */
    RequestEntity newRequest(String serviceId) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = serviceId;
        return requestEntity;
    }

    void post(String url, RequestEntity requestEntity, Class<?> replyType, SimpleCallback callback) {
        post(url, gson.toJsonTree(requestEntity).getAsJsonObject(), replyType, callback);
    }

    /**
     * For the few requests with fields RequestEntity lacks: the body as a tree.
     */
    void post(String url, JsonObject body, final Class<?> replyType, final SimpleCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object data = null;
                try {
                    if (response.isSuccessful()) {
                        data = gson.fromJson(response.body().charStream(), replyType);
                    }
                } catch (RuntimeException e) {
                    data = null;
                } finally {
                    response.close();
                }
                deliver(callback, data);
            }
        });
    }

    private static void deliver(final SimpleCallback callback, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(data);
            }
        });
    }
}
