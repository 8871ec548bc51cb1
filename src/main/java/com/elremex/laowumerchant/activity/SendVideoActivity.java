/*
 * Lets the user record or pick a video and hands the resulting file to SendVideoActivityVM for
 * upload. chooseVideo shows a bottom sheet whose two options go through the permission dispatcher
 * to selectVideo or startPhoto. Those launch a picker or the camera, and onActivityResult sorts
 * the replies by request code. Camera recordings are aimed at the fixed path mPath, so the camera
 * branch uploads that file without reading the result intent. A cover image returned under the
 * album request code goes to upLoadCover.
 */
package com.elremex.laowumerchant.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.WindowInfo;
import com.elremex.laowumerchant.databinding.ActivitySendVideoBinding;
import com.elremex.laowumerchant.dialog.BottomDialog;
import com.elremex.laowumerchant.vm.SendVideoActivityVM;

import java.io.File;
import java.io.IOException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SendVideoActivity extends BaseActivity {

    /**
     * Request codes here are for activity results only; the dispatcher's permission request codes
     * form a separate space, so their shared value 3 does not clash.
     */
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA = 3;
    private static final int INTENT_ALBUM = 1000;


    /**
     * Fixed target file for camera recordings, set in initView; every recording is aimed at this
     * same path.
     */
    private String mPath;
    /**
     * Uri for mPath that is handed to the camera app.
     */
    private Uri mPhotoUri = null;

    private ActivitySendVideoBinding binding;
    private SendVideoActivityVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_video);
        initView();
    }

    private void initView() {

        binding.toolbar.title.setText("发布视频");

        viewModel = new SendVideoActivityVM(this);
        binding.setViewModel(viewModel);
        mPath = Environment.getExternalStorageDirectory() + File.separator +
                "Android/data/" + getPackageName() + "/video/video_camera.mp4";

    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void selectVideo() {

        // Chooses the picker by exact device brand: the two named brands get media-store pick
        // intents. Any other brand uses the document picker on API 19 and above, or GET_CONTENT
        // below it, and every branch returns under REQUEST_ALBUM.
        if (Build.BRAND.equals("Huawei")) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        } else if (Build.BRAND.equals("Xiaomi")) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_ALBUM);

        } else {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT < 19) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
            }
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_ALBUM);
        }

    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void startPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // The parent folder is created first; if that fails, nothing is launched.
        File file = new File(mPath);
        File parentFile = file.getParentFile();

        if (!parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPhotoUri = Uri.fromFile(file);
        } else {
            mPhotoUri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", file);
        }

        // Lets the camera app write the recording through the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,0.9);
        startActivityForResult(intent, REQUEST_CAMERA);

    }

    /**
     * Shows the bottom sheet at full window width, keeping the height set on bottom_ll; each
     * option dismisses it after starting its permission check.
     */
    public void chooseVideo(View v) {
        final BottomDialog dialog = new BottomDialog(this);
        dialog.setContentView(R.layout.dialog_video);
        ViewGroup.LayoutParams mLayoutParams = dialog.findViewById(R.id.bottom_ll).getLayoutParams();
        WindowInfo info = new WindowInfo(this);
        dialog.getWindow().setLayout(info.getWindowWidth(), mLayoutParams.height);
        dialog.show();

        TextView mAlbum = dialog.findViewById(R.id.tv_1);
        TextView mCamera = dialog.findViewById(R.id.tv_2);

        mAlbum.setOnClickListener(view -> {
            SendVideoActivityPermissionsDispatcher.selectVideoWithCheck(this);
            dialog.dismiss();
        });

        mCamera.setOnClickListener(view -> {
            SendVideoActivityPermissionsDispatcher.startPhotoWithCheck(this);
            dialog.dismiss();
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The recording is read back from mPath rather than from the result intent.
                    File file = new File(mPath);
                    viewModel.uploadVideo(file);
                    break;
                case REQUEST_ALBUM:
                    // Turns the picked content Uri into a file path through the DATA column; a
                    // source without that column or row gives no path and no upload.
                    String path = getRealPathFromURI(data.getData());
                    if (path == null) {
                        Toast.makeText(this, "无法读取该视频", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    File video = new File(path);
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(video.getAbsolutePath());
                    try {
                        mmr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    viewModel.uploadVideo(video);
                    break;
                case INTENT_ALBUM:
                    // A cover image path comes back under ARG_BACK_PATH and is uploaded as the
                    // cover.
                    String coverPath = data.getStringExtra("ARG_BACK_PATH");
                    File cover = new File(coverPath);
                    viewModel.upLoadCover(cover);
                    break;
            }
        }
    }

    /**
     * Queries only the DATA column for the given Uri, reads it from the first row, and closes the
     * cursor before returning.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        // If the query returns no rows or no DATA column, the path stays null.
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst() && column_index >= 0) {
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so a grant from the system prompt goes on to selectVideo()/startPhoto().
        SendVideoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached when storage access is denied with no rationale left to show; it opens the app
     * settings.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAsk() {
        Toast.makeText(this, "请打开文件读取权限", Toast.LENGTH_SHORT).show();
        startAppSetting();
    }

    /**
     * Same as showNeverAsk, but for a permanent camera denial.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskCamera() {
        Toast.makeText(this, "请打开摄像头权限", Toast.LENGTH_SHORT).show();
        startAppSetting();
    }

}
