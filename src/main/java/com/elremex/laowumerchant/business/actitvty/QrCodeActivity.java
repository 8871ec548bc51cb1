/*
 * Shows the store QR code screen; it inflates the layout through data binding and sets only the
 * toolbar title.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.databinding.ActivityQrCodeBinding;

public class QrCodeActivity extends BaseActivity {

    /**
     * Kept from onCreate so that initView can reach the toolbar.
     */
    private ActivityQrCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("店铺二维码");
    }
}
