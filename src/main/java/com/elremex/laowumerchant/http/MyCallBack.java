package com.elremex.laowumerchant.http;

import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by all requests: every reply is handed to response(); a failed call
 * tells the user the network failed. Subclasses that override onFailure call super first or last.
 */
public abstract class MyCallBack<T> implements Callback<T> {

    public abstract void response(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Error statuses land here too; subclasses check isSuccessful or a null body themselves.
        response(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        // The application context lets the toast show even after the screen that sent the request
        // is gone.
        Toast.makeText(MyApplication.getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
    }
}
