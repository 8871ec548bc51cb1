package com.elremex.laowumerchant.http;

import android.os.Handler;
import android.os.Looper;

import com.elremex.laowumerchant.beanData.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created singleton holding the Retrofit service for the platform's REST API.
 */
public class NetApi {
    private NetService netService;

    public static NetApi getNetApi() {
        return NetApiHolder.netApi;
    }

    /**
     * getNetApi returns the shared instance; calling this builds a separate client and service.
     */
    public NetApi() {
        // Sixty seconds each for connect, read and write, so a stalled request fails only after a
        // minute.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // The server sends its time fields as "yyyy-MM-dd HH:mm:ss"; beans read them as
        // java.util.Date.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Retrofit throws here unless Constants.BASE_URL ends with "/".
        netService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Replies are handled on the main thread, as Retrofit does on a device (elsewhere it
                // would call back on OkHttp's threads).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(NetService.class);
    }

    public NetService getNetService() {
        return netService;
    }

    /**
     * The holder class is loaded on first getNetApi call, giving thread-safe lazy creation without
     * locking.
     */
    static class NetApiHolder {
        private static NetApi netApi = new NetApi();
    }
}
