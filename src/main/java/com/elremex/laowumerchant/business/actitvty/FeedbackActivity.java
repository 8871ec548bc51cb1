/*
 * Collects user feedback: a radio group sets a feedback type on the view model, and a grid shows
 * picked photo thumbnails followed by an add-image tile. Tapping the add tile goes through
 * FeedbackActivityPermissionsDispatcher to check storage and camera permissions before opening
 * AlbumActivity. The picked path comes back in onActivityResult, is uploaded through the view
 * model, and the grid is rebuilt from every stored path. Tapping a photo asks for confirmation and
 * then removes the entry at that index from the path list, the bitmap list and the view model's
 * imageUrl together, so the three are kept in the same order.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.FileUtils;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.adapter.GridAdapter;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.databinding.ActivityFeedbackBinding;
import com.elremex.laowumerchant.vm.FeedbackActivityViewModel;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FeedbackActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int INTENT_ALBUM = 1000;
    private ActivityFeedbackBinding binding;
    /**
     * Grid data: one thumbnail per selected path, with the add-image bitmap bmp as the last
     * element after every change made here.
     */
    private ArrayList<Bitmap> mSelectBitmap = new ArrayList<>();
    /**
     * Add-image placeholder decoded once in initView and re-appended as the final grid item each
     * time the grid is rebuilt.
     */
    private Bitmap bmp;
    private GridAdapter gridAdapter;
    private FeedbackActivityViewModel vm;
    /**
     * Source for the thumbnails; onActivityResult regenerates mSelectBitmap from this list in the
     * same order.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();//已选中的照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("意见反馈");
        vm = new FeedbackActivityViewModel(this);
        binding.setViewModel(vm);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_image);
        // The grid starts with only the add tile, so position 0 opens the picker while nothing is
        // selected.
        mSelectBitmap.add(bmp);
        gridAdapter = new GridAdapter(this, mSelectBitmap);
        binding.gridViewImage.setAdapter(gridAdapter);
        binding.gridViewImage.setOnItemClickListener(this);
        // Maps the checked radio button to feedback type 1 to 4 on the view model; any other id
        // leaves the type unchanged.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    vm.type.set(1);
                    break;
                case R.id.rb_2:
                    vm.type.set(2);
                    break;
                case R.id.rb_3:
                    vm.type.set(3);
                    break;
                case R.id.rb_4:
                    vm.type.set(4);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Decides by position relative to the trailing add tile: the last tile opens the picker unless
     * the grid is full, and any earlier tile opens the removal dialog. For example, with three
     * photos the size is 4, so position 3 picks and positions 0 to 2 ask to remove.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the trailing add-image item, a size above 5 means five photos are selected; the
        // add-image tile then tells that the grid is full instead of opening the picker.
        if (mSelectBitmap.size() > 5 && position == mSelectBitmap.size() - 1) {
            Toast.makeText(FeedbackActivity.this, "图片数5张已满", Toast.LENGTH_SHORT).show();
        } else if (position >= mSelectBitmap.size() - 1) {
            // Runs pickImage right away only if all three permissions are already held; otherwise
            // the system request is shown first.
            FeedbackActivityPermissionsDispatcher.pickImageWithCheck(this);//选择图片
        } else if (position < mSelectBitmap.size() - 1) {
            dialog(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK and leaves the selection untouched.
        if (requestCode == INTENT_ALBUM && resultCode == RESULT_OK) {//获取图片路径，显示图片
            final String path = data.getStringExtra("ARG_BACK_PATH");
            mSelectPath.add(path);
            File file = new File(path);
            // The picked file is handed to the view model for upload before the thumbnails are
            // redrawn.
            vm.upLoadImage(file);
            // Rebuilds the whole list from mSelectPath as 120 by 120 thumbnails instead of
            // inserting one item, then re-appends bmp so the add tile stays last.
            mSelectBitmap.clear();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectPath.size(); i++) {
                String selectedPath = mSelectPath.get(i);
                builder.append(selectedPath).append("\n");
                Bitmap bitmap = FileUtils.getImageThumbnail(selectedPath, 120, 120);
                mSelectBitmap.add(bitmap);
            }
            mSelectBitmap.add(bmp);
            gridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the album picker with extra type 2; the dispatcher calls it once the three permissions
     * are held.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickImage() {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, INTENT_ALBUM);
    }

    /**
     * Runs when the user has refused with never ask again; shows a message and opens the app
     * settings through startAppSetting.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForRead() {
        Toast.makeText(this, R.string.permission_read_write_denied, Toast.LENGTH_SHORT).show();
        startAppSetting();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Asks the user to confirm removal of the photo at position. On confirm, the path, thumbnail
     * and image URL at that index are removed and the grid is refreshed; on cancel the dialog just
     * closes.
     */
    private void dialog(int position) {
        new MaterialDialog
                .Builder(this)
                .title("确认移除已添加图片吗？")
                .positiveText("确定")
                .positiveColor(0)
                .negativeText("取消")
                .onAny((materialDialog, action) -> {
                    if (action == DialogAction.POSITIVE) {
                        // If the index is the add tile, confirming opens the picker instead of
                        // removing anything.
                        if (position == mSelectBitmap.size() - 1) {
                            FeedbackActivityPermissionsDispatcher.pickImageWithCheck(this);//选择图片
                        } else {
                            // The same index is removed from all three lists; removing it from
                            // only one would pair later thumbnails with the wrong paths and URLs.
                            mSelectPath.remove(position);
                            mSelectBitmap.remove(position);
                            vm.imageUrl.remove(position);
                            materialDialog.dismiss();
                        }
                        gridAdapter.notifyDataSetChanged();
                    } else if (action == DialogAction.NEGATIVE) {
                        materialDialog.dismiss();
                    }
                }).show();
    }
}
