/*
 * Edits the user's profile through a PersonalActivityVM bound to the layout. Choosing a head
 * picture opens AlbumActivity for a result, and the file path it returns is passed to the view
 * model for upload. The toolbar save button calls vm.save.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.databinding.ActivityPersonalBinding;
import com.elremex.laowumerchant.vm.PersonalActivityVM;

import java.io.File;

public class PersonalActivity extends BaseActivity {

    private ActivityPersonalBinding binding;
    private PersonalActivityVM vm;
    /**
     * Request code that links the album result back to the head-picture flow in onActivityResult.
     */
    private static final int INTENT_HEAD = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("个人资料");
        binding.toolbar.toolbarRightText.setText("保存");
        vm = new PersonalActivityVM(this);
        binding.setViewModel(vm);

    }

    public void chooseHead(View v) {
        Intent intent = new Intent(this, AlbumActivity.class);
        // The type extra of 1 is passed to AlbumActivity as it stands.
        intent.putExtra("type", 1);
        startActivityForResult(intent, INTENT_HEAD);
    }

    public void toolbarRightText(View v) {
        vm.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are dropped before the request code is checked; an OK result
        // is read for its ARG_BACK_PATH extra, which becomes the upload file.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case INTENT_HEAD:
                String path = data.getStringExtra("ARG_BACK_PATH");
                File file = new File(path);
                vm.uplaodImage(file);
                break;
        }
    }
}
