/*
 * Backs the video publishing screen. A video and a cover image are uploaded separately and their
 * returned URLs kept, while title and description are mirrored from watchers with live length
 * counters. send checks all four values before submitting them through AddVideoRequest, and
 * preview needs only the uploaded video. On a successful add the hosting activity is closed.
 */
package com.elremex.laowumerchant.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.activity.SendVideoActivity;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.request.AddVideoRequest;
import com.elremex.laowumerchant.request.UpLoadImageRequest;
import com.elremex.laowumerchant.request.UploadVideoRequest;
import com.elremex.laowumerchant.router.VideoPlayActivityRouter;

import java.io.File;

public class SendVideoActivityVM extends BaseViewModel {
    /**
     * Private and set only by the upload callback, so preview and send depend on that callback
     * having run.
     */
    private ObservableField<String> videoUrl = new ObservableField<>();
    public ObservableField<String> coverUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> titleCount = new ObservableField<>();
    public ObservableField<String> info = new ObservableField<>();
    public ObservableField<String> infoCount = new ObservableField<>();
    /**
     * Request code passed with the album intent started by chooseCover.
     */
    private static final int INTENT_ALBUM = 1000;
    private UpLoadImageRequest upLoadImage;
    private AddVideoRequest addVideo;
    private UploadVideoRequest uploadVideo;

    public SendVideoActivityVM(Context context) {
        super(context);
        titleCount.set("0/50");
        infoCount.set("0/150");
        upLoadImage = new UpLoadImageRequest(context);
        addVideo = new AddVideoRequest(context);
        uploadVideo = new UploadVideoRequest(context);
    }

    public void uploadVideo(File file) {
        // Case-sensitive substring test: clip.mp4 passes, clip.MP4 is rejected and nothing is
        // uploaded.
        if (!file.getName().contains(".mp4")) {
            Toast.makeText(context, "格式不正确,只能上传mp4", Toast.LENGTH_SHORT).show();
            return;
        }
        uploadVideo.uploadVideo(file);
        uploadVideo.setOnGetDataListener((code, data) -> {
            videoUrl.set((String) data);
        });
    }

    public void chooseCover(View view) {
        Intent intent = new Intent(context, AlbumActivity.class);
        // Extra type 2 is passed to the album screen; the cast below requires an Activity context.
        intent.putExtra("type", 2);
        ((Activity) context).startActivityForResult(intent, INTENT_ALBUM);
    }

    public void upLoadCover(File file) {
        upLoadImage.upLoadImage(file);
        upLoadImage.setOnGetDataListener((code, data) -> {
            String url = (String) data;
            coverUrl.set(url);
        });
    }

    public TextWatcher inputTitle = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            title.set(s.toString());
            // The counter only reports length: typing 12 characters shows 12/50, and nothing here
            // caps input at 50.
            titleCount.set(s.length() + "/50");
        }
    };
    public TextWatcher inputInfo = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            info.set(s.toString());
            infoCount.set(s.length() + "/150");
        }
    };

    public void preview(View view) {
        if (TextUtils.isEmpty(videoUrl.get())) {
            Toast.makeText(context, "还未上传视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // The leading 0 is passed as is; cover, title and info may still be empty at this point.
        new VideoPlayActivityRouter().open(context, 0, coverUrl.get(), videoUrl.get(), title.get(), info.get());
    }

    public void send(View view) {
        if (TextUtils.isEmpty(videoUrl.get())) {
            Toast.makeText(context, "还未上传视频", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(coverUrl.get())) {
            Toast.makeText(context, "还未上传视频封面", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(title.get())) {
            Toast.makeText(context, "请填写视频标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(info.get())) {
            Toast.makeText(context, "请填写视频简介", Toast.LENGTH_SHORT).show();
            return;
        }
        addVideo.addVideo(info.get(), title.get(), coverUrl.get(), videoUrl.get());
        // The success toast and finish happen in the callback, and the cast requires the context
        // to be a SendVideoActivity.
        addVideo.setOnGetDataListener((code, data) -> {
            Toast.makeText(context, "发布成功，等待审核", Toast.LENGTH_SHORT).show();
            ((SendVideoActivity) context).finish();
        });
    }
}
