/*
 * Starts WorkerInfoActivity and passes the selected worker record inside a Bundle under the key
 * "workerInfo".
 */
package com.elremex.laowumerchant.business.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elremex.laowumerchant.business.actitvty.WorkerInfoActivity;
import com.elremex.laowumerchant.business.bean.UserList;

public class WorkerInfoActivityRouter {
    public void open(Context context, UserList.RetValBean  retValue){
        Intent intent = new Intent(context, WorkerInfoActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires RetValBean to be Serializable, and any reader must use the same
        // "workerInfo" key.
        bundle.putSerializable("workerInfo",retValue);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
