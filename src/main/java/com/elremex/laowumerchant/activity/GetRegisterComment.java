/*
 * Fetches the registration agreement text and, when the status is "000" and the content is
 * non-empty, opens YInsiActivity with that content in the "yin" extra. The context given to the
 * constructor is kept to build and start that intent; any other status or empty content does
 * nothing.
 */
package com.elremex.laowumerchant.activity;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.bean.RegisterProtolcol;
import com.elremex.laowumerchant.http.MyCallBack;
import com.elremex.laowumerchant.imui.bean.ViewEquaseHelp;
import com.elremex.laowumerchant.request.BaseRequest;

import retrofit2.Call;
import retrofit2.Response;

public class GetRegisterComment extends BaseRequest{

    private Context mContext;

    public GetRegisterComment(Context context) {
        super(context);
        mContext = context;
    }

    public void getRegisterComment(){
        netService.getRegisterComment().enqueue(new MyCallBack<RegisterProtolcol>() {
            @Override
            public void response(Call<RegisterProtolcol> call, Response<RegisterProtolcol> response) {
                RegisterProtolcol protolcol = response.body();
                // Calling equals on the constant avoids a NullPointerException when the status is
                // null.
                if ("000".equals(protolcol.getStatus())){
                    if(ViewEquaseHelp.isNotEmpty(protolcol.getRetVal().getContent())){
                        Intent intent = new Intent(mContext,YInsiActivity.class);
                        intent.putExtra("yin",protolcol.getRetVal().getContent());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }
}
