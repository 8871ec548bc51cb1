/*
 * Receives WeChat payment results. onCreate creates the IWXAPI and hands it the launching intent
 * with this activity as the handler, and onNewIntent does the same when the activity is reused.
 * The SDK then calls onResp, which shows a toast for the known result codes and closes the screen.
 */
package com.elremex.laowumerchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elremex.laowumerchant.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wxpay_entry);
        // onNewIntent depends on api having been created here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            // If the first handling fails, the stack trace is printed and the activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信终端返回返回码
     * 0	成功
     * -1	失败
     * -2	取消
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            finish();
        } else if (baseResp.errCode == -1) {
            Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
        } else if (baseResp.errCode == -2) {
            Toast.makeText(this, "取消支付!", Toast.LENGTH_SHORT).show();
        }
        // Reached for every code, so a result other than 0, -1 or -2 closes the screen with no
        // toast.
        finish();
    }
}
