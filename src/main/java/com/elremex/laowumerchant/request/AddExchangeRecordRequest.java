/*
 * Records a fee payment for a job application and hands the server's reply to the listener set on
 * BaseRequest. The request map holds the fee type, a summary label chosen from that type, the
 * amount and the application id, plus a nested "token" map of platform type, user id and token. On
 * status "000" the reply is passed on under the flag "addExchange"; any other status goes to
 * showNetError.
 */
package com.elremex.laowumerchant.request;

import android.content.Context;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.http.MyCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddExchangeRecordRequest extends BaseRequest{
    public AddExchangeRecordRequest(Context context) {
        super(context);
    }

    /**
     * 添加交易记录
     * @param type          类型 1为保证金,2为面试费,3为签证费,4为尾款,5为代理费
     * @param money         金额
     * @param id            职位编号
     */
    public void addExchange(int type,String money,int id){
        Map map = new HashMap();
        map.put("feeType",type);
        // The summary follows the type as the Javadoc lists it, so type 3 sends the visa-fee
        // label. A type outside 1 to 5 adds no summary key, and the map is still sent with only
        // feeType, amount and jobApplyId.
        switch (type){
            case 1:
                map.put("summary","保证金");
                break;
            case 2:
                map.put("summary","面试费");
                break;
            case 3:
                map.put("summary","签证费");
                break;
            case 4:
                map.put("summary","尾款");
                break;
            case 5:
                map.put("summary","代理费");
                break;
        }
        map.put("amount",money);
        map.put("jobApplyId",id);
        Map tokenMap = new HashMap();
        tokenMap.put("platType", MyApplication.getPlatType());
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("token", MyApplication.getToken());
        map.put("token", tokenMap);
        netService.addExchangeRecord(map).enqueue(new MyCallBack<UpLoadImage>() {
            @Override
            public void response(Call<UpLoadImage> call, Response<UpLoadImage> response) {
                UpLoadImage upLoadImage = response.body();
                if ("000".equals(upLoadImage.getStatus())){
                    if (onGetDataListener!=null){
                        onGetDataListener.getData("addExchange",upLoadImage);
                    }
                }else {
                    showNetError(upLoadImage.getStatus(),upLoadImage.getDesc());
                }
            }
        });
    }

}
