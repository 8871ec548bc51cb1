/*
 * Lets the user choose an image source and returns a file path to the caller. A gallery pick is
 * streamed into a new file in the app's external pictures folder. For a photo, the camera app
 * writes straight to a file created in that same folder beforehand, held in cameraFile between
 * openCamera and onActivityResult. For type 1 the file then goes through cutHead, which writes a
 * further JPEG. A read failure shows a toast and leaves the screen open.
 */
package com.elremex.laowumerchant.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.FileUtils;
import com.elremex.laowumerchant.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery or takes a photo and returns RESULT_OK with the path of a
 * local copy in ARG_BACK_PATH. Extra "type": 1 a head portrait, cut to a centred square; 2 a plain
 * image, kept as it is.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Key of the result extra; its value is an absolute file path.
     */
    public static final String ARG_BACK_PATH = "ARG_BACK_PATH";

    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Width and height in pixels asked of the head thumbnail.
     */
    private static final int HEAD_SIZE = 400;

    private int type;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // A missing extra means 2, the plain image case.
        type = getIntent().getIntExtra("type", 2);
        findViewById(R.id.tv_album).setOnClickListener(v -> openAlbum());
        findViewById(R.id.tv_camera).setOnClickListener(v -> openCamera());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void openCamera() {
        // The timestamp gives each shot its own file name; the field keeps the file for
        // onActivityResult, since the camera returns no path.
        cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(cameraFile);
        } else {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo to the Uri, which needs the grant for a FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo leaves the choice open.
        if (resultCode != RESULT_OK) {
            return;
        }
        File file;
        try {
            if (requestCode == REQUEST_ALBUM) {
                // The gallery returns a content Uri; copying it gives the caller a real file path.
                file = copyToLocal(data.getData());
            } else if (requestCode == REQUEST_CAMERA) {
                // Nothing to copy: the camera wrote the photo into cameraFile itself.
                file = cameraFile;
            } else {
                return;
            }
            // Example: type 1 after a photo returns the path of a head_ file made from camera_
            // one; type 2 returns the camera_ path itself.
            if (type == 1) {
                file = cutHead(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ARG_BACK_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Copies the picked content into the app's picture folder, keeping the extension of its type.
     */
    private File copyToLocal(Uri uri) throws IOException {
        // Maps the content type to an extension, e.g. "image/png" to "png"; an unknown type gives
        // null, and the name then ends in ".jpg".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "album_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies until read reports the end of the stream; try-with-resources closes both
            // streams even when a read or write throws.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    //头像：居中裁成正方形
    private File cutHead(File source) throws IOException {
        // A null result means the file could not be decoded; turning it into an IOException routes
        // it to the same failure toast in onActivityResult.
        Bitmap bitmap = FileUtils.getImageThumbnail(source.getAbsolutePath(), HEAD_SIZE, HEAD_SIZE);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "head_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 regardless of the source format, matching the .jpg name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
