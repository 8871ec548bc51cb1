/*
 * Sends a registration form and, on status "000", stores the returned platform type and opens the
 * authentication screen with the new user id and token. Any other status goes to showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.Register;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.router.AuthenticationActivityRouter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterRequest  extends BaseRequest {
    public RegisterRequest(Context context) {
        super(context);
    }


    /**
     * The map is sent unchanged, with no wait dialog. haveCertify goes straight to the
     * authentication screen, and both image paths are empty because a new account has none to
     * prefill.
     */
    public void register(Map map,boolean haveCertify){
        netService.register(map).enqueue(new MyCallBack<Register>() {
            @Override
            public void response(Call<Register> call, Response<Register> response) {
                Register register=response.body();
                if("000".equals(register.getStatus())){
                    // Stored here because the upload and profile requests used during
                    // authentication read the platform type from MyApplication.
                    MyApplication.setPlatType(register.getRetVal().getPlatType());
                    new AuthenticationActivityRouter().open(context,haveCertify,register.getRetVal().getUserId(),register.getRetVal().getToken(),"","");
                }else {
                    showNetError(register.getStatus(),register.getDesc());
                }
            }
        });
    }

}
