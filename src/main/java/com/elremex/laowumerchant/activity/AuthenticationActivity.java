package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.databinding.ActivityAuthenticationBinding;
import com.elremex.laowumerchant.vm.AuthenticationActivityViewModel;

import java.io.File;

/**
 * Uploads the identity images (platType 3: business licence and dispatch certificate; others: ID
 * card front, back and a full-body photo) and submits them for audit. Opened by
 * AuthenticationActivityRouter after registering or logging in to an unaudited account.
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * Request codes for the album picker; each one is the upload order of its image slot.
     */
    private static final int INTENT_FIRST = 1;
    private static final int INTENT_SECOND = 2;
    private static final int INTENT_THIRD = 3;

    private ActivityAuthenticationBinding binding;
    private AuthenticationActivityViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        initView();
    }

    private void initView() {
        vm = new AuthenticationActivityViewModel(this);
        binding.setViewModel(vm);
        Intent intent = getIntent();
        // With no extra, haveCertify is false, which hides the second slot for platType 3.
        vm.haveCertify.set(intent.getBooleanExtra("haveCertify", false));
        // -1 when the extra is missing.
        vm.userId.set(intent.getIntExtra("userId", -1));
        vm.tokenStr.set(intent.getStringExtra("token"));
        // "first" and "second" hold the images already uploaded for this account, if any.
        vm.first.set(intent.getStringExtra("first"));
        vm.second.set(intent.getStringExtra("second"));
        // A company without a dispatch certificate has nothing to upload in the second slot.
        if (vm.platType.get() == 3 && !vm.haveCertify.get()) {
            binding.tvSecond.setVisibility(View.GONE);
            binding.imSecond.setVisibility(View.GONE);
            binding.tvSTip.setVisibility(View.GONE);
        }
    }

    public void chooseFirst(View v) {
        chooseImage(INTENT_FIRST);
    }

    public void chooseSecond(View v) {
        chooseImage(INTENT_SECOND);
    }

    public void chooseThird(View v) {
        chooseImage(INTENT_THIRD);
    }

    private void chooseImage(int requestCode) {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick may return no data, so data is read only on RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case INTENT_FIRST:
            case INTENT_SECOND:
            case INTENT_THIRD:
                // The picker returns the chosen file's path under ARG_BACK_PATH.
                String path = data.getStringExtra("ARG_BACK_PATH");
                // requestCode doubles as the slot number, so INTENT_FIRST to INTENT_THIRD must
                // stay 1 to 3.
                vm.upLoadImage(new File(path), requestCode);
                break;
        }
    }
}
