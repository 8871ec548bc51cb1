/*
 * Drives a job-posting form: it loads selectable job tags into a flow list, collects up to five
 * images in a grid, and passes the chosen values to PostReleaseActivityVM through data binding.
 * Tag data comes back through getData. Image picks go through the permission dispatcher to
 * AlbumActivity and return in onActivityResult, where each file is uploaded through the view model
 * and the grid is rebuilt. The path list, the grid list and the view model's imageUrl list have
 * entries removed together at the same index, with one extra placeholder bitmap at the end of the
 * grid list.
 */
package com.elremex.laowumerchant.activity;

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
import com.library.flowlayout.FlowLayoutManager;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.FileUtils;
import com.elremex.laowumerchant.adapter.GridAdapter;
import com.elremex.laowumerchant.adapter.TagAdapter;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.bean.JobTag;
import com.elremex.laowumerchant.databinding.ActivityPostReleaseBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetJobTagRequest;
import com.elremex.laowumerchant.vm.PostReleaseActivityVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PostReleaseActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, OnGetDataListener {

    /**
     * Request code for AlbumActivity; onActivityResult matches on it to read the returned extra as
     * an image path.
     */
    private static final int INTENT_ALBUM = 1000;

    private ActivityPostReleaseBinding binding;
    /**
     * Decoded once in initView and reused each time the grid list is rebuilt.
     */
    private Bitmap bmp;
    private GridAdapter gridAdapter;
    private TagAdapter tagAdapter;

    private PostReleaseActivityVM vm;
    /**
     * Paths of picked images in pick order; entry i pairs with mSelectBitmap entry i, and
     * mSelectBitmap holds one more element for the placeholder.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private ArrayList<Bitmap> mSelectBitmap = new ArrayList<>();

    private GetJobTagRequest getJobTag;

    /**
     * Backing list shared with tagAdapter; getData appends into it, and each item's choose flag is
     * its selection state.
     */
    private List<JobTag.RetValBean> jobTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_release);
        initView();

    }

    private void initView() {
        binding.toolbar.title.setText("岗位发布");

        getJobTag = new GetJobTagRequest(this);
        getJobTag.getTag();
        getJobTag.setOnGetDataListener(this);

        // The view model also reports back through getData, as the tag request does.
        vm = new PostReleaseActivityVM(this);
        binding.setViewModel(vm);
        vm.setOnGetDataListener(this);

        // the last grid item is always the "add image" placeholder
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_image);
        mSelectBitmap.add(bmp);

        gridAdapter = new GridAdapter(this, mSelectBitmap);
        binding.gridViewImage.setAdapter(gridAdapter);
        binding.gridViewImage.setOnItemClickListener(this);

        tagAdapter = new TagAdapter(this, jobTags, R.layout.item_flow_normal);
        binding.flowRecycle.setLayoutManager(new FlowLayoutManager());
        binding.flowRecycle.setAdapter(tagAdapter);
        // Toggles a tag, then rebuilds vm.label from scratch out of every chosen tag id, so the
        // label list always mirrors the choose flags.
        tagAdapter.setOnItemClickListener(position -> {

            // With six labels chosen, size 6 > 5, so choosing a seventh is refused while
            // deselecting one of the six still passes.
            if (vm.label.size() > 5 && !jobTags.get(position).isChoose()) {
                Toast.makeText(this, "最多选取6个标签", Toast.LENGTH_SHORT).show();
                return;
            }

            jobTags.get(position).setChoose(!jobTags.get(position).isChoose());
            tagAdapter.notifyDataSetChanged();

            vm.label.clear();
            for (JobTag.RetValBean bean : jobTags) {
                if (bean.isChoose()) {
                    vm.label.add(bean.getId() + "");
                }
            }

        });

        // Maps the switch to the view model's isAgent flag: 1 when checked, 0 otherwise.
        binding.switcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                vm.isAgent.set(1);
            } else {
                vm.isAgent.set(0);
            }
        });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Size above 5 means five images plus the placeholder; the placeholder then only says the
        // grid is full, and the images can still be removed.
        if (mSelectBitmap.size() > 5 && position >= mSelectBitmap.size() - 1) {
            Toast.makeText(this, "图片量5张已满", Toast.LENGTH_SHORT).show();
        } else if (position >= mSelectBitmap.size() - 1) {
            PostReleaseActivityPermissionsDispatcher.pickImageWithCheck(this);
        } else if (position < mSelectBitmap.size() - 1) {
            dialog(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_ALBUM:
                if (resultCode == RESULT_OK) {
                    String imagePath = data.getStringExtra("ARG_BACK_PATH");
                    mSelectPath.add(imagePath);
                    File file = new File(imagePath);

                    // Uploads the new file, then rebuilds the grid list from every stored path as
                    // 120x120 thumbnails and appends the placeholder; with two paths stored the
                    // list becomes thumb0, thumb1, placeholder.
                    vm.upLoadImage(file);
                    mSelectBitmap.clear();

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        String path = mSelectPath.get(i);
                        sb.append(path).append("\n");

                        Bitmap thumbnail = FileUtils.getImageThumbnail(path, 120, 120);
                        mSelectBitmap.add(thumbnail);
                    }
                    mSelectBitmap.add(bmp);

                    gridAdapter.notifyDataSetChanged();
                }
                break;
            // Result carrying a country name and id; a missing countryId extra gives -1, which is
            // stored as is.
            case 500:
                if (resultCode == RESULT_OK) {
                    String country = data.getStringExtra("country");
                    int countryId = data.getIntExtra("countryId", -1);
                    vm.showBean.setCountyId(countryId);
                    vm.showBean.setCountryName(country);

                }
                break;
            // Result carrying the chosen work name and its id, both as strings.
            case 600:
                if (resultCode == RESULT_OK) {
                    String chooseWork = data.getStringExtra("chooseWork");
                    String chooseWorkId = data.getStringExtra("chooseWorkId");
                    vm.showBean.setWorkName(chooseWork);
                    vm.showBean.setWorkId(chooseWorkId);

                }
                break;
            default:
                break;
        }
    }


    /**
     * Asks before removing the image at position. On confirm, that index is removed from
     * mSelectPath, mSelectBitmap and vm.imageUrl so the three stay in step, and the adapter is
     * then notified to redraw.
     */
    private void dialog(int position) {
        new MaterialDialog.Builder(this)
                .title("确认移除已添加图片吗？")
                .positiveText("确定")
                .positiveColor(0)
                .negativeText("取消")
                .onAny((dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        if (position == mSelectBitmap.size() - 1) {
                            PostReleaseActivityPermissionsDispatcher.pickImageWithCheck(PostReleaseActivity.this);
                        } else {
                            mSelectPath.remove(position);
                            mSelectBitmap.remove(position);
                            vm.imageUrl.remove(position);
                            dialog.dismiss();
                        }
                        gridAdapter.notifyDataSetChanged();
                    } else if (which == DialogAction.NEGATIVE) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Opens AlbumActivity with type 2; it is reached through the dispatcher once the storage and
     * camera permissions are held or have just been granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void pickImage() {
        Intent intent = new Intent(this, AlbumActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, INTENT_ALBUM);
    }

    /**
     * Called by the dispatcher when the permissions are denied and the system will no longer show
     * a rationale; it sends the user to the app settings.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskForRead() {
        Toast.makeText(this, R.string.permission_read_write_denied, Toast.LENGTH_SHORT).show();
        startAppSetting();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to the dispatcher, which calls pickImage on a grant.
        PostReleaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void getData(String tag, Object object) {

        // Appends the returned tags to jobTags, the same list object the tag adapter was built on,
        // so notifying the adapter is enough to show them.
        JobTag jobTag = (JobTag) object;
        jobTags.addAll(jobTag.getRetVal());
        tagAdapter.notifyDataSetChanged();

    }

}
