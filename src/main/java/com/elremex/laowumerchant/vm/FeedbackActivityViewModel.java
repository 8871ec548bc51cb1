/*
 * Feedback form model: tracks the typed content with a length counter, collects URLs of uploaded
 * images in a bindable list, and on submit sends the feedback type, the content and the joined
 * URLs through an AddReportRequest.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.request.AddReportRequest;
import com.elremex.laowumerchant.request.UpLoadImageRequest;

import java.io.File;

public class FeedbackActivityViewModel extends BaseViewModel {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contentCount = new ObservableField<>();
    public ObservableArrayList<String> imageUrl = new ObservableArrayList<>();
    public ObservableInt type = new ObservableInt();

    private AddReportRequest addReport;
    private UpLoadImageRequest upLoadImage;

    public FeedbackActivityViewModel(Context context) {
        super(context);
        // Feedback type defaults to 1 until the screen sets another.
        contentCount.set("0/200");
        type.set(1);
        addReport = new AddReportRequest(context);
        upLoadImage = new UpLoadImageRequest(context);
    }

    /**
     * 上传图片
     */
    public void upLoadImage(File file) {
        upLoadImage.upLoadImage(file);
        // The listener is set after the upload starts and replaced on each call; every result,
        // whatever its type string, is cast to String and appended in the order results arrive.
        upLoadImage.setOnGetDataListener(((type, result) -> {
            String url = (String) result;
            imageUrl.add(url);
        }));
    }

    /**
     * 提交反馈
     *
     * @param view
     */
    public void submit(View view) {
        if (TextUtils.isEmpty(content.get())) {
            Toast.makeText(context, "请填写反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder s = new StringBuilder();
            // Each URL gets a trailing semicolon: ["a", "b"] becomes "a;b;", and with no images
            // the third argument has no characters.
            if (imageUrl.size() != 0) {
                for (String url : imageUrl) {
                    s.append(url + ";");
                }
            }
            addReport.feedback(type.get(), content.get(), s.toString());
        }
    }


    public MyTextWatcher inputContent = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            // The counter is the text length over 200, e.g. 37 typed characters show "37/200".
            contentCount.set(s.length() + "/200");
            content.set(s.toString());
        }
    };

}
