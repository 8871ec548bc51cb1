/*
 * Starts TalentsInfoActivity and passes the selected talent record as the extra "details".
 */
package com.elremex.laowumerchant.business.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.bean.TalentsBean;
import com.elremex.laowumerchant.business.actitvty.TalentsInfoActivity;

public class TalentsInfoActivityRouter {
    public void open(Context context,TalentsBean.RetValBean bean){
        Intent intent = new Intent(context, TalentsInfoActivity.class);
        // putExtra accepts this bean only because its type is Serializable or Parcelable, so any
        // code that reads it back must use the key "details".
        intent.putExtra("details",bean);
        context.startActivity(intent);
    }
}
