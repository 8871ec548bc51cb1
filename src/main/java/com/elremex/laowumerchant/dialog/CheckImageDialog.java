package com.elremex.laowumerchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.http.NetApi;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Image captcha: shows the code image the server makes for the phone number and hands the typed
 * code to the listener on 确定. The dialog stays open; the caller dismisses it once the SMS is sent.
 */
public class CheckImageDialog extends Dialog {

    public interface CheckImageListener {
        void checkImage(String code);
    }

    private final String phone;
    private final ImageView ivCode;
    private final EditText etCode;
    private CheckImageListener checkImageListener;

    public void setCheckImageListener(CheckImageListener checkImageListener) {
        this.checkImageListener = checkImageListener;
    }

    public CheckImageDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_image);
        ivCode = findViewById(R.id.iv_code);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (checkImageListener != null) {
                // The code is trimmed but may be empty; the listener decides what an empty code
                // means.
                checkImageListener.checkImage(etCode.getText().toString().trim());
            }
        });
        // Requested as soon as the dialog is built; the image arrives later on the main thread,
        // through NetApi's callback executor.
        getImageCode();
    }

    //获取图片验证码
    private void getImageCode() {
        NetApi.getNetApi().getNetService().getImageCode(phone).enqueue(new MyCallBack<ResponseBody>() {
            @Override
            public void response(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is the image itself, not JSON.
                ResponseBody body = response.body();
                // Retrofit gives a null body for a non-2xx reply; the image stays empty and the
                // user can cancel.
                if (body == null) {
                    Toast.makeText(getContext(), "图片验证码获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                ivCode.setImageBitmap(BitmapFactory.decodeStream(body.byteStream()));
            }
        });
    }
}
