/*
 * Edits a company's profile through a CompanyDetailsActivityVM, which saves the data, uploads
 * pictures and reports loaded company info back through windowData. Images already stored for the
 * company appear in a horizontal recycler that opens a full-screen viewer. The head picture is
 * picked through AlbumActivity with type 1. Album images use type 2, go through the permission
 * dispatcher first, are uploaded, and then appear as thumbnails in a grid whose last tile is the
 * plus bitmap. mSelectPath, mSelectBitmap and vm.imageUrl are treated as index-aligned, and
 * removals go through a confirm dialog.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.FileUtils;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.activity.ShowImageActivity;
import com.elremex.laowumerchant.adapter.GridAdapter;
import com.elremex.laowumerchant.adapter.ImageAdapter;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.business.vm.CompanyDetailsActivityVM;
import com.elremex.laowumerchant.databinding.ActivityCompanyDetailsBinding;
import com.elremex.laowumerchant.interfaces.OnWindowDataListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CompanyDetailsActivity extends BaseActivity implements OnWindowDataListener, AdapterView.OnItemClickListener {
    private ActivityCompanyDetailsBinding binding;
    private CompanyDetailsActivityVM vm;
    /**
     * Request codes that onActivityResult uses to tell a head picture (1000) from an album picture
     * (1001).
     */
    private static final int INTENT_HEAD = 1000;
    private static final int INTENT_ALBUM = 1001;
    /**
     * Image URLs already stored for the company; the same list is added to vm.webUrl and handed to
     * the full-screen viewer.
     */
    private List<String> albums;
    private ImageAdapter albumAdapter;
    /**
     * Local paths of album images picked on this screen, in pick order; index i matches thumbnail
     * i in mSelectBitmap.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Thumbnails of the picked images followed by the plus tile bmp, so its size is the image
     * count plus one.
     */
    private ArrayList<Bitmap> mSelectBitmap = new ArrayList<>();
    private Bitmap bmp;
    private GridAdapter gridAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_details);
        initView();

    }

    @Override
    public void windowData(String key, Object data) {
        switch (key){
            case "getCompanyInfo":
                CompanyInfo info = (CompanyInfo) data;
                // An empty image string hides the tips text and skips the recycler setup, so
                // albums stays null in that case.
                if(TextUtils.isEmpty(info.getRetVal().getCompanyInfo().getCompanyImg())){
                    binding.tvTips.setVisibility(View.GONE);
                }else {
                    albums = Utils.getList(info.getRetVal().getCompanyInfo().getCompanyImg(), ";");
                    vm.webUrl.addAll(albums);
                    albumAdapter = new ImageAdapter(this, albums, R.layout.item_image_show);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.recycler.setLayoutManager(manager);
                    binding.recycler.setAdapter(albumAdapter);
                    // The viewer gets the whole list plus the tapped index, so it opens on that
                    // image; tapping the third image, for example, passes 2.
                    albumAdapter.setOnItemClickListener(pos -> {
                        Intent intent = new Intent(CompanyDetailsActivity.this, ShowImageActivity.class);
                        intent.putStringArrayListExtra("imageList",(ArrayList<String>)albums);
                        intent.putExtra("start_item_position",pos);
                        startActivity(intent);
                    });
                }
                break;
        }
    }

    /**
     * The head picture is picked without the storage and camera permission check that album images
     * go through.
     */
    public void chooseHead(View view) {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, INTENT_HEAD);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return before data is read, so data is only used after
        // RESULT_OK.
        if (resultCode
                != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case INTENT_HEAD:
                String path = data.getStringExtra("ARG_BACK_PATH");
                File file = new File(path);
                // vm.type is set before each upLoadImage call, 1 for the head picture and 2 for an
                // album image, so the upload runs with the matching type.
                vm.type.set(1);
                vm.upLoadImage(file);
                break;
            case INTENT_ALBUM:
                String imagePath = data.getStringExtra("ARG_BACK_PATH");
                mSelectPath.add(imagePath);
                File imageFile = new File(imagePath);
                vm.type.set(2);
                vm.upLoadImage(imageFile);
                // The thumbnail list is rebuilt at 120 by 120 from every stored path on each pick,
                // rather than having one thumbnail appended. With three images already picked, the
                // next pick decodes four thumbnails.
                mSelectBitmap.clear();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSelectPath.size(); i++) {
                    String selectedPath = mSelectPath.get(i);
                    builder.append(selectedPath);
                    builder.append("\n");
                    //压缩图片
                    Bitmap bitmap = FileUtils.getImageThumbnail(selectedPath, 120, 120);
                    mSelectBitmap.add(bitmap);
                }
                //负责最后一张+
                mSelectBitmap.add(bmp);
                gridAdapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * With three images the size is 4. Position 3 is the plus tile and goes through the permission
     * check to pick another image; positions 0 to 2 open the removal dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size counts the plus tile, so more than 9 entries means 9 real images. The plus tile
        // then only tells that the grid is full; the images can still be removed.
        if(mSelectBitmap.size()>9 && position == mSelectBitmap.size()-1){
            Toast.makeText(this, "图片最多9张已满", Toast.LENGTH_SHORT).show();
        }else if(position >= mSelectBitmap.size() - 1) { //如果点击的时加号
            CompanyDetailsActivityPermissionsDispatcher.pickImageWithCheck(this);
        }else if(position < mSelectBitmap.size() - 1){
            dialog(position);
        }
    }
    /**
     * The view model and its listener are set up before binding, so windowData can reach this
     * screen. The plus tile is added before the adapter is made, so the grid starts with that
     * single tile.
     */
    private void initView() {
        binding.toolbar.title.setText("公司资料");
        binding.toolbar.toolbarRightText.setText("保存");
        vm = new CompanyDetailsActivityVM(this);
        vm.setOnWindowDataListener(this);
        binding.setViewModel(vm);
        bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.add_image);
        mSelectBitmap.add(bmp);
        gridAdapter = new GridAdapter(this, mSelectBitmap);
        binding.gridViewImage.setAdapter(gridAdapter);
        binding.gridViewImage.setOnItemClickListener(this);
    }
    public void toolbarRightText(View view) {
        vm.save();
    }

    /**
     * Runs only once all three permissions are held; the dispatcher calls it either at once or
     * after the request result.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickImage() {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, INTENT_ALBUM);
    }

    /**
     * Called when the permissions are denied and the system will no longer ask; startAppSetting
     * comes from BaseActivity.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForRead() {
        Toast.makeText(this, R.string.permission_read_write_denied, Toast.LENGTH_SHORT).show();
        startAppSetting();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the dispatcher can match its own request code and call pickImage
        // or showNeverAskForRead.
        CompanyDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Confirming removes the picked image at the given position; cancelling only dismisses the
     * dialog, so all lists stay as they were.
     */
    private void dialog(final int position) {
        new MaterialDialog.Builder(this).title("确认移除已添加图片吗？").positiveText("确定").positiveColor(0).negativeText("取消").onAny((materialDialog, action) -> {
            if (action == DialogAction.POSITIVE) {
                if (position == mSelectBitmap.size() - 1) {
                    CompanyDetailsActivityPermissionsDispatcher.pickImageWithCheck(this);
                } else {
                    // Path, bitmap and uploaded-URL lists share indices for real images, so all
                    // three are removed at the same position to stay aligned.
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
