package com.elremex.laowumerchant.business.actitvty;

import android.os.Bundle;
import android.widget.TextView;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.fragment.ServiceChargeFragment;

/**
 * Service-fee clearing: a title bar over ServiceChargeFragment, which holds the tabs and lists.
 */
public class ServiceChargeClearingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_charge_clearing);
        initView(savedInstanceState);
    }

    /**
     * Takes the saved state only to tell a first start from a re-creation; adding again would put
     * a second fragment over the restored one.
     */
    private void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("服务费结算");
        // After a re-creation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new ServiceChargeFragment())
                    .commit();
        }
    }
}
