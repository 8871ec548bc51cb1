/*
 * Builds one shared Retrofit client for the chat server and hands out its ImNetService. The shared
 * instance sits in a nested holder class, so it is created on the first getNetApi call, and class
 * initialisation runs that only once. Calls time out after 60 seconds, and Gson parses replies
 * into beans.
 */
package com.elremex.laowumerchant.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImNetApi {
    private static final String BASE_URL = com.elremex.laowumerchant.beanData.Constants.IM_BASE_URL;
    private ImNetService netService;

    /**
     * The first call triggers NetApiHolder's static initialiser, which runs the constructor; later
     * calls return that same object.
     */
    public static ImNetApi getNetApi() {
        return NetApiHolder.imNetApi;
    }

    public ImNetApi() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.e("RetrofitLog", "retrofitBack = " + message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Each limit applies on its own: up to 60 s to connect, then up to 60 s for each read or
        // write.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        netService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies are handled on the main thread, as Retrofit does by itself on Android;
                // hosts it does not recognise as Android would get them on OkHttp's threads.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ImNetService.class);
    }

    /**
     * Returns the service built once in the constructor, not a new one per call.
     */
    public ImNetService getNetService() {
        return netService;
    }

    static class NetApiHolder {
        private static ImNetApi imNetApi = new ImNetApi();
    }
}
